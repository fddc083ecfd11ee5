/*
 * Connects the video SDK's download callbacks to one download record and its status notification.
 * Each progress callback stores current and total in the download database and redraws the
 * notification with the new percentage. Success and failure both refresh the episode list and show
 * a toast with the title. The constructors copy the activity's database, adapter, notification
 * builder, manager and notifyId, so every listener built from that activity updates the same
 * notification slot.
 */
package listeners;

import android.widget.RemoteViews;
import android.widget.Toast;

import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.valrira.hpsynccourse.activity.VideoDetailActivity;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;
import com.valrira.hpsynccourse.adapter.VideoDetailListAdapter;
import database.DownloadDbManager;

import models.PolyvDownloadInfo;

/**
 * 下载进度：写入下载数据库并更新通知栏进度，完成或失败时刷新剧集列表的下载状态。
 */
public class DownloadProgressListener implements IPolyvDownloaderProgressListener {

    public final Context context;
    public final DownloadDbManager db;
    public final VideoDetailListAdapter adapter;
    public final NotificationCompat.Builder builder;
    public final NotificationManager manager;
    public final int notifyId;
    public final PolyvDownloadInfo info;

    public DownloadProgressListener(VideoDetailActivity a, PolyvDownloadInfo downloadInfo, int vid) {
        context = a.mContext;
        db = a.downloadDbManager;
        adapter = a.videoListAdapter;
        builder = a.notificationBuilder;
        manager = a.notificationManager;
        notifyId = a.notifyId;
        info = downloadInfo;
    }

    /**
     * Majia's screen names its database downloadTaskManager; otherwise the same fields are copied
     * as in the constructor above.
     */
    public DownloadProgressListener(MajiaVideoDetailActivity a, PolyvDownloadInfo downloadInfo, int vid) {
        context = a.mContext;
        db = a.downloadTaskManager;
        adapter = a.videoListAdapter;
        builder = a.notificationBuilder;
        manager = a.notificationManager;
        notifyId = a.notifyId;
        info = downloadInfo;
    }

    @Override
    public void onDownload(long current, long total) {
        db.updateProgress(info, current, total);
        // Multiplies before dividing, in long arithmetic, and only then casts. For 30 MB of 120 MB
        // this gives 3000/120 = 25, whereas current/total would round down to 0 first.
        showProgress((int) (current * 100 / total));
    }

    @Override
    public void onDownloadSuccess() {
        // Redraws the whole episode list so each row's download state is shown again.
        adapter.notifyDataSetChanged();
        Toast.makeText(context, info.title + " 下载完成", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDownloadFail(String reason) {
        adapter.notifyDataSetChanged();
        Toast.makeText(context, info.title + " 下载失败：" + reason, Toast.LENGTH_SHORT).show();
    }

    // The same notification as startDownload posts, with the new percentage.
    public void showProgress(int percent) {
        // A new RemoteViews each time replaces the whole custom view. The bar is determinate with
        // a maximum of 100, matching the percentage above.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.adapter_download_status);
        views.setTextViewText(R.id.tv_item_video_textview, info.title);
        views.setTextViewText(R.id.tv_download_status, percent + "%");
        views.setProgressBar(R.id.horizontalProgressbar, 100, percent, false);
        builder.setCustomContentView(views);
        // Posting with the same notifyId replaces the notification already shown rather than
        // adding a new one.
        manager.notify(notifyId, builder.build());
    }
}
