/*
 * Lazily creates and caches one Retrofit proxy per backend, each bound to its own base URL through
 * RetrofitClient.getApiService. The first call to a getter builds the proxy together with a new
 * OkHttpClient, and later calls return the cached instance.
 */
package com.lorlavo.yst.network;

import com.lorlavo.yst.network.api.CmsApiService;
import com.lorlavo.yst.network.api.PayApiService;
import com.lorlavo.yst.network.api.SearchApiService;

public abstract class HttpManager {

    /**
     * Null until getCmsApiService first runs, so callers should read it through the getter rather
     * than the field; the same holds for the other two fields.
     */
    public static CmsApiService mCmsApiService;

    public static PayApiService mPayApiService;

    public static SearchApiService mSearchApiService;

    public static CmsApiService getCmsApiService() {
        if (mCmsApiService == null) {
            mCmsApiService = RetrofitClient.getInstance().getApiService(CmsApiService.class, "https://content.service.example/");
        }
        return mCmsApiService;
    }

    public static PayApiService getPayApiService() {
        if (mPayApiService == null) {
            mPayApiService = RetrofitClient.getInstance().getApiService(PayApiService.class, "https://billing.service.example/");
        }
        return mPayApiService;
    }

    public static SearchApiService getSearchApiService() {
        if (mSearchApiService == null) {
            mSearchApiService = RetrofitClient.getInstance().getApiService(SearchApiService.class, "https://lookup.service.example/");
        }
        return mSearchApiService;
    }

}
