/*
 * Loads the recharge info list and forwards the result to the attached view. Each call creates an
 * observer bound to the stored Context and passes it to the singleton model with the view's
 * lifecycle subject. The list goes to RechargeInfoSuccess, and errors go to RechargeInfoFail with
 * their code and message.
 */
package com.soldanor.gzq.mould.network.RechargeInfo;

import android.content.Context;

import com.soldanor.gzq.mould.bean.my.BasisListBean;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

import java.util.List;

public class RechargeInfoPresenter extends BasePresenter<IRechargeInfoView> {

    private RechargeInfoModel RechargeInfomodel;
    Context mContext;

    public RechargeInfoPresenter(IRechargeInfoView iView, Context mContext) {
        super(iView);
        RechargeInfomodel = RechargeInfoModel.getInstance();
        this.mContext = mContext;
    }

    /**
     * flag is handed through unchanged to the model, where it picks the API service. A view must
     * be attached at call time.
     */
    public void RechargeInfoList(boolean flag) {
        RechargeInfomodel.getRechargeInfoList(new HttpObserver<List<BasisListBean>>(mContext) {
            @Override
            public void onNext(String msg, List<BasisListBean> response) {
                // Protects against a view that was cleared before the response came back.
                if (mIView != null) {
                    mIView.RechargeInfoSuccess(response);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (mIView != null) {
                    mIView.RechargeInfoFail(code, msg);
                }
            }
        }, mIView.getLifeSubject(),flag);
    }

    private static final String TAG = "RechargeInfoPresenter";


}
