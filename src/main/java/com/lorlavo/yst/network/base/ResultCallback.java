package com.lorlavo.yst.network.base;

/**
 * Success hands back the raw response object; failure gives only a message.
 */
public interface ResultCallback {
    /**
     * 请求成功回调
     *
     * @param response the response
     */
    void onSuccess(Object response);

    /**
     * 请求失败回调
     *
     * @param errorMsg the error msg
     */
    void onFailed(String errorMsg);
}
