/*
 * WeChat chat share row: ShareQqListener's click sent to SHARE_MEDIA.WEIXIN, using cid or courseId
 * of the building activity and closing its shareDialog afterwards.
 */
package listeners;

import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.valrira.hpsynccourse.activity.VideoDetailActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 视频详情页分享对话框：分享到微信
 */
public class ShareWechatListener extends ShareQqListener {

    public ShareWechatListener(VideoDetailActivity a, String title, String img) {
        super(a, a.cid, a.shareDialog, title, img, SHARE_MEDIA.WEIXIN);
    }

    public ShareWechatListener(MajiaVideoDetailActivity a, String title, String img) {
        super(a, a.courseId, a.shareDialog, title, img, SHARE_MEDIA.WEIXIN);
    }
}
