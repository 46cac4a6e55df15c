/*
 * Application entry point that exposes itself statically, opens shared preferences, and fills
 * AppConfig's identity fields from constants, a generated GUID and stored login values. It then
 * pre-initializes the UM SDK.
 */
package com.lorlavo.yst.config;

import android.app.Application;

import com.lorlavo.yst.utils.AppUtils;
import com.lorlavo.yst.utils.SKLog;
import com.lorlavo.yst.utils.SPUtils;
import com.umeng.commonsdk.UMConfigure;

public class App extends Application{

    public static App mApplication;
    public static SPUtils spUtils;

    public static App getApplication() {
        return mApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;

        // Other code reads spUtils statically, so it is null until this onCreate has run.
        spUtils = new SPUtils(this, "4KGarden");

        AppConfig.SPID = "18120101";
        AppConfig.SALT = "YOUR_SALT";

        AppConfig.GUID = AppUtils.generateGuid(this);
        // SNM_ACCOUNT is derived from GUID, so this line must come after generateGuid.
        AppConfig.SNM_ACCOUNT = "SNM_sk"+ AppConfig.GUID;
        AppConfig.USER_ID = spUtils.getString("userId");
        AppConfig.TICKET = spUtils.getString("ticket");
        AppConfig.ACCOUNT = spUtils.getString("account");

        initUMSDK();
    }

    public final void initUMSDK() {
        SKLog.i("Initialize the UM SDK.");
        UMConfigure.preInit(getApplicationContext(),
               "YOUR_UMENG_APP_KEY",
                AppConfig.SPID);

        // full initialization only after the user has agreed
        boolean isAgree = spUtils.getBoolean("isAgree");
        // Without the stored agreement flag, only the pre-initialization above takes effect.
        if (isAgree) {
            UMConfigure.init(this,
                    "YOUR_UMENG_APP_KEY",
                    AppConfig.SPID,
                    2,
                    "");
        }
    }
}
