package com.lorlavo.yst.model;

/**
 * The gray (trial release) flag for this client.
 */
public class GrayModel {

    private boolean gray;

    public boolean isGray() {
        return gray;
    }
}
