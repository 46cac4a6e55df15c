package com.lorlavo.yst.network.base;

/**
 * The JSON envelope of every Retrofit call, filled by Gson: {"code":0,"msg":"…","data":T}.
 * code 0 means success; any other code comes with a message in msg.
 */
public class BaseResponse<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
