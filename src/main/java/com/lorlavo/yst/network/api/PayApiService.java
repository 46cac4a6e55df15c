/*
 * Declares one form-encoded POST that queries order status against the base URL from
 * HttpManager.getPayApiService. It returns a cold Observable of BaseResponse wrapping
 * OrderStateModel.
 */
package com.lorlavo.yst.network.api;

import com.lorlavo.yst.model.OrderStateModel;
import com.lorlavo.yst.network.base.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PayApiService {

    @FormUrlEncoded
    @POST("nx_pay/pay/orderStatus")
    Observable<BaseResponse<OrderStateModel>> getOrderStatus(@FieldMap Map<String, String> params);

}
