/*
 * Handles the choice of a row in the bitrate dialog for a Polyv video. It saves a download record
 * when the vid is new, starts a PolyvDownloader with a listener set up by the activity, and
 * refreshes the video list. It then toasts, posts a progress notification that opens
 * DownloadListActivity, and closes the dialog. Duration, size and vid come from the Video object.
 * Title, ids, question count and date come from videoList at the activity's downloadingIndex.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.activity.DownloadListActivity;
import com.valrira.hpsynccourse.activity.VideoDetailActivity;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.Video;

public class VideoDownloadItemClickListener implements AdapterView.OnItemClickListener {

    public final VideoDetailActivity activity;
    /**
     * Supplies the duration, the file size for the chosen bitrate, and the vid used for the
     * duplicate check.
     */
    public final Video video;
    public final AlertDialog dialog;

    public VideoDownloadItemClickListener(VideoDetailActivity a,Video video,AlertDialog dialog) {
        activity = a;
        this.video = video;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int bitrate, long l) {
        // The list position is zero-based and the bitrate passed on is one higher, so the first
        // row (position 0) requests bitrate 1.
        bitrate += 1;
        //增加下载任务
        models.PolyvDownloadInfo downloadInfo = new models.PolyvDownloadInfo(activity.downloadingPlId, video.getDuration(), video.getFileSize(bitrate), Integer.parseInt(activity.videoList.get(activity.downloadingIndex).getQuestion_num()), bitrate, activity.downloadDir, "", activity.videoList.get(activity.downloadingIndex).getDateline());
        // Building the record parses question_num with Integer.parseInt, so a non-numeric value
        // throws before anything is saved.
        downloadInfo.setTitle(activity.videoList.get(activity.downloadingIndex).getTitle());
        // The record is inserted only when the vid is absent, which avoids a second database row
        // for the same video. The downloader is started in either case.
        if (!activity.downloadDbManager.contains(video.getVid())) {
            activity.downloadDbManager.insert(downloadInfo);
        }
        PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(
                activity.videoList.get(activity.downloadingIndex).getPl_id(), bitrate);
        // The listener is attached before start(), so it is in place when the download begins.
        activity.setDownloadListener(downloader, downloadInfo, Integer.parseInt(activity.videoList.get(activity.downloadingIndex).getVid()));
        downloader.start();

        // Refreshes the list so its rows can reflect the new download.
        activity.videoListAdapter.notifyDataSetChanged();

        Toast.makeText(activity.mContext, "下载任务已经增加到队列", Toast.LENGTH_SHORT).show();


        //设置通知栏跳转
        Intent intent = new Intent(activity.mContext, DownloadListActivity.class);
        // Request code and flags are both 0, so repeated calls for this same Intent resolve to the
        // same PendingIntent. The result is stored on the activity.
        activity.pendingIntent = PendingIntent.getActivity(activity.mContext, 0, intent, 0);
        RemoteViews views = new RemoteViews(activity.getPackageName(), R.layout.adapter_download_status);
        views.setTextViewText(R.id.tv_item_video_textview, activity.videoList.get(activity.downloadingIndex).getTitle());
        views.setTextViewText(R.id.tv_download_status, "0%");
        // The notification view starts at "0%" with a determinate bar ranging from 0 to 100.
        views.setProgressBar(R.id.horizontalProgressbar, 0, 100, false);

        activity.notificationBuilder.setCustomContentView(views)
                .setSmallIcon(R.mipmap.ic_notification)
                .setTicker("正在下载")
                .setContentIntent(activity.pendingIntent)
                .setAutoCancel(true);
        // Posting with the activity's notifyId replaces any earlier notification that has the same
        // id.
        activity.notificationManager.notify(activity.notifyId, activity.notificationBuilder.build());
        // The dialog closes only after every step above has run, so an exception earlier leaves it
        // open.
        dialog.dismiss();
    }
}
