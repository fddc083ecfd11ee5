package listeners;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;

/**
 * 网络状态暂不可知时，一秒后让网络广播接收器重新判断一次。
 */
public class NetworkRetryRunnable implements Runnable {

    public final VideoDetailActivity.NetworkChangeReceiver receiver;
    public final Context context;

    public NetworkRetryRunnable(VideoDetailActivity.NetworkChangeReceiver r, Context c) {
        receiver = r;
        context = c;
    }

    @Override
    public void run() {
        receiver.onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
