/*
 * Singleton that fetches shelf-hidden data with no request arguments from the API service chosen
 * by withToken. It subscribes the given observer and passes along the caller's lifecycle subject.
 */
package com.soldanor.gzq.mould.network.ShelfHidden;

import com.soldanor.gzq.mould.bean.ShelfBean;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class ShelfHiddenModel {

    /**
     * Returns the shared instance, created lazily through the holder class.
     */
    public static ShelfHiddenModel getInstance() {
        return ShelfHiddenModel.SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final ShelfHiddenModel instance = new ShelfHiddenModel();
    }

    /**
     * Takes no request parameters; only withToken, to pick the API service.
     */
    public void getShelfHiddenList(HttpObserver<ShelfBean> observer, PublishSubject<LifeCycleEvent> lifeSubject, boolean withToken) {
        // The resulting ShelfBean reaches the observer passed in by the presenter.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken)
                .getShelfHidden(), observer, lifeSubject);
    }
}
