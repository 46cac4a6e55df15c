package com.lorlavo.yst.model;

/**
 * The user's state for one title: entitlement, membership, favourite, what can be bought
 * (productState 1 member, 2 single, 4 both) and where watching stopped.
 */
public class DetailStateBean {

    private boolean auth;
    private boolean movie;
    private boolean member;
    private boolean favorite;
    private int productState;
    private int currentNum;
    private float currentPercent;
    private String productId;

    public boolean isAuth() {
        return auth;
    }

    public boolean isMovie() {
        return movie;
    }

    public boolean isMember() {
        return member;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public int getProductState() {
        return productState;
    }

    public int getCurrentNum() {
        return currentNum;
    }

    public float getCurrentPercent() {
        return currentPercent;
    }

    public String getProductId() {
        return productId;
    }
}
