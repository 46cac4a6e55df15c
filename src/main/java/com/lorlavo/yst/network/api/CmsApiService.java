/*
 * Declares the content service's HTTP endpoints for Retrofit, which turns each method into a
 * request against the base URL that HttpManager.getCmsApiService supplies. Every method returns a
 * cold Observable of BaseResponse, so nothing is sent until subscription. A 2xx body is parsed by
 * Gson and emitted once before completion, while any other status arrives as an HttpException
 * error. Form methods send each map entry as a URL-encoded field, and Retrofit rejects a null key
 * or value with IllegalArgumentException.
 */
package com.lorlavo.yst.network.api;

import com.lorlavo.yst.model.CDNModel;
import com.lorlavo.yst.model.CategoryDetailBean;
import com.lorlavo.yst.model.CategoryTypeBean;
import com.lorlavo.yst.model.CollectBean;
import com.lorlavo.yst.model.DetailBaseBean;
import com.lorlavo.yst.model.DetailProgramBean;
import com.lorlavo.yst.model.DetailRecommendBean;
import com.lorlavo.yst.model.DetailStateBean;
import com.lorlavo.yst.model.ExpenseModel;
import com.lorlavo.yst.model.GrayModel;
import com.lorlavo.yst.model.HistoryBean;
import com.lorlavo.yst.model.HomeDataBean;
import com.lorlavo.yst.model.MemberModel;
import com.lorlavo.yst.model.OrderModel;
import com.lorlavo.yst.model.SingleBean;
import com.lorlavo.yst.model.SingleOrderModel;
import com.lorlavo.yst.model.StartModel;
import com.lorlavo.yst.model.TopicModel;
import com.lorlavo.yst.model.UpdateModel;
import com.lorlavo.yst.model.UserModel;
import com.lorlavo.yst.network.base.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CmsApiService {

    /**
     * Takes no parameters and parses the payload as a JSON array of HomeDataBean.
     */
    @GET("nx_cms_api/mainmenu/mainMenu")
    Observable<BaseResponse<List<HomeDataBean>>> getHomeData();

    /**
     * Map keys are sent exactly as given, so they must match the field names the server expects;
     * the same applies to every form method below.
     */
    @FormUrlEncoded
    @POST("nx_cms_api/mainmenu/contentList")
    Observable<BaseResponse<CategoryDetailBean>> getContentListData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("nx_cms_api/mainmenu/querySpecial")
    Observable<BaseResponse<TopicModel>> getTopicData(@FieldMap Map<String, String> params);

    /**
     * A plain GET with no parameters, like getHomeData and getStartUpData.
     */
    @GET("nx_cms_api/mainmenu/queryGray")
    Observable<BaseResponse<GrayModel>> getGrayData();

    @FormUrlEncoded
    @POST("nx_cms_api/mainmenu/detailProgram")
    Observable<BaseResponse<DetailProgramBean>> getDetailProgramData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("nx_cms_api/mainmenu/detailbase")
    Observable<BaseResponse<DetailBaseBean>> getDetailBaseData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("nx_cms_api/mainmenu/detailRecommendList")
    Observable<BaseResponse<DetailRecommendBean>> getDetailRecommendData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("nx_cms_api/mainmenu/columnList")
    Observable<BaseResponse<CategoryTypeBean>> getColumnMenuData(@FieldMap Map<String, String> params);

    @GET("nx_cms_api/app/startUp")
    Observable<BaseResponse<StartModel>> getStartUpData();

    /**
     * The version string is appended as the version query parameter and URL-encoded by Retrofit; a
     * null version leaves the parameter out.
     */
    @GET("nx_cms_api/version/config")
    Observable<BaseResponse<UpdateModel>> getUpdateData(@Query("version") String version);

    @FormUrlEncoded
    @POST("nx_cms_api/auth/myAccount")
    Observable<BaseResponse<UserModel>> getAccountData(@FieldMap Map<String, String> params);

    /**
     * Unlike most form endpoints, this payload is a JSON array, parsed into a list of
     * ExpenseModel.
     */
    @FormUrlEncoded
    @POST("nx_cms_api/order/record")
    Observable<BaseResponse<List<ExpenseModel>>> getOrderRecordData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("nx_cms_api/order/memberDetail")
    Observable<BaseResponse<OrderModel>> getMemberDetailData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("nx_cms_api/order/producList")
    Observable<BaseResponse<MemberModel>> getPaymentData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("nx_cms_api/order/singleOrder")
    Observable<BaseResponse<SingleOrderModel>> getSingleOrderData(@FieldMap Map<String, String> params);

    /**
     * The server builds the returned CDNModel solely from the fields in the caller's map; this
     * method adds nothing of its own.
     */
    @FormUrlEncoded
    @POST("nx_cms_api/auth/playUrl")
    Observable<BaseResponse<CDNModel>> getPlayAuthData(@FieldMap Map<String, String> params);

    /**
     * This endpoint and the collection, history and deletion endpoints below type their payload as
     * String rather than as a model class.
     */
    @FormUrlEncoded
    @POST("nx_cms_api/collectionHistory/cancelHistory")
    Observable<BaseResponse<String>> getCancelHistoryData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("nx_cms_api/collectionHistory/addCollection")
    Observable<BaseResponse<String>> getAddCollectionData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("nx_cms_api/collectionHistory/cancelCollection")
    Observable<BaseResponse<String>> getCancelCollectionData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("nx_cms_api/collectionHistory/addHistory")
    Observable<BaseResponse<String>> getAddHistoryData(@FieldMap Map<String, String> params);

    /**
     * delAll and dels are separate paths; which records each one removes is decided by the params
     * map and the server.
     */
    @FormUrlEncoded
    @POST("nx_cms_api/order/delAll")
    Observable<BaseResponse<String>> getDeleteAllSingleRecordData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("nx_cms_api/order/dels")
    Observable<BaseResponse<String>> getDeleteSingleRecordData(@FieldMap Map<String, String> params);

    /**
     * Same request shape as the other detail endpoints, differing only in path and result type.
     */
    @FormUrlEncoded
    @POST("nx_cms_api/mainmenu/detailState")
    Observable<BaseResponse<DetailStateBean>> getDetailStateData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("nx_cms_api/order/singleRecord")
    Observable<BaseResponse<SingleBean>> getSingleRecordData(@FieldMap Map<String, String> params);

    /**
     * The collection list and the history list below share the form shape but parse into different
     * beans.
     */
    @FormUrlEncoded
    @POST("nx_cms_api/collectionHistory/collectionList")
    Observable<BaseResponse<CollectBean>> getCollectionData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("nx_cms_api/collectionHistory/historyList")
    Observable<BaseResponse<HistoryBean>> getHistoryData(@FieldMap Map<String, String> params);

}
