/*
 * Handles the description button of a video list row. It flips the row's expandState and tells the
 * description page, through the bridge, how to lay out the text. The state lives in the row's
 * ViewHolder, so each tap is judged by the row's current state rather than by anything the
 * listener holds.
 */
package handlers;

import android.view.View;

import com.icy.libhttp.model.VideoDetailBean;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.adapter.VideoDetailListAdapter;

// Toggles a row's description between the whole text (expandState 1) and one line (2).
public class DescButtonClickListener implements View.OnClickListener {
    public final VideoDetailListAdapter adapter;
    public final VideoDetailListAdapter.ViewHolder holder;
    public final VideoDetailListAdapter.JavascriptBridge bridge;
    public final VideoDetailBean.VideosBean bean;

    public DescButtonClickListener(VideoDetailListAdapter adapter, VideoDetailListAdapter.ViewHolder holder,
                                   VideoDetailListAdapter.JavascriptBridge bridge, VideoDetailBean.VideosBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bridge = bridge;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Only state 1 collapses. State 0, set after the page loads, expands the same way state 2
        // does.
        if (holder.expandState == 1) {
            bridge.setSingleLine();
            // Newlines are stripped so the single-line form has no breaks.
            bridge.setContent(bean.getDesc().replace("\n", ""));
            holder.expandState = 2;
            holder.descButton.setText(R.string.course_desc);
        } else {
            bridge.setExpand();
            bridge.setContent(bean.getDesc());
            holder.expandState = 1;
            holder.descButton.setText(R.string.course_desc_fold);
        }
    }
}
