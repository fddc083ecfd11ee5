/*
 * Runs the page's setSingleLine script in the row's WebView.
 */
package handlers;

import com.valrira.hpsynccourse.adapter.VideoDetailListAdapter;

public class SetSingleLineRunnable implements Runnable {
    public final VideoDetailListAdapter.JavascriptBridge bridge;

    public SetSingleLineRunnable(VideoDetailListAdapter.JavascriptBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        // No callback is given, so the script's result is discarded.
        bridge.holder.webView.evaluateJavascript("setSingleLine()", null);
    }
}
