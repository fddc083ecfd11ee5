/*
 * Gson model of a question. It is Serializable so that a whole question can travel between screens
 * in an Intent extra or a Bundle.
 */
package com.icy.libhttp.model;

import java.io.Serializable;

// An exercise question: its text, its answer field's hint and whether it is answered.
public class QuestionBean implements Serializable {
    private int id;
    private String content;
    private String hint;
    private boolean isdo;

    public int getId() { return id; }

    public String getContent() { return content; }

    public String getHint() { return hint; }

    /**
     * The getter is named after the field; Gson fills fields directly, so this name doesn't affect
     * parsing.
     */
    public boolean isdo() { return isdo; }
}
