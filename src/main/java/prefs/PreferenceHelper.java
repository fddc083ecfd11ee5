package prefs;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

public class PreferenceHelper {

    /** Stores the value as JSON under the key. */
    public static void save(Context context, String key, Object value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, new Gson().toJson(value)).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }
}
