/*
 * Adds an spId header to every outgoing request, and for POST and GET also a sign header computed
 * by Security from the request's parameters. POST signing reads the body text, splits it into a
 * key/value map and signs that map. GET signing uses the full URL string. Other methods get only
 * spId.
 */
package com.lorlavo.yst.network.base;

import android.text.TextUtils;

import com.lorlavo.yst.config.AppConfig;
import com.lorlavo.yst.utils.Security;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 网络请求拦截器
 */
public class BaseInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        String sign;
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.addHeader("spId", AppConfig.SPID);
        if ("POST".equals(request.method())) {
            RequestBody requestBody = request.body();
            // The body is written into a local Buffer only to read its text; requestBuilder still
            // carries the original body.
            Buffer buffer = new Buffer();
            if (requestBody != null) {
                requestBody.writeTo(buffer);
            }
            String form = buffer.readUtf8();
            // An empty or absent body gets no sign header. Example: "a=1&b=" becomes {a=1, b=""}.
            // A repeated key keeps its last value, because HashMap.put overwrites.
            if (!TextUtils.isEmpty(form)) {
                String[] pairs = form.split("&");
                Map<String, String> params = new HashMap<>();
                for (String pair : pairs) {
                    String[] keyValue = pair.split("=");
                    // 空值参数（如 "key="）拆分后没有值部分
                    params.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
                }
                sign = Security.getSignatureForPOST(params);
                requestBuilder.addHeader("sign", sign);
            }
        } else if ("GET".equals(request.method())) {
            sign = Security.getSignatureForGET(request.url().toString());//签名
            requestBuilder.addHeader("sign", sign);
        }
        return chain.proceed(requestBuilder.build());
    }
}
