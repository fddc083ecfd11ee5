/*
 * A WebViewClient for a video row's description page that returns the row to its starting state
 * each time a page load finishes.
 */
package handlers;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.icy.libhttp.model.VideoDetailBean;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.adapter.VideoDetailListAdapter;

// When videodesc.html has loaded, it shows this row's description on one line.
public class VideoDetailWebViewClient extends WebViewClient {
    public final VideoDetailListAdapter adapter;
    public final VideoDetailListAdapter.JavascriptBridge bridge;
    public final VideoDetailBean.VideosBean bean;
    public final VideoDetailListAdapter.ViewHolder holder;

    public VideoDetailWebViewClient(VideoDetailListAdapter adapter, VideoDetailListAdapter.JavascriptBridge bridge,
                                    VideoDetailBean.VideosBean bean, VideoDetailListAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.bridge = bridge;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // A recycled row may still be in the expanded state of the video it showed before.
        holder.expandState = 0;
        holder.descButton.setText(R.string.course_desc);
        // Newlines are removed, matching the one-line text the description button and row tap use.
        // State 0 makes the next button tap expand.
        bridge.setContent(bean.getDesc().replace("\n", ""));
    }
}
