/*
 * Clears both the bitmap and its Base64 form, so no image goes with the next comment, and hides
 * the preview.
 */
package app.listeners;

import android.view.View;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;

/** 删除评论配图；只剩文字时才可提交。 */
public class PhotoDeleteClickListener implements View.OnClickListener {

    public final MajiaVideoDetailActivity activity;

    public PhotoDeleteClickListener(MajiaVideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.photoBitmap = null;
        activity.photoBase64 = null;
        activity.commentLayout.setVisibility(View.GONE);
        // With no text left, that is length 0, submit is disabled.
        activity.btnSubmit.setEnabled(activity.commentEditText.length() > 0);
    }
}
