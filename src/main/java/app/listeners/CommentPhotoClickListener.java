/*
 * Passes the photo button's click to the activity's storage-permission check with the fixed
 * arguments 0, false and true.
 */
package app.listeners;

import android.view.View;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;

/** 评论的配图按钮：经存储权限检查后打开图库。 */
public class CommentPhotoClickListener implements View.OnClickListener {

    public final MajiaVideoDetailActivity activity;

    public CommentPhotoClickListener(MajiaVideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.checkStoragePermission(0, false, true);
    }
}
