/*
 * Gson model of one draw reply, read only through getters; an absent numeric key leaves its field
 * at 0, and an absent name stays null.
 */
package com.icy.libhttp.model;

// A draw: the free draws left, the credits before it and, if paid (type 1), its cost.
public class DoLotteryBean {
    private int times;
    private int type;
    private int credits;
    private int amount;
    private String name;

    public int getTimes() { return times; }
    public int getType() { return type; }
    public int getCredits() { return credits; }
    public int getAmount() { return amount; }
    public String getName() { return name; }
}
