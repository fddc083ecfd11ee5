/*
 * Calls the page script setContent in the row's WebView with the given text.
 */
package handlers;

import org.json.JSONObject;

import com.valrira.hpsynccourse.adapter.VideoDetailListAdapter;

// Puts text into the row's description page; JSONObject.quote makes it a safe script string.
public class SetContentRunnable implements Runnable {
    public final VideoDetailListAdapter.JavascriptBridge bridge;
    public final String text;

    public SetContentRunnable(VideoDetailListAdapter.JavascriptBridge bridge, String text) {
        this.bridge = bridge;
        this.text = text;
    }

    @Override
    public void run() {
        // quote adds the surrounding quotes and escapes inner quotes and newlines, so He said "hi"
        // becomes setContent("He said \"hi\""). The null callback discards the script's result.
        bridge.holder.webView.evaluateJavascript("setContent(" + JSONObject.quote(text) + ")", null);
    }
}
