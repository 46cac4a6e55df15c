/*
 * Creates Retrofit service proxies on top of an OkHttp client with 30-second timeouts,
 * BaseInterceptor and a logging interceptor. getInstance lazily creates one shared RetrofitClient.
 * getApiService builds a fresh OkHttpClient and Retrofit on every call, so HttpManager caches the
 * proxies it returns.
 */
package com.lorlavo.yst.network;

import com.lorlavo.yst.network.base.BaseInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * Marked volatile so the double-checked lock in getInstance cannot publish a partly
     * constructed object. The second null check inside the lock stops two racing threads from each
     * creating one.
     */
    public volatile static RetrofitClient sInstance;

    public static RetrofitClient getInstance() {
        if (sInstance == null) {
            synchronized (RetrofitClient.class) {
                if (sInstance == null) {
                    sInstance = new RetrofitClient();
                }
            }
        }
        return sInstance;
    }

    public final OkHttpClient buildOkHttpClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        // At level NONE the interceptor hands no lines to HttpLogger; a higher level would route
        // request and response text through it.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Application interceptors run in the order they are added, so the logger sees the request
        // after BaseInterceptor has changed it.
        return new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new BaseInterceptor()).addInterceptor(
                        httpLoggingInterceptor).retryOnConnectionFailure(true).build();
    }

    /**
     * Retrofit rejects a baseUrl that does not end in '/', and relative annotation paths resolve
     * against it. Gson converts the bodies, and the RxJava2 adapter lets interface methods return
     * Observable.
     */
    public <T> T getApiService(Class<T> clz, String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                .client(buildOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(clz);
    }

}
