package com.lorlavo.yst.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Device and app facts for requests and reports, and the phone-number helpers of the login form.
 */
public class AppUtils {

    /**
     * A stable id of this install: a random UUID without dashes, made on the first start and kept
     * in the preferences file "guid".
     */
    public static String generateGuid(Context context) {
        SPUtils sp = new SPUtils(context, "guid");
        String guid = sp.getString("guid");
        if (TextUtils.isEmpty(guid)) {
            guid = UUID.randomUUID().toString().replace("-", "");
            sp.putString("guid", guid, true);
        }
        return guid;
    }

    /**
     * The versionName of this app, or "" when it has none.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The phone number as the login host expects it: Base64 (NO_WRAP) of its UTF-8 digits.
     */
    public static String encode(String phone) {
        return Base64.encodeToString(phone.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * True for an 11-digit mainland mobile number: 1, then 3 to 9, then 9 digits.
     */
    public static boolean isValidPhoneNumber(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * The number with its middle four digits hidden, e.g. 138****8000.
     */
    public static String getPhoneNumber(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * The CPU name from /proc/cpuinfo ("Hardware", else "model name"), else Build.HARDWARE.
     */
    public static String getCpuName() {
        String modelName = null;
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String key = line.substring(0, colon).trim();
                if ("Hardware".equals(key)) {
                    return line.substring(colon + 1).trim();
                } else if ("model name".equals(key) && modelName == null) {
                    modelName = line.substring(colon + 1).trim();
                }
            }
        } catch (IOException e) {
            SKLog.e(e.getMessage());
        }
        return modelName != null ? modelName : Build.HARDWARE;
    }

    /**
     * The screen size in pixels as "WxH", e.g. "1920x1080".
     */
    public static String getScreenResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    /**
     * The total RAM in bytes, as text.
     */
    public static String getTotalRam(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return String.valueOf(info.totalMem);
    }

    /**
     * The size of the data partition in bytes, as text.
     */
    public static String getFlashSize(Context context) {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return String.valueOf(statFs.getBlockCountLong() * statFs.getBlockSizeLong());
    }
}
