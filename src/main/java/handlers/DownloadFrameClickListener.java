/*
 * Passes a tap on a row's download frame to the adapter's download listener, with that row's
 * position.
 */
package handlers;

import android.view.View;

import com.valrira.hpsynccourse.adapter.VideoDetailListAdapter;

// The download icon frame of a row downloads that one video (false: not the whole list).
public class DownloadFrameClickListener implements View.OnClickListener {
    public final VideoDetailListAdapter adapter;
    public final int position;

    public DownloadFrameClickListener(VideoDetailListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at tap time, so one set after binding is still used, and with none
        // set the tap does nothing.
        if (adapter.onDownloadClickListener != null) {
            adapter.onDownloadClickListener.onDownloadClick(position, false);
        }
    }
}
