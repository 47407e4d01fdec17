/*
 * Presenter that triggers the share request for an id and type and forwards the String result or
 * the error to its view. It creates a new observer on each call.
 */
package com.soldanor.gzq.mould.network.Share;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class SharePresenter extends BasePresenter<IShareView> {

    private static final String TAG = "SharePresenter";
    private ShareModel Sharemodel;
    /**
     * Used only to construct each HttpObserver.
     */
    Context mContext;

    public SharePresenter(IShareView view, Context context) {
        super(view);
        this.Sharemodel = ShareModel.getInstance();
        this.mContext=context;
    }

    /**
     * 分享
     */
    public void ShareList( String id,String type,boolean withToken) {
        Sharemodel.getShareList(new HttpObserver<String>(mContext) {
            @Override
            public void onNext(String message, String arrivalBean) {
                // The view is checked for null before it is handed the payload.
                if (mIView != null)
                    mIView.ShareSuccess(arrivalBean);
            }

            @Override
            public void onError(int errorCoed, String msg) {
                // Error code and message pass straight to ShareFail.
                if (mIView != null)
                    mIView.ShareFail(errorCoed,msg);
            }
        }, mIView.getLifeSubject(), id, type,withToken);
    }
}
