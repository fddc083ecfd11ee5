/*
 * Gson model of a live course. live_time stays a string, so any conversion to a date happens where
 * it is shown.
 */
package com.icy.libhttp.model;

// A live course; live_time is its start, in seconds since the epoch.
public class LiveCourseBean {
    private String title;
    private String live_time;

    public String getTitle() { return title; }

    public String getLive_time() { return live_time; }
}
