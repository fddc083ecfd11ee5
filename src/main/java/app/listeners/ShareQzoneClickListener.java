package app.listeners;

import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

/** 分享对话框的QQ空间。 */
public class ShareQzoneClickListener extends ShareQqClickListener {

    public ShareQzoneClickListener(MajiaVideoDetailActivity a, String title, String img) {
        super(a, title, img, SHARE_MEDIA.QZONE);
    }
}
