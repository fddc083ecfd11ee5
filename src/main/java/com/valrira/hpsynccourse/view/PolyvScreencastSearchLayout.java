/*
 * Keeps a title as its first child and rebuilds the device rows below it each time show runs. show
 * and hide report each visibility change to an optional listener. The helper and the status layout
 * must both be set before show, because the rows and their taps use them, and destroy clears both.
 */
package com.valrira.hpsynccourse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.screencast.PolyvScreencastHelper;
import com.valrira.hpsynccourse.R;

// The panel that searches for screencast devices; the helper and status layout serve a cast session.
public class PolyvScreencastSearchLayout extends LinearLayout {
    public PolyvScreencastHelper screencastHelper;
    public PolyvScreencastStatusLayout screencastStatusLayout;
    public OnVisibilityChangedListener onVisibilityChangedListener;

    public PolyvScreencastSearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TextView title = new TextView(context);
        title.setText(R.string.screencast_search);
        addView(title);
    }

    public void setScreencastHelper(PolyvScreencastHelper screencastHelper) {
        this.screencastHelper = screencastHelper;
    }

    public void setScreencastStatusLayout(PolyvScreencastStatusLayout screencastStatusLayout) {
        this.screencastStatusLayout = screencastStatusLayout;
    }

    public void setOnVisibilityChangedListener(OnVisibilityChangedListener onVisibilityChangedListener) {
        this.onVisibilityChangedListener = onVisibilityChangedListener;
    }

    // Lists the devices the helper finds under the title; a tap on one casts the video to it: the video pauses here and the status bar shows.
    public void show() {
        setVisibility(VISIBLE);
        notifyVisibility();
        // Removes the previous rows but keeps child 0, the title; when only the title is present,
        // zero views are removed.
        removeViews(1, getChildCount() - 1);
        // The rows cover only the devices browse returns at this moment; a later show rebuilds
        // them.
        for (String device : screencastHelper.browse()) {
            TextView row = new TextView(getContext());
            row.setText(device);
            row.setOnClickListener(v -> {
                // The panel closes without the fade before the cast starts.
                hide(false);
                // The video id comes from the status layout's videoView, so setVideoView must
                // already have been called on that layout.
                screencastHelper.cast(device, screencastStatusLayout.videoView.vid);
                screencastStatusLayout.videoView.pause();
                screencastStatusLayout.setVisibility(VISIBLE);
            });
            addView(row);
        }
    }

    public void hide(boolean animate) {
        if (animate) {
            startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out));
        }
        setVisibility(GONE);
        // The listener is told after the visibility is set, so it receives GONE.
        notifyVisibility();
    }

    // The activity is going away: the panel closes and lets go of the session's objects.
    public void destroy() {
        // Hides first, while the listener is still attached, so it learns that the panel closed.
        hide(false);
        screencastHelper = null;
        screencastStatusLayout = null;
    }

    public void notifyVisibility() {
        if (onVisibilityChangedListener != null) {
            // Passes the current visibility, which show and hide leave as VISIBLE or GONE.
            onVisibilityChangedListener.onVisibilityChanged(this, getVisibility());
        }
    }

    public interface OnVisibilityChangedListener {
        void onVisibilityChanged(View view, int visibility);
    }
}
