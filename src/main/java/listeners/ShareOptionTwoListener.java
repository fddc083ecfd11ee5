package listeners;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * VideoDetailActivity 分享对话框：分享到QQ空间
 */
public class ShareOptionTwoListener extends ShareOptionOneListener {

    public ShareOptionTwoListener(VideoDetailActivity a, String title, String img) {
        super(a, title, img, SHARE_MEDIA.QZONE);
    }
}
