/*
 * Sends a supply application of thirteen string fields through one shared, lazily created
 * instance. It picks the token or tokenless service and gives the call, the observer and the
 * lifecycle subject to RetrofitUtil.composeToSubscribe.
 */
package com.soldanor.gzq.mould.network.ApplySupply;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class ApplySupplyModel {
    public static ApplySupplyModel getInstance() {
        return ApplySupplyModel.SingletonHolder.instance;
    }
    private static class SingletonHolder {
        private static final ApplySupplyModel instance = new ApplySupplyModel();
    }
    /**
     * The strings go to the API in the order they are declared, and withToken is not sent.
     * Swapping two neighbours, such as city1 and area1, still compiles but sends the wrong values.
     */
    public void getApplySupplyList(final HttpObserver<String> observer, final PublishSubject<LifeCycleEvent> lifeSubject,
                                   String app_key,String user_id,String classify_id,String property_type, String province1,String city1,String area1,String address1,String property1,String lng,String lat,String ids,String description,boolean withToken) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken)
                        .getApplySupplyList(app_key,user_id,classify_id,property_type, province1,city1,area1,address1,property1,lng,lat,ids,description)
                , observer, lifeSubject);
    }
}
