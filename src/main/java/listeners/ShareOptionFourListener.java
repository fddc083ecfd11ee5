package listeners;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * VideoDetailActivity 分享对话框：分享到微信朋友圈
 */
public class ShareOptionFourListener extends ShareOptionOneListener {

    public ShareOptionFourListener(VideoDetailActivity a, String title, String img) {
        super(a, title, img, SHARE_MEDIA.WEIXIN_CIRCLE);
    }
}
