/*
 * Connects an ICurrencyView to the shared CurrencyModel: CurrencyList requests the given page and
 * delivers the parsed MoneyRecordBean or the error to the view, tied to the view's lifecycle
 * subject.
 */
package com.soldanor.gzq.mould.network.Currency;

import android.content.Context;

import com.soldanor.gzq.mould.bean.my.MoneyRecordBean;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class CurrencyPresenter extends BasePresenter<ICurrencyView> {

    private static final String TAG = "CurrencyPresenter";
    private CurrencyModel Currencymodel = CurrencyModel.getInstance();
    Context mContext;

    public CurrencyPresenter(ICurrencyView iView,Context context) {
        super(iView);
        this.mContext=context;
    }
    /**
     * mIView must be non-null when this runs, because its lifecycle subject is read while the
     * request is built.
     */
    public void CurrencyList(String page){
        // Results arrive as MoneyRecordBean, not as this package's CurrencyBean; each callback
        // skips a view that has become null.
        Currencymodel.getCurrencyList(new HttpObserver<MoneyRecordBean>(mContext) {
            @Override
            public void onNext(String message, MoneyRecordBean bean) {
                if (null != mIView) {
                   mIView.CurrencySuccess(bean);
                }
            }


            @Override
            public void onError(int code, String errorMsg) {
                if (null != mIView) {
                    mIView.CurrencyFail(code,errorMsg);
                }
            }

        },mIView.getLifeSubject(),page);
    }

}
