/*
 * Builds two text buttons in code and gives each a static listener that holds this layout and
 * reads its fields at tap time, so setters called after construction still take effect. Every
 * setter must have run before a tap. The full-screen button reads the controller's land flag,
 * closes the search panel of the current orientation and asks the land listener to switch. The
 * exit button stops the cast through the portrait search panel's helper and resumes the local
 * video. The search panel in turn reads videoView from here when it starts a cast.
 */
package com.valrira.hpsynccourse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.util.MediaController;

// The bar shown while casting: its buttons switch the screen between portrait and landscape and end the cast.
public class PolyvScreencastStatusLayout extends LinearLayout {
    public OnLandChangeListener onLandChangeListener;
    /**
     * One search panel for each orientation; land decides which one LandClickListener closes.
     */
    public PolyvScreencastSearchLayout screencastSearchLayout, landScreencastSearchLayout;
    public PolyvVideoView videoView;
    public MediaController mediaController;

    public PolyvScreencastStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView fullScreen = new TextView(context);
        fullScreen.setText(R.string.controller_full_screen);
        fullScreen.setOnClickListener(new LandClickListener(this));
        addView(fullScreen);
        TextView exit = new TextView(context);
        exit.setText(R.string.screencast_exit);
        exit.setOnClickListener(new ExitClickListener(this));
        addView(exit);
    }

    public void setOnLandChangeListener(OnLandChangeListener onLandChangeListener) {
        this.onLandChangeListener = onLandChangeListener;
    }

    public void setScreencastSearchLayout(PolyvScreencastSearchLayout screencastSearchLayout) {
        this.screencastSearchLayout = screencastSearchLayout;
    }

    public void setLandScreencastSearchLayout(PolyvScreencastSearchLayout landScreencastSearchLayout) {
        this.landScreencastSearchLayout = landScreencastSearchLayout;
    }

    public void setVideoView(PolyvVideoView videoView) {
        this.videoView = videoView;
    }

    public void setMediaController(MediaController mediaController) {
        this.mediaController = mediaController;
    }

    public interface OnLandChangeListener {
        void changeToLand();

        void changeToPortrait();
    }

    // Switches to the other orientation than the controller's; the search panel left behind closes.
    public static class LandClickListener implements View.OnClickListener {
        public final PolyvScreencastStatusLayout layout;

        public LandClickListener(PolyvScreencastStatusLayout layout) {
            this.layout = layout;
        }

        @Override
        public void onClick(View v) {
            // Reads the controller's flag, not the screen's orientation: in portrait the portrait
            // panel closes and the screen goes landscape, in landscape the reverse.
            if (!layout.mediaController.land) {
                layout.screencastSearchLayout.hide(false);
                layout.onLandChangeListener.changeToLand();
            } else {
                layout.landScreencastSearchLayout.hide(false);
                layout.onLandChangeListener.changeToPortrait();
            }
        }
    }

    // Ends the cast: the bar closes and the video plays on here again.
    public static class ExitClickListener implements View.OnClickListener {
        public final PolyvScreencastStatusLayout layout;

        public ExitClickListener(PolyvScreencastStatusLayout layout) {
            this.layout = layout;
        }

        @Override
        public void onClick(View v) {
            // The helper is always taken from the portrait search panel, whichever orientation is
            // showing.
            layout.screencastSearchLayout.screencastHelper.stop();
            layout.setVisibility(GONE);
            // Resumes the local video that the search panel paused when the cast began.
            layout.videoView.start();
        }
    }
}
