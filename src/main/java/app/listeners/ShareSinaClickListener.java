package app.listeners;

import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

/** 分享对话框的新浪微博。 */
public class ShareSinaClickListener extends ShareQqClickListener {

    public ShareSinaClickListener(MajiaVideoDetailActivity a, String title, String img) {
        super(a, title, img, SHARE_MEDIA.SINA);
    }
}
