/*
 * Keeps a list of texts for each video id and shows the current video's list, one text per line,
 * in a single TextView added on top of the player view. loadDanmu switches the list and adds the
 * TextView once. start, pause, resume and setShown set flags. Every change goes through update,
 * which shows the text only while the video plays and danmu is switched on.
 */
package danmu;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The danmu of the playing video: the texts sent to each video, shown over the player while it plays.
// It needs no FragmentManager: its view goes straight onto the video view.
public class DanmuFragment extends Fragment {
    public final Map<String, List<String>> danmuByVid = new HashMap<>();
    public List<String> danmus = new ArrayList<>();
    public TextView danmuView;
    public boolean playing;
    public boolean shown = true;

    public void loadDanmu(String vid, PolyvVideoView videoView) {
        // danmus is the same list the map holds, so texts sent now are still there when this video
        // is loaded again.
        danmus = danmuByVid.get(vid);
        if (danmus == null) {
            danmus = new ArrayList<>();
            danmuByVid.put(vid, danmus);
        }
        if (danmuView == null) {
            danmuView = new TextView(videoView.getContext());
            videoView.addView(danmuView);
        }
        // The text stays hidden until start or resume.
        playing = false;
        update();
    }

    public void start() {
        playing = true;
        update();
    }

    public void pause() {
        playing = false;
        update();
    }

    public void resume() {
        playing = true;
        update();
    }

    // Takes the danmu off the player; the next loadDanmu puts it back.
    public void release() {
        playing = false;
        if (danmuView != null) {
            ((ViewGroup) danmuView.getParent()).removeView(danmuView);
            // With danmuView null, update does nothing, but send still records texts in the list.
            danmuView = null;
        }
    }

    public void send(String text) {
        danmus.add(text);
        update();
    }

    // The controller's danmu switch.
    public void setShown(boolean shown) {
        this.shown = shown;
        update();
    }

    public void update() {
        if (danmuView != null) {
            danmuView.setText(TextUtils.join("\n", danmus));
            // INVISIBLE rather than GONE keeps the view's place in the player's layout.
            danmuView.setVisibility(shown && playing ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
