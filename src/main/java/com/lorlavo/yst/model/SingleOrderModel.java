package com.lorlavo.yst.model;

/**
 * A single-title order; orderUrl carries the order number after "order=".
 */
public class SingleOrderModel {

    private String orderUrl;

    public String getOrderUrl() {
        return orderUrl;
    }
}
