package com.lorlavo.yst.model;

import android.os.Build;

import com.google.gson.Gson;

/**
 * The device data sent as deviceInfo with the play report: maker, model, board and Android
 * version, taken from Build. toString gives it as JSON, e.g.
 * {"vendorInfo":"Xiaomi","modelNo":"MiTV","boardNo":"x","androidVer":"9"}.
 */
public class DeviceModel {

    private final String vendorInfo = Build.MANUFACTURER;
    private final String modelNo = Build.MODEL;
    private final String boardNo = Build.BOARD;
    private final String androidVer = Build.VERSION.RELEASE;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
