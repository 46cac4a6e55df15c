package com.lorlavo.yst.model;

/**
 * The update check: the newest version, its APK url, its description and type (1 or 2 means an
 * update is offered).
 */
public class UpdateModel {

    private String version;
    private String url;
    private String desc;
    private int type;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getDesc() {
        return desc;
    }

    public int getType() {
        return type;
    }
}
