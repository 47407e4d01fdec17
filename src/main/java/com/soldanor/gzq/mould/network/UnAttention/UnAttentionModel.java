package com.soldanor.gzq.mould.network.UnAttention;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton model for the unfollow request; holds no state.
 */
public class UnAttentionModel {
    public static UnAttentionModel getInstance() {
        return UnAttentionModel.SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final UnAttentionModel instance = new UnAttentionModel();
    }

    /**
     * focusId and type are sent under the same keys the follow request uses.
     */
    public void getUnAttentionList(final HttpObserver<String> observer, final PublishSubject<LifeCycleEvent> lifeSubject,
                                   String focusId, String type, boolean withToken) {
        Map<String, String> params = new HashMap<>();
        params.put("focusId", focusId);
        params.put("type", type);
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken)
                        .getUnAttentionList(params)
                , observer, lifeSubject);
    }
}
