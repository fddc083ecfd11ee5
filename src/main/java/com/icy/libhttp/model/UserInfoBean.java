/*
 * Gson model of the user's credits and draw count. Only credits has a setter, so code can update
 * the balance locally.
 */
package com.icy.libhttp.model;

public class UserInfoBean {
    private int credits;
    private int lotteryTimes;

    public int getCredits() { return credits; }
    public void setCredits(int credits) { this.credits = credits; }
    public int getLotteryTimes() { return lotteryTimes; }
}
