package com.icy.libhttp.model;

// A row of the shopping cart (getShopCarList).
public class ShopCartBean {
    private String title;
    private double price;

    public String getTitle() { return title; }
    public double getPrice() { return price; }
}
