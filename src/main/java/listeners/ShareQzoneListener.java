/*
 * QQ Zone share row: identical to ShareQqListener except for SHARE_MEDIA.QZONE, taking cid from
 * VideoDetailActivity or courseId from MajiaVideoDetailActivity.
 */
package listeners;

import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.valrira.hpsynccourse.activity.VideoDetailActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 视频详情页分享对话框：分享到QQ空间
 */
public class ShareQzoneListener extends ShareQqListener {

    public ShareQzoneListener(VideoDetailActivity a, String title, String img) {
        super(a, a.cid, a.shareDialog, title, img, SHARE_MEDIA.QZONE);
    }

    public ShareQzoneListener(MajiaVideoDetailActivity a, String title, String img) {
        super(a, a.courseId, a.shareDialog, title, img, SHARE_MEDIA.QZONE);
    }
}
