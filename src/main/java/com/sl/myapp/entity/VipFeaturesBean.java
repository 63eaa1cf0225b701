package com.sl.myapp.entity;

/**
 * One product of a feature as a row shows it: its length or count, its price and the price per
 * month or per use.
 */
public class VipFeaturesBean {

    private String time;

    private String price;

    private String average_price;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAverage_price() {
        return average_price;
    }

    public void setAverage_price(String average_price) {
        this.average_price = average_price;
    }
}
