/*
 * Hides the comment mask of the old video detail screen on click, using GONE so the mask also
 * stops taking layout space.
 */
package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.VideoDetailActivityOld;

public class HideViewClickListener implements View.OnClickListener {

    public final VideoDetailActivityOld activity;

    public HideViewClickListener(VideoDetailActivityOld activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        VideoDetailActivityOld.getCommentMask(activity).setVisibility(View.GONE);
    }
}
