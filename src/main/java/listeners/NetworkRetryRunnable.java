package listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/**
 * 网络状态暂不可知时，一秒后让网络广播接收器重新判断一次。
 */
public class NetworkRetryRunnable implements Runnable {

    public final BroadcastReceiver receiver;
    public final Context context;

    public NetworkRetryRunnable(BroadcastReceiver r, Context c) {
        receiver = r;
        context = c;
    }

    @Override
    public void run() {
        receiver.onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
