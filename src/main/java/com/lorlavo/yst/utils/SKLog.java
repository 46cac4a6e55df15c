package com.lorlavo.yst.utils;

import android.util.Log;

/**
 * App log under one tag. A null message is logged as "null".
 */
public class SKLog {

    private static final String TAG = "YST";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
