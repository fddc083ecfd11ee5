package listeners;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * VideoDetailActivity 分享对话框：分享到新浪微博
 */
public class ShareOptionFiveListener extends ShareOptionOneListener {

    public ShareOptionFiveListener(VideoDetailActivity a, String title, String img) {
        super(a, title, img, SHARE_MEDIA.SINA);
    }
}
