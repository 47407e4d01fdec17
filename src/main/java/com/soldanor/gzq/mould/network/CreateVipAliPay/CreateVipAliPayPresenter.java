/*
 * Connects an ICreateVipAliPayView to the shared model: CreateVipAliPayList sends url and json and
 * routes the outcome to the view's success or failure callback, tied to the view's lifecycle
 * subject.
 */
package com.soldanor.gzq.mould.network.CreateVipAliPay;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class CreateVipAliPayPresenter extends BasePresenter<ICreateVipAliPayView> {

    private static final String TAG = "CreateVipAliPayPresenter";
    private CreateVipAliPayModel CreateVipAliPaymodel = CreateVipAliPayModel.getInstance();
    Context mContext;

    public CreateVipAliPayPresenter(ICreateVipAliPayView iView,Context context) {
        super(iView);
        this.mContext=context;
    }
    /**
     * mIView must be non-null when this is called, because its lifecycle subject is read while the
     * request is being built.
     */
    public void CreateVipAliPayList(String url,String json){
        // Each callback rechecks mIView for null, so a view that is gone by the time the response
        // arrives is skipped rather than dereferenced.
        CreateVipAliPaymodel.getCreateVipAliPayList(new HttpObserver<CreateVipAliPayBean>(mContext) {
            @Override
            public void onNext(String message, CreateVipAliPayBean bean) {
                if (null != mIView) {
                   mIView.CreateVipAliPaySuccess(bean);
                }
            }


            @Override
            public void onError(int code, String errorMsg) {
                if (null != mIView) {
                    mIView.CreateVipAliPayFail(code,errorMsg);
                }
            }

        },mIView.getLifeSubject(),url,json);
    }

}
