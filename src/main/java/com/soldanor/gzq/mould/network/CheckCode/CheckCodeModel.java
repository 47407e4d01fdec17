/*
 * Requests the check-code data through one shared instance, choosing the API service by withToken
 * and passing the observable, observer and lifecycle subject to RetrofitUtil.composeToSubscribe.
 */
package com.soldanor.gzq.mould.network.CheckCode;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

//联网实现类
public class CheckCodeModel {

  /**
   * Created by the holder class's initialization on first call, so every caller gets the same
   * object.
   */
  public static CheckCodeModel getInstance() {
    return SingletonHolder.instance;
  }

  /**
   * Flag withToken selects the API service; client_type and version go to the request as given.
   */
  public void getCheckCodeList(HttpObserver<String> observer, PublishSubject<LifeCycleEvent> lifeSubject, String client_type, String version,boolean withToken) {
    Observable<HttpResult<String>> observable = RetrofitUtil.getApiService(withToken).getCheckCodeList(client_type, version);

    // The method returns nothing; results reach the caller only through the observer.
    RetrofitUtil.composeToSubscribe(observable, observer, lifeSubject);
  }




  //静态内部类单例
  private static class SingletonHolder {
    private static final CheckCodeModel instance = new CheckCodeModel();
  }
}
