/*
 * Keeps values in the app's default shared preferences, with objects stored as Gson JSON strings.
 */
package prefs;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class PreferenceHelper {

    /** Stores the value as JSON under the key. */
    public static void save(Context context, String key, Object value) {
        // apply writes to disk later, but a get that follows at once already sees the new value in
        // memory.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, new Gson().toJson(value)).apply();
    }

    /** The JSON saved under the key, read as the type ({} when none is). */
    public static <T> T get(Context context, String key, Type type) {
        // With nothing saved, the default {} gives an empty object for a class type; a list type
        // cannot parse it.
        return new Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(context).getString(key, "{}"), type);
    }

    public static boolean getBoolean(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }
}
