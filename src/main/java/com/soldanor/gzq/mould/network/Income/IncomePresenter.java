/*
 * Starts an income-list load for a bound view: each call wraps the view's success and failure
 * callbacks in a fresh HttpObserver and passes it, with the view's lifecycle subject, to the
 * shared IncomeModel singleton.
 */
package com.soldanor.gzq.mould.network.Income;

import android.content.Context;

import com.soldanor.gzq.mould.bean.my.MyProfitBean;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class IncomePresenter extends BasePresenter<IIncomeView> {
    private static final String TAG = "IncomePresenter";
    Context mContext;
    // 获取 model
    private IncomeModel Incomemodel = IncomeModel.getInstance();

    public IncomePresenter(IIncomeView view, Context context) {
        super(view);
        mContext = context;
    }

    /** 获取收益入口 */
    public void IncomeList(String page) {
        // A new observer per call, so overlapping requests report separately; the callbacks skip a
        // null mIView, dropping results that arrive then.
        HttpObserver<MyProfitBean> httpObserver = new HttpObserver<MyProfitBean>(mContext) {
            @Override
            public void onNext(String msg, MyProfitBean datas) {
                if (mIView != null) {
                    mIView.IncomeSuccess(datas);
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (mIView != null) {
                    mIView.IncomeFail(errCode, errMsg);
                }
            }
        };
        // mIView is read without a check here, so the view must be set when IncomeList is called.
        Incomemodel.getIncomeList(httpObserver, mIView.getLifeSubject(), page);
    }

}
