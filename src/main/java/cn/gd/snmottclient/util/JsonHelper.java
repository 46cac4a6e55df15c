/*
 * Builds and parses the SDK's JSON: it turns caller-supplied init parameters and server config
 * text into bean objects held by the SNMOTTClientConfig singleton, and keeps cached copies through
 * CacheDoubleUtils. checkInitParamJson has to succeed first, because initVerifyParamJson reads the
 * bean it stores. parseConfigJson feeds parseMetaData and parseUrlsDataArray and then caches the
 * raw config, while parseMetaData records the version that checkInitConfigUpdate later compares
 * against. The remaining helpers build small callback JSON strings, decide pauth results from the
 * current source auth type, decrypt the text of an assets file, and add the app MD5 to login
 * request parameters.
 */
package cn.gd.snmottclient.util;

import android.content.Context;
import android.content.res.AssetManager;

import cn.gd.snmottclient.SNMOTTClientConfig;
import cn.gd.snmottclient.bean.SDKInitParamBean;
import cn.gd.snmottclient.bean.SNMConfigMetaDataBean;
import cn.gd.snmottclient.bean.SNMUrlsBean;
import cn.gd.snmottclient.constant.SNMConstants;
import cn.gd.snmottclient.log.SNMOTTLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All members are static and the class holds no fields; shared state lives only in the config
 * singleton and the cache.
 */
public class JsonHelper {

    /**
     * 鉴权回调 {"returncode": "000","returnmsg": "鉴权通过"}
     */
    public static String authCallBackJson(String returncode, String returnmsg) {
        // A JSONException from put is only printed, and whatever was added so far is still
        // returned as text.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("returncode", returncode);
            jsonObject.put("returnmsg", returnmsg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * 通用回调 {\"code\":\"000\",\"msg\":\"初始化成功\"}
     */
    public static String callBackJson(String code, String msg) {
        // Shared by the failure paths of checkInitParamJson (code 10400) and by
        // parseVerifyInitJson, which caches a synthetic 000 reply built here.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
            jsonObject.put("msg", msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * 从缓存获取版本号 比较版本号（解析后的version）
     * 1 没有本地缓存 -> 更新
     * 2 本地缓存比较 dataJson 有效性
     *
     * @param dataJson
     * @return true -> 更新配置数据方法
     */
    public static boolean checkInitConfigUpdate(String dataJson) {
        // The cached version is the one parseMetaData stored after a metadata parse got past its
        // numeric fields. With no cached version, an update is requested even when dataJson is
        // empty.
        String version = CacheDoubleUtils.getInstance().getString(SNMConstants.Cache.CONFIG_VERSION);
        if (StringUtils.isEmpty(version)) {
            SNMOTTLog.e(SNMConstants.LOGTAG, "SNMOTTSDK checkInitConfigUpdate no cache : need update");
            return true;
        } else if (StringUtils.isEmpty(dataJson)) {
            //本地缓存存在且加载content为空
            SNMOTTLog.i(SNMConstants.LOGTAG, "SNMOTTSDK checkInitConfigUpdate data json empty : not updated");
            return false;
        }
        try {
            //解析获取服务器配置文件 metadata 下 version
            JSONObject contentObject = new JSONObject(dataJson);
            //配置元数据Content
            JSONObject data_metadata = contentObject.optJSONObject("metadata");
            if (data_metadata != null) {
                //获得版本号
                String dataVersion = checkJsonStringKeyField(data_metadata, "version");
                if (StringUtils.isEmpty(dataVersion)) {
                    SNMOTTLog.e(SNMConstants.LOGTAG, "SNMOTTSDK checkInitConfigUpdate parsing metadata : version is empty and not updated");
                    return false;
                } else if (Long.valueOf(version) < Long.valueOf(dataVersion)){
                    SNMOTTLog.i(SNMConstants.LOGTAG, "SNMOTTSDK checkInitConfigUpdate parsing metadata : new version update");
                    return true;
                } else {
                    SNMOTTLog.i(SNMConstants.LOGTAG, "SNMOTTSDK checkInitConfigUpdate parsing metadata : same version number and not updated");
                    return false;
                }
            } else {
                SNMOTTLog.e(SNMConstants.LOGTAG, "SNMOTTSDK checkInitConfigUpdate parsing metadata : metadata = null and not updated");
            }
        } catch (Exception e) {
            SNMOTTLog.e(SNMConstants.LOGTAG, "SNMOTTSDK checkConfigUpdate parsing metadata : Exception and not updated");
        }
        // Reached when metadata is missing or parsing threw; both cases keep the current config.
        return false;
    }

    /**
     * 解析 SDK 初始化 传入参数并存入单例类
     *
     * @param dataJson SDK 初始化方法内传入的 Json
     */
    public static boolean checkInitParamJson(String dataJson, SNMOTTSDKCallBack callBack) {
        // Every failure below reports the same 10400 code through the callback, if one is given,
        // and returns false. Success never calls the callback, so the caller must act on the true
        // return itself.
        if (StringUtils.isEmpty(dataJson)) {
            SNMOTTLog.e("SNMOTTClient_V2.0.14", "SNMOTTSDK parseInitParamJson dataJson empty！");
            if (callBack != null) {
                callBack.onFailure(callBackJson("10400", "初始化SDK参数错误"));
            }
            return false;
        }
        try {
            JSONObject initJson = new JSONObject(dataJson);

            //应用id
            String mAppid = checkJsonStringKeyField(initJson, "appid");
            // appid, secretkey and channel are checked in that order, and the first empty one
            // stops parsing, so a failed call stores nothing in the singleton.
            if (StringUtils.isEmpty(mAppid)) {
                SNMOTTLog.e("SNMOTTClient_V2.0.14", "SNMOTTSDK parseInitParamJson data appid empty！");
                if (callBack != null) {
                    callBack.onFailure(callBackJson("10400", "初始化SDK参数错误"));
                }
                return false;
            }
            String mSecretkey = checkJsonStringKeyField(initJson, "secretkey");
            if (StringUtils.isEmpty(mSecretkey)) {
                SNMOTTLog.e("SNMOTTClient_V2.0.14", "SNMOTTSDK parseInitParamJson data secretkey empty！");
                if (callBack != null) {
                    callBack.onFailure(callBackJson("10400", "初始化SDK参数错误"));
                }
                return false;
            }
            String mChannel = checkJsonStringKeyField(initJson, "channel");
            if (StringUtils.isEmpty(mChannel)) {
                SNMOTTLog.e("SNMOTTClient_V2.0.14", "SNMOTTSDK parseInitParamJson data channel empty！");
                if (callBack != null) {
                    callBack.onFailure(callBackJson("10400", "初始化SDK参数错误"));
                }
                return false;
            }

            //用于验证初始化符合时使用
            String appPkgName = AppUtils.getAppPackageName();
            // versionname and versioncode are optional. When missing or empty they fall back to
            // the installed app's values, with the code converted to text.
            String mVersionname = checkJsonStringKeyField(initJson, "versionname");
            if (StringUtils.isEmpty(mVersionname)) {
                mVersionname = AppUtils.getAppVersionName();
            }
            String mVersioncode = checkJsonStringKeyField(initJson, "versioncode");
            if (StringUtils.isEmpty(mVersioncode)) {
                mVersioncode = String.valueOf(AppUtils.getAppVersionCode());
            }

            SDKInitParamBean sdkinitParam = new SDKInitParamBean();
            sdkinitParam.setChannel(mChannel);
            sdkinitParam.setAppid(mAppid);
            sdkinitParam.setSecretkey(mSecretkey);
            sdkinitParam.setAppPackageName(appPkgName);
            sdkinitParam.setVersionname(mVersionname);
            sdkinitParam.setVersioncode(mVersioncode);

            // source, pt and extdata are optional and are stored as "" when absent, never as null.
            String msource = checkJsonStringKeyField(initJson, "source");
            sdkinitParam.setSource(msource);
            String mpt = checkJsonStringKeyField(initJson, "pt");
            sdkinitParam.setPt(mpt);
            String mextdata = checkJsonStringKeyField(initJson, "extdata");
            sdkinitParam.setExtdata(mextdata);

            // Replaces any earlier bean in the singleton; initVerifyParamJson reads it from there.
            SNMOTTClientConfig.getInstance().setsInitParamBean(sdkinitParam);
            SNMOTTLog.i("SNMOTTClient_V2.0.14", "SNMOTTSDK parseInitParamJson data appid = " + mAppid + " ,channel = " + mChannel);
            return true;
        } catch (Exception e) {
            // Reached mainly when dataJson is not a JSON object, for example a bare array or plain
            // text.
            SNMOTTLog.e("SNMOTTClient_V2.0.14", "SNMOTTSDK parseInitParamJson Exception to " + e.getMessage());
            if (callBack != null) {
                callBack.onFailure(callBackJson("10400", "初始化SDK参数错误"));
            }
            return false;
        }
    }

    /**
     * 检查是否包含指定的key
     *
     * @param jsonObject
     * @param key
     * @return
     */
    private static String checkJsonStringKeyField(JSONObject jsonObject, String key) {
        // Missing keys and empty values both come back as "", so callers test with isEmpty and
        // never receive null. Non-string values come back as text, so a number 5 becomes "5" and a
        // JSON null becomes "null", which getAuthCallBack checks for explicitly.
        return jsonObject.has(key) && !StringUtils.isEmpty(jsonObject.optString(key)) ? jsonObject.optString(key) : "";
    }


    /**
     * 获取 pauth 鉴权回调，按当前来源鉴权类型判断是否通过
     *
     * @param authType
     * @param response
     * @return 通过时为鉴权回调 Json，否则为空
     */
    public static String getAuthCallBack(String authType, String response) {
        String authCallBack = "";
        // Any other authType returns "" at once, so only pauth can produce a pass.
        if (StringUtils.equals("pauth", authType)) {
            try {
                /**
                 * 解析返回的数据判断 feetype 字段，为空、"null" 或 "0" 视为免费
                 */
                JSONObject contentObject = new JSONObject(response);
                String feeType = checkJsonStringKeyField(contentObject, "feetype");

                //是否为免费类型
                boolean isFreeType = false;
                // Free means feetype is absent, empty, "null" in any letter case, or exactly "0".
                // Any other value, such as "1", counts as paid.
                if (StringUtils.isEmpty(feeType) || StringUtils.equalsIgnoreCase(feeType, "null")) {
                    isFreeType = true;
                } else if (StringUtils.equals(feeType, "0")) {
                    //免费类型
                    isFreeType = true;
                }
                // Source auth types "1", "2" and "3" map to modes 0, 1 and 2. Any other value
                // leaves -1, which matches no case below and so yields "". A null value makes the
                // String switch throw, and the catch also turns that into "".
                String curSourceAuthType = SNMOTTClientConfig.getInstance().getSourceAuthType();
                int sdkSwitch = -1;
                switch (curSourceAuthType) {
                    case "1":
                        sdkSwitch = 0;
                        break;
                    case "2":
                        sdkSwitch = 1;
                        break;
                    case "3":
                        sdkSwitch = 2;
                        break;
                }

                // Example: with type "1" and feetype "0" the pass JSON is returned. With type "2"
                // the same response returns "", because mode 1 passes only paid content.
                switch (sdkSwitch) {
                    case 0://免费类型才通过
                        if (isFreeType) {
                            authCallBack = authCallBackJson("000", "鉴权通过");
                        }
                        break;
                    case 1://非免费类型才通过
                        if (!isFreeType) {
                            authCallBack = authCallBackJson("000", "鉴权通过");
                        }
                        break;
                    case 2://直接通过
                        authCallBack = authCallBackJson("000", "鉴权通过");
                        break;
                }
                // The logged flag is true when no pass was produced.
                SNMOTTLog.d("SNMOTTClient_V2.0.14", "SNMOTTSDK #getAuthCallBack curSource AuthType = " +
                        curSourceAuthType + " ,isFreeType = " + isFreeType + " , request : " + StringUtils.isEmpty(authCallBack));
            } catch (Exception e) {
                e.printStackTrace();
                SNMOTTLog.e("SNMOTTClient_V2.0.14", "SNMOTTSDK #getAuthCallBack cheak pauth catch ===> " + e.getMessage());
            }
        }
        return authCallBack;
    }

    /**
     * Reads the whole asset as UTF-8 and joins its lines without separators before decryption, so
     * line breaks in the file are dropped. The result is "" when the file is missing or
     * unreadable, or when decryption throws.
     */
    public static String getJsonByAssetsFileName(Context context, String fileName) {
        String jsonString = "";
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName), "UTF-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
            String json = stringBuilder.toString();

            // Decryption runs once on the joined text through the shared AES instance, and its
            // result is returned as is.
            AES aes = AES.getInstance();
            jsonString = aes.decrypt(json);
            return jsonString;
        } catch (IOException e) {
            e.printStackTrace();
            return jsonString;
        } catch (Exception e) {
            e.printStackTrace();
            return jsonString;
        }
    }

    /**
     * sdk 初始化鉴权 参数封装 json
     *
     * @return
     */
    public static String initVerifyParamJson() {
        // Returns "" until a checkInitParamJson call has succeeded and stored the bean.
        SDKInitParamBean SDK_INIT_PARAM_BEAN = SNMOTTClientConfig.getInstance().getsInitParamBean();
        if (SDK_INIT_PARAM_BEAN == null) {
            return "";
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appid", SDK_INIT_PARAM_BEAN.getAppid());
            jsonObject.put("secretkey", SDK_INIT_PARAM_BEAN.getSecretkey());
            // The groupid field carries the package name captured at init, and artifactId carries
            // the app name read from AppUtils at call time.
            jsonObject.put("groupid", SDK_INIT_PARAM_BEAN.getAppPackageName());
            jsonObject.put("artifactId", AppUtils.getAppName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * 解析并存入单例类
     *
     * @param dataJson SDK 配置 Json
     */
    public static boolean parseConfigJson(String dataJson) {
        if (StringUtils.isEmpty(dataJson)) {
            SNMOTTLog.e(SNMConstants.LOGTAG, "SNMOTTSDK parseConfigJson data = null");
            return false;
        }
        try {
            //配置内容 Content
            JSONObject jsonObject = new JSONObject(dataJson);

            //配置元数据Content
            JSONObject data_metadata = jsonObject.optJSONObject("metadata");
            // parseMetaData writes the timeout values and version to the cache here, before the
            // urls are parsed. A later exception still leaves those cache entries in place even
            // though false is returned. Missing metadata yields null, and the singleton then keeps
            // its previous metadata.
            SNMConfigMetaDataBean metaDataBean = parseMetaData(data_metadata);

            //服务地址列表
            JSONArray data_urls = jsonObject.optJSONArray("urls");
            // An absent or empty urls array leaves the singleton's url list unchanged, and parsing
            // still counts as a success.
            parseUrlsDataArray(data_urls);

            if (metaDataBean != null) {
                SNMOTTClientConfig.getInstance().setsMetaData(metaDataBean);
            }

            // The raw text, not the parsed beans, is cached, and only after every step above
            // finished without throwing.
            CacheDoubleUtils.getInstance().put(SNMConstants.Cache.CACHE_CONFIG_DATA, dataJson);
            SNMOTTLog.i(SNMConstants.LOGTAG, "SNMOTTSDK parseConfigJson Configuration inserted");
            return true;
        } catch (Exception e) {
            SNMOTTLog.e(SNMConstants.LOGTAG, "SNMOTTSDK parseConfigJson Exception to " + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 解析metaData并存入单例类
     *
     * @param data_metadata Json 下元数据 metadata:{}
     * @return
     */
    public static SNMConfigMetaDataBean parseMetaData(JSONObject data_metadata) {
        // Returns null when metadata is missing. Otherwise every bean field is set, using "" for
        // absent text values and defaults for the two numeric ones.
        if (data_metadata != null) {

            SNMConfigMetaDataBean snmConfigMetaDataBean = new SNMConfigMetaDataBean();

            //获得版本号
            String version = checkJsonStringKeyField(data_metadata, "version");
            snmConfigMetaDataBean.setVersion(version);

            //获得尝试失败次数
            String sTryTimeoutCount = checkJsonStringKeyField(data_metadata, "tryTimeoutCount");
            int tryTimeoutCount = SNMConstants.DEFAULT_TRY_TIMEOUT_COUNT; //默认1
            // An absent count or a count of "0" falls back to DEFAULT_TRY_TIMEOUT_COUNT and is not
            // cached, while a value such as "4" is cached and stored. A non-numeric value makes
            // Integer.valueOf throw, which ends the parse before the version below is cached.
            if (!StringUtils.isEmpty(sTryTimeoutCount) && !StringUtils.equals(sTryTimeoutCount, "0")) {
                tryTimeoutCount = Integer.valueOf(sTryTimeoutCount);
                CacheDoubleUtils.getInstance().put(SNMConstants.Cache.TRY_TIMEOUT_COUNT, String.valueOf(tryTimeoutCount));
            }
            snmConfigMetaDataBean.setTryTimeoutCount(String.valueOf(tryTimeoutCount));

            //获得尝试超时时间
            String sTryTimeout = checkJsonStringKeyField(data_metadata, "tryTimeout");
            // Same empty-or-zero rule as the count: "5" gives 5 and "0" gives
            // DEFAULT_CONNECT_TIMEOUT. Unlike the count, the chosen timeout is always cached, the
            // default included.
            int tryTimeout = (!StringUtils.isEmpty(sTryTimeout) && !StringUtils.equals(sTryTimeout, "0")) ?
                    Integer.valueOf(sTryTimeout) : SNMConstants.DEFAULT_CONNECT_TIMEOUT; //默认3s

            CacheDoubleUtils.getInstance().put(SNMConstants.Cache.CONNECT_TIMEOUT, String.valueOf(tryTimeout));
            snmConfigMetaDataBean.setTryTimeout(String.valueOf(tryTimeout));
            //数值解析成功后才记下版本号
            if (!StringUtils.isEmpty(version)) {
                // Caching the version here is what later lets checkInitConfigUpdate treat this
                // config as current.
                CacheDoubleUtils.getInstance().put(SNMConstants.Cache.CONFIG_VERSION, version);
            }

            //获得强制更新时间
            String forceUpdateDuration = checkJsonStringKeyField(data_metadata, "forceUpdateDuration");
            // The two durations and authconfig are kept as raw strings; no numeric check is made
            // on them here.
            snmConfigMetaDataBean.setForceUpdateDuration(forceUpdateDuration);

            //获得服务器请求失败恢复尝试强制更新时间
            String recoveryTryUpdateDuration = checkJsonStringKeyField(data_metadata, "recoveryTryUpdateDuration");
            snmConfigMetaDataBean.setRecoveryTryUpdateDuration(recoveryTryUpdateDuration);

            //获得鉴权配置key
            String authconfig = checkJsonStringKeyField(data_metadata, "authconfig");
            snmConfigMetaDataBean.setAuthconfig(authconfig);

            return snmConfigMetaDataBean;
        } else {
            SNMOTTLog.e(SNMConstants.LOGTAG, "SNMOTTSDK parseConfigJson data for metadata = null");
        }
        return null;
    }

    /**
     * 解析 服务List -》 url 队列
     *
     * @param data_urls
     */
    public static void parseUrlsDataArray(JSONArray data_urls) {
        // A new list is built on each call and replaces the singleton's list as a whole. Entries
        // keep array order, and priority stays a string, so nothing is sorted here.
        List<SNMUrlsBean> snmUrlsBeans = new ArrayList<>();
        if (null != data_urls && data_urls.length() > 0) {
            for (int i = 0; i < data_urls.length(); i++) {
                SNMUrlsBean snmUrlsBean = new SNMUrlsBean();
                // optJSONObject returns null for an element that is not an object. The lookup on
                // the next line then throws, and when called from parseConfigJson that makes it
                // return false.
                JSONObject curJson = data_urls.optJSONObject(i);

                String id = checkJsonStringKeyField(curJson, "id");
                snmUrlsBean.setId(id);
                String key = checkJsonStringKeyField(curJson, "key");
                snmUrlsBean.setKey(key);
                String name = checkJsonStringKeyField(curJson, "name");
                snmUrlsBean.setName(name);
                String url = checkJsonStringKeyField(curJson, "url");
                snmUrlsBean.setUrl(url);
                String source = checkJsonStringKeyField(curJson, "source");
                snmUrlsBean.setSource(source);
                String method = checkJsonStringKeyField(curJson, "method");
                snmUrlsBean.setMethod(method);
                String priority = checkJsonStringKeyField(curJson, "priority");
                snmUrlsBean.setPriority(priority);
                snmUrlsBeans.add(snmUrlsBean);
            }

            SNMOTTClientConfig.getInstance().setsUrlsBeans(snmUrlsBeans);
        } else {
            SNMOTTLog.e(SNMConstants.LOGTAG, "SNMOTTSDK parseConfigJson data for urls = null");
        }
    }

    /**
     * 解析 初始化验证并存入本地
     *
     * @param response
     * @return 验证数据为空或解析异常时视为初始化成功；code 为空或 998 时返回 false
     */
    public static boolean parseVerifyInitJson(String response) {
        // Only an empty code or exactly "998" fails. An empty response, an unparseable one and any
        // other code all count as success.
        if (StringUtils.isEmpty(response)) {
            SNMOTTLog.e("SNMOTTClient_V2.0.14", "SNMOTTSDK parseVerifyInitJson data = null");
            // A synthetic success reply is cached under init_verify, so that key is written on
            // every path through this method.
            CacheDoubleUtils.getInstance().put("init_verify", callBackJson("000", "初始化成功，verify data empty"));
            SNMOTTClientConfig.getInstance().setVerifyInitialization(true);
            return true;
        }
        try {
            //配置内容 Content
            JSONObject jsonObject = new JSONObject(response);

            String code = checkJsonStringKeyField(jsonObject, "code");
            String msg = checkJsonStringKeyField(jsonObject, "msg");

            // The raw response is cached before the code is judged, so a failing 998 response is
            // stored too.
            CacheDoubleUtils.getInstance().put("init_verify", response);

            /**
             * 执行规则
             * code 返回 null 或者 998 则不通过
             * code 不为此两值视为初始化成功
             */
            if (StringUtils.isEmpty(code) || StringUtils.equals("998", code)) {
                SNMOTTClientConfig.getInstance().setVerifyInitialization(false);
                SNMOTTLog.i("SNMOTTClient_V2.0.14", "SNMOTTSDK parseVerifyInitJson fail");
                return false;
            } else {
                SNMOTTClientConfig.getInstance().setVerifyInitialization(true);
                SNMOTTLog.i("SNMOTTClient_V2.0.14", "SNMOTTSDK parseVerifyInitJson succ");
                return true;
            }
        } catch (Exception e) {
            // Text that is not a JSON object lands here and counts as success, with a synthetic
            // reply cached in place of the unparseable one.
            CacheDoubleUtils.getInstance().put("init_verify", callBackJson("000", "初始化成功，verify data Exception"));
            SNMOTTClientConfig.getInstance().setVerifyInitialization(true);
            SNMOTTLog.i("SNMOTTClient_V2.0.14", "SNMOTTSDK parseVerifyInitJson Exception: " + e.getMessage());
            return true;
        }
    }

    /**
     * login 请求前根据请求方式附加上 appMD5
     */
    public static String transformParams(String urlKey, String requestParams, String method) {
        // Only the login url key is changed; every other key returns requestParams as given. A
        // null requestParams is appended by StringBuilder as the text "null".
        StringBuilder params = new StringBuilder();
        if (StringUtils.equals(SNMConstants.BIZLOGINKEY, urlKey)) {
            SNMOTTLog.d(SNMConstants.LOGTAG, "SNMOTTSDK transformParams login to param add md5 -->" + SNMOTTClientConfig.getInstance().getApkInfoMd5());
            if (StringUtils.equalsIgnoreCase(SNMConstants.METHODKEY_POST, method)) {
                if (!StringUtils.isEmpty(requestParams)) {
                    try {
                        // A JSON body gains an appMD5 field, replacing any existing one. A body
                        // that fails to parse is sent unchanged, without the MD5.
                        JSONObject jsonObject = new JSONObject(requestParams);
                        jsonObject.put("appMD5", SNMOTTClientConfig.getInstance().getApkInfoMd5());
                        params.append(jsonObject.toString());
                    } catch (Exception e) {
                        SNMOTTLog.e(SNMConstants.LOGTAG, "SNMOTTSDK transformParams login post param body not Json, no add md5===>" + e.getMessage());
                        params.append(requestParams);
                    }
                } else {
                    // With no body, the JSON is built by string concatenation, so the MD5 text is
                    // inserted as is, without escaping.
                    String mJson = "{\"appMD5\":\"" + SNMOTTClientConfig.getInstance().getApkInfoMd5() + "\"}";
                    params.append(mJson);
                }
            } else if (StringUtils.equalsIgnoreCase(SNMConstants.METHODKEY_GET, method)) {
                // For GET the MD5 is appended as a query pair, so "a=1" becomes
                // "a=1&appMD5=<md5>", and an empty input gives just "appMD5=<md5>".
                String mParam = "appMD5=" + SNMOTTClientConfig.getInstance().getApkInfoMd5();
                if (!StringUtils.isEmpty(requestParams)) {
                    params.append(requestParams);
                    params.append("&");
                }
                params.append(mParam);
            } else {
                // Methods other than POST and GET, compared ignoring case, pass the parameters
                // through without the MD5.
                SNMOTTLog.e(SNMConstants.LOGTAG, "SNMOTTSDK transformParams " + method + " param body no add md5");
                params.append(requestParams);
            }
        } else {
            params.append(requestParams);
        }
        return params.toString();
    }

}
