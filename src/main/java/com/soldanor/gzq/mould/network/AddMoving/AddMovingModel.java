package com.soldanor.gzq.mould.network.AddMoving;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

/**
 * Single shared, stateless instance used for all moving submissions.
 */
public class AddMovingModel {
    public static AddMovingModel getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Lazily created by the JVM on first access, once, with no synchronisation needed.
     */
    private static class SingletonHolder {
        private final static AddMovingModel instance = new AddMovingModel();
    }

    // 获得AddMoving接口
    public void getAddMovingList(HttpObserver<String> observer,
                                 PublishSubject<LifeCycleEvent> subject, String userId, String movingAddress, String startTime, String endTime, String moving_lx, boolean withToken, String movingPhone) {

        // The service takes movingPhone last, after moving_lx, though this method receives it
        // after withToken; arguments are positional, so keep both orders in step.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getAddMovingList(userId, movingAddress, startTime, endTime, moving_lx, movingPhone), observer, subject);
    }
}
