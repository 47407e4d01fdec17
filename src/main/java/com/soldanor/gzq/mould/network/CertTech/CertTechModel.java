package com.soldanor.gzq.mould.network.CertTech;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

/**
 * Singleton model for the tech-certification request.
 */
public class CertTechModel {
    public static CertTechModel getInstance() {
        return CertTechModel.SingletonHolder.instance;
    }
    private static class SingletonHolder {
        private static final CertTechModel instance = new CertTechModel();
    }
    /**
     * withToken sits before their, tokenId and token here, but the API receives their ahead of
     * tokenId and token. Callers must follow this signature's order.
     */
    public void getCertTechList(final HttpObserver<String> observer, final PublishSubject<LifeCycleEvent> lifeSubject,
                                String app_key, String system_name,String system_version,String appid,boolean withToken,String their,String tokenId,String token) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken)
                        .getCertTech(app_key,system_name,system_version,appid,their,tokenId,token)
                , observer, lifeSubject);
    }
}
