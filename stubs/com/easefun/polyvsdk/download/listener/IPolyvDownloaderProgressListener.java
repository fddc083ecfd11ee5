// Stand-in for the video SDK's download progress listener: bytes written of the total, then success or why it failed.
package com.easefun.polyvsdk.download.listener;

public interface IPolyvDownloaderProgressListener {
    void onDownload(long current, long total);

    void onDownloadSuccess();

    void onDownloadFail(String reason);
}
