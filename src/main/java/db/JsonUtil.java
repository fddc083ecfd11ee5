/*
 * Turns a JSON response into a list of string maps for list adapters.
 */
package db;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class JsonUtil {

    /** The objects of the response's "data" array from index {@code from} on, each as a map of its values as text. */
    public static List<Map<String, String>> parseList(String json, int from) throws JSONException {
        List<Map<String, String>> list = new ArrayList<>();
        JSONArray data = new JSONObject(json).optJSONArray("data");
        // No data array, or a from past its end, gives an empty list. An element that isn't an
        // object throws JSONException.
        for (int i = from; data != null && i < data.length(); i++) {
            JSONObject item = data.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = item.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // optString gives numbers and nested values as their text, so every value is a
                // String.
                map.put(key, item.optString(key));
            }
            list.add(map);
        }
        return list;
    }
}
