package cn.gd.snmottclient.log;

import android.util.Log;

/**
 * SDK log: each level goes straight to android.util.Log with the given tag.
 */
public class SNMOTTLog {

    private SNMOTTLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
