/*
 * Starts an accept-demand list request for its view and relays the outcome. The observer it builds
 * passes the data string on success, or the error code and message on failure, each only while a
 * view is attached.
 */
package com.soldanor.gzq.mould.network.Acceptdemand;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class AcceptdemandPresenter extends BasePresenter<IAcceptdemandView> {
    Context mContext;
    private AcceptdemandModel Acceptdemandmodel = AcceptdemandModel.getInstance();
    private static final String TAG = "AcceptdemandPresenter";

    public AcceptdemandPresenter(IAcceptdemandView iView, Context context) {
        super(iView);
        this.mContext = context;
    }

    /**
     * mIView is read at call time for its lifecycle subject, so a view must be attached when this
     * is called; the null checks inside cover only the later callbacks.
     */
    public void AcceptdemandList(String  auth_token,String  sb_id,String  status,boolean withToken) {
        Acceptdemandmodel.getAcceptdemandList(new HttpObserver<String>(mContext) {
            @Override
            public void onNext(String message, String data) {
                if (null != mIView) {
                    // Only the data payload is passed on; the server message is dropped.
                    mIView.AcceptdemandSuccess(data);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (null != mIView) {
                    mIView.AcceptdemandFail(errorCode, msg);
                }
            }
        }, mIView.getLifeSubject(),auth_token,sb_id,status,withToken);
    }


}
