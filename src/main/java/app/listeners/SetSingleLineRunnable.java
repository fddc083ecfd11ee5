/*
 * Calls the page's setSingleLine JavaScript function in the web view of the bridge's outer
 * activity, packaged as a Runnable so it can be posted.
 */
package app.listeners;

import com.valrira.hpsynccourse.activity.VideoDetailActivityOld;

public class SetSingleLineRunnable implements Runnable {
	public final VideoDetailActivityOld.JavascriptBridge host;

	public SetSingleLineRunnable(VideoDetailActivityOld.JavascriptBridge host) {
		this.host = host;
	}

	@Override
	public void run() {
		VideoDetailActivityOld.getWebView(host.outer).loadUrl("javascript: setSingleLine()");
	}
}
