package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/** 分享对话框的 QQ；其余平台的行以各自的平台同样分享本课程。 */
public class ShareQqClickListener implements View.OnClickListener {

    public final MajiaVideoDetailActivity activity;
    public final String title;
    public final String img;
    public final SHARE_MEDIA platform;

    public ShareQqClickListener(MajiaVideoDetailActivity a, String title, String img) {
        this(a, title, img, SHARE_MEDIA.QQ);
    }

    protected ShareQqClickListener(MajiaVideoDetailActivity a, String title, String img, SHARE_MEDIA platform) {
        activity = a;
        this.title = title;
        this.img = img;
        this.platform = platform;
    }

    @Override
    public void onClick(View v) {
        UMWeb web = new UMWeb("http://mobile.courses.example/#video-detail?cid=" + activity.courseId);
        web.setTitle(title);
        web.setThumb(new UMImage(activity, img));
        new ShareAction(activity).setPlatform(platform).withMedia(web).share();
        activity.shareDialog.dismiss();
    }
}
