package com.lorlavo.yst.utils;

import com.google.gson.Gson;

/**
 * One shared Gson.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return GSON.fromJson(json, classOfT);
    }
}
