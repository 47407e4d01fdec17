/*
 * Issues the certification-way list request through one shared instance: it builds a Retrofit
 * observable from the API service chosen by withToken, then hands it with the caller's observer
 * and lifecycle subject to RetrofitUtil.composeToSubscribe.
 */
package com.soldanor.gzq.mould.network.CertificationWay;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

//联网实现类
public class CertificationWayModel {

  /**
   * Returns the single instance, created on first use when the JVM initializes SingletonHolder.
   */
  public static CertificationWayModel getInstance() {
    return SingletonHolder.instance;
  }

  /**
   * Flag withToken picks which API service instance is used; the four query values are passed through
   * unchanged in this order.
   */
  public void getCertificationWayList(HttpObserver<String> observer, PublishSubject<LifeCycleEvent> lifeSubject, String zone_id, String data_type, String data_sub_type,String country_code,boolean withToken) {
    Observable<HttpResult<String>> observable = RetrofitUtil.getApiService(withToken).getCertificationWayList(zone_id, data_type, data_sub_type, country_code);

    RetrofitUtil.composeToSubscribe(observable, observer, lifeSubject);
  }




  //静态内部类单例
  private static class SingletonHolder {
    /**
     * Class initialization of the holder creates this object once, even when several threads call
     * getInstance.
     */
    private static final CertificationWayModel instance = new CertificationWayModel();
  }
}
