/*
 * Holds an order's user id, order number, payment platform number, payment name and payment state.
 * The fields have package access, so code in this package can read them without getters. Each
 * setter returns this for chaining.
 */
package com.sl.myapp.net.response;

public class OrderStatusResponse {

    long userId;
    String orderNo;
    int payPlatformNo;
    String payName;
    /**
     * A plain int with no range check here; it stays 0 until setPayState is called.
     */
    int payState;


    public long getUserId() {
        return userId;
    }

    public OrderStatusResponse setUserId(long userId) {
        this.userId = userId;
        return this;
    }



    public String getOrderNo() {
        return orderNo;
    }

    public OrderStatusResponse setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public int getPayPlatformNo() {
        return payPlatformNo;
    }

    public OrderStatusResponse setPayPlatformNo(int payPlatformNo) {
        this.payPlatformNo = payPlatformNo;
        return this;
    }

    public String getPayName() {
        return payName;
    }

    public OrderStatusResponse setPayName(String payName) {
        this.payName = payName;
        return this;
    }

    public int getPayState() {
        return payState;
    }

    public OrderStatusResponse setPayState(int payState) {
        this.payState = payState;
        return this;
    }


}
