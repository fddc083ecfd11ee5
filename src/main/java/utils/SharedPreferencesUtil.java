/*
 * Writes or removes default shared-preference entries with apply, which returns before the disk
 * write ends. Removing a key that is absent changes nothing.
 */
package utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class SharedPreferencesUtil {

    public static void putInt(Context context, String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }

    public static void remove(Context context, String key) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(key).apply();
    }
}
