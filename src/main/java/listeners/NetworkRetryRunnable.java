/*
 * Runs after a short delay when the network state is not yet clear. It asks ConnectivityManager
 * for the active network and shows a no-connection toast when there is none. Otherwise it calls
 * the receiver's onReceive directly with a CONNECTIVITY_ACTION intent, so the receiver checks
 * again as if the system had sent the broadcast.
 */
package listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Toast;

/**
 * 网络状态暂不可知时，一秒后再看一次：仍无网络则提示“无网络连接”，否则让网络广播接收器重新判断。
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
        if (((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() == null) {
            Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
        } else {
            // The intent carries only the action and no extras, so the receiver has to read the
            // network state itself.
            receiver.onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }
}
