/*
 * Fetches the list of configuration types through a stateless singleton. It passes the caller's
 * observer, which expects a List of FourLeisureTypeBean, and the lifecycle subject to
 * RetrofitUtil.composeToSubscribe.
 */
package com.soldanor.gzq.mould.network.FourLeisureType;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class FourLeisureTypeModel {
    public static FourLeisureTypeModel getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Built lazily on the first getInstance call; class initialization guarantees a single
     * instance.
     */
    private static class SingletonHolder {
        private static final FourLeisureTypeModel instance = new FourLeisureTypeModel();
    }

    /**
     * 查询一次性配置类型
     */
    public void getFourLeisureTypeList(HttpObserver<List<FourLeisureTypeBean>> observer,
                                       PublishSubject<LifeCycleEvent> subject, boolean withToken) {
        // Takes no query arguments; only withToken chooses the service.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getFourLeisureTypeList(),
                observer, subject);
    }

}
