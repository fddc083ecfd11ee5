package listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * VideoDetailActivity 分享对话框：分享到新浪微博
 */
public class ShareOptionFiveListener implements View.OnClickListener {

    public final VideoDetailActivity activity;
    public final String title;
    public final String img;

    public ShareOptionFiveListener(VideoDetailActivity a, String title, String img) {
        this.activity = a;
        this.title = title;
        this.img = img;
    }

    @Override
    public void onClick(View v) {
        UMWeb web = new UMWeb("http://mobile.courses.example/#video-detail?cid=" + activity.cid);
        web.setTitle(title);
        web.setThumb(new UMImage(activity, img));
        new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA).withMedia(web).share();
        activity.shareDialog.dismiss();
    }
}
