/*
 * Connects a CertTechView to CertTechModel. CertTechList builds an HttpObserver whose callbacks
 * report to the view, then passes it with the view's lifecycle subject and the caller's arguments
 * to the model. The model issues the request.
 */
package com.soldanor.gzq.mould.network.CertTech;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class CertTechPresenter extends BasePresenter<CertTechView> {
    /**
     * The field named CertificationWaymodel holds the shared CertTechModel instance.
     */
    private CertTechModel CertificationWaymodel;
    Context mContext;
    private final static String TAG = "CertTechPresenter";

    public CertTechPresenter(CertTechView view, Context mContext) {
        super(view);
        CertificationWaymodel = CertTechModel.getInstance();
        this.mContext = mContext;
    }

    public void CertTechList(String app_key, String system_name,String system_version,String appid,boolean withToken,String their,String tokenId,String token) {
        // The positional order, with withToken before their, must match getCertTechList, because
        // the three trailing strings are interchangeable to the compiler.
        CertificationWaymodel.getCertTechList(new HttpObserver<String>(mContext) {
            @Override
            public void onNext(String message, String result) {
                // Only result reaches CertTechSuccess; message is not used. A null view drops the
                // outcome.
                if (mIView != null){
                    mIView.CertTechSuccess(result);
                }

            }

            @Override
            public void onError(int code, String msg) {
                // Code and message go unchanged to CertTechFail, and only when a view is attached.
                if (mIView != null) {
                    mIView.CertTechFail(code, msg);
                }
            }

        }, mIView.getLifeSubject(),app_key,system_name, system_version, appid, withToken,their,tokenId,token);
    }
}
