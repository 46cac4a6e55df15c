package com.lorlavo.yst.network.base;

/**
 * Success hands back the response as T; failure gives only a message.
 */
public interface ResultCallback<T> {
    /**
     * 请求成功回调
     *
     * @param response the response
     */
    void onSuccess(T response);

    /**
     * 请求失败回调
     *
     * @param errorMsg the error msg
     */
    void onFailed(String errorMsg);
}
