/*
 * Wraps the SNMOTTClient SDK for four operations: SDK initialization, device login authorization,
 * per-video play authorization and login state sync. Each method builds a JSON request from
 * AppConfig, device and version data and sends it through the SDK singleton. The asynchronous
 * reply is parsed into a boolean plus a message for the caller's Callback. syncLogin only logs its
 * result. AppConfig must already hold GUID, SNM_ACCOUNT and SPID, which App sets in onCreate.
 */
package com.lorlavo.yst.config;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cn.gd.snmottclient.SNMOTTClient;
import cn.gd.snmottclient.util.SNMOTTSDKCallBack;

import com.lorlavo.yst.utils.AppUtils;
import com.lorlavo.yst.utils.NetworkUtils;
import com.lorlavo.yst.utils.SKLog;
import com.lorlavo.yst.utils.TimeUtils;

import java.io.IOException;
import java.io.StringReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class SNMManager {

    private SNMManager() { }

    public static SNMManager getInstance() {
        return MInstanceHolder.mInstance;
    }

    /**
     * The holder class delays creating the singleton until getInstance first touches it, and class
     * initialization makes that creation happen once.
     */
    public abstract static class MInstanceHolder {
        public static final SNMManager mInstance = new SNMManager();
    }

    /**
     * Sends app credentials, channel and version to initSdk. Success is reported only when the
     * JSON reply's code is "000"; any other code, and the failure path, call back with false and
     * the reply's msg.
     */
    public void init(Context context, Callback callback) {
        try {
            JSONObject initObj = new JSONObject();
            initObj.put("source", "snm_skhy");
            initObj.put("pt", "sk");
            initObj.put("channel", AppConfig.SPID);
            initObj.put("appid", "YOUR_APP_ID");
            initObj.put("secretkey", "YOUR_SECRET_KEY");
            initObj.put("versionname", AppUtils.getVersionName(context));
            initObj.put("versioncode", AppUtils.getVersionCode(context));

            // The SDK receives the Application object; the passed context is used only for the
            // version lookups above.
            SNMOTTClient.getInstance().initSdk(App.getApplication(), initObj.toString(), new SNMOTTSDKCallBack() {
                @Override
                public void onSuccess(String result) {
                    SKLog.i("SDK init success: "+result);
                    try {
                        JSONObject resultJson = new JSONObject(result);
                        String code = resultJson.optString("code");
                        String msg = resultJson.optString("msg");
                        // optString returns an empty string when code is missing, which also
                        // counts as failure.
                        callback.onResult("000".equals(code), msg);
                    } catch (JSONException e) {
                        // A reply that is not valid JSON is rethrown unchecked from inside the SDK
                        // callback instead of being reported through callback.
                        throw new RuntimeException(e);
                    }
                }

                @Override
                public void onFailure(String result) {
                    SKLog.i("SDK init failure: "+result);
                    try {
                        JSONObject resultJson = new JSONObject(result);
                        String msg = resultJson.optString("msg");
                        callback.onResult(false, msg);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            });

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reports device identity, network addresses, build and hardware details under the "login"
     * action. Unlike init, the reply is parsed as XML.
     */
    public void appAuth(Context context, Callback callback) {
        try {
            JSONObject appAuthObj = new JSONObject();
            appAuthObj.put("source", "snm_skhy");
            appAuthObj.put("sdkver", "5.4");
            appAuthObj.put("productLine", "sk");
            appAuthObj.put("channel", AppConfig.SPID);
            appAuthObj.put("LoginAccount", AppConfig.GUID);
            appAuthObj.put("account", AppConfig.SNM_ACCOUNT);
            appAuthObj.put("Mac", NetworkUtils.getMac(context));
            appAuthObj.put("wifimac", NetworkUtils.getMacAddress(context));
            appAuthObj.put("ip", NetworkUtils.getIpAddress());
            appAuthObj.put("appVersionName", AppUtils.getVersionName(context));
            appAuthObj.put("apkver", String.valueOf(AppUtils.getVersionCode(context)));
            // The timestamp has minute precision: twelve digits, year first.
            appAuthObj.put("TimeStamp", TimeUtils.getCurrentFormatTime("yyyyMMddHHmm"));
            appAuthObj.put("vendorinfo", Build.MANUFACTURER);
            appAuthObj.put("modelno", Build.MODEL);
            appAuthObj.put("boardno", Build.BOARD);
            appAuthObj.put("resolution", AppUtils.getScreenResolution(context));
            appAuthObj.put("u1_ramSize", AppUtils.getTotalRam(context));
            appAuthObj.put("u1_flashSize", AppUtils.getFlashSize(context));
            appAuthObj.put("androidVer", Build.VERSION.RELEASE);

            SNMOTTClient.getInstance().getData("login", appAuthObj.toString(), new SNMOTTSDKCallBack() {
                @Override
                public void onSuccess(String response) {
                    try {
                        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                        XmlPullParser pullParser = factory.newPullParser();
                        pullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                        StringReader stringReader = new StringReader(response);
                        pullParser.setInput(stringReader);

                        // Both values start empty, so a reply without a Result element gives an
                        // empty code, which is not "998" and is therefore reported as authorized.
                        String resCode = "";
                        String resMsg = "";
                        int eventType = pullParser.getEventType();
                        while (eventType != XmlPullParser.END_DOCUMENT) {
                            switch (eventType) {
                                case XmlPullParser.START_TAG:
                                    // nextText returns the element's text and leaves the parser on
                                    // its end tag, so the following next() continues after the
                                    // element.
                                    if ("Result".equals(pullParser.getName())) {
                                        resCode = pullParser.nextText();
                                    } else if ("Message".equals(pullParser.getName())) {
                                        resMsg = pullParser.nextText();
                                    }
                                    break;
                                default:
                                    break;
                            }
                            eventType = pullParser.next();
                        }
                        // only result code 998 means the auth was refused
                        callback.onResult(!"998".equals(resCode), resMsg);

                        stringReader.close();

                    } catch (XmlPullParserException | IOException e) {
                        // A parse failure is only logged, and callback is not invoked; the same
                        // holds for onFailure below.
                        SKLog.e(e.getMessage());
                    }
                }

                @Override
                public void onFailure(String result) {
                    SKLog.i("app auth failure: "+result);
                }
            });

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Asks whether the given video may be played. feeType and playType are passed through
     * unchanged, videotype and authresult are fixed at 1, and the request counts as authorized
     * only when returncode is "000".
     */
    public void playAuth(Context context, String vid, String cid, int feeType, int playType, Callback callback) {
        try {
            JSONObject playAuthObj = new JSONObject();
            playAuthObj.put("source", "snm_skhy");
            playAuthObj.put("cp", "sk");
            playAuthObj.put("guid", AppConfig.GUID);
            playAuthObj.put("snmaccount", AppConfig.SNM_ACCOUNT);
            playAuthObj.put("Mac", NetworkUtils.getMac(context));
            playAuthObj.put("wifimac", NetworkUtils.getMacAddress(context));
            playAuthObj.put("clientip", AppConfig.CLIENT_IP);
            playAuthObj.put("loginname", AppConfig.USER_ID);
            playAuthObj.put("vid", vid);
            playAuthObj.put("cid", cid);
            playAuthObj.put("videotype", 1);
            playAuthObj.put("feetype", feeType);
            playAuthObj.put("authresult", 1);
            playAuthObj.put("playtype", playType);
            playAuthObj.put("displayname", AppConfig.ACCOUNT);
            // For example, SPID "18120101" and version name "2.0" give
            // "PT=sk&CHID=18120101&APP_VER=2.0".
            playAuthObj.put("qua", "PT=sk&CHID="+AppConfig.SPID+"&APP_VER="+AppUtils.getVersionName(context));
            // Empty when no user id is stored, otherwise "3".
            playAuthObj.put("logintype", TextUtils.isEmpty(AppConfig.USER_ID) ? "" : "3");

            SNMOTTClient.getInstance().getData("pauth", playAuthObj.toString(), new SNMOTTSDKCallBack() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject resultObj = new JSONObject(result);
                        String code = resultObj.optString("returncode");
                        String msg = resultObj.optString("returnmsg");
                        callback.onResult("000".equals(code), msg);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }

                @Override
                public void onFailure(String result) {
                    // Failure is only logged and callback is never called, so a caller waiting on
                    // it gets no answer.
                    SKLog.i("play auth failure: "+result);
                }
            });

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Sends a one-element "users" array that describes the current account, device and opType
     * under "synclogin". Results are only logged, and nothing reaches the caller.
     */
    public void syncLogin(Context context,int opType) {
        try {
            JSONObject syncLoginObj = new JSONObject();
            JSONArray usersArr = new JSONArray();

            JSONObject userObj = new JSONObject();
            userObj.put("source", "snm_skhy");
            userObj.put("displayname", AppConfig.ACCOUNT);
            userObj.put("opType", opType);
            userObj.put("loginType", "phone");
            userObj.put("deviceid", AppConfig.GUID);
            userObj.put("snmaccount", AppConfig.SNM_ACCOUNT);
            userObj.put("vuserid", AppConfig.USER_ID);
            userObj.put("Mac", NetworkUtils.getMac(context));
            userObj.put("wifimac", NetworkUtils.getMacAddress(context));
            userObj.put("clientip", AppConfig.CLIENT_IP);
            userObj.put("qua", "PT=sk&CHID="+AppConfig.SPID+"&APP_VER="+AppUtils.getVersionName(context));
            usersArr.put(userObj);
            syncLoginObj.put("users", usersArr);

            SNMOTTClient.getInstance().getData("synclogin", syncLoginObj.toString(), new SNMOTTSDKCallBack() {
                @Override
                public void onSuccess(String result) {
                    SKLog.i("sync login success: "+result);
                }

                @Override
                public void onFailure(String result) {
                    SKLog.i("sync login failure: "+result);
                }
            });

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * isAuth carries whatever success test the calling method applies; msg is the server's message
     * text, or empty when the reply has none.
     */
    public interface Callback {
        void onResult(boolean isAuth, String msg);
    }
}
