package com.dalvavan.shoppingguide.model;

/**
 * One goods item as the goods lists show it.
 */
public class NormGoodsBean {
    private int id;
    private String title;
    private double price;
    private double coupon;
    private double after_coupon;
    private int sales;
    /**
     * 1 while the goods can still be bought, 0 once it is no longer valid.
     */
    private int valid = 1;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public double getCoupon() {
        return coupon;
    }

    public double getAfter_coupon() {
        return after_coupon;
    }

    public int getSales() {
        return sales;
    }

    public boolean isValid() {
        return valid == 1;
    }
}
