package cn.gd.snmottclient.util;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import cn.gd.snmottclient.SNMOTTClient;

import java.security.MessageDigest;

/**
 * Facts about the host app, read through the Application that SNMOTTClient.initSdk stores.
 */
public class AppUtils {

    private AppUtils() {
    }

    private static Application getApp() {
        return SNMOTTClient.getInstance().getsApp();
    }

    public static String getAppPackageName() {
        return getApp().getPackageName();
    }

    /**
     * @return the app's label, or "" when the package is not found
     */
    public static String getAppName() {
        try {
            PackageManager pm = getApp().getPackageManager();
            return pm.getApplicationLabel(pm.getApplicationInfo(getAppPackageName(), 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * @return versionName, or "" when the package is not found
     */
    public static String getAppVersionName() {
        PackageInfo pi = getPackageInfo(0);
        return pi == null ? "" : pi.versionName;
    }

    /**
     * @return versionCode, or -1 when the package is not found
     */
    public static int getAppVersionCode() {
        PackageInfo pi = getPackageInfo(0);
        return pi == null ? -1 : pi.versionCode;
    }

    /**
     * 获取当前 app 签名证书的 md5 值.
     *
     * @return the lower-case hex MD5 of the first signing certificate, or "" when there is none
     */
    public static String getSignInfoMd5() {
        PackageInfo pi = getPackageInfo(PackageManager.GET_SIGNATURES);
        Signature[] signatures = pi == null ? null : pi.signatures;
        if (signatures == null || signatures.length == 0) {
            return "";
        }
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : md5) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static PackageInfo getPackageInfo(int flags) {
        try {
            return getApp().getPackageManager().getPackageInfo(getAppPackageName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
