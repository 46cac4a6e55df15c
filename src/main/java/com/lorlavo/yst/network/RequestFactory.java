/*
 * Wraps the app's backend calls in static methods. Each method fills a request from its arguments
 * and from shared AppConfig fields, sends it, and turns the answer into a ResultCallback call.
 * Login, logout and config go through RequestHelper with a form map or URL and a string callback.
 * Content, account, order and search queries build an RxJava observable from an HttpManager
 * service, compose it with RxSchedulers.observableIO2Main and subscribe an observer. The report
 * methods build a JSON object or form map and hand it to RequestHelper with nothing returned to
 * the caller. Except for getConfigInfo, each callback-taking method treats code 0 as success and
 * passes the reply's data to onSuccess; otherwise it passes the reply's message to onFailed.
 */
package com.lorlavo.yst.network;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.lorlavo.yst.config.AppConfig;
import com.lorlavo.yst.model.CDNModel;
import com.lorlavo.yst.model.CategoryDetailBean;
import com.lorlavo.yst.model.CategoryTypeBean;
import com.lorlavo.yst.model.CollectBean;
import com.lorlavo.yst.model.DetailBaseBean;
import com.lorlavo.yst.model.DetailProgramBean;
import com.lorlavo.yst.model.DetailRecommendBean;
import com.lorlavo.yst.model.DetailStateBean;
import com.lorlavo.yst.model.DeviceModel;
import com.lorlavo.yst.model.ExpenseModel;
import com.lorlavo.yst.model.GrayModel;
import com.lorlavo.yst.model.HistoryBean;
import com.lorlavo.yst.model.HomeDataBean;
import com.lorlavo.yst.model.MemberModel;
import com.lorlavo.yst.model.OrderModel;
import com.lorlavo.yst.model.OrderStateModel;
import com.lorlavo.yst.model.ResultModel;
import com.lorlavo.yst.model.SearchBean;
import com.lorlavo.yst.model.SearchResultBean;
import com.lorlavo.yst.model.SingleBean;
import com.lorlavo.yst.model.SingleOrderModel;
import com.lorlavo.yst.model.StartModel;
import com.lorlavo.yst.model.TopicModel;
import com.lorlavo.yst.model.UpdateModel;
import com.lorlavo.yst.model.UserModel;
import com.lorlavo.yst.network.base.BaseObserver;
import com.lorlavo.yst.network.base.BaseResponse;
import com.lorlavo.yst.network.base.ProgressObserver;
import com.lorlavo.yst.network.base.ResultCallback;
import com.lorlavo.yst.utils.AppUtils;
import com.lorlavo.yst.utils.NetworkUtils;
import com.lorlavo.yst.utils.SKLog;
import com.lorlavo.yst.utils.Security;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and no fields, and being abstract it cannot be instantiated directly.
 * Each method reads the AppConfig fields it needs at the moment it is called and keeps nothing
 * between calls. So a value such as USER_ID must already be set when a request that carries it is
 * made.
 */
public abstract class RequestFactory {

    /**
     * Posts the phone number to the SMS login endpoint through RequestHelper's form-map overload.
     * No Context is needed because this route does not use the Rx scheduler composition. The reply
     * arrives as a raw string, and ResultModel reads the code, data and message from it.
     */
    public static void getVerifyCode(String phone, ResultCallback callback) {
        Map<String, String> map = new HashMap<>();
        // The map only ever holds the AppUtils.encode result, never the number as typed.
        // getCheckCode uses the same call, so both requests carry the same value for one number.
        map.put("phone", AppUtils.encode(phone));
        String url = "https://login-api.tvportal.example/nx_login_api/login/loginBySms";
        RequestHelper.getInstance().sendRequest(url, map, new RequestHelper.Callback() {
            // A RequestHelper failure is passed on unchanged, without building a ResultModel.
            @Override
            public void onFailed(String errMsg) {
                callback.onFailed(errMsg);
            }

            @Override
            public void onSuccess(String response) {
                // The ResultModel is built from the whole response string. Its data, not the raw
                // string, is what onSuccess receives.
                ResultModel model = new ResultModel(response);
                // Only code 0 counts as success. On any other code onSuccess is not called, and
                // the reply's message goes to onFailed instead.
                if (model.getCode() == 0)
                    callback.onSuccess(model.getData());
                else
                    callback.onFailed(model.getMsg());
            }
        });
    }

    /**
     * Pairs with getVerifyCode. The phone goes through the same AppUtils.encode call, the code the
     * user typed is sent unchanged under checkcode, and AppConfig.GUID is added. Whatever
     * ResultModel extracts as data is handed to onSuccess; nothing here stores it in AppConfig.
     */
    public static void getCheckCode(String phone, String code, ResultCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("guid", AppConfig.GUID);
        map.put("phone", AppUtils.encode(phone));
        map.put("checkcode", code);
        String url = "https://login-api.tvportal.example/nx_login_api/login/checkSmsCode";
        RequestHelper.getInstance().sendRequest(url, map, new RequestHelper.Callback() {
            @Override
            public void onFailed(String errMsg) {
                callback.onFailed(errMsg);
            }

            @Override
            public void onSuccess(String response) {
                ResultModel model = new ResultModel(response);
                // Same rule as in getVerifyCode: code 0 sends the data on, and any other code
                // sends the server message to onFailed.
                if (model.getCode() == 0)
                    callback.onSuccess(model.getData());
                else
                    callback.onFailed(model.getMsg());
            }
        });
    }

    /**
     * Looks up member details by AppConfig.USER_ID on the CMS service. The reply's data type is
     * OrderModel, so callers read what onSuccess gives them as that type. It subscribes with a
     * ProgressObserver built from the context and true, where calls such as getStartUp use a
     * BaseObserver that takes no context.
     */
    public static void getMemberDetail(Context context, ResultCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", AppConfig.USER_ID);
        // The map passes through Security.removeNullValue before it reaches the service. When
        // USER_ID has not been set yet, that step decides what is sent.
        HttpManager.getCmsApiService().getMemberDetailData(Security.removeNullValue(map))
                .compose(RxSchedulers.observableIO2Main(context))
                .subscribe(new ProgressObserver<BaseResponse<OrderModel>>(context, true) {
                    @Override
                    public void onSuccess(BaseResponse<OrderModel> response) {
                        if (response.getCode() == 0) {
                            callback.onSuccess(response.getData());
                        } else {
                            callback.onFailed(response.getMsg());
                        }
                    }

                    // Observer errors land here. Only errorMsg reaches the caller; the Throwable
                    // itself is not passed on.
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        callback.onFailed(errorMsg);
                    }
                });

    }

    /**
     * Fetches purchase records for USER_ID. The reply's data is a List<ExpenseModel>, so callers
     * read the object given to onSuccess as that list. Subscription goes through ProgressObserver,
     * as in getMemberDetail.
     */
    public static void getOrderRecord(Context context, ResultCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", AppConfig.USER_ID);
        HttpManager.getCmsApiService().getOrderRecordData(Security.removeNullValue(params))
                .compose(RxSchedulers.observableIO2Main(context))
                .subscribe(new ProgressObserver<BaseResponse<List<ExpenseModel>>>(context, true) {
                    @Override
                    public void onSuccess(BaseResponse<List<ExpenseModel>> response) {
                        if (response.getCode() == 0) {
                            callback.onSuccess(response.getData());
                        } else {
                            callback.onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        callback.onFailed(errorMsg);

                    }
                });

    }

    /**
     * Requests start-up data with no parameters and reads no AppConfig field, so the request does
     * not depend on login state. BaseObserver takes no context, so here the context is used only
     * by observableIO2Main.
     */
    public static void getStartUp(Context context, ResultCallback callback) {
        HttpManager.getCmsApiService().getStartUpData()
                .compose(RxSchedulers.observableIO2Main(context))
                .subscribe(new BaseObserver<BaseResponse<StartModel>>() {
                    @Override
                    public void onSuccess(BaseResponse<StartModel> response) {
                        if (response.getCode() == 0) {
                            callback.onSuccess(response.getData());
                        } else {
                            callback.onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        callback.onFailed(errorMsg);
                    }
                });
    }

    /**
     * Creates a single-purchase order for one item. The code goes under contentId and sid under
     * seriesCode, together with GUID, USER_ID and the app version name. getPlayAuthData maps its
     * sid to programCode instead, so values meant for one are not interchangeable with the other.
     */
    public static void getSingleOrder(Context context, String code, String sid, ResultCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("guid", AppConfig.GUID);
        map.put("userId", AppConfig.USER_ID);
        map.put("contentId", code);
        map.put("seriesCode", sid);
        map.put("version", AppUtils.getVersionName(context));
        // Here the type argument to observableIO2Main is written out. The other methods leave it
        // to inference, and both forms give the same typed observable for the observer below.
        HttpManager.getCmsApiService().getSingleOrderData(Security.removeNullValue(map))
                .compose(RxSchedulers.<BaseResponse<SingleOrderModel>>observableIO2Main(context))
                .subscribe(new ProgressObserver<BaseResponse<SingleOrderModel>>(context, true) {
                    @Override
                    public void onSuccess(BaseResponse<SingleOrderModel> response) {
                        if (response.getCode() == 0) {
                            callback.onSuccess(response.getData());
                        } else {
                            callback.onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        callback.onFailed(errorMsg);

                    }
                });
    }

    /**
     * Asks the pay service for one order's status by its number alone; no user, device or version
     * field is sent. The map goes straight to the service without the Security.removeNullValue
     * step the CMS calls use. The observer is BaseObserver rather than ProgressObserver.
     */
    public static void getOrderStatus(Context context, String orderNo, ResultCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        HttpManager.getPayApiService().getOrderStatus(map)
                .compose(RxSchedulers.observableIO2Main(context))
                .subscribe(new BaseObserver<BaseResponse<OrderStateModel>>() {
                    @Override
                    public void onSuccess(BaseResponse<OrderStateModel> response) {
                        if (response.getCode() == 0) {
                            callback.onSuccess(response.getData());
                        } else {
                            callback.onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        callback.onFailed(errorMsg);
                    }
                });
    }

    /**
     * Fetches the products on offer for one item. The code goes under cid, alongside GUID, USER_ID
     * and the version name, and the reply's data is a MemberModel. ProgressObserver is used.
     */
    public static void getProductList(Context context, String code, ResultCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("guid", AppConfig.GUID);
        map.put("userId", AppConfig.USER_ID);
        map.put("cid", code);
        map.put("version", AppUtils.getVersionName(context));
        HttpManager.getCmsApiService().getPaymentData(Security.removeNullValue(map))
                .compose(RxSchedulers.observableIO2Main(context))
                .subscribe(new ProgressObserver<BaseResponse<MemberModel>>(context, true) {
                    @Override
                    public void onSuccess(BaseResponse<MemberModel> response) {
                        if (response.getCode() == 0) {
                            callback.onSuccess(response.getData());
                        } else {
                            callback.onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        callback.onFailed(errorMsg);
                    }
                });
    }

    /**
     * Runs a text search on the search service for page 1 with up to 100 results. There is no
     * paging argument, so a query matching 250 items still returns at most the first 100 through
     * this method.
     */
    public static void getSearchResult(Context context, String text, ResultCallback callback) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("query", text);
        // The page values are ints turned into strings because the query map holds only strings: 1
        // becomes "1" and 100 becomes "100".
        queryMap.put("pageNumber", String.valueOf(1));
        queryMap.put("pageSize", String.valueOf(100));
        HttpManager.getSearchApiService().getSearchResult(Security.removeNullValue(queryMap))
                .compose(RxSchedulers.observableIO2Main(context))
                .subscribe(new BaseObserver<BaseResponse<SearchResultBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<SearchResultBean> response) {
                        if (response.getCode() == 0) {
                            callback.onSuccess(response.getData());
                        } else {
                            callback.onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        callback.onFailed(errorMsg);
                    }
                });
    }

    /**
     * Fetches a GrayModel from the CMS service with no parameters. It uses BaseObserver, so only
     * observableIO2Main uses the context.
     */
    public static void getGrayData(Context context, ResultCallback callback) {
        HttpManager.getCmsApiService().getGrayData()
                .compose(RxSchedulers.observableIO2Main(context))
                .subscribe(new BaseObserver<BaseResponse<GrayModel>>() {
                    @Override
                    public void onSuccess(BaseResponse<GrayModel> response) {
                        if (response.getCode() == 0) {
                            callback.onSuccess(response.getData());
                        } else {
                            callback.onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        callback.onFailed(errorMsg);
                    }
                });
    }

    /**
     * Passes the current version name to the service as a plain argument rather than in a map. The
     * service call itself decides how it is sent. When code is 0 the reply's UpdateModel goes to
     * onSuccess.
     */
    public static void getUpdateData(Context context, ResultCallback callback) {
        HttpManager.getCmsApiService().getUpdateData(AppUtils.getVersionName(context))
                .compose(RxSchedulers.observableIO2Main(context))
                .subscribe(new BaseObserver<BaseResponse<UpdateModel>>() {
                    @Override
                    public void onSuccess(BaseResponse<UpdateModel> response) {
                        if (response.getCode() == 0) {
                            callback.onSuccess(response.getData());
                        } else {
                            callback.onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        callback.onFailed(errorMsg);
                    }
                });
    }

    /**
     * Always asks for the first page of history, with GUID and USER_ID. pageSize comes from the
     * caller and only sets how many entries that first page holds: 20 is sent as "20" with
     * pageNumber "1". Later pages cannot be requested through this method.
     */
    public static void getHistoryList(Context context, int pageSize, ResultCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("guid", AppConfig.GUID);
        map.put("userId", AppConfig.USER_ID);
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageNumber", String.valueOf(1));
        HttpManager.getCmsApiService().getHistoryData(Security.removeNullValue(map))
                .compose(RxSchedulers.observableIO2Main(context))
                .subscribe(new BaseObserver<BaseResponse<HistoryBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<HistoryBean> response) {
                        if (response.getCode() == 0) {
                            callback.onSuccess(response.getData());
                        } else {
                            callback.onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        callback.onFailed(errorMsg);
                    }
                });
    }

    /**
     * Reads the collection in one fixed request: page 1 with up to 200 entries, plus GUID and
     * USER_ID. Entries past the 200th are not requested here.
     */
    public static void getCollectionList(Context context, ResultCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("guid", AppConfig.GUID);
        map.put("userId", AppConfig.USER_ID);
        map.put("pageSize", String.valueOf(200));
        map.put("pageNumber", String.valueOf(1));
        HttpManager.getCmsApiService().getCollectionData(Security.removeNullValue(map))
                .compose(RxSchedulers.observableIO2Main(context))
                .subscribe(new BaseObserver<BaseResponse<CollectBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<CollectBean> response) {
                        if (response.getCode() == 0) {
                            callback.onSuccess(response.getData());
                        } else {
                            callback.onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        callback.onFailed(errorMsg);
                    }
                });
    }

    /**
     * Lists single-purchase records for USER_ID, first page, 200 per page. Unlike
     * getCollectionList it sends no GUID, and it subscribes through ProgressObserver.
     */
    public static void getSingleList(Context context, ResultCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", AppConfig.USER_ID);
        map.put("pageSize", String.valueOf(200));
        map.put("pageNumber", String.valueOf(1));
        HttpManager.getCmsApiService().getSingleRecordData(Security.removeNullValue(map))
                .compose(RxSchedulers.observableIO2Main(context))
                .subscribe(new ProgressObserver<BaseResponse<SingleBean>>(context, true) {
                    @Override
                    public void onSuccess(BaseResponse<SingleBean> response) {
                        if (response.getCode() == 0) {
                            callback.onSuccess(response.getData());
                        } else {
                            callback.onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        callback.onFailed(errorMsg);
                    }
                });
    }

    /**
     * Loads the base detail of one item by contentId, with USER_ID added. It uses
     * ProgressObserver, while the other detail calls use BaseObserver.
     */
    public static void getDetailBase(Context context, String contentId, ResultCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("contentId", contentId);
        map.put("userId", AppConfig.USER_ID);
        HttpManager.getCmsApiService().getDetailBaseData(Security.removeNullValue(map))
                .compose(RxSchedulers.observableIO2Main(context))
                .subscribe(new ProgressObserver<BaseResponse<DetailBaseBean>>(context, true) {
                    @Override
                    public void onSuccess(BaseResponse<DetailBaseBean> response) {
                        if (response.getCode() == 0) {
                            callback.onSuccess(response.getData());
                        } else {
                            callback.onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        callback.onFailed(errorMsg);
                    }
                });
    }

    /**
     * Loads the program list of one item. It sends the same contentId and USER_ID pair as
     * getDetailBase and getDetailState but calls a different endpoint and returns a
     * DetailProgramBean.
     */
    public static void getDetailProgram(Context context, String code, ResultCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("contentId", code);
        map.put("userId", AppConfig.USER_ID);
        HttpManager.getCmsApiService().getDetailProgramData(Security.removeNullValue(map))
                .compose(RxSchedulers.observableIO2Main(context))
                .subscribe(new BaseObserver<BaseResponse<DetailProgramBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<DetailProgramBean> response) {
                        if (response.getCode() == 0) {
                            callback.onSuccess(response.getData());
                        } else {
                            callback.onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        callback.onFailed(errorMsg);
                    }
                });
    }

    /**
     * Fetches recommendations for one item by contentId only. No user or device field is sent, so
     * the request is the same for every user.
     */
    public static void getDetailRecommend(Context context, String contentId, ResultCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("contentId", contentId);
        HttpManager.getCmsApiService().getDetailRecommendData(Security.removeNullValue(map))
                .compose(RxSchedulers.observableIO2Main(context))
                .subscribe(new BaseObserver<BaseResponse<DetailRecommendBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<DetailRecommendBean> response) {
                        if (response.getCode() == 0) {
                            callback.onSuccess(response.getData());
                        } else {
                            callback.onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        callback.onFailed(errorMsg);
                    }
                });
    }

    /**
     * playTime goes as duration and seriesCode as code. percent and playTime are sent as the
     * strings the caller passes, with no unit conversion here.
     */
    public static void addHistory(Context context, String percent, String playTime, String contentId, String seriesCode, String programCode, ResultCallback callback) {
        // Seven entries are sent. GUID and USER_ID come from AppConfig, and the other five come
        // straight from the arguments, so a null argument reaches Security.removeNullValue like
        // any other entry.
        Map<String, String> map = new HashMap<>();
        map.put("guid", AppConfig.GUID);
        map.put("userId", AppConfig.USER_ID);
        map.put("percent", percent);
        map.put("duration", playTime);
        map.put("contentId", contentId);
        map.put("code", seriesCode);
        map.put("programCode", programCode);
        HttpManager.getCmsApiService().getAddHistoryData(Security.removeNullValue(map))
                .compose(RxSchedulers.observableIO2Main(context))
                .subscribe(new BaseObserver<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        if (response.getCode() == 0) {
                            callback.onSuccess(response.getData());
                        } else {
                            callback.onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        callback.onFailed(errorMsg);
                    }
                });
    }

    /**
     * Deletes single-purchase records by the string passed as code, sent under ids exactly as
     * given. No USER_ID goes with it, unlike deleteAllSingleRecord.
     */
    public static void deleteSingleRecord(Context context, String code, ResultCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("ids", code);
        HttpManager.getCmsApiService().getDeleteSingleRecordData(Security.removeNullValue(map))
                .compose(RxSchedulers.observableIO2Main(context))
                .subscribe(new BaseObserver<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        if (response.getCode() == 0) {
                            callback.onSuccess(response.getData());
                        } else {
                            callback.onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        callback.onFailed(errorMsg);
                    }
                });
    }

    /**
     * Removes the current user's single-purchase records by USER_ID alone, subscribing through
     * ProgressObserver. The data handed to onSuccess is the reply's string.
     */
    public static void deleteAllSingleRecord(Context context, ResultCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", AppConfig.USER_ID);
        HttpManager.getCmsApiService().getDeleteAllSingleRecordData(Security.removeNullValue(map))
                .compose(RxSchedulers.observableIO2Main(context))
                .subscribe(new ProgressObserver<BaseResponse<String>>(context, true) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        if (response.getCode() == 0) {
                            callback.onSuccess(response.getData());
                        } else {
                            callback.onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        callback.onFailed(errorMsg);
                    }
                });
    }

    /**
     * Removes one item from history by contentId, with GUID and USER_ID. Unlike addHistory, no
     * series or program code is sent, so the request names the item only.
     */
    public static void cancelHistory(Context context, String contentId, ResultCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("guid", AppConfig.GUID);
        map.put("userId", AppConfig.USER_ID);
        map.put("contentId", contentId);
        HttpManager.getCmsApiService().getCancelHistoryData(Security.removeNullValue(map))
                .compose(RxSchedulers.observableIO2Main(context))
                .subscribe(new BaseObserver<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        if (response.getCode() == 0) {
                            callback.onSuccess(response.getData());
                        } else {
                            callback.onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        callback.onFailed(errorMsg);
                    }
                });
    }

    /**
     * Reports the end of playback as JSON through RequestHelper's JSON overload, which takes no
     * callback, so the caller learns nothing of the outcome. startTime must be a
     * System.currentTimeMillis value taken when playback began, because it is subtracted from the
     * current time below.
     */
    public static void reportPlayEnd(Context context, long startTime, String vid, String albumId) {
        try {
            JSONObject object = new JSONObject();
            object.put("guid", AppConfig.GUID);
            object.put("mac", NetworkUtils.getMac(context));
            object.put("wifiMac", NetworkUtils.getMacAddress(context));
            object.put("ip", AppConfig.CLIENT_IP);
            object.put("source", "snm_skhy");
            object.put("eventType", "playEnd");
            object.put("videoId", vid);
            object.put("albumId", albumId);
            // startTime and endTime go out as strings, while duration goes out as a JSON number.
            object.put("startTime", String.valueOf(startTime));
            object.put("endTime", String.valueOf(System.currentTimeMillis()));
            // Gives whole seconds by long division: playback that began 95,400 ms ago gives 95,
            // not 95.4. endTime and duration each read the clock separately, so they can differ
            // slightly.
            object.put("duration", (System.currentTimeMillis() - startTime) / 1000);
            object.put("loginAccount", AppConfig.USER_ID);
            // An empty or null USER_ID puts empty strings in loginType and displayname rather than
            // leaving the keys out. Otherwise loginType is "phone" and displayname is
            // AppConfig.ACCOUNT.
            if (TextUtils.isEmpty(AppConfig.USER_ID)) {
                object.put("loginType", "");
                object.put("displayname", "");
            } else {
                object.put("loginType", "phone");
                object.put("displayname", AppConfig.ACCOUNT);
            }
            // qua joins fixed text, SPID and the version name. For example, SPID "abc" and version
            // "2.1.0" give PT=sk&CHID=abc&APP_VER=2.1.0. A null SPID becomes the text "null"
            // through string concatenation.
            object.put("qua", "PT=sk&CHID=" + AppConfig.SPID + "&APP_VER="
                    + AppUtils.getVersionName(context));
            RequestHelper.getInstance().sendRequest("https://cms-api.tvportal.example/nx_cms_api/report/playEnd", object);
        } catch (JSONException e) {
            SKLog.e(e.getMessage());
        }
    }

    /**
     * Sends a collection report as JSON. eventType comes from the caller. collectTime is the
     * current time in milliseconds, as a string.
     */
    public static void reportCollect(Context context, String eventType, String vid, String albumId, String albumName) {
        try {
            JSONObject object = new JSONObject();
            object.put("guid", AppConfig.GUID);
            object.put("mac", NetworkUtils.getMac(context));
            object.put("wifiMac", NetworkUtils.getMacAddress(context));
            object.put("ip", AppConfig.CLIENT_IP);
            object.put("source", "snm_skhy");
            object.put("eventType", eventType);
            object.put("videoId", vid);
            object.put("albumId", albumId);
            object.put("albumName", albumName);
            object.put("loginAccount", AppConfig.USER_ID);
            if (TextUtils.isEmpty(AppConfig.USER_ID)) {
                object.put("loginType", "");
                object.put("displayname", "");
            } else {
                object.put("loginType", "phone");
                object.put("displayname", AppConfig.ACCOUNT);
            }
            // collectTime is taken after all other fields are set, so it is the moment just before
            // sending.
            object.put("collectTime", String.valueOf(System.currentTimeMillis()));
            object.put("qua", "PT=sk&CHID=" + AppConfig.SPID + "&APP_VER="
                    + AppUtils.getVersionName(context));
            RequestHelper.getInstance().sendRequest("https://cms-api.tvportal.example/nx_cms_api/report/collection", object);
        } catch (Exception e) {
            SKLog.e(e.getMessage());
        }
    }

    /**
     * Reports app start with device details: manufacturer, model, hardware and OS release from
     * Build, plus CPU name, screen resolution, RAM and flash size from AppUtils. time is the start
     * moment the caller recorded, sent as a string. reportAppEXit measures useTime from its own
     * time argument, so passing it this same value makes both reports agree.
     */
    public static void reportAppStart(Context context, long time) {
        try {
            JSONObject object = new JSONObject();
            object.put("guid", AppConfig.GUID);
            object.put("mac", NetworkUtils.getMac(context));
            object.put("wifiMac", NetworkUtils.getMacAddress(context));
            object.put("eventType", "appStart");
            object.put("source", "snm_skhy");
            // licenceId is read from AppConfig.SNM_ACCOUNT, a field no other method here uses.
            object.put("licenceId", AppConfig.SNM_ACCOUNT);
            object.put("startTime", String.valueOf(time));
            object.put("versionName", AppUtils.getVersionName(context));
            // This report has no qua string. productLine and channel carry the fixed product tag
            // and SPID as separate fields instead.
            object.put("productLine", "sk");
            object.put("channel", AppConfig.SPID);
            object.put("vendorInfo", Build.MANUFACTURER);
            object.put("modelNo", Build.MODEL);
            object.put("vendorInfoCPU", AppUtils.getCpuName());
            object.put("modelNoCPU", Build.HARDWARE);
            object.put("androidVer", Build.VERSION.RELEASE);
            object.put("resolution", AppUtils.getScreenResolution(context));
            object.put("ramSize", AppUtils.getTotalRam(context));
            object.put("flashSize", AppUtils.getFlashSize(context));
            object.put("ip", AppConfig.CLIENT_IP);
            object.put("loginAccount", AppConfig.USER_ID);
            if (TextUtils.isEmpty(AppConfig.USER_ID)) {
                object.put("loginType", "");
                object.put("displayname", "");
            } else {
                object.put("loginType", "phone");
                object.put("displayname", AppConfig.ACCOUNT);
            }
            RequestHelper.getInstance().sendRequest("https://cms-api.tvportal.example/nx_cms_api/report/appStart", object);
        } catch (JSONException e) {
            SKLog.e(e.getMessage());
        }
    }

    /**
     * Reports app exit with startTime, exitTime and useTime. It sends loginAccount but no
     * loginType or displayname, unlike the start and play reports.
     */
    public static void reportAppEXit(Context context, long time) {
        try {
            JSONObject object = new JSONObject();
            object.put("guid", AppConfig.GUID);
            object.put("mac", NetworkUtils.getMac(context));
            object.put("wifiMac", NetworkUtils.getMacAddress(context));
            object.put("source", "snm_skhy");
            object.put("eventType", "appExit");
            object.put("startTime", String.valueOf(time));
            object.put("exitTime", String.valueOf(System.currentTimeMillis()));
            // Whole seconds by long division, written as a JSON number: a time taken 3,600,500 ms
            // before exit gives useTime 3600.
            object.put("useTime", (System.currentTimeMillis() - time) / 1000);
            object.put("ip", AppConfig.CLIENT_IP);
            object.put("loginAccount", AppConfig.USER_ID);
            object.put("qua", "PT=sk&CHID=" + AppConfig.SPID + "&APP_VER="
                    + AppUtils.getVersionName(context));
            RequestHelper.getInstance().sendRequest("https://cms-api.tvportal.example/nx_cms_api/report/appExit", object);
        } catch (JSONException e) {
            SKLog.e(e.getMessage());
        }
    }

    /**
     * Sends a form-encoded play report with a null callback, so nothing here observes the result.
     */
    public static void reportPlayInfo(Context context, String programCode, String contentId, String seriesCode) {
        // Mixes caller values with AppConfig fields and the app version. localTime is the client
        // clock in milliseconds, as a string, read when the map is built.
        Map<String, String> params = new HashMap<>();
        params.put("version", AppUtils.getVersionName(context));
        params.put("localTime", String.valueOf(System.currentTimeMillis()));
        params.put("programCode", programCode);
        params.put("contentId", contentId);
        params.put("userId", AppConfig.USER_ID);
        params.put("spId", AppConfig.SPID);
        params.put("guid", AppConfig.GUID);
        params.put("seriesCode", seriesCode);
        // deviceInfo is whatever toString returns for a freshly built DeviceModel; that method
        // decides the format.
        params.put("deviceInfo", new DeviceModel().toString());
        RequestHelper.getInstance().sendRequest("https://statistic.tvportal.example/statistic/report", params, null);
    }

    /**
     * Sends a form-encoded play-time report with a null callback.
     */
    public static void reportPlayTime(Context context, long startTime, String seriesName, String contentId, String programCode, String seriesCode, String programType) {
        // Unlike reportPlayEnd, this report is a form map with a null callback rather than JSON,
        // so every value, duration included, is a string.
        Map<String, String> params = new HashMap<>();
        params.put("version", AppUtils.getVersionName(context));
        params.put("localTime", String.valueOf(System.currentTimeMillis()));
        params.put("seriesName", seriesName);
        params.put("contentId", contentId);
        params.put("programCode", programCode);
        params.put("seriesCode", seriesCode);
        params.put("userId", AppConfig.USER_ID);
        params.put("spId", AppConfig.SPID);
        params.put("guid", AppConfig.GUID);
        // Whole seconds as a string by long division: a startTime 30,999 ms ago gives "30".
        params.put("duration", String.valueOf((System.currentTimeMillis() - startTime) / 1000));
        params.put("programType", programType);
        RequestHelper.getInstance().sendRequest("https://statistic.tvportal.example/statistic/playtime", params, null);
    }

    /**
     * Sends a play-start report as JSON. videoFree, albumFree and isEntitled are ints and go out
     * as JSON numbers.
     */
    public static void reportPlayStart(Context context, long startTime, String vid, String vName, int videoFree, String videoPayType, String aid, String aName, int albumFree, String payType, int isEntitled) {
        try {
            // All fields go into one flat JSON object, as in the other JSON reports.
            JSONObject object = new JSONObject();
            object.put("guid", AppConfig.GUID);
            object.put("mac", NetworkUtils.getMac(context));
            object.put("wifiMac", NetworkUtils.getMacAddress(context));
            object.put("ip", AppConfig.CLIENT_IP);
            object.put("source", "snm_skhy");
            object.put("eventType", "playStart");
            // videoType is a fixed literal, the same on every report from this method.
            object.put("videoType", "点播");
            object.put("videoId", vid);
            object.put("videoName", vName);
            object.put("videoFree", videoFree);
            object.put("videppayType", videoPayType);
            object.put("albumId", aid);
            object.put("albumName", aName);
            object.put("albumFree", albumFree);
            object.put("payType", payType);
            // startTime goes out as a string, while the three int flags go as numbers. This report
            // has no end time or duration; reportPlayEnd sends those.
            object.put("startTime", String.valueOf(startTime));
            object.put("loginAccount", AppConfig.USER_ID);
            if (TextUtils.isEmpty(AppConfig.USER_ID)) {
                object.put("loginType", "");
                object.put("displayname", "");
            } else {
                object.put("loginType", "phone");
                object.put("displayname", AppConfig.ACCOUNT);
            }
            object.put("isEntitled", isEntitled);
            object.put("qua", "PT=sk&CHID=" + AppConfig.SPID + "&APP_VER="
                    + AppUtils.getVersionName(context));
            RequestHelper.getInstance().sendRequest("https://cms-api.tvportal.example/nx_cms_api/report/playStart", object);
        } catch (JSONException e) {
            SKLog.e(e.getMessage());
        }
    }

    /**
     * Fetches a static JSON file with RequestHelper's URL-only overload. The raw response string
     * goes to onSuccess with no code check, so parsing it and judging it valid is left to the
     * caller.
     */
    public static void getConfigInfo(ResultCallback callback) {
        String url = "https://cms-backstage.tvportal.example/static/information.json";
        RequestHelper.getInstance().sendRequest(url, new RequestHelper.Callback() {
            @Override
            public void onFailed(String errMsg) {
                callback.onFailed(errMsg);
            }

            @Override
            public void onSuccess(String response) {
                callback.onSuccess(response);
            }
        });

    }

    /**
     * Asks the login service to end the session for USER_ID and GUID, reading the reply through
     * ResultModel like the SMS calls. Nothing in AppConfig is changed here, so USER_ID and TICKET
     * keep their values after this call.
     */
    public static void logout(ResultCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", AppConfig.USER_ID);
        map.put("guid", AppConfig.GUID);
        String url = "https://login-api.tvportal.example/nx_login_api/login/logout";
        RequestHelper.getInstance().sendRequest(url, map, new RequestHelper.Callback() {
            @Override
            public void onFailed(String errMsg) {
                callback.onFailed(errMsg);
            }

            @Override
            public void onSuccess(String response) {
                ResultModel model = new ResultModel(response);
                if (model.getCode() == 0)
                    callback.onSuccess(model.getData());
                else
                    callback.onFailed(model.getMsg());
            }
        });
    }

    /**
     * Fetches the account for USER_ID with GUID and TICKET. Among these requests, only this one
     * sends TICKET, so it must be set before calling for the request to carry it. Subscription
     * goes through ProgressObserver.
     */
    public static void getUserInfo(Context context, ResultCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("guid", AppConfig.GUID);
        map.put("userId", AppConfig.USER_ID);
        map.put("ticket", AppConfig.TICKET);
        HttpManager.getCmsApiService().getAccountData(Security.removeNullValue(map))
                .compose(RxSchedulers.observableIO2Main(context))
                .subscribe(new ProgressObserver<BaseResponse<UserModel>>(context, true) {
                    @Override
                    public void onSuccess(BaseResponse<UserModel> response) {
                        if (response.getCode() == 0) {
                            callback.onSuccess(response.getData());
                        } else {
                            callback.onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        callback.onFailed(errorMsg);
                    }
                });
    }

    /**
     * Fetches a DetailStateBean for one item, keyed by contentId and USER_ID. It uses the same
     * parameters as getDetailProgram but a different endpoint and reply type.
     */
    public static void getDetailState(Context context, String code, ResultCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("contentId", code);
        map.put("userId", AppConfig.USER_ID);
        HttpManager.getCmsApiService().getDetailStateData(Security.removeNullValue(map))
                .compose(RxSchedulers.observableIO2Main(context))
                .subscribe(new BaseObserver<BaseResponse<DetailStateBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<DetailStateBean> response) {
                        if (response.getCode() == 0) {
                            callback.onSuccess(response.getData());
                        } else {
                            callback.onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        callback.onFailed(errorMsg);
                    }
                });
    }

    /**
     * seriesCode goes under the code key.
     */
    public static void addCollection(Context context, String contentId, String seriesCode, ResultCallback callback) {
        // The pair sent is contentId and code, matching the keys addHistory uses, while
        // cancelCollection sends only contentId.
        Map<String, String> map = new HashMap<>();
        map.put("guid", AppConfig.GUID);
        map.put("userId", AppConfig.USER_ID);
        map.put("contentId", contentId);
        map.put("code", seriesCode);
        HttpManager.getCmsApiService().getAddCollectionData(Security.removeNullValue(map))
                .compose(RxSchedulers.observableIO2Main(context))
                .subscribe(new BaseObserver<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        if (response.getCode() == 0) {
                            callback.onSuccess(response.getData());
                        } else {
                            callback.onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        callback.onFailed(errorMsg);
                    }
                });
    }

    /**
     * Requests search recommendations, fixed at the first page of up to 100 entries, with no query
     * text and no user or device fields.
     */
    public static void searchRecommend(Context context, ResultCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber", String.valueOf(1));
        params.put("pageSize", String.valueOf(100));
        HttpManager.getSearchApiService().getSearchRec(Security.removeNullValue(params))
                .compose(RxSchedulers.observableIO2Main(context))
                .subscribe(new BaseObserver<BaseResponse<SearchBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<SearchBean> response) {
                        // Same code check as the other Rx calls, written without braces.
                        if (response.getCode() == 0)
                            callback.onSuccess(response.getData());
                        else
                            callback.onFailed(response.getMsg());
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        callback.onFailed(errorMsg);
                    }
                });
    }

    /**
     * Requests a CDNModel for playing one program. The code goes under contentId and sid under
     * programCode, with GUID and USER_ID. The same parameter name maps to seriesCode in
     * getSingleOrder, so the value passed here must be a program code.
     */
    public static void getPlayAuthData(Context context, String code, String sid, ResultCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("guid", AppConfig.GUID);
        params.put("userId", AppConfig.USER_ID);
        params.put("contentId", code);
        params.put("programCode", sid);
        HttpManager.getCmsApiService().getPlayAuthData(Security.removeNullValue(params))
                .compose(RxSchedulers.observableIO2Main(context))
                .subscribe(new BaseObserver<BaseResponse<CDNModel>>() {
                    @Override
                    public void onSuccess(BaseResponse<CDNModel> response) {
                        if (response.getCode() == 0) {
                            callback.onSuccess(response.getData());
                        } else {
                            callback.onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        callback.onFailed(errorMsg);
                    }
                });
    }

    /**
     * Loads a topic by specialId with GUID, first page of up to 100 items, through
     * ProgressObserver. No USER_ID is sent.
     */
    public static void getTopicData(Context context, String specialId, ResultCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("specialId", specialId);
        params.put("guid", AppConfig.GUID);
        params.put("pageSize", String.valueOf(100));
        params.put("pageNumber", String.valueOf(1));
        HttpManager.getCmsApiService().getTopicData(Security.removeNullValue(params))
                .compose(RxSchedulers.observableIO2Main(context))
                .subscribe(new ProgressObserver<BaseResponse<TopicModel>>(context, true) {
                    @Override
                    public void onSuccess(BaseResponse<TopicModel> response) {
                        if (response.getCode() == 0) {
                            callback.onSuccess(response.getData());
                        } else {
                            callback.onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        callback.onFailed(errorMsg);
                    }
                });
    }

    /**
     * Removes an item from the collection by contentId, with GUID and USER_ID. It sends no code,
     * unlike addCollection, so the request names the item only.
     */
    public static void cancelCollection(Context context, String contentId, ResultCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("guid", AppConfig.GUID);
        map.put("userId", AppConfig.USER_ID);
        map.put("contentId", contentId);
        HttpManager.getCmsApiService().getCancelCollectionData(Security.removeNullValue(map))
                .compose(RxSchedulers.observableIO2Main(context))
                .subscribe(new BaseObserver<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        if (response.getCode() == 0) {
                            callback.onSuccess(response.getData());
                        } else {
                            callback.onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        callback.onFailed(errorMsg);
                    }
                });
    }

    /**
     * Loads the home page as a List<HomeDataBean> with no parameters, through ProgressObserver.
     * Callers read the data given to onSuccess as that list.
     */
    public static void getHomeData(Context context, ResultCallback callback) {
        HttpManager.getCmsApiService().getHomeData()
                .compose(RxSchedulers.observableIO2Main(context))
                .subscribe(new ProgressObserver<BaseResponse<List<HomeDataBean>>>(context, true) {
                    @Override
                    public void onSuccess(BaseResponse<List<HomeDataBean>> response) {
                        if (response.getCode() == 0) {
                            callback.onSuccess(response.getData());
                        } else {
                            callback.onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        callback.onFailed(errorMsg);
                    }
                });

    }

    /**
     * Fetches the menu of one column by columnId only. No user or paging fields are sent.
     */
    public static void getCategoryMenu(Context context, String columnId, ResultCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("columnId", columnId);
        HttpManager.getCmsApiService().getColumnMenuData(Security.removeNullValue(map))
                .compose(RxSchedulers.observableIO2Main(context))
                .subscribe(new BaseObserver<BaseResponse<CategoryTypeBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<CategoryTypeBean> response) {
                        if (response.getCode() == 0) {
                            callback.onSuccess(response.getData());
                        } else {
                            callback.onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        callback.onFailed(errorMsg);
                    }
                });
    }

    /**
     * Pages through a column 100 items at a time, sending page unchanged as pageNumber. The other
     * methods here ask for their first page with 1, so page 3 is sent as "3" with pageSize "100".
     */
    public static void getCategoryList(Context context, String columnId, int page, ResultCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("columnId", columnId);
        map.put("pageSize", String.valueOf(100));
        map.put("pageNumber", String.valueOf(page));
        HttpManager.getCmsApiService().getContentListData(Security.removeNullValue(map))
                .compose(RxSchedulers.observableIO2Main(context))
                .subscribe(new BaseObserver<BaseResponse<CategoryDetailBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<CategoryDetailBean> response) {
                        if (response.getCode() == 0) {
                            callback.onSuccess(response.getData());
                        } else {
                            callback.onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        callback.onFailed(errorMsg);
                    }
                });
    }

}
