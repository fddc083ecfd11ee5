package app.listeners;

import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

/** 分享对话框的微信。 */
public class ShareWxClickListener extends ShareQqClickListener {

    public ShareWxClickListener(MajiaVideoDetailActivity a, String title, String img) {
        super(a, title, img, SHARE_MEDIA.WEIXIN);
    }
}
