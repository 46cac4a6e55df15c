/*
 * Provides the process-wide entry point of the SDK: a lazily created singleton that records the
 * Application, hands initialization to SNMOTTClientConfig and forwards data requests to
 * SNMOTTClientManager. initSdk is meant to run before getData, since it stores the Application and
 * starts init-parameter handling through the config class. The Application is kept in a static
 * field shared by every caller and returned by getsApp.
 */
package cn.gd.snmottclient;

import android.app.Application;

import cn.gd.snmottclient.constant.SNMConstants;
import cn.gd.snmottclient.log.SNMOTTLog;
import cn.gd.snmottclient.util.SNMOTTSDKCallBack;

public class SNMOTTClient {

    private static Application sApp;
    private static volatile SNMOTTClient instance;

    /**
     * A null argument is only logged and leaves any earlier Application in place; a non-null one
     * ends up stored, because a first call sets sApp and returns through the equals check, while a
     * different Application overwrites it.
     */
    public static void applicationConfig(Application application) {
        if (application == null) {
            SNMOTTLog.e(SNMConstants.LOGTAG, "SNMSDK init application is null.");
        } else {
            if (sApp == null) {
                sApp = application;
            }

            if (sApp.equals(application)) {
                return;
            }

            sApp = application;
        }

    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * object, and the lock ensures only one constructor call.
     */
    public static SNMOTTClient getInstance() {
        if (instance == null) {
            synchronized (SNMOTTClient.class) {
                if (instance == null) {
                    instance = new SNMOTTClient();
                }
            }
        }
        return instance;
    }


    /**
     * Throws once an instance exists, so reflective construction after getInstance fails with
     * RuntimeException.
     */
    private  SNMOTTClient() {
        if (instance != null) {
            throw new RuntimeException("dont construct more SNMOTTClient!");
        }
    }


    /**
     * This is the initialization interface for the OTT SDK. By invoking this interface, the OTT SDK can be initialized and used effectively.
     *
     * @param application       Application
     * @param initParam         SDK Initialization Parameters
     * @param callBack          Initialize callbacks
     */
    public void initSdk(Application application, String initParam, SNMOTTSDKCallBack callBack) {
        //1、SDK version information；2、Application
        SNMOTTLog.d(SNMConstants.LOGTAG, "#init sdk info: versionName = " + SNMConstants.SDK_VERSIONNAME
                + " ##### versionCode = " + SNMConstants.SDK_VERSIONCODE);
        // Creates the singleton and stores the Application before config setup, so both are in
        // place when initSdkConfig runs.
        getInstance();
        applicationConfig(application);
        SNMOTTClientConfig.getInstance();
        SNMOTTClientConfig.initSdkConfig(initParam, callBack);
    }

    public void getData(String bizModel, String paramsJson, SNMOTTSDKCallBack callBack) {
        // Passes the business model name, JSON parameters and callback unchanged to the manager
        // singleton.
        SNMOTTClientManager.getInstance().getData(bizModel, paramsJson, callBack);
    }

    public Application getsApp() {
        return sApp;
    }

}
