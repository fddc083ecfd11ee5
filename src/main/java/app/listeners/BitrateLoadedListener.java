/*
 * Turns a loaded video's available definitions into a bitrate picker dialog for
 * VideoDetailActivityOld. The video's definition count selects a name array from BitRateEnum, and
 * each name becomes a BitrateItem in a list. That list feeds a ListViewVideoBitrateAdapter inside
 * a custom dialog sized to 80% of the screen width. Row taps go to a BitrateItemClickListener,
 * which receives this listener, the video and the dialog.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.activity.VideoDetailActivityOld;
import com.valrira.hpsynccourse.adapter.ListViewVideoBitrateAdapter;
import com.easefun.polyvsdk.BitRateEnum;
import com.easefun.polyvsdk.Video;

import java.util.ArrayList;
import java.util.List;

import models.BitrateItem;

/**
 * VideoDetailActivityOld 的视频加载回调：弹出码率选择列表。
 */
public class BitrateLoadedListener implements Video.OnVideoLoaded {

    public final VideoDetailActivityOld activity;

    public BitrateLoadedListener(VideoDetailActivityOld a) {
        this.activity = a;
    }

    @Override
    public void onloaded(Video v) { // 返回Video对应的实体，以供调用相关接口
        // A null video means loading failed, so no dialog is built or shown.
        if (v == null) // 视频信息加载失败
            return;

        String[] sa = BitRateEnum.getBitRateNameArray(v.getDfNum());
        List<BitrateItem> bitrateItemList = new ArrayList<BitrateItem>();
        for (int i = 0; i < sa.length; i++) {
            BitrateItem item = new BitrateItem();
            item.name = sa[i];
            bitrateItemList.add(item);
        }
        // The window is taken before show(), but the custom layout is set after it, because
        // AlertDialog installs its own content when first shown and would overwrite an earlier
        // one.
        final AlertDialog dialog = new AlertDialog.Builder(activity.context).create();
        Window window = dialog.getWindow();
        // When the activity is finishing, the dialog is not shown, but the layout and adapter
        // setup below still run.
        if (!((Activity) activity.context).isFinishing()) {
            dialog.show();// 显示
        }
        window.setContentView(R.layout.pop_listview_bitrate);
        Display d = activity.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        // Width is 80% of the display width, truncated to an int, e.g. 1080 px gives 864 px.
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        window.setAttributes(p); // 设置生效
        ListView listView = window.findViewById(R.id.lv_pop);

        // 设置比特率选择列表
        ListViewVideoBitrateAdapter bitrateAdapter = new ListViewVideoBitrateAdapter(activity.context, bitrateItemList);
        listView.setAdapter(bitrateAdapter);
        // 比特率列表点击回调
        listView.setOnItemClickListener(new BitrateItemClickListener(this, v, dialog));
    }
}
