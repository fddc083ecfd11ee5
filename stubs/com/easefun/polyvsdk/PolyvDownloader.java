// Stand-in for the video SDK's downloader: writes one video at one bit rate into the download dir in four steps, each reported from the main looper.
package com.easefun.polyvsdk;

import android.os.Handler;
import android.os.Looper;

import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class PolyvDownloader {
    public final String vid;
    public final int bitRate;
    public final File file;
    public IPolyvDownloaderProgressListener listener;
    final Handler handler = new Handler(Looper.getMainLooper());
    long done;
    boolean downloading;

    final Runnable step = new Runnable() {
        @Override
        public void run() {
            long total = new Video(vid).getFileSize(bitRate);
            try {
                if (total == 0) throw new IOException("no bit rate " + bitRate + " for " + vid);
                done = Math.min(total, done + (total + 3) / 4);
                RandomAccessFile out = new RandomAccessFile(file, "rw");
                // Only sets the file's length and writes no video data; the real SDK downloads the
                // video over the network.
                out.setLength(done);
                out.close();
            } catch (IOException e) {
                downloading = false;
                if (listener != null) listener.onDownloadFail(e.getMessage());
                return;
            }
            if (listener != null) listener.onDownload(done, total);
            if (done < total) {
                handler.post(this);
            } else {
                downloading = false;
                if (listener != null) listener.onDownloadSuccess();
            }
        }
    };

    PolyvDownloader(String vid, int bitRate) {
        this.vid = vid;
        this.bitRate = bitRate;
        file = new File(PolyvSDKClient.getInstance().getDownloadDir(), vid + "_" + bitRate + ".mp4");
    }

    public void setPolyvDownloadProressListener(IPolyvDownloaderProgressListener listener) {
        this.listener = listener;
    }

    public boolean isDownloading() {
        return downloading;
    }

    // Goes on from the last step, or from the start once the file is complete; steps are posted,
    // so a listener set right after start() hears every one.
    public void start() {
        handler.removeCallbacks(step);
        if (done >= new Video(vid).getFileSize(bitRate)) done = 0;
        downloading = true;
        handler.post(step);
    }
}
