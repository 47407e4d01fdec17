/*
 * Sends the complete request with six string values through one shared instance, using the API
 * service chosen by withToken, then passes the observable, observer and lifecycle subject to
 * RetrofitUtil.composeToSubscribe.
 */
package com.soldanor.gzq.mould.network.Complete;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

//联网实现类
public class CompleteModel {

  /**
   * The holder class is initialized on the first call, which creates the single instance.
   */
  public static CompleteModel getInstance() {
    return SingletonHolder.instance;
  }

  /**
   * Flag withToken selects the API service; the values are sent in the given order.
   */
  public void getCompleteList(HttpObserver<String> observer, PublishSubject<LifeCycleEvent> lifeSubject, String task_id,String app_type, String type,String data_code,String sex,String dateOfBirth,boolean withToken) {
    // The six values are passed as plain strings, with no checks here.
    Observable<HttpResult<String>> observable = RetrofitUtil.getApiService(withToken).getCompleteList(task_id, app_type, type, data_code, sex, dateOfBirth);

    RetrofitUtil.composeToSubscribe(observable, observer, lifeSubject);
  }




  //静态内部类单例
  private static class SingletonHolder {
    private static final CompleteModel instance = new CompleteModel();
  }
}
