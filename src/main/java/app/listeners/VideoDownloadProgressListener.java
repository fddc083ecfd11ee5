package app.listeners;

import android.widget.RemoteViews;
import android.widget.Toast;

import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;

import models.PolyvDownloadInfo;

/** 下载进度：记入下载库，更新通知的百分比；完成或失败时刷新列表并提示。 */
public class VideoDownloadProgressListener implements IPolyvDownloaderProgressListener {

    public final MajiaVideoDetailActivity activity;
    public final PolyvDownloadInfo info;
    public final int videoSeq;

    public VideoDownloadProgressListener(MajiaVideoDetailActivity a, PolyvDownloadInfo info, int videoSeq) {
        activity = a;
        this.info = info;
        this.videoSeq = videoSeq;
    }

    @Override
    public void onDownload(long current, long total) {
        activity.downloadTaskManager.updateProgress(info, current, total);
        int percent = (int) (current * 100 / total);
        RemoteViews views = new RemoteViews(activity.getPackageName(), 2131427819);
        views.setTextViewText(R.id.tv_item_video_textview, info.title);
        views.setTextViewText(2131298804, percent + "%");
        views.setProgressBar(R.id.horizontalProgressbar, 100, percent, false);
        activity.notificationBuilder.setCustomContentView(views);
        activity.notificationManager.notify(activity.notifyId, activity.notificationBuilder.build());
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
}
