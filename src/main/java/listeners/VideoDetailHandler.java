/*
 * Handler tied to the main looper whatever thread builds it, so every task posted to it runs on
 * the UI thread.
 */
package listeners;

import android.os.Handler;
import android.os.Looper;

import android.app.Activity;

/**
 * 视频详情页主线程上的 Handler：倒计时、网络重试等任务都投递到这里。
 */
public class VideoDetailHandler extends Handler {

    public VideoDetailHandler(Activity a) {
        super(Looper.getMainLooper());
    }
}
