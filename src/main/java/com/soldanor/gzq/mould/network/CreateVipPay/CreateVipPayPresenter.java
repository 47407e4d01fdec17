/*
 * Connects an ICreateVipPayView to the shared model: CreateVipPayList sends url and json and
 * passes the result to the view's success or failure callback, tied to the view's lifecycle
 * subject.
 */
package com.soldanor.gzq.mould.network.CreateVipPay;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class CreateVipPayPresenter extends BasePresenter<ICreateVipPayView> {

    private static final String TAG = "CreateVipPayPresenter";
    private CreateVipPayModel CreateVipPaymodel = CreateVipPayModel.getInstance();
    Context mContext;

    public CreateVipPayPresenter(ICreateVipPayView iView,Context context) {
        super(iView);
        this.mContext=context;
    }
    /**
     * Requires a non-null mIView at call time, since getLifeSubject is called on it while the
     * request is built.
     */
    public void CreateVipPayList(String url,String json){
        // Both callbacks test mIView for null again, so a view that is cleared later is skipped
        // instead of dereferenced.
        CreateVipPaymodel.getCreateVipPayList(new HttpObserver<CreateVipPayBean>(mContext) {
            @Override
            public void onNext(String message, CreateVipPayBean bean) {
                if (null != mIView) {
                   mIView.CreateVipPaySuccess(bean);
                }
            }


            @Override
            public void onError(int code, String errorMsg) {
                if (null != mIView) {
                    mIView.CreateVipPayFail(code,errorMsg);
                }
            }

        },mIView.getLifeSubject(),url,json);
    }

}
