/*
 * Receives a loaded video for downloading. A null video is ignored. In download-all mode it
 * downloads at once at the video's dfNum; otherwise it builds the bit-rate list and lets the
 * activity show the choice dialog.
 */
package listeners;

import com.easefun.polyvsdk.BitRateEnum;
import com.easefun.polyvsdk.Video;
import com.valrira.hpsynccourse.activity.VideoDetailActivity;

import java.util.ArrayList;
import java.util.List;

import models.BitrateItem;

/**
 * 视频信息加载完成：下载全部时直接按最高清晰度下载，单个下载时弹出清晰度选择。
 */
public class VideoLoadedCallback implements Video.OnVideoLoaded {

    public final VideoDetailActivity activity;

    public VideoLoadedCallback(VideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onloaded(Video v) {
        if (v == null) {
            return;
        }
        if (activity.isDownloadAll) {
            activity.startDownload(v, v.getDfNum());
            return;
        }
        activity.showBitrateDialog(v, bitrateItems(v));
    }

    /** The bit rates that the video offers, as the bit-rate dialog lists them. */
    public static List<BitrateItem> bitrateItems(Video v) {
        List<BitrateItem> items = new ArrayList<>();
        for (String name : BitRateEnum.getBitRateNameArray(v.getDfNum())) {
            BitrateItem item = new BitrateItem();
            item.name = name;
            items.add(item);
        }
        return items;
    }
}
