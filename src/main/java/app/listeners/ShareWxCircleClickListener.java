package app.listeners;

import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

/** 分享对话框的朋友圈。 */
public class ShareWxCircleClickListener extends ShareQqClickListener {

    public ShareWxCircleClickListener(MajiaVideoDetailActivity a, String title, String img) {
        super(a, title, img, SHARE_MEDIA.WEIXIN_CIRCLE);
    }
}
