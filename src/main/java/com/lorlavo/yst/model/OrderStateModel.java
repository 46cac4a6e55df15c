package com.lorlavo.yst.model;

/**
 * The state of an order: result 1 means paid.
 */
public class OrderStateModel {

    private int result;

    public int getResult() {
        return result;
    }
}
