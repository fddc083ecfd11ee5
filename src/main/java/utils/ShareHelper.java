package utils;

import android.app.Activity;
import android.content.Intent;

public class ShareHelper {

    /** Offers a web link to the share apps of the device: title as subject, content and url as text. */
    public static void shareLink(Activity activity, String title, String content, String url, String icon, int type, int from) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, content + "\n" + url);
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
