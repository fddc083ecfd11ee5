/*
 * Handles taps on the grade list in RegisterDetailInfoActivity's popup. The tapped holder's
 * adapter position indexes the raw grades list, whose entries are cast to GradeItem. A grade with
 * an id marks that row selected in RvGradePopAdapter, stores the id through the activity, and
 * shows the grade's name in tvGrade in black bold. The grades list and the adapter's rows must be
 * in the same order.
 */
package app.listeners;

import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.activity.RegisterDetailInfoActivity;
import com.valrira.hpsynccourse.adapter.RvGradePopAdapter;

import java.util.List;

import bean.GradeItem;
import recycler.OnRecyclerItemClickListener;

/**
 * RegisterDetailInfoActivity 年级列表的条目点击处理。
 */
public class GradeItemClickListener extends OnRecyclerItemClickListener {

    public final RegisterDetailInfoActivity activity;
    /**
     * A raw list: every element must be a GradeItem, or the cast in onItemClick throws
     * ClassCastException.
     */
    public final List grades;
    public final RvGradePopAdapter adapter;

    public GradeItemClickListener(RegisterDetailInfoActivity a, RecyclerView rv, List g,
                           RvGradePopAdapter adp) {
        super(rv);
        this.activity = a;
        this.grades = g;
        this.adapter = adp;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder) {
        // The position read here indexes grades and is also the index passed to the adapter's
        // selection.
        int position = holder.getAdapterPosition();
        GradeItem g = (GradeItem) grades.get(position);
        // Items whose id is empty are ignored: selection, stored grade and label all stay
        // unchanged.
        if (!TextUtils.isEmpty(g.getId())) {
            adapter.setSelected(position);
            // 记录一下选择的年级信息
            RegisterDetailInfoActivity.setSelectedGrade(activity, g.getId());
            // The label turns black and bold only once a real grade has been chosen.
            activity.tvGrade.setTextColor(ContextCompat.getColor(activity.context, R.color.black));
            // 把选中的文本改成粗体
            activity.tvGrade.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // The label shows the grade's name, while the stored value is its id.
            activity.tvGrade.setText(g.getName());
        }
    }
}
