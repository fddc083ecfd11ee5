/*
 * Shares a course page through the Umeng share API. The click builds a web link carrying the
 * course id, sets its title and a thumbnail from img, shares it to the chosen platform and closes
 * the share dialog. The public constructors pick QQ, while the subclasses pass their own platform
 * to the protected constructor.
 */
package listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.valrira.hpsynccourse.activity.VideoDetailActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 视频详情页分享对话框：分享到QQ
 */
public class ShareQqListener implements View.OnClickListener {

    public final Activity activity;
    public final String cid;
    public final AlertDialog dialog;
    public final String title;
    public final String img;
    public final SHARE_MEDIA platform;

    public ShareQqListener(VideoDetailActivity a, String title, String img) {
        this(a, a.cid, a.shareDialog, title, img, SHARE_MEDIA.QQ);
    }

    public ShareQqListener(MajiaVideoDetailActivity a, String title, String img) {
        this(a, a.courseId, a.shareDialog, title, img, SHARE_MEDIA.QQ);
    }

    /** The other rows of the dialog share the same way to their own platform. */
    protected ShareQqListener(Activity a, String cid, AlertDialog dialog, String title, String img, SHARE_MEDIA platform) {
        this.activity = a;
        this.cid = cid;
        this.dialog = dialog;
        this.title = title;
        this.img = img;
        this.platform = platform;
    }

    @Override
    public void onClick(View v) {
        // Only cid varies in the link; title and img are what the share card shows.
        UMWeb web = new UMWeb("http://mobile.courses.example/#video-detail?cid=" + cid);
        web.setTitle(title);
        web.setThumb(new UMImage(activity, img));
        new ShareAction(activity).setPlatform(platform).withMedia(web).share();
        // The dialog closes right after share() returns, not on a share result, so it closes
        // whatever the outcome.
        dialog.dismiss();
    }
}
