/*
 * Copies the activity's invite code to the system clipboard on click and confirms it with a short
 * toast. It uses the older android.text.ClipboardManager, whose setText takes the text directly
 * instead of a ClipData.
 */
package app.listeners;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.valrira.hpsynccourse.activity.InviteClassMemberActivity;

public class InviteCopyClickListener implements View.OnClickListener {
    public final InviteClassMemberActivity activity;

    public InviteCopyClickListener(InviteClassMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(InviteClassMemberActivity.getInviteCode(activity));
        Toast.makeText(activity, "已复制到剪切板", Toast.LENGTH_SHORT).show();
    }
}
