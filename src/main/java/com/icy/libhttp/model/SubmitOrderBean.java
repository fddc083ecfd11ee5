/*
 * Gson model of a created order, of which only the numeric id is read. ConfirmOrderActivity
 * expects its order id as a String extra, so this int needs converting before it is passed there.
 */
package com.icy.libhttp.model;

// The order that postSubmitOrder creates.
public class SubmitOrderBean {
    private int id;

    public int getId() { return id; }
}
