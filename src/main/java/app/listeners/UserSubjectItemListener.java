/*
 * Handles taps on the subject list in UserSettingActivity. A tap on a different row moves the
 * subject adapter's selection, stores that subject's modules on the activity, and refreshes the
 * module adapter with them.
 */
package app.listeners;

import android.support.v7.widget.RecyclerView;

import com.valrira.hpsynccourse.activity.UserSettingActivity;
import com.valrira.hpsynccourse.adapter.RvModulePopAdapter;
import com.valrira.hpsynccourse.adapter.RvSubjectPopAdapter;

public class UserSubjectItemListener extends recycler.OnRecyclerItemClickListener {

    public final UserSettingActivity activity;
    /**
     * Tracks which subject row is selected.
     */
    public final RvSubjectPopAdapter subjectAdapter;
    /**
     * Shows the modules of the selected subject.
     */
    public final RvModulePopAdapter moduleAdapter;

    public UserSubjectItemListener(UserSettingActivity a,RecyclerView r,RvSubjectPopAdapter subjectAdapter,RvModulePopAdapter moduleAdapter) {
        super(r);
        activity = a;
        this.subjectAdapter = subjectAdapter;
        this.moduleAdapter = moduleAdapter;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh) {
        int position = vh.getAdapterPosition();
        // Tapping the row that is already selected does nothing, so the module list is not
        // reloaded.
        if (position != subjectAdapter.getSelectedPosition()) {
            subjectAdapter.setSelectedPosition(position);
            // The module list is stored on the activity first and then read back for the adapter,
            // so the adapter is always fed from the activity's stored list.
            UserSettingActivity.setModuleList(activity,UserSettingActivity.getSubjectList(activity).get(position).getModules());
            moduleAdapter.refreshData(UserSettingActivity.getModuleList(activity));
        }
    }
}
