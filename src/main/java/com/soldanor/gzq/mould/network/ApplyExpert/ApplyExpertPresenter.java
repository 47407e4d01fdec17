/*
 * Connects an IApplyExpertView to ApplyExpertModel. ApplyExpertList wraps the view's two callbacks
 * in an HttpObserver and passes the view's lifecycle subject and the caller's arguments to the
 * model unchanged. The model issues the request, and the result comes back through onNext or
 * onError.
 */
package com.soldanor.gzq.mould.network.ApplyExpert;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class ApplyExpertPresenter extends BasePresenter<IApplyExpertView> {
    private ApplyExpertModel ApplyExpertmodel;
    Context mContext;
    private final static String TAG = "ApplyExpertPresenter";

    public ApplyExpertPresenter(IApplyExpertView view, Context mContext) {
        super(view);
        ApplyExpertmodel = ApplyExpertModel.getInstance();
        this.mContext = mContext;
    }

    public void ApplyExpertList(String app_key,String system_name,String system_version,String appid,String tokenId,String token,String type,String employee_ids,String user_id,boolean withToken) {
        // mContext goes only to the HttpObserver constructor.
        ApplyExpertmodel.getApplyExpertList(new HttpObserver<String>(mContext) {
            @Override
            public void onNext(String message, String result) {
                // Only result reaches the view and message is dropped. If mIView is null, the
                // result is discarded.
                if (mIView != null){
                    mIView.ApplyExpertSuccess(result);
                }

            }

            @Override
            public void onError(int code, String msg) {
                // The code and message from HttpObserver are passed through unchanged.
                if (mIView != null) {
                    mIView.ApplyExpertFail(code, msg);
                }
            }

        }, mIView.getLifeSubject(),app_key,system_name,system_version,appid,tokenId,token,type,employee_ids,user_id, withToken);
    }
}
