/*
 * onCreate inflates the layout and keeps the overlay in a field. The static getter lets
 * AnswerDetailHideListener, which receives this activity, reach that overlay.
 */
package com.valrira.hpsynccourse.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.valrira.hpsynccourse.R;

import app.listeners.AnswerDetailHideListener;

/** The detail of an answer, first covered by an overlay that a tap hides. */
public class AnswerDetailActivity extends Activity {

    private View overlayView;

    public static View getOverlayView(AnswerDetailActivity activity) {
        return activity.overlayView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_detail);
        // The field is set before the listener is attached, so getOverlayView already returns the
        // view when a click arrives.
        overlayView = findViewById(R.id.v_overlay);
        overlayView.setOnClickListener(new AnswerDetailHideListener(this));
    }
}
