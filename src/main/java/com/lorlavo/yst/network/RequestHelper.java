/*
 * Sends raw OkHttp requests outside Retrofit: a plain GET, a signed form POST and a JSON POST
 * whose result is ignored. Every request is enqueued asynchronously on one client owned by the
 * single shared instance. The first two report the body text or failure message through the nested
 * Callback interface. Those callback methods run on an OkHttp worker thread, not the main thread,
 * so UI work inside them needs its own thread switch.
 */
package com.lorlavo.yst.network;

import com.lorlavo.yst.config.AppConfig;
import com.lorlavo.yst.utils.Security;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class RequestHelper {

    /**
     * One client shared by every request, so all calls share its connection pool and default
     * timeouts.
     */
    public final OkHttpClient mOkHttpClient = new OkHttpClient();

    private RequestHelper() {

    }

    public static RequestHelper getInstance() {
        return RequestHelper.Singleton.INSTANCE;
    }

    public void sendRequest(String url, final Callback callback) {
        Request request = new Request.Builder().url(url).build();
        mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onFailed(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // When the body is null, neither callback method runs. The status code is not
                // checked, so a 404 that has a body still reaches onSuccess. string() reads the
                // whole body and closes it.
                if (response.body() != null) {
                    String result = response.body().string();
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                }
            }
        });
    }

    /**
     * Builds a form body from params, signs it and posts it, reporting through the callback the
     * same way as the GET overload.
     */
    public void sendRequest(String url, Map<String, String> params, final Callback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (String key : params.keySet()) {
                String value = params.get(key);
                // A null value throws NullPointerException on the caller's thread before any
                // request is built. A null map skips the loop, leaving the form empty.
                Objects.requireNonNull(value);
                builder.add(key, value);
            }
        }
        FormBody formBody = builder.build();
        // The sign header is computed from the same map that fills the form, so both reflect
        // identical entries. spId comes from AppConfig.
        Request request = new Request.Builder().url(url).post(formBody).addHeader("spId", AppConfig.SPID)
                .addHeader("sign", Security.getMD5SignatureForPOST(params)).build();
        mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onFailed(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() != null) {
                    String result = response.body().string();
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                }
            }
        });
    }

    /**
     * Posts the JSON text with no callback: failures are dropped and the response is only closed.
     * A null jsonObject throws before anything is sent.
     */
    public void sendRequest(String url, JSONObject jsonObject) {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // parse returns null only for a malformed type string; in that case nothing is sent.
        if (mediaType != null) {
            RequestBody requestBody = RequestBody.create(mediaType, jsonObject.toString());
            Request request = new Request.Builder().url(url).post(requestBody).build();
            mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) {
                    // The body is never read, so closing it returns the connection to the pool.
                    response.close();
                }
            });
        }
    }

    /**
     * INSTANCE is created when this holder class is first initialized, which getInstance triggers.
     * The JVM initializes a class once, so every caller shares one RequestHelper.
     */
    public static abstract class Singleton {

        public static final RequestHelper INSTANCE = new RequestHelper();

    }

    public interface Callback {

        void onSuccess(String data);

        void onFailed(String errorMsg);

    }

}
