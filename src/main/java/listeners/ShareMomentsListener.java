/*
 * WeChat Moments share row. It reuses ShareQqListener's click and only changes the platform to
 * SHARE_MEDIA.WEIXIN_CIRCLE; the course id is cid from VideoDetailActivity or courseId from
 * MajiaVideoDetailActivity.
 */
package listeners;

import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.valrira.hpsynccourse.activity.VideoDetailActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 视频详情页分享对话框：分享到微信朋友圈
 */
public class ShareMomentsListener extends ShareQqListener {

    public ShareMomentsListener(VideoDetailActivity a, String title, String img) {
        super(a, a.cid, a.shareDialog, title, img, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    public ShareMomentsListener(MajiaVideoDetailActivity a, String title, String img) {
        super(a, a.courseId, a.shareDialog, title, img, SHARE_MEDIA.WEIXIN_CIRCLE);
    }
}
