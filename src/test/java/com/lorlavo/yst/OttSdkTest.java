/*
 * Exercises the OTT client SDK directly. The first test checks that initSdk rejects an empty appid
 * or secretkey with code 10400 without sending anything to the verify host, and that a complete
 * init afterwards sends exactly one verify request and answers 998. The second test sets the
 * shared SDK config's authconfig through authConfig and checks when JsonHelper.getAuthCallBack
 * answers a pauth call locally. In its cases type 1 passes free titles (feetype 0 or absent), type
 * 2 passes paid titles and type 3 passes both. A source missing from the list, or a call other
 * than pauth, gets no local answer. The finally block restores the singleton's previous state.
 */
package com.lorlavo.yst;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import cn.gd.snmottclient.SNMOTTClient;
import cn.gd.snmottclient.SNMOTTClientConfig;
import cn.gd.snmottclient.bean.SDKInitParamBean;
import cn.gd.snmottclient.bean.SNMConfigMetaDataBean;
import cn.gd.snmottclient.util.JsonHelper;
import cn.gd.snmottclient.util.SNMOTTSDKCallBack;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** Issue 3: the OTT SDK's own parameter check and its local play-auth shortcut. */
@RunWith(RobolectricTestRunner.class)
public class OttSdkTest {

    /** Every SDK answer as "ok:"/"fail:" plus the code of its JSON. */
    private final List<String> answers = new CopyOnWriteArrayList<>();
    /**
     * Records every answer in arrival order, so the list can be compared with an expected list.
     */
    private final SNMOTTSDKCallBack callBack = new SNMOTTSDKCallBack() {
        @Override
        public void onSuccess(String result) {
            answers.add("ok:" + code(result));
        }

        @Override
        public void onFailure(String result) {
            answers.add("fail:" + code(result));
        }
    };

    /**
     * A result that is not JSON is kept whole as its own code.
     */
    private static String code(String json) {
        try {
            return new JSONObject(json).optString("code");
        } catch (JSONException e) {
            return json;
        }
    }

    /**
     * Counts journal entries sent to the verify host; a null appid counts all of them, otherwise
     * only those whose body contains that appid.
     */
    private static long verifyRequests(String appid) {
        return StandInServer.journal().stream().filter(e -> e.get("host").equals("verify.example")
                && (appid == null || e.get("body").contains(appid))).count();
    }

    @Test
    public void initWithoutAppidOrSecretkeyFailsWithoutARequest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The count is taken as a baseline, so earlier verify requests in the same process do not
        // affect the check.
        long before = verifyRequests(null);
        SNMOTTClient.getInstance().initSdk(app, "{\"appid\":\"\",\"secretkey\":\"k\",\"channel\":\"18120101\"}", callBack);
        SNMOTTClient.getInstance().initSdk(app, "{\"appid\":\"a\",\"secretkey\":\"\",\"channel\":\"18120101\"}", callBack);
        assertEquals(Arrays.asList("fail:10400", "fail:10400"), answers);
        // a valid init afterwards: its verify request is the only one the server sees
        SNMOTTClient.getInstance().initSdk(app, "{\"appid\":\"probe-ott-sdk\",\"secretkey\":\"k\",\"channel\":\"18120101\","
                + "\"source\":\"snm_skhy\"}", callBack);
        // The answer to the third init arrives asynchronously.
        Wait.idle(() -> answers.size() == 3);
        assertEquals("fail:998", answers.get(2));
        assertEquals(1, verifyRequests("probe-ott-sdk"));
        // One more than the baseline shows that the two rejected inits sent no request.
        assertEquals(before + 1, verifyRequests(null));
    }

    /** Sets the config's authconfig as the SDK does on a parsed config: init parameters first, then metadata. */
    private static void authConfig(String authconfig) {
        SDKInitParamBean init = new SDKInitParamBean();
        init.setSource("snm_skhy");
        init.setChannel("18120101");
        SNMOTTClientConfig.getInstance().setsInitParamBean(init);
        SNMConfigMetaDataBean meta = new SNMConfigMetaDataBean();
        meta.setAuthconfig(authconfig);
        SNMOTTClientConfig.getInstance().setsMetaData(meta);
    }

    /** "pass" for the SDK's local pass, "" when the request is left for the server. */
    private static String pauth(String params) throws Exception {
        // An empty answer means the call was not handled locally; an answer whose returncode is
        // "000" is a pass, and any other answer is returned whole so it appears in the failure.
        String answer = JsonHelper.getAuthCallBack("pauth", params);
        return answer.isEmpty() ? "" : "000".equals(new JSONObject(answer).getString("returncode")) ? "pass" : answer;
    }

    @Test
    public void playAuthPassesLocallyOnlyAsTheAuthConfigSays() throws Exception {
        // The singleton's parameters and metadata are saved so the finally block can put them
        // back.
        SNMOTTClientConfig config = SNMOTTClientConfig.getInstance();
        SDKInitParamBean oldInit = config.getsInitParamBean();
        SNMConfigMetaDataBean oldMeta = config.getsMetaData();
        String free = "{\"source\":\"snm_skhy\",\"vid\":\"p1\",\"feetype\":0}";
        String paid = "{\"source\":\"snm_skhy\",\"vid\":\"p1\",\"feetype\":1}";
        try {
            // The list may contain other sources and a space after the comma; only the snm_skhy
            // entry applies.
            authConfig("other:3, snm_skhy:1");
            assertEquals("pass", pauth(free));
            // Without feetype the parameters still pass under type 1.
            assertEquals("pass", pauth("{\"vid\":\"p1\"}"));
            assertEquals("", pauth(paid));
            authConfig("snm_skhy:2");
            assertEquals("", pauth(free));
            assertEquals("pass", pauth(paid));
            authConfig("snm_skhy:3");
            assertEquals("pass", pauth(free));
            assertEquals("pass", pauth(paid));
            // Even with type 3, a call other than pauth gets no local answer.
            assertEquals("", JsonHelper.getAuthCallBack("login", free));
            // A type 3 entry for another source does nothing for snm_skhy.
            authConfig("other:3");
            assertEquals("", pauth(free));
            assertEquals("", pauth(paid));
        } finally {
            // back to the state before: type "0" (as the stand-in's config gives), the old parameters and metadata
            authConfig("");
            config.setsInitParamBean(null);
            config.setsMetaData(oldMeta);
            config.setsInitParamBean(oldInit);
        }
    }
}
