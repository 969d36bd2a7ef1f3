/*
 * Retrofit interface mapping each API call to a path relative to ApiModel's base URL. All calls
 * except the product list are form-encoded POSTs whose @Field names become the form keys; the
 * product list is a plain GET. Response bodies go through the custom Gson converter into the bean
 * types, and calls returning BaseBean only yield status and text.
 */
package com.dk.loansmaket_sotrepack.httpUtils.api;

import com.dk.loansmaket_sotrepack.bean.AddressListBean;
import com.dk.loansmaket_sotrepack.bean.BaseBean;
import com.dk.loansmaket_sotrepack.bean.HomeListBean;
import com.dk.loansmaket_sotrepack.bean.NewVersionBean;
import com.dk.loansmaket_sotrepack.bean.UserInfoBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 接口定义
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("app/getNewversion")
    Observable<NewVersionBean> getNewversion(@Field("type") String type);

    @FormUrlEncoded
    @POST("app/sendCheckCode")
    Observable<UserInfoBean> SendCheckCode(@Field("param") String param);

    @FormUrlEncoded
    @POST("app/login")
    Observable<UserInfoBean> login(@Field("telphone") String telphone, @Field("checkCode") String checkCode);

    /**
     * No parameters and no login fields, so this works while logged out.
     */
    @GET("product/getProductList")
    Observable<HomeListBean> getProductList();

    /**
     * Every address call sends userId and token first; ApiModel fills them from the current user.
     */
    @FormUrlEncoded
    @POST("address/list")
    Observable<AddressListBean> addList(@Field("userId") String userId, @Field("token") String token);

    @FormUrlEncoded
    @POST("address/add")
    Observable<BaseBean> addAddress(@Field("userId") String userId, @Field("token") String token,
                                    @Field("consignee") String consignee, @Field("tel") String tel,
                                    @Field("province") String province, @Field("city") String city,
                                    @Field("district") String district, @Field("address") String address);

    /**
     * addrId picks the address to change; the remaining fields carry its new values.
     */
    @FormUrlEncoded
    @POST("address/update")
    Observable<BaseBean> adrUpdate(@Field("userId") String userId, @Field("token") String token,
                                   @Field("addrId") String addrId,
                                   @Field("consignee") String consignee, @Field("tel") String tel,
                                   @Field("province") String province, @Field("city") String city,
                                   @Field("district") String district, @Field("address") String address);

    /**
     * Takes only the login fields and the id of the address to set as default.
     */
    @FormUrlEncoded
    @POST("address/setDefault")
    Observable<BaseBean> adrMr(@Field("userId") String userId, @Field("token") String token,
                               @Field("addrId") String addrId);

    /**
     * Removes the address with the given addrId; the response carries only status and text.
     */
    @FormUrlEncoded
    @POST("address/remove")
    Observable<BaseBean> adrRemove(@Field("userId") String userId, @Field("token") String token,
                                   @Field("addrId") String addrId);
}
