/*
 * Gson model of a question bank; toString returns its name, so an ArrayAdapter can list banks
 * directly.
 */
package com.icy.libhttp.model;

// A question bank of the store; its id is the subject of its questions.
public class QuestionBankBean {
    private int id;
    private String name;

    public int getId() { return id; }

    @Override
    public String toString() { return name; }
}
