package com.icy.libhttp.model;

// The signed-in user's credits as a screen last heard them.
public class UserInfoBean {
    private int credits;

    public int getCredits() { return credits; }
    public void setCredits(int credits) { this.credits = credits; }
}
