/*
 * Queues the current video for download at the bitrate picked in VideoDetailActivityOld's bitrate
 * dialog. The owning BitrateLoadedListener supplies the activity, and the activity's download
 * database decides whether the vid is already queued. A duplicate posts
 * DownloadDuplicateToastRunnable on the list. Otherwise a PolyvDownloadInfo is stored and a Polyv
 * downloader is started for that vid and bitrate. The dialog is dismissed in both cases.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.Video;
import com.icy.libhttp.model.VideoDetailBean;
import com.valrira.hpsynccourse.activity.VideoDetailActivityOld;

import models.PolyvDownloadInfo;

/**
 * VideoDetailActivityOld 码率选择：按所选码率（行号+1）把当前视频加入下载队列，已在队列中时只提示。
 */
public class BitrateItemClickListener implements AdapterView.OnItemClickListener {
    public final BitrateLoadedListener parent;
    public final Video video;
    public final AlertDialog dialog;

    public BitrateItemClickListener(BitrateLoadedListener parent, Video video, AlertDialog dialog) {
        this.parent = parent;
        this.video = video;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> list, View view, int position, long id) {
        VideoDetailActivityOld activity = parent.activity;
        if (activity.downloadDbManager.contains(video.getVid())) {
            // The duplicate check uses the vid alone, so a queued video is refused at any other
            // bitrate too.
            list.post(new DownloadDuplicateToastRunnable(this));
        } else {
            int bitRate = position + 1;
            VideoDetailBean.VideosBean bean = activity.video;
            PolyvDownloadInfo info = new PolyvDownloadInfo(video.getVid(), video.getDuration(), video.getFileSize(bitRate),
                    Integer.parseInt(bean.getQuestion_num()), bitRate, activity.downloadDir, "", bean.getDateline());
            info.setTitle(bean.getTitle());
            activity.downloadDbManager.insert(info);
            PolyvDownloaderManager.getPolyvDownloader(video.getVid(), bitRate).start();
            Toast.makeText(activity.context, "下载任务已经增加到队列", Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }
}
