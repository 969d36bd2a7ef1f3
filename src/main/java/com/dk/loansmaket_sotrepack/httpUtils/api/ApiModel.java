/*
 * Single entry point for HTTP calls. It builds one Retrofit ApiService over OkHttp with 15-second
 * timeouts and a custom Gson converter, and wraps every call to run on the IO scheduler and
 * deliver on the main thread. Address calls add a userId and token read from MyApplication.user
 * when the method is called, so the login state at that moment decides what is sent. The returned
 * Observables are cold: nothing goes out until a subscriber such as an HttpFunc subscribes.
 */
package com.dk.loansmaket_sotrepack.httpUtils.api;

import com.dk.loansmaket_sotrepack.MyApplication;
import com.dk.loansmaket_sotrepack.bean.AddressListBean;
import com.dk.loansmaket_sotrepack.bean.BaseBean;
import com.dk.loansmaket_sotrepack.bean.HomeListBean;
import com.dk.loansmaket_sotrepack.bean.NewVersionBean;
import com.dk.loansmaket_sotrepack.bean.UserInfoBean;
import com.dk.loansmaket_sotrepack.httpUtils.config.converter.GSonConverterFactory;
import com.dk.loansmaket_sotrepack.util.Constants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 接口调用：后台线程请求，主线程回调；登录用户的请求带上userId和token
 */
public class ApiModel {

    /**
     * Cached instance, valid only for the baseUrl it was built with.
     */
    private static ApiModel instance;
    /**
     * Remembered so getInstance can tell when Constants.base_url has changed.
     */
    private final String baseUrl;
    private final ApiService service;

    /**
     * 服务器地址（Constants.base_url）改变后重新创建
     */
    public static synchronized ApiModel getInstance() {
        // Checked on every call, so changing Constants.base_url makes the next call build a new
        // client; ApiModel objects handed out earlier still talk to the old server. synchronized
        // stops two threads from building two instances at once.
        if (instance == null || !instance.baseUrl.equals(Constants.base_url)) {
            instance = new ApiModel(Constants.base_url);
        }
        return instance;
    }

    private ApiModel(String baseUrl) {
        this.baseUrl = baseUrl;
        // Connect and read timeouts are set separately, 15 seconds each; the write timeout keeps
        // OkHttp's default.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        // Responses are turned into beans by GSonConverterFactory, and the RxJava adapter makes
        // interface methods return Observables.
        service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GSonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * subscribeOn keeps the network work off the main thread; observeOn lets onNext and onError
     * touch views and show toasts.
     */
    private static <T> Observable<T> io(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Logged out gives ""; a logged-in user with id 42 gives "42". When user is set, its t and
     * t.user must be non-null or this throws.
     */
    private static String userId() {
        return MyApplication.user == null ? "" : MyApplication.user.getT().getUser().getUserId() + "";
    }

    /**
     * Empty when logged out, otherwise the token from the login response.
     */
    private static String token() {
        return MyApplication.user == null ? "" : MyApplication.user.getT().getUser().getToken();
    }

    /**
     * Like every method here, it returns an Observable that does nothing until subscribed.
     */
    public Observable<NewVersionBean> getNewversion(String type) {
        return io(service.getNewversion(type));
    }

    public Observable<UserInfoBean> SendCheckCode(String param) {
        return io(service.SendCheckCode(param));
    }

    public Observable<UserInfoBean> login(String telphone, String checkCode) {
        return io(service.login(telphone, checkCode));
    }

    public Observable<HomeListBean> getProductList() {
        return io(service.getProductList());
    }

    /**
     * userId and token are captured now, when addList is called, not when the Observable is
     * subscribed.
     */
    public Observable<AddressListBean> addList() {
        return io(service.addList(userId(), token()));
    }

    public Observable<BaseBean> addAddress(String consignee, String tel, String province, String city,
                                           String district, String address) {
        return io(service.addAddress(userId(), token(), consignee, tel, province, city, district, address));
    }

    public Observable<BaseBean> adrUpdate(String addrId, String consignee, String tel, String province,
                                          String city, String district, String address) {
        // addrId is a string here; an int id from AddressListBean must be converted first.
        return io(service.adrUpdate(userId(), token(), addrId, consignee, tel, province, city, district, address));
    }

    /**
     * Sends only the address id with the login fields.
     */
    public Observable<BaseBean> adrMr(String addrId) {
        return io(service.adrMr(userId(), token(), addrId));
    }

    public Observable<BaseBean> adrRemove(String addrId) {
        return io(service.adrRemove(userId(), token(), addrId));
    }
}
