/*
 * Starts ExerciseActivity for a result, passing the video id and source as extras.
 */
package com.valrira.hpsynccourse.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Opens the exercises of a video for request 703, which the calling activity handles in onActivityResult.
 */
public class ExerciseJumper {

    /**
     * The context must be an Activity, or the cast throws a ClassCastException.
     */
    public static void startExercise(Context context, int vid, String from) {
        Intent intent = new Intent(context, ExerciseActivity.class);
        intent.putExtra("vid", vid);
        intent.putExtra("from", from);
        ((Activity) context).startActivityForResult(intent, 703);
    }
}
