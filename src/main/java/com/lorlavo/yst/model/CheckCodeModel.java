package com.lorlavo.yst.model;

/**
 * The data of a successful SMS code check: the user id and the login ticket.
 */
public class CheckCodeModel {

    private String userId;
    private String ticket;

    public String getUserId() {
        return userId;
    }

    public String getTicket() {
        return ticket;
    }
}
