/*
 * Bridges an IMarginView to MarginModel. Each MarginList call creates a fresh HttpObserver that
 * forwards the bean to MarginSuccess, or the code and message to MarginFail. The view's lifecycle
 * subject is read when the request starts, so the view must be attached at that point.
 */
package com.soldanor.gzq.mould.network.Margin;

import android.content.Context;

import com.soldanor.gzq.mould.bean.my.SafeMoneyRecordBean;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class MarginPresenter extends BasePresenter<IMarginView> {

    Context mContext;
    private static final String TAG = "MarginPresenter";
    private MarginModel Marginmodel = MarginModel.getInstance();

    public MarginPresenter(IMarginView iView, Context context) {
        super(iView);
        this.mContext = context;
    }

    /**
     * pager is passed unchanged as the page argument of MarginModel.getMarginList.
     */
    public void MarginList(String pager) {

        Marginmodel.getMarginList(new HttpObserver<SafeMoneyRecordBean>(mContext) {

            @Override
            public void onNext(String message, SafeMoneyRecordBean result) {
                // Delivery can come later than the call, so the view is checked again here; a null
                // view drops the result instead of throwing.
                if (mIView != null) {
                    mIView.MarginSuccess(result);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (mIView != null) {
                    mIView.MarginFail(code, message);
                }
            }
        }, mIView.getLifeSubject(), pager);

    }

}
