/*
 * Takes a persistable read grant for document URIs, so that a picked image stays readable later.
 */
package tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;

public class PhotoUriUtil {

    /** Keeps read access to a picked document's image where its provider grants it for good. */
    public static void prepare(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            try {
                // A provider that offers no persistable grant throws SecurityException, which is
                // only logged. Other URIs are left alone.
                context.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }
}
