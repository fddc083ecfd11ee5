/*
 * Starts "download all" by calling onDownloadClick with position 0 and the download-all flag set.
 * The listener sends that pair through the storage permission check before any download begins.
 */
package listeners;

import android.view.View;

import com.valrira.hpsynccourse.adapter.VideoDetailListAdapter;

/**
 * 剧集页“下载全部”：先经过存储权限检查，再下载全部视频。
 */
public class DownloadAllClickListener implements View.OnClickListener {

    public final VideoDetailListAdapter.OnDownloadClickListener activity;

    public DownloadAllClickListener(VideoDetailListAdapter.OnDownloadClickListener a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.onDownloadClick(0, true);
    }
}
