/*
 * Presenter that requests shelf-hidden data from the shared model and forwards the ShelfBean or
 * the error to its view. A new observer is made per call, and the view's lifecycle subject travels
 * with it.
 */
package com.soldanor.gzq.mould.network.ShelfHidden;

import android.content.Context;

import com.soldanor.gzq.mould.bean.ShelfBean;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class ShelfHiddenPresenter extends BasePresenter<IShelfHiddenView> {

    private static final String TAG = "ShelfHiddenPresenter";
    /**
     * Holds the shared ShelfHiddenModel instance set in the constructor.
     */
    private ShelfHiddenModel SharingTechnologymodel;
    Context mContext;

    public ShelfHiddenPresenter(IShelfHiddenView view, Context context) {
        super(view);
        this.SharingTechnologymodel = ShelfHiddenModel.getInstance();
        this.mContext=context;
    }

    /**
     * Starts the request with no arguments other than the withToken flag.
     */
    public void shelfHiddenList( boolean withToken) {
        SharingTechnologymodel.getShelfHiddenList(new HttpObserver<ShelfBean>(mContext) {
            @Override
            public void onNext(String message, ShelfBean arrivalBean) {
                // The payload is passed on only when the view is not null.
                if (mIView != null)
                    mIView.ShelfHiddenSuccess(arrivalBean);
            }

            @Override
            public void onError(int errorCoed, String msg) {
                // Error code and message go to ShelfHiddenFail unchanged.
                if (mIView != null)
                    mIView.ShelfHiddenFail(errorCoed,msg);
            }
        }, mIView.getLifeSubject(), withToken);
    }
}
