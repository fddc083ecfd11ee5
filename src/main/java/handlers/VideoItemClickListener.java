/*
 * Handles a tap on a video list row. If the row is both selected and open, it is closed here,
 * after its description is reset. Any other row goes to the adapter's setSelectionId. Either way,
 * the adapter's item listener then gets the position.
 */
package handlers;

import android.view.View;

import com.icy.libhttp.model.VideoDetailBean;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.adapter.VideoDetailListAdapter;

// A tap on a row opens it (getView closes the one open before) or, on the open row, closes it;
// the video is then offered to the item listener.
public class VideoItemClickListener implements View.OnClickListener {
    public final VideoDetailListAdapter adapter;
    public final int position;
    public final VideoDetailListAdapter.ViewHolder holder;
    public final VideoDetailListAdapter.JavascriptBridge bridge;
    public final VideoDetailBean.VideosBean bean;

    public VideoItemClickListener(VideoDetailListAdapter adapter, int position, VideoDetailListAdapter.ViewHolder holder,
                                  VideoDetailListAdapter.JavascriptBridge bridge, VideoDetailBean.VideosBean bean) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.bridge = bridge;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Both must hold: a row counts as open only when it is the selected position and its
        // layout is opened.
        if (adapter.selection_id == position && holder.expandableLayout.isOpened()) {
            // As getView does for an open row, an expanded description goes back to one line first.
            if (holder.expandState == 1) {
                bridge.setSingleLine();
                bridge.setContent(bean.getDesc().replace("\n", ""));
                holder.expandState = 2;
                holder.descButton.setText(R.string.course_desc);
            }
            holder.expandableLayout.hide();
        } else {
            // Any other tap, including one on the selected row while it is closed, goes to
            // setSelectionId.
            adapter.setSelectionId(position);
        }
        if (adapter.onItemClickListener != null) {
            // Runs after both branches, so the listener also hears taps that close a row.
            adapter.onItemClickListener.onItemClick(position);
        }
    }
}
