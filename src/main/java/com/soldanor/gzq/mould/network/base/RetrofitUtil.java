package com.soldanor.gzq.mould.network.base;

import com.hacker.fujie.network.net.LifeCycleEvent;
import com.orhanobut.hawk.Hawk;
import com.soldanor.gzq.mould.app.constant.UrlConstants;
import com.soldanor.gzq.mould.interceptor.HttpResponseInterceptor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API service against {@link UrlConstants#server()} and runs its requests.
 */
public class RetrofitUtil {

    /** Sends requests as they are. */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .addInterceptor(new HttpResponseInterceptor())
            .build();

    /** Adds the saved login token to every request as "Authorization: Bearer <token>". */
    private static final OkHttpClient TOKEN_CLIENT = CLIENT.newBuilder()
            .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .header("Authorization", "Bearer " + Hawk.get("token", ""))
                    .build()))
            .build();

    /**
     * @param withToken true for calls that need the signed-in user
     */
    public static ApiService getApiService(boolean withToken) {
        return new Retrofit.Builder()
                .baseUrl(UrlConstants.server())
                .client(withToken ? TOKEN_CLIENT : CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Runs the request on the io scheduler and delivers the answer on the main thread, until the
     * screen's life subject reports DESTROY; after that nothing reaches the observer.
     */
    public static <T> void composeToSubscribe(Observable<HttpResult<T>> observable, HttpObserver<T> observer,
                                              PublishSubject<LifeCycleEvent> lifeSubject) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(lifeSubject.filter(event -> event == LifeCycleEvent.DESTROY))
                .subscribe(observer);
    }
}
