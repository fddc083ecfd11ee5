/*
 * Makes downloads on VideoDetailActivity wait for storage write permission.
 * downloadWithPermissionCheck starts the download at once when the permission is granted.
 * Otherwise it stores the position and the flag in static fields and either shows the rationale
 * dialog or asks the system directly. The activity must pass its onRequestPermissionsResult here,
 * which replays the stored download on a grant or shows the permission dialog on a denial. The
 * nested request class lets the rationale dialog's buttons continue or end the same flow.
 */
package listeners;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;

import permissions.dispatcher.PermissionRequest;

/**
 * VideoDetailActivity 下载前的存储权限检查（PermissionsDispatcher 的写法）。
 */
public final class PermissionHelper {
    /**
     * Request code that onRequestPermissionsResult filters on; results with any other code are
     * ignored.
     */
    public static final int REQUEST_DOWNLOAD = 0;
    public static final String[] PERMISSION_DOWNLOAD = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    // The download waiting for the user's answer.
    public static int pendingPosition;
    /**
     * These fields are static, so only one pending download is kept across all activity instances.
     * A second request made before the first answer overwrites the first.
     */
    public static boolean pendingIsDownloadAll;

    public static void downloadWithPermissionCheck(VideoDetailActivity a, int position, boolean isDownloadAll) {
        if (ContextCompat.checkSelfPermission(a, PERMISSION_DOWNLOAD[0]) == PackageManager.PERMISSION_GRANTED) {
            a.onDownloadItemClick(position, isDownloadAll);
            return;
        }
        pendingPosition = position;
        pendingIsDownloadAll = isDownloadAll;
        // Android returns true here after an earlier denial without "don't ask again"; the
        // rationale dialog then decides whether to ask again.
        if (ActivityCompat.shouldShowRequestPermissionRationale(a, PERMISSION_DOWNLOAD[0])) {
            a.showStorageRationale(new DownloadPermissionRequest(a));
        } else {
            ActivityCompat.requestPermissions(a, PERMISSION_DOWNLOAD, REQUEST_DOWNLOAD);
        }
    }

    public static void onRequestPermissionsResult(VideoDetailActivity a, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_DOWNLOAD) {
            return;
        }
        // An empty grantResults, which the system delivers when the request is interrupted, counts
        // as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            a.onDownloadItemClick(pendingPosition, pendingIsDownloadAll);
        } else {
            a.showStoragePermissionDialog();
        }
    }

    /** The rationale dialog's answer: ask again, or take it as a denial. */
    public static final class DownloadPermissionRequest implements PermissionRequest {
        public final VideoDetailActivity activity;

        public DownloadPermissionRequest(VideoDetailActivity a) {
            activity = a;
        }

        @Override
        public void proceed() {
            // Asks again with the same code, so the answer still reaches
            // onRequestPermissionsResult and the stored download.
            ActivityCompat.requestPermissions(activity, PERMISSION_DOWNLOAD, REQUEST_DOWNLOAD);
        }

        @Override
        public void cancel() {
            // Cancelling leads to the same dialog as a denial by the system.
            activity.showStoragePermissionDialog();
        }
    }
}
