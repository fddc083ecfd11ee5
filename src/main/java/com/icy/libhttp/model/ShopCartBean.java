/*
 * Gson model of a cart row. Unlike the other models, price is a double, so sums over rows carry
 * floating-point rounding.
 */
package com.icy.libhttp.model;

// A row of the shopping cart (getShopCarList).
public class ShopCartBean {
    private String id;
    private String title;
    private double price;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public double getPrice() { return price; }
}
