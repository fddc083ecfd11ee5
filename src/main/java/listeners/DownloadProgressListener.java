package listeners;

import android.widget.RemoteViews;
import android.widget.Toast;

import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.activity.VideoDetailActivity;

import models.PolyvDownloadInfo;

/**
 * 下载进度：写入下载数据库并更新通知栏进度，完成或失败时刷新剧集列表的下载状态。
 */
public class DownloadProgressListener implements IPolyvDownloaderProgressListener {

    public final VideoDetailActivity activity;
    public final PolyvDownloadInfo info;

    public DownloadProgressListener(VideoDetailActivity a, PolyvDownloadInfo downloadInfo, int vid) {
        activity = a;
        info = downloadInfo;
    }

    @Override
    public void onDownload(long current, long total) {
        activity.downloadDbManager.updateProgress(info, current, total);
        showProgress((int) (current * 100 / total));
    }

    @Override
    public void onDownloadSuccess() {
        activity.videoListAdapter.notifyDataSetChanged();
        Toast.makeText(activity.mContext, info.title + " 下载完成", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDownloadFail(String reason) {
        activity.videoListAdapter.notifyDataSetChanged();
        Toast.makeText(activity.mContext, info.title + " 下载失败：" + reason, Toast.LENGTH_SHORT).show();
    }

    // The same notification as startDownload posts, with the new percentage.
    public void showProgress(int percent) {
        RemoteViews views = new RemoteViews(activity.getPackageName(), R.layout.adapter_download_status);
        views.setTextViewText(R.id.tv_item_video_textview, info.title);
        views.setTextViewText(R.id.tv_download_status, percent + "%");
        views.setProgressBar(R.id.horizontalProgressbar, 100, percent, false);
        activity.notificationBuilder.setCustomContentView(views);
        activity.notificationManager.notify(activity.notifyId, activity.notificationBuilder.build());
    }
}
