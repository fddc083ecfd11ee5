/*
 * Sina Weibo share row: ShareQqListener's click with SHARE_MEDIA.SINA, with the course id coming
 * from cid or courseId depending on which detail activity builds it.
 */
package listeners;

import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.valrira.hpsynccourse.activity.VideoDetailActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 视频详情页分享对话框：分享到新浪微博
 */
public class ShareSinaListener extends ShareQqListener {

    public ShareSinaListener(VideoDetailActivity a, String title, String img) {
        super(a, a.cid, a.shareDialog, title, img, SHARE_MEDIA.SINA);
    }

    public ShareSinaListener(MajiaVideoDetailActivity a, String title, String img) {
        super(a, a.courseId, a.shareDialog, title, img, SHARE_MEDIA.SINA);
    }
}
