package com.icy.libhttp.model;

public class UserInfoBean {
    private int credits;

    public int getCredits() { return credits; }
    public void setCredits(int credits) { this.credits = credits; }
}
