package com.lorlavo.yst.model;

/**
 * One entry of the expense list; time is a date as text ("yyyy-MM-dd…"), price is text.
 */
public class ExpenseModel {

    private String time;
    private String orderName;
    private String name;
    private String price;

    public String getTime() {
        return time;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
