/*
 * Gates the activity's storage actions on the WRITE_EXTERNAL_STORAGE permission. The activity
 * calls handleStorageActionWithPermissionCheck and must forward its permission results to
 * onRequestPermissionsResult. When the permission is already granted, the action runs at once.
 * Otherwise the arguments wait in static fields until the answer arrives later, either through the
 * rationale dialog or the system prompt. Only one action can wait at a time, since a second
 * request overwrites the stored values.
 */
package app.listeners;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;

import permissions.dispatcher.PermissionRequest;

/** MajiaVideoDetailActivity 下载与选图前的存储权限检查（PermissionsDispatcher 的写法）。 */
public final class MajiaVideoDetailActivityPermissionsDispatcher {
    /**
     * This request code ties the system's answer back to this class; results with any other code
     * are ignored.
     */
    public static final int REQUEST_STORAGE = 1;
    public static final String[] PERMISSION_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    // The action waiting for the user's answer.
    public static int pendingPosition;
    public static boolean pendingIsDownloadList, pendingIsPickImage;

    public static void handleStorageActionWithPermissionCheck(MajiaVideoDetailActivity a, int position, boolean isDownloadList, boolean isPickImage) {
        if (ContextCompat.checkSelfPermission(a, PERMISSION_STORAGE[0]) == PackageManager.PERMISSION_GRANTED) {
            a.handleStorageAction(position, isDownloadList, isPickImage);
            return;
        }
        // These are saved before asking, because the answer comes in a later callback that carries
        // none of these arguments.
        pendingPosition = position;
        pendingIsDownloadList = isDownloadList;
        pendingIsPickImage = isPickImage;
        // When a rationale is due, the dialog decides through StoragePermissionRequest whether the
        // system prompt is shown at all.
        if (ActivityCompat.shouldShowRequestPermissionRationale(a, PERMISSION_STORAGE[0])) {
            a.showWritePermissionDialog(new StoragePermissionRequest(a));
        } else {
            ActivityCompat.requestPermissions(a, PERMISSION_STORAGE, REQUEST_STORAGE);
        }
    }

    public static void onRequestPermissionsResult(MajiaVideoDetailActivity a, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_STORAGE) {
            return;
        }
        // An empty result array, as when the request is interrupted, counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            a.handleStorageAction(pendingPosition, pendingIsDownloadList, pendingIsPickImage);
        } else {
            a.showStoragePermissionDialog();
        }
    }

    /** The rationale dialog's answer: ask again, or take it as a denial. */
    public static final class StoragePermissionRequest implements PermissionRequest {
        public final MajiaVideoDetailActivity activity;

        public StoragePermissionRequest(MajiaVideoDetailActivity a) {
            activity = a;
        }

        @Override
        public void proceed() {
            ActivityCompat.requestPermissions(activity, PERMISSION_STORAGE, REQUEST_STORAGE);
        }

        @Override
        public void cancel() {
            activity.showStoragePermissionDialog();
        }
    }
}
