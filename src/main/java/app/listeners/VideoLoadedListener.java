/*
 * Called with the loaded Video for a download; isDownloadAll decides between downloading at once
 * and asking the user first.
 */
package app.listeners;

import com.easefun.polyvsdk.Video;

import listeners.VideoLoadedCallback;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;

/** 取得视频的码率信息后：全部下载时直接按最高码率下载，否则让用户选择码率。 */
public class VideoLoadedListener implements Video.OnVideoLoaded {

    public final MajiaVideoDetailActivity activity;

    public VideoLoadedListener(MajiaVideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onloaded(Video v) {
        // A null video ends here, with no download and no dialog.
        if (v == null) {
            return;
        }
        if (activity.isDownloadAll) {
            // The value of getDfNum is passed as the bitrate, and no dialog is shown.
            activity.downloadVideo(v, v.getDfNum());
            return;
        }
        activity.showBitrateDialog(v, VideoLoadedCallback.bitrateItems(v));
    }
}
