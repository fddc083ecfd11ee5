/*
 * Course row for CourseCenterActivity's ArrayAdapter, which displays toString and therefore the
 * title; cid is the id that CourseDetailActivity.launch takes.
 */
package com.icy.libhttp.model;

// A course in a list: its id, title and whether the user has bought it.
public class CourseBean {
    private String cid;
    private String title;
    private int is_buy;

    public String getCid() { return cid; }

    public int getIs_buy() { return is_buy; }

    @Override
    public String toString() { return title; }
}
