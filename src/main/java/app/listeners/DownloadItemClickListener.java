/*
 * Starts a download at the bitrate picked from a dialog list, for the video at the activity's
 * downloadingIndex. It builds a download record, queues the record unless the vid is already
 * known, binds progress to the downloader and starts it. It then refreshes the list, shows a
 * toast, posts a notification that opens DownloadListActivity, and closes the dialog.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RemoteViews;
import android.widget.Toast;

import models.PolyvDownloadInfo;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.activity.DownloadListActivity;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.Video;
import com.icy.libhttp.model.VideoDetailBean;

public class DownloadItemClickListener implements AdapterView.OnItemClickListener {
	public final Video video;
	public final MajiaVideoDetailActivity activity;
	public final AlertDialog dialog;

	public DownloadItemClickListener(MajiaVideoDetailActivity activity, Video video, AlertDialog dialog) {
		this.activity = activity;
		this.video = video;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int bitrate, long id) {
		// Positions count from 0, so row 0 asks for bitrate 1 and row 1 for bitrate 2. This
		// shifted value feeds the file size, the record and the downloader.
		bitrate += 1;
		// Builds the download record from the entry of the video list being downloaded.
		// question_num must parse as an int, or parseInt throws NumberFormatException before
		// anything is queued.
		PolyvDownloadInfo downloadInfo = new PolyvDownloadInfo(activity.downloadingPlId, video.getDuration(), video.getFileSize(bitrate), Integer.parseInt(activity.videoList.get(activity.downloadingIndex).getQuestion_num())
			, bitrate, activity.downloadDir
			, "", activity.videoList.get(activity.downloadingIndex).getDateline());
		downloadInfo.setTitle(activity.videoList.get(activity.downloadingIndex).getTitle());
		// The record is inserted only when no task with this vid exists, but the downloader below
		// is fetched and started in either case.
		if (!activity.downloadTaskManager.contains(video.getVid()))
			activity.downloadTaskManager.insert(downloadInfo);

		//获取下载者并绑定下载信息，然后开始下载
		PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(activity.videoList.get(activity.downloadingIndex).getPl_id(), bitrate);
		// The vid string is parsed as an int for progress binding, so a non-numeric vid throws
		// here after the record has already been inserted.
		activity.bindDownloadProgress(downloader, downloadInfo, Integer.parseInt(activity.videoList.get(activity.downloadingIndex).getVid()));
		downloader.start();

		activity.videoListAdapter.notifyDataSetChanged();
		Toast.makeText(activity.context, "下载任务已经增加到队列", Toast.LENGTH_SHORT).show();

		Intent i = new Intent(activity.context, DownloadListActivity.class);
		// The pending intent uses request code 0 and flags 0. Set as the content intent below, it
		// opens DownloadListActivity when the notification is tapped.
		activity.downloadPendingIntent = PendingIntent.getActivity(activity.context, 0, i, 0);
		RemoteViews notifyView = new RemoteViews(activity.getPackageName(), R.layout.adapter_download_status);
		notifyView.setTextViewText(R.id.tv_item_video_textview, activity.videoList.get(activity.downloadingIndex).getTitle());
		// The notification starts at 0% with a determinate progress bar whose maximum is 100.
		notifyView.setTextViewText(R.id.tv_download_status, "0%");
		notifyView.setProgressBar(R.id.horizontalProgressbar, 0, 100, false);
		//设置通知
		activity.notificationBuilder.setCustomContentView(notifyView).setSmallIcon(R.mipmap.ic_notification).setTicker("正在下载").setContentIntent(activity.downloadPendingIntent).setAutoCancel(true);
		//通知管理器关联通知
		activity.notificationManager.notify(activity.notifyId, activity.notificationBuilder.build());
		// The dialog closes only after the download and notification are set up, so an exception
		// above leaves it open.
		dialog.dismiss();

	}
}
