/*
 * Process-wide mutable settings held as static fields with empty or default values. App fills the
 * identity fields at startup and SNMManager reads them to build requests. Any other field keeps
 * its default until some code assigns it.
 */
package com.lorlavo.yst.config;

public abstract class AppConfig {

    /**
     * These three fields are loaded from shared preferences at launch and may stay empty when
     * nothing is stored. SNMManager sends an empty logintype when USER_ID is empty.
     */
    public static String USER_ID = "";
    public static String TICKET = "";
    public static String ACCOUNT = "";

    public static String GUID = "";
    public static String SPID = "";
    public static String SNM_ACCOUNT = "";
    /**
     * Sent by play auth and sync login, but neither App nor SNMManager assigns it, so it is empty
     * until set.
     */
    public static String CLIENT_IP = "";
    public static String SALT = "";
    public static String OUT_ALERT = "";
    public static String MAIN_BG_URL = "";
    public static String MEMBER_AGREEMENT_URL = "";
    public static String PRIVACY_URL = "";
    //隐私协议更新
    public static String PRIVACY_UPDATE = "";
    public static String PRIVACY_VERSION = "";


    public static String ICP_RECORD_NUMBER = "";
    public static String CONTENT_PROVIDER = "";
    public static String APP_RECORD_NUMBER = "";
    public static String PAY_RECORD_NUMBER = "";
    public static String PAYEE = "";

    public static boolean isGray = false;

    public static int DEFAULT_PIXELS = 1920;

    public static String UPDATE_VERSION = "";
    public static String UPDATE_URL = "";
    public static String UPDATE_DESC = "";
    public static int UPDATE_TYPE = 0;

    public static String PRIVACY_ALERT = "";


    public static String SERVICE_PHONE = "";
    public static String SERVICE_WECHAT = "";
    //权限清单
    public static String PERMISSION_URL = "";
    //第三方sdk
    public static String THIRD_SDK_URL = "";

    //儿童隐私
    public static String CHILD_PRIVACY_URL = "";
    //  软件许可
    public static String SOFTWARE_LICENSE_URL = "";

    //  用户信息
    public static String USER_INFO_URL = "";
    //  信息分享清单
    public static String SHARE_INFO_URL = "";


}
