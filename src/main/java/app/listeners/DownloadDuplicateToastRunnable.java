/*
 * Shows a short toast that the download task is already queued, using the context of the outer
 * listener's parent activity.
 */
package app.listeners;

import android.widget.Toast;

public class DownloadDuplicateToastRunnable implements Runnable {
	public final BitrateItemClickListener outer;

	public DownloadDuplicateToastRunnable(BitrateItemClickListener outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		Toast.makeText(outer.parent.activity.context, "下载任务已经增加到队列，无需重复添加", Toast.LENGTH_SHORT).show();
	}
}
