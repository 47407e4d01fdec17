/*
 * Links an IApplyProManageView to ApplyProManageModel. ApplyProManage builds an HttpObserver that
 * forwards success and failure to the view, then passes it to the model with the view's lifecycle
 * subject, app_key, user_id and withToken.
 */
package com.soldanor.gzq.mould.network.ApplyProManage;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class ApplyProManagePresenter extends BasePresenter<IApplyProManageView> {
    private ApplyProManageModel applyProManageModel;
    Context mContext;
    private final static String TAG = "ApplyProManagePresenter";

    public ApplyProManagePresenter(IApplyProManageView view, Context mContext) {
        super(view);
        applyProManageModel = ApplyProManageModel.getInstance();
        this.mContext = mContext;
    }

    public void ApplyProManage(String app_key,String user_id,boolean withToken) {
        // The anonymous observer is built with mContext, and that is the field's only use.
        applyProManageModel.getApplyProManageList(new HttpObserver<String>(mContext) {
            @Override
            public void onNext(String message, String result) {
                // message is ignored; only result reaches ApplyProManageSuccess. A null view drops
                // the outcome.
                if (mIView != null){
                    mIView.ApplyProManageSuccess(result);
                }

            }

            @Override
            public void onError(int code, String msg) {
                // Same null check as onNext, so errors are also lost when no view is attached.
                if (mIView != null) {
                    mIView.ApplyProManageFail(code, msg);
                }
            }

        }, mIView.getLifeSubject(),app_key,user_id, withToken);
    }
}
