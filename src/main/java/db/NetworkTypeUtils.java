/*
 * Reports the kind of the active network connection as an int.
 */
package db;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkTypeUtils {

    /** -1 without a connection, else the ConnectivityManager type of the active network (1 Wi-Fi, 0 mobile data). */
    public static int getNetworkType(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A network that exists but isn't connected also gives -1.
        return info != null && info.isConnected() ? info.getType() : -1;
    }
}
