/*
 * Inflates the share dialog, shows it, and wires each of its five platform rows to share the same
 * web link.
 */
package utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.valrira.hpsynccourse.R;

public class ShareHelper {

    private static final int[] ROWS = {R.id.ll_share_qq, R.id.ll_share_qzone, R.id.ll_share_wechat, R.id.ll_share_moments, R.id.ll_share_sina};

    /** Offers a web link in the share dialog; the chosen row shares it to its platform through the share SDK. */
    public static void shareLink(Activity activity, String title, String content, String url, String icon, int type, int from) {
        View view = View.inflate(activity, R.layout.dialog_share, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).show();
        for (int i = 0; i < ROWS.length; i++) {
            // Row i shares to the i-th SHARE_MEDIA constant in declaration order, so ROWS must
            // follow that enum's order.
            SHARE_MEDIA platform = SHARE_MEDIA.values()[i];
            view.findViewById(ROWS[i]).setOnClickListener(v -> {
                UMWeb web = new UMWeb(url);
                web.setTitle(title);
                web.setDescription(content);
                // The link and its thumbnail are built only on click. The dialog closes right
                // after share is called.
                web.setThumb(new UMImage(activity, icon));
                new ShareAction(activity).setPlatform(platform).withMedia(web).share();
                dialog.dismiss();
            });
        }
    }
}
