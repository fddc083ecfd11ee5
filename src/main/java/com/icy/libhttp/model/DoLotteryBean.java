package com.icy.libhttp.model;

// A draw's answer: the prize's name, the free draws left, the credits before the draw and, for a paid draw (type 1), what it cost.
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
