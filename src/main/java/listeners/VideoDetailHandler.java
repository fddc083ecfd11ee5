package listeners;

import android.os.Handler;
import android.os.Looper;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;

/**
 * 视频详情页主线程上的 Handler：倒计时、网络重试等任务都投递到这里。
 */
public class VideoDetailHandler extends Handler {

    public VideoDetailHandler(VideoDetailActivity a) {
        super(Looper.getMainLooper());
    }
}
