/*
 * Handles a tap on one star of the rating dialog. It fills the stars up to the tapped one and
 * stores the one-based rating on the star row. It also shows that rating as text.
 */
package listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.valrira.hpsynccourse.activity.VideoDetailActivity;

/**
 * 评分对话框的星星：点中的及其前面的为实心星，其余为空心星
 */
public class StarClickListener implements View.OnClickListener {

    public final TextView tv;
    public final LinearLayout container;

    public StarClickListener(VideoDetailActivity a, TextView tv, LinearLayout container) {
        this.tv = tv;
        this.container = container;
    }

    public StarClickListener(MajiaVideoDetailActivity a, TextView tv, LinearLayout container) {
        this.tv = tv;
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        // The tag is the star's index, set in showEvaluateDialog.
        int star = (int) v.getTag();
        // Every child of the row must be an ImageView and the tag must be an Integer, or the casts
        // throw. Example: tapping tag 2 in a row of five fills indices 0 to 2, empties 3 and 4,
        // and shows 3.0.
        for (int i = 0; i < container.getChildCount(); i++) {
            ((ImageView) container.getChildAt(i)).setImageResource(i <= star ? R.mipmap.ic_star_full : R.mipmap.ic_star_empty);
        }
        // The chosen rating stays on the star row for the dialog's confirm button.
        container.setTag(star + 1);
        tv.setText((star + 1) + ".0");
    }
}
