/*
 * Runs the SDK's startup and its business-data requests. A verify call is followed by a poll of
 * the configured config URLs in list order. If every URL fails, a bundled local JSON asset is used
 * instead. A business request picks a URL bean for its biz model by priority and channel, retries
 * it, and then moves to the next priority. The winning bean and a fallback timestamp are cached,
 * so later calls stay on a fallback URL until a recovery duration passes. State is shared through
 * the SNMOTTClientConfig singleton (meta data, URL beans, verify flag), CacheDoubleUtils entries,
 * and the static SNMConstants.ISBIZHTTP flag, which is written before every request.
 */
package cn.gd.snmottclient;

import cn.gd.snmottclient.bean.SDKInitParamBean;
import cn.gd.snmottclient.bean.SNMConfigMetaDataBean;
import cn.gd.snmottclient.bean.SNMUrlsBean;
import cn.gd.snmottclient.constant.SNMConstants;
import cn.gd.snmottclient.log.SNMOTTLog;
import cn.gd.snmottclient.util.CacheDoubleUtils;
import cn.gd.snmottclient.util.HttpClientServerUtils;
import cn.gd.snmottclient.util.HttpResponseCallBack;
import cn.gd.snmottclient.util.JsonHelper;
import cn.gd.snmottclient.util.SNMOTTSDKCallBack;
import cn.gd.snmottclient.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 请求逻辑管理类
 */
class SNMOTTClientManager {
    /**
     * Lazily created singleton; volatile, so the double-checked locking in getInstance publishes a
     * fully constructed object to other threads.
     */
    private static volatile SNMOTTClientManager instance;
    private SNMOTTClientManager() {
        // Once the instance is set, any further construction throws, so getInstance is the only
        // source of this manager.
        if (null != instance) {
            throw new RuntimeException("dont construct more SNMOTTClientManager!");
        }
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock after first creation, and
     * the second check inside the lock stops two racing threads from both constructing.
     */
    public static SNMOTTClientManager getInstance() {
        if (null == instance) {
            synchronized (SNMOTTClientManager.class) {
                if (null == instance) {
                    instance = new SNMOTTClientManager();
                }
            }
        }
        return instance;
    }
    //******************************************************************初始化验证 重点逻辑********************************************************************//

    //请求 初始化验证
    public void sdkInitParam(String initParams, final SNMOTTSDKCallBack callBack){

        // The callback is handed to the parameter check; when that check returns false, the verify
        // request is never sent from here.
        if (!JsonHelper.checkInitParamJson(initParams, callBack)) {
            return;
        }
        checkInitParam(callBack);
    }

    private void checkInitParam(final SNMOTTSDKCallBack callBack) {
        // When JsonHelper yields an empty body, no request is made and the callback is not invoked
        // from this method.
        String initJson = JsonHelper.initVerifyParamJson();
        if (!StringUtils.isEmpty(initJson)) {
            // Cleared before every verify and config request and set to true only before business
            // requests, so the static flag always reflects the kind of the latest request issued.
            SNMConstants.ISBIZHTTP = false;
            // The leading true is the same isPost flag that bizTypeHttp passes, so initJson goes
            // out as a POST body.
            HttpClientServerUtils.getInstance().doRequestSync(true, "https://verify.example/c_verify", initJson, new HttpResponseCallBack() {
                @Override
                public void onResponse(int responseCode, String response) {
                    // There are three outcomes. A 200 with a parsable body continues to the
                    // default config. A 200 whose body fails to parse reports the raw response
                    // through onFailure and stops. Any other status stores a "000" result, marks
                    // verification as initialised, and still continues, so the verify server being
                    // unreachable does not block startup.
                    if (responseCode == 200) {
                        if (JsonHelper.parseVerifyInitJson(response)) {

                        } else {
                            if (null != callBack) {
                                callBack.onFailure(response);
                            }
                            return;
                        }
                    } else {
                        String verifyJson = JsonHelper.callBackJson("000", "初始化成功，Verify http error");
                        CacheDoubleUtils.getInstance().put("init_verify", verifyJson);
                        SNMOTTClientConfig.getInstance().setVerifyInitialization(true);
                    }
                    //sdk验证初始化成功处理后，请求默认地址
                    getInstance().sdkDefaultConfig(0, "", "", callBack);
                }
            });
        }
    }

    //请求 默认地址获取逻辑

    public void sdkDefaultConfig(final int configType, final String bizModel, final String paramsJson, final SNMOTTSDKCallBack bizDataCallBack) {
        // configType is an index into the config URL list, and each failed attempt re-enters with
        // index + 1. For example, with 3 URLs, indexes 0, 1 and 2 are tried in turn, and the call
        // with index 3 falls through to the local asset.
        List<String> configUrls = SNMOTTClientConfig.getInstance().getConfigUrls();
        if (configUrls.size() > configType) {
            String configUrl = configUrls.get(configType);
            sendConfigHttp(configType, configUrl, bizModel, paramsJson, bizDataCallBack);
        } else {
            //轮询结束，代表线上配置未成功，读取本地配置文件
            String json = JsonHelper.getJsonByAssetsFileName(SNMOTTClient.getInstance().getsApp(), SNMConstants.LOCAL_JSON_FILE);
            SNMOTTLog.d(SNMConstants.LOGTAG,"SNMOTTSDK #sdkDefaultConfig Polling failed, get local json");
            // isLocalJson true marks the asset as the last source, so checkDefaultConfig will not
            // fall back again.
            checkDefaultConfig(json, bizModel, paramsJson, true, bizDataCallBack);
        }
    }

    private void sendConfigHttp(final int configType, String url, final String bizModel, final String paramsJson, final SNMOTTSDKCallBack bizDataCallBack) {
        SNMConstants.ISBIZHTTP = false;
        // Only a 200 with a non-empty body counts as success; an empty 200 body moves on to the
        // next URL just like an HTTP error does.
        HttpClientServerUtils.getInstance().doRequestSync(url, new HttpResponseCallBack() {
            @Override
            public void onResponse(int responseCode, String configJson) {
                // The stored INIT_CONFIG_TIME is what checkConfigUpdate later compares against
                // forceUpdateDuration to decide whether config must be refetched.
                if (responseCode == 200 && !StringUtils.isEmpty(configJson)) {
                    //记录上一次更新关键文件的时间戳
                    CacheDoubleUtils.getInstance().put(SNMConstants.Cache.INIT_CONFIG_TIME, String.valueOf(System.currentTimeMillis()));
                    SNMOTTClientConfig.getInstance().setConfigUrls(configType);
                    checkDefaultConfig(configJson, bizModel, paramsJson, false, bizDataCallBack);
                } else {
                    getInstance().sdkDefaultConfig(configType + 1, bizModel, paramsJson, bizDataCallBack);
                }
            }
        });
    }

    //默认配置处理逻辑
    private void checkDefaultConfig(String configJson, String bizModel, String paramsJson,boolean isLocalJson, SNMOTTSDKCallBack bizDataCallBack){
        // A cache is treated as present only when this value is non-empty and differs from the
        // NO_CACHE_DATA sentinel used as the default.
        String cacheConfigData = CacheDoubleUtils.getInstance().getString(SNMConstants.Cache.CACHE_CONFIG_DATA, SNMConstants.Cache.NO_CACHE_DATA);
        // An empty bizModel means the startup path (checkInitParam passes ""); a non-empty one
        // comes from getData and ends in a business request.
        if (StringUtils.isEmpty(bizModel)) {
            //获取业务数据使用------biz_model 为空，即初始化 config 配置进行轮询请求操作
            if (JsonHelper.checkInitConfigUpdate(configJson)) {
                //需要更新配置
                if (!StringUtils.isEmpty(cacheConfigData) && !StringUtils.equals(cacheConfigData, SNMConstants.Cache.NO_CACHE_DATA)) {
                    //存在版本配置缓存，需要先清除
                    CacheDoubleUtils.getInstance().remove(SNMConstants.Cache.CACHE_CONFIG_DATA);
                }
                // On a successful parse, the cached URL choices and fallback timestamps from the
                // previous config are dropped. If parsing the local asset also fails, execution
                // falls through to onSuccess below.
                if (JsonHelper.parseConfigJson(configJson)) {
                    //更新成功后，缓存数据移除
                    removeBizTypeCache();
                } else {
                    //更新失败取版本缓存，本地配置文件
                    if (!isLocalJson) {
                        String localJson = JsonHelper.getJsonByAssetsFileName(SNMOTTClient.getInstance().getsApp(), SNMConstants.LOCAL_JSON_FILE);
                        SNMOTTLog.d(SNMConstants.LOGTAG,"SNMOTTSDK #checkDefaultConfig init config need update,configData parsing error or empty! get local json");
                        // Recursion is at most one level deep: the nested call passes isLocalJson
                        // true, and every fallback branch requires it to be false.
                        checkDefaultConfig(localJson, bizModel, paramsJson, true, bizDataCallBack);
                        return;
                    }
                }
            } else {
                //不需要更新配置
                if (!StringUtils.isEmpty(cacheConfigData) && !StringUtils.equals(cacheConfigData, SNMConstants.Cache.NO_CACHE_DATA)) {
                    // No update is flagged, so the previously cached config is re-parsed instead
                    // of the fresh JSON.
                    if (!JsonHelper.parseConfigJson(cacheConfigData)) {
                        //版本缓存解析失败，取本地配置文件
                        if (!isLocalJson) {
                            String localJson = JsonHelper.getJsonByAssetsFileName(SNMOTTClient.getInstance().getsApp(), SNMConstants.LOCAL_JSON_FILE);
                            SNMOTTLog.d(SNMConstants.LOGTAG,"SNMOTTSDK #checkDefaultConfig init config not update, cacheData parsing error! get local json");
                            checkDefaultConfig(localJson, bizModel, paramsJson, true, bizDataCallBack);
                            return;
                        }
                    }
                } else {
                    //取本地配置文件
                    if (!isLocalJson && StringUtils.isEmpty(configJson)) {
                        // The asset is loaded only when both the fetched JSON and the cache are
                        // empty; a non-empty fetched JSON that needs no update is not parsed here.
                        String localJson = JsonHelper.getJsonByAssetsFileName(SNMOTTClient.getInstance().getsApp(), SNMConstants.LOCAL_JSON_FILE);
                        SNMOTTLog.d(SNMConstants.LOGTAG,"SNMOTTSDK #checkDefaultConfig init config not update,configData and cacheData is empty ! get local json");
                        checkDefaultConfig(localJson, bizModel, paramsJson, true, bizDataCallBack);
                        return;
                    }
                }
            }
            // The startup path always ends with onSuccess carrying the stored INIT_VERIFY string,
            // whichever config source was used and even if the local parse failed.
            if (null != bizDataCallBack) {
                String state = CacheDoubleUtils.getInstance().getString(SNMConstants.Cache.INIT_VERIFY);
                bizDataCallBack.onSuccess(state);
            }
        } else {
            //获取业务数据使用------biz_model 不为空，即根据 config 数据进行数据请求操作
            if (!StringUtils.isEmpty(configJson)) {
                // On the business path, fresh config is applied only when JsonHelper says an
                // update is needed; otherwise the already loaded config serves the request.
                if (JsonHelper.checkInitConfigUpdate(configJson)) {
                    //需要更新配置
                    if (!StringUtils.isEmpty(cacheConfigData) && !StringUtils.equals(cacheConfigData, SNMConstants.Cache.NO_CACHE_DATA)) {
                        //存在版本配置缓存，需要先清除
                        CacheDoubleUtils.getInstance().remove(SNMConstants.Cache.CACHE_CONFIG_DATA);
                    }
                    if (!JsonHelper.parseConfigJson(configJson)) {
                        //更新失败取本地配置文件
                        if (!isLocalJson) {
                            String localJson = JsonHelper.getJsonByAssetsFileName(SNMOTTClient.getInstance().getsApp(), SNMConstants.LOCAL_JSON_FILE);
                            SNMOTTLog.d(SNMConstants.LOGTAG,"SNMOTTSDK #checkDefaultConfig biz , configData parsing error! get local json");
                            checkDefaultConfig(localJson, bizModel, paramsJson, true, bizDataCallBack);
                            return;
                        } else {
                            if (null != bizDataCallBack) {
                                // Both the fetched and the local config failed to parse, so the
                                // request ends with code 10406 and no business call is made.
                                bizDataCallBack.onFailure(JsonHelper.callBackJson(SNMConstants.CallBackCode.FAIL_CODE_10406, SNMConstants.CallBackFailMsg.FAIL_CODE_10406));
                            }
                            return;
                        }
                    } else {
                        //更新成功后，缓存数据移除
                        removeBizTypeCache();
                    }
                }
                //获取 bizModel 数据
                sendBizTypeHttp(bizModel, paramsJson, bizDataCallBack);
            } else {
                //业务请求时候 configJson 为空数据处理策略
                SNMOTTLog.d(SNMConstants.LOGTAG,"checkDefaultConfig: biz configData is empty");
                // With no fetched JSON, the already loaded meta data is trusted first, then the
                // cached config, then the local asset, and finally 10406.
                SNMConfigMetaDataBean metaData = SNMOTTClientConfig.getInstance().getsMetaData();
                if (null != metaData) {
                    //获取 bizModel 数据
                    sendBizTypeHttp(bizModel, paramsJson, bizDataCallBack);
                } else {
                    SNMOTTLog.d(SNMConstants.LOGTAG,"checkDefaultConfig: biz metaData is empty");
                    // Reached only when no meta data is loaded, which means no config has been
                    // successfully parsed yet in this process.
                    if (!StringUtils.isEmpty(cacheConfigData) && !StringUtils.equals(cacheConfigData, SNMConstants.Cache.NO_CACHE_DATA)) {
                        //版本缓存更新
                        if (JsonHelper.parseConfigJson(cacheConfigData)) {
                            //更新成功，获取 bizModel 数据
                            sendBizTypeHttp(bizModel, paramsJson, bizDataCallBack);
                        } else {
                            //版本缓存解析失败，取本地配置文件
                            if (!isLocalJson) {
                                String localJson = JsonHelper.getJsonByAssetsFileName(SNMOTTClient.getInstance().getsApp(), SNMConstants.LOCAL_JSON_FILE);
                                SNMOTTLog.d(SNMConstants.LOGTAG,"SNMOTTSDK #checkDefaultConfig biz configData is empty, cacheData parsing error! get local json");
                                checkDefaultConfig(localJson, bizModel, paramsJson, true, bizDataCallBack);
                            } else {
                                if (null != bizDataCallBack) {
                                    bizDataCallBack.onFailure(JsonHelper.callBackJson(SNMConstants.CallBackCode.FAIL_CODE_10406, SNMConstants.CallBackFailMsg.FAIL_CODE_10406));
                                }
                            }
                        }
                    } else {
                        // Neither fetched JSON nor cache exists; the asset is tried once, and a
                        // second empty or failed pass reports 10406.
                        if (!isLocalJson) {
                            //无配置数据和版本缓存，取本地配置文件
                            String localJson = JsonHelper.getJsonByAssetsFileName(SNMOTTClient.getInstance().getsApp(), SNMConstants.LOCAL_JSON_FILE);
                            SNMOTTLog.d(SNMConstants.LOGTAG,"SNMOTTSDK #checkDefaultConfig biz , configData and cacheData is empty! get local json");
                            checkDefaultConfig(localJson, bizModel, paramsJson, true, bizDataCallBack);
                        } else {
                            if (null != bizDataCallBack) {
                                bizDataCallBack.onFailure(JsonHelper.callBackJson(SNMConstants.CallBackCode.FAIL_CODE_10406, SNMConstants.CallBackFailMsg.FAIL_CODE_10406));
                            }
                        }
                    }
                }
            }
        }
    }

    //请求 业务类型接口 (获取用户数据)
    public void getData(String biz_model, String paramsJson, SNMOTTSDKCallBack bizDataCallBack) {
        // The biz model is required because it is the key used to select URL beans and cached
        // state.
        if (StringUtils.isEmpty(biz_model)) {
            //url 类型传进去为空时回调
            if (null != bizDataCallBack) {
                bizDataCallBack.onFailure(JsonHelper.callBackJson("10404", "业务类型不能为空"));
            }
            SNMOTTLog.e("SNMOTTClient_V2.0.14","请求业务类型为空");
            return;
        }
        // Business requests are refused with 10001 until the config's verify flag is set.
        boolean state = SNMOTTClientConfig.getInstance().isVerifyInitialization();
        if (!state) {
            if (null != bizDataCallBack) {
                bizDataCallBack.onFailure(JsonHelper.callBackJson("10001", "初始化验证不通过"));
            }
            SNMOTTLog.e("SNMOTTClient_V2.0.14","sdk验证不通过");
            return;
        }
        // A null or empty paramsJson is normalised to "" before it reaches the JSON helpers.
        checkConfigUpdate(biz_model, StringUtils.isEmpty(paramsJson)?"":paramsJson, bizDataCallBack);
    }

    //检查配置更新逻辑 checkConfigUpdate
    private void checkConfigUpdate(String bizModel, String paramsJson,  SNMOTTSDKCallBack bizDataCallBack){
        // Without meta data, no config has been loaded, so the full URL poll runs starting at
        // DEFAULT_URL_COUNT_TYPE.
        SNMConfigMetaDataBean metaDataBean = SNMOTTClientConfig.getInstance().getsMetaData();
        if (null == metaDataBean) {
            SNMOTTLog.e(SNMConstants.LOGTAG,"checkConfigUpdate: Not init config need update");
            getInstance().sdkDefaultConfig(SNMConstants.DEFAULT_URL_COUNT_TYPE, bizModel, paramsJson, bizDataCallBack);
        } else {
            long curTime = System.currentTimeMillis();
            // A missing timestamp defaults to "0". Long.valueOf throws NumberFormatException for a
            // non-numeric stored value.
            String timeStr = CacheDoubleUtils.getInstance().getString(SNMConstants.Cache.INIT_CONFIG_TIME, "0");
            long updateTime = Long.valueOf(timeStr);
            // Zero is replaced by now, so a never-recorded update time does not force a refresh.
            // For example, with updateTime 1,000,000 and forceUpdateDuration 3,600,000, a refetch
            // happens only once curTime exceeds 4,600,000.
            if (updateTime == 0) {
                updateTime = curTime;
            }
            //判断配置数据 是否已经达到更新时间 updateTime 今天到 curTime-->（更新间隔 forceUpdateDuration 时间戳 + 更新时间 updateTime）
            if (curTime > updateTime + Long.valueOf(metaDataBean.getForceUpdateDuration())) {
                SNMOTTLog.e(SNMConstants.LOGTAG,"checkConfigUpdate: config need to force update");
                getInstance().sdkDefaultConfig(SNMConstants.DEFAULT_URL_COUNT_TYPE, bizModel, paramsJson, bizDataCallBack);
            } else {
                SNMOTTLog.e(SNMConstants.LOGTAG,"checkConfigUpdate: config not updated");
                getInstance().sendBizTypeHttp(bizModel, paramsJson, bizDataCallBack);
            }
        }
    }
    //业务 url 请求处理
    private void sendBizTypeHttp(String bizModel, String paramsJson,
                                 SNMOTTSDKCallBack bizDataCallBack) {
        // A null result means no bean exists for this model under the current channel rules, which
        // is reported as 10405.
        SNMUrlsBean urlsBean = checkHttpPriority(bizModel);
        if (null == urlsBean) {
            if (null != bizDataCallBack) {
                bizDataCallBack.onFailure(JsonHelper.callBackJson(SNMConstants.CallBackCode.FAIL_CODE_10405, SNMConstants.CallBackFailMsg.FAIL_CODE_10405));
            }
        } else {
            // Starts with a retry count of 0 against the bean that checkHttpPriority chose.
            bizTypeHttp(0, paramsJson, urlsBean, bizDataCallBack);
        }
    }
    //业务逻辑请求 bizTypeHttp
    private void bizTypeHttp(final int bizUrlCount, final String paramsJson, final SNMUrlsBean urlsBean, final SNMOTTSDKCallBack bizDataCallBack){
        // The bean's key becomes the biz model used to transform the parameters, so it should
        // match the requested model.
        final String url = urlsBean.getUrl();
        String bizModel = urlsBean.getKey();
        String method = urlsBean.getMethod();
        if (StringUtils.isEmpty(url)) {
            SNMOTTLog.e(SNMConstants.LOGTAG,"当前业务请求链接不存在" + url);
            if (bizDataCallBack != null) {
                //url 类型传进去为空时回调
                bizDataCallBack.onFailure(JsonHelper.callBackJson(SNMConstants.CallBackCode.FAIL_CODE_10500, SNMConstants.CallBackFailMsg.FAIL_CODE_10500));
            }
            return;
        }
        // An empty method and an unknown method both end with 10500 and send no request.
        if (StringUtils.isEmpty(method)) {
            SNMOTTLog.e(SNMConstants.LOGTAG,"当前版本不支持该请求方式：" + method);
            if (bizDataCallBack != null) {
                bizDataCallBack.onFailure(JsonHelper.callBackJson(SNMConstants.CallBackCode.FAIL_CODE_10500, SNMConstants.CallBackFailMsg.FAIL_CODE_10500));
            }
            return;
        }
        boolean isPost;
        // The method is matched case-insensitively; only the POST and GET constants are accepted.
        if (StringUtils.equalsIgnoreCase(SNMConstants.METHODKEY_POST, method)) {
            isPost = true;
        } else if (StringUtils.equalsIgnoreCase(SNMConstants.METHODKEY_GET, method)) {
            isPost = false;
        } else {
            SNMOTTLog.e(SNMConstants.LOGTAG,"当前版本不支持该请求方式：" + method);
            if (bizDataCallBack != null) {
                bizDataCallBack.onFailure(JsonHelper.callBackJson(SNMConstants.CallBackCode.FAIL_CODE_10500, SNMConstants.CallBackFailMsg.FAIL_CODE_10500));
            }
            return;
        }

        // The parameters are reshaped according to the model and method before sending.
        String requestParams = JsonHelper.transformParams(bizModel, paramsJson, method);
        // When a non-empty auth result is produced, no HTTP request is made; the same cache
        // bookkeeping runs and that result is returned as success.
        String authCallBack = JsonHelper.getAuthCallBack(bizModel, paramsJson);
        if (StringUtils.isEmpty(authCallBack)) {
            // Set just before the business request, in contrast to the verify and config paths.
            SNMConstants.ISBIZHTTP = true;
            HttpClientServerUtils.getInstance().doRequestSync(isPost, url, requestParams, new HttpResponseCallBack() {
                @Override
                public void onResponse(int responseCode, String response) {
                    if (responseCode == 200) {
                        // Success bookkeeping compares this bean with the one last cached for the
                        // key. If none was cached and this bean is not priority "1", the fallback
                        // time is recorded. If this bean is priority "1", the timestamp is
                        // cleared. If the url, method, priority or source changed, the timestamp
                        // is refreshed. In every case the bean is then cached so checkHttpPriority
                        // reuses it.
                        SNMUrlsBean cachedUrlsBean = (SNMUrlsBean) CacheDoubleUtils.getInstance().getSerializable(urlsBean.getKey());
                        if (null == cachedUrlsBean) {
                            if (!StringUtils.equals(urlsBean.getPriority(), "1")) {
                                CacheDoubleUtils.getInstance().put(urlsBean.getKey() + "_" + SNMConstants.Cache.CHECK_HTTP_UPDATE_PRIORITY_TIME, String.valueOf(System.currentTimeMillis()));
                            }
                        } else {
                            if (StringUtils.equals(urlsBean.getPriority(), "1")) {
                                CacheDoubleUtils.getInstance().remove(urlsBean.getKey() + "_" + SNMConstants.Cache.CHECK_HTTP_UPDATE_PRIORITY_TIME);
                            } else if (!StringUtils.equals(urlsBean.getUrl(), cachedUrlsBean.getUrl()) ||
                                    !StringUtils.equals(urlsBean.getMethod(), cachedUrlsBean.getMethod()) ||
                                    !StringUtils.equals(urlsBean.getPriority(), cachedUrlsBean.getPriority()) ||
                                    !StringUtils.equals(urlsBean.getSource(), cachedUrlsBean.getSource())) {
                                CacheDoubleUtils.getInstance().put(urlsBean.getKey() + "_" + SNMConstants.Cache.CHECK_HTTP_UPDATE_PRIORITY_TIME, String.valueOf(System.currentTimeMillis()));
                            }
                        }
                        CacheDoubleUtils.getInstance().put(urlsBean.getKey(), urlsBean);
                        if (bizDataCallBack != null) {
                            bizDataCallBack.onSuccess(response);
                        }
                    } else {
                        int curCount = bizUrlCount + 1;
                        // The attempt limit comes from the cache, with DEFAULT_TRY_TIMEOUT_COUNT
                        // as the default. Integer.valueOf throws NumberFormatException if the
                        // stored value is non-numeric.
                        int tryTimeoutCount = Integer.valueOf(CacheDoubleUtils.getInstance().getString(SNMConstants.Cache.TRY_TIMEOUT_COUNT, String.valueOf(SNMConstants.DEFAULT_TRY_TIMEOUT_COUNT)));
                        SNMOTTLog.e(SNMConstants.LOGTAG,"#bizTypeHttp onResponse failure! tryTimeoutCount = " + tryTimeoutCount + " , curCount = " + curCount);
                        // For example, with a limit of 3, attempts run with counts 0, 1 and 2;
                        // after the third failure curCount is 3, and the next priority is chosen.
                        // A limit of 1 or less allows a single attempt per bean.
                        if (curCount < tryTimeoutCount) {
                            bizTypeHttp(curCount, paramsJson, urlsBean, bizDataCallBack);
                        } else {
                            //超过重试次数
                            int curPriority = Integer.valueOf(urlsBean.getPriority()) + 1;
                            SNMUrlsBean nextUrlsBean = getBizTypeUrlBean(urlsBean.getKey(), curPriority);
                            if (null == nextUrlsBean) {
                                if (bizDataCallBack != null) {
                                    bizDataCallBack.onFailure(JsonHelper.callBackJson(SNMConstants.CallBackCode.FAIL_CODE_10500, SNMConstants.CallBackFailMsg.FAIL_CODE_10500));
                                }
                            } else {
                                //将重试次数置0 重新发送下一组
                                bizTypeHttp(0, paramsJson, nextUrlsBean, bizDataCallBack);
                            }

                        }
                    }
                }
            });
        } else {
            // Same bookkeeping as the success branch above, so an auth-result response also pins
            // this bean for later requests.
            SNMUrlsBean cachedUrlsBean = (SNMUrlsBean) CacheDoubleUtils.getInstance().getSerializable(urlsBean.getKey());
            if (null == cachedUrlsBean) {
                if (!StringUtils.equals(urlsBean.getPriority(), "1")) {
                    CacheDoubleUtils.getInstance().put(urlsBean.getKey() + "_" + SNMConstants.Cache.CHECK_HTTP_UPDATE_PRIORITY_TIME, String.valueOf(System.currentTimeMillis()));
                }
            } else {
                if (StringUtils.equals(urlsBean.getPriority(), "1")) {
                    CacheDoubleUtils.getInstance().remove(urlsBean.getKey() + "_" + SNMConstants.Cache.CHECK_HTTP_UPDATE_PRIORITY_TIME);
                } else if (!StringUtils.equals(urlsBean.getUrl(), cachedUrlsBean.getUrl()) ||
                        !StringUtils.equals(urlsBean.getMethod(), cachedUrlsBean.getMethod()) ||
                        !StringUtils.equals(urlsBean.getPriority(), cachedUrlsBean.getPriority()) ||
                        !StringUtils.equals(urlsBean.getSource(), cachedUrlsBean.getSource())) {
                    CacheDoubleUtils.getInstance().put(urlsBean.getKey() + "_" + SNMConstants.Cache.CHECK_HTTP_UPDATE_PRIORITY_TIME, String.valueOf(System.currentTimeMillis()));
                }
            }
            CacheDoubleUtils.getInstance().put(urlsBean.getKey(), urlsBean);
            if (null != bizDataCallBack) {
                bizDataCallBack.onSuccess(authCallBack);
            }
        }
    }
    //业务逻辑请求 checkHttpPriority
    private SNMUrlsBean checkHttpPriority(String bizModel){
        // The bean from the last successful request is preferred; priority 1 is used only when
        // nothing is cached for the model.
        SNMUrlsBean urlsBean = (SNMUrlsBean) CacheDoubleUtils.getInstance().getSerializable(bizModel);
        if (null == urlsBean) {
            //取优先级为1的链接
            urlsBean = getBizTypeUrlBean(bizModel, 1);
        }
        //为空，不存在该业务类型
        if (null == urlsBean) {
            return null;
        } else {
            //表示请求链接优先级为最高，无需更新处理
            if (StringUtils.equals(urlsBean.getPriority(), "1")) {
                return urlsBean;
            } else {
                //表示上次请求链接不为最高，那么需要确定是否已经达到配置规则恢复时间，如果达到则恢复，否则请求原始链接
                SNMConfigMetaDataBean metaDataBean = SNMOTTClientConfig.getInstance().getsMetaData();
                long curTime = System.currentTimeMillis();
                // A missing timestamp defaults to "0", so recovery triggers as soon as curTime
                // exceeds the recovery duration.
                String timeStr = CacheDoubleUtils.getInstance().getString(bizModel + "_" + SNMConstants.Cache.CHECK_HTTP_UPDATE_PRIORITY_TIME, "0");
                // For example, with a timestamp of 10,000 and recoveryTryUpdateDuration 60,000,
                // the cached fallback is used until curTime passes 70,000; after that the
                // timestamp is removed and priority 1 is tried again.
                if (curTime > Long.valueOf(timeStr) + Long.valueOf(metaDataBean.getRecoveryTryUpdateDuration())) {
                    SNMOTTLog.e(SNMConstants.LOGTAG,"bizTypeUrl: Restore default priority");
                    //恢复到优先级为最高
                    CacheDoubleUtils.getInstance().remove(bizModel + "_" + SNMConstants.Cache.CHECK_HTTP_UPDATE_PRIORITY_TIME);
                    // Only the timestamp is removed here; the cached bean is replaced once a
                    // priority-1 request succeeds. This lookup can return null, which
                    // sendBizTypeHttp reports as 10405.
                    return getBizTypeUrlBean(bizModel, 1);
                } else {
                    return urlsBean;
                }
            }
        }
    }

    //******************************************************************配置业务逻辑处理****************************************************************//

    private List<SNMUrlsBean> getBizTypeUrlList(String bizModel) {
        // The candidates are the beans whose key equals the model; a new list is built, so the
        // config's own list is not modified.
        List<SNMUrlsBean> tempList = new ArrayList<>();
        List<SNMUrlsBean> urlsBeans = SNMOTTClientConfig.getInstance().getsUrlsBeans();
        if (null != urlsBeans && urlsBeans.size() > 0) {
            for (SNMUrlsBean temp:urlsBeans) {
                if (StringUtils.equals(bizModel, temp.getKey())) {
                    tempList.add(temp);
                }
            }
        } else {
            SNMOTTLog.w(SNMConstants.LOGTAG,"cache urlsBeans type does not exist!");
        }
        // The init parameter bean is dereferenced only when at least one bean matched the key.
        SDKInitParamBean sdkInitParamBean = SNMOTTClientConfig.getInstance().getsInitParamBean();
        List<SNMUrlsBean> tempChannelList = new ArrayList<>();
        if (tempList.size() > 0) {
            for (SNMUrlsBean urlsBean:tempList) {
                if (StringUtils.equals(sdkInitParamBean.getChannel(), urlsBean.getSource())) {
                    tempChannelList.add(urlsBean);
                }
            }
        }
        // Channel-specific beans take precedence: "all" beans are used only when no bean's source
        // matches the channel, and the two sets are never merged.
        if (tempChannelList.size() == 0) {
            SNMOTTLog.w(SNMConstants.LOGTAG,"channel urlsBeans type does not exist!");
            if (tempList.size() > 0) {
                for (SNMUrlsBean urlsBean:tempList) {
                    if (StringUtils.equals("all", urlsBean.getSource())) {
                        tempChannelList.add(urlsBean);
                    }
                }
            }
        }
        if (tempChannelList.size() == 0) {
            SNMOTTLog.w(SNMConstants.LOGTAG,"the channel urls type not all channel!");
        }
        // The returned list may be empty but is never null.
        return tempChannelList;
    }

    private SNMUrlsBean getBizTypeUrlBean(String bizModel, int priority) {
        List<SNMUrlsBean> urlsBeanList = getBizTypeUrlList(bizModel);
        if (null != urlsBeanList && urlsBeanList.size() > 0) {
            for (SNMUrlsBean temp:urlsBeanList) {
                // Priorities are compared as strings against the decimal form of the int, so only
                // an exact textual match is returned. For example, a stored "01" would not match
                // 1. The first match in list order wins.
                if (StringUtils.equals(temp.getPriority(), String.valueOf(priority))) {
                    return temp;
                }
            }
        }
        return null;
    }

    private void removeBizTypeCache(){
        // Every bean cached under a model key and every fallback timestamp in the current config
        // is cleared, so the next request for each model starts over at priority 1.
        List<SNMUrlsBean> urlsBeans = SNMOTTClientConfig.getInstance().getsUrlsBeans();
        if (null != urlsBeans && urlsBeans.size() > 0) {
            String bizModel = "";
            for (SNMUrlsBean urlsBean:urlsBeans) {
                // Only consecutive duplicate keys are skipped, and removing the same key again is
                // harmless. Because bizModel starts as "", a bean whose key is "" is never
                // cleared.
                if (!StringUtils.equals(bizModel, urlsBean.getKey())) {
                    bizModel = urlsBean.getKey();
                    CacheDoubleUtils.getInstance().remove(bizModel + "_" + SNMConstants.Cache.CHECK_HTTP_UPDATE_PRIORITY_TIME);
                    CacheDoubleUtils.getInstance().remove(bizModel);
                }
            }
        }
    }

}
