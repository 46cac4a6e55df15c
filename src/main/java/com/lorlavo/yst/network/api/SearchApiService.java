/*
 * Declares two form-encoded search endpoints resolved against the base URL from
 * HttpManager.getSearchApiService. One returns a SearchResultBean and the other a SearchBean. Both
 * send the map entries as fields and emit one parsed BaseResponse per subscription.
 */
package com.lorlavo.yst.network.api;

import com.lorlavo.yst.model.SearchBean;
import com.lorlavo.yst.model.SearchResultBean;
import com.lorlavo.yst.network.base.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SearchApiService {

    @FormUrlEncoded
    @POST("search/searchColor")
    Observable<BaseResponse<SearchResultBean>> getSearchResult(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("search/rec")
    Observable<BaseResponse<SearchBean>> getSearchRec(@FieldMap Map<String, String> params);

}
