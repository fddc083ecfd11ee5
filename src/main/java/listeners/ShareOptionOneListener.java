package listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * VideoDetailActivity 分享对话框：分享到QQ
 */
public class ShareOptionOneListener implements View.OnClickListener {

    public final VideoDetailActivity activity;
    public final String title;
    public final String img;
    public final SHARE_MEDIA platform;

    public ShareOptionOneListener(VideoDetailActivity a, String title, String img) {
        this(a, title, img, SHARE_MEDIA.QQ);
    }

    /** The other rows of the dialog share the same way to their own platform. */
    protected ShareOptionOneListener(VideoDetailActivity a, String title, String img, SHARE_MEDIA platform) {
        this.activity = a;
        this.title = title;
        this.img = img;
        this.platform = platform;
    }

    @Override
    public void onClick(View v) {
        UMWeb web = new UMWeb("http://mobile.courses.example/#video-detail?cid=" + activity.cid);
        web.setTitle(title);
        web.setThumb(new UMImage(activity, img));
        new ShareAction(activity).setPlatform(platform).withMedia(web).share();
        activity.shareDialog.dismiss();
    }
}
