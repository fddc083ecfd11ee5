/*
 * Logs the user out when the server rejects their token, then restarts the app.
 */
package db;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class TokenUtil {

    /** The server refused the token (code 40011): forget the login and start again from the launcher screen. */
    public static void handleInvalidToken(Context context) {
        // Clears every value in the Login preferences, not only the token.
        context.getSharedPreferences("Login", Context.MODE_PRIVATE).edit().clear().apply();
        Toast.makeText(context, "登录已失效，请重新登录", Toast.LENGTH_SHORT).show();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            // NEW_TASK lets a non-activity context start the activity, and CLEAR_TASK drops the
            // current screens first.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
