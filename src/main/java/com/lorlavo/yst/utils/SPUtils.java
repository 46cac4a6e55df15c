package com.lorlavo.yst.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences of one name. Unset strings read "" and unset booleans false. The puts write
 * with commit() when commit is true, else with apply().
 */
public class SPUtils {

    private final SharedPreferences sp;

    public SPUtils(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public void putString(String key, String value, boolean commit) {
        save(sp.edit().putString(key, value), commit);
    }

    public void putBoolean(String key, boolean value, boolean commit) {
        save(sp.edit().putBoolean(key, value), commit);
    }

    private static void save(SharedPreferences.Editor editor, boolean commit) {
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
