package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;

/** 评分对话框的星星：点中的及其前面的为实心星，分数记在星星行的 tag 上。 */
public class EvaluateStarClickListener implements View.OnClickListener {

    public final MajiaVideoDetailActivity activity;
    public final TextView tvEvaluate;
    public final LinearLayout starLayout;

    public EvaluateStarClickListener(MajiaVideoDetailActivity a, TextView tvEvaluate, LinearLayout starLayout) {
        activity = a;
        this.tvEvaluate = tvEvaluate;
        this.starLayout = starLayout;
    }

    @Override
    public void onClick(View v) {
        int star = (int) v.getTag();
        for (int i = 0; i < starLayout.getChildCount(); i++) {
            ((ImageView) starLayout.getChildAt(i)).setImageResource(i <= star ? 2131493079 : 2131493081);
        }
        starLayout.setTag(star + 1);
        tvEvaluate.setText((star + 1) + ".0");
    }
}
