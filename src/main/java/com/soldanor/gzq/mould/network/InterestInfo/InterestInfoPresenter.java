/*
 * Loads the interest list for a bound view. Each call builds a fresh HttpObserver that forwards
 * the list or the error to the view, then passes it with the view's lifecycle subject and the
 * withToken choice to the shared InterestInfoModel.
 */
package com.soldanor.gzq.mould.network.InterestInfo;

import android.content.Context;

import com.soldanor.gzq.mould.bean.home.HomeInterestBean;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

import java.util.List;

public class InterestInfoPresenter extends BasePresenter<IInterestInfoView> {
    private static final String TAG = "InterestInfoPresenter";
    Context mContext;
    // 获取 model
    private InterestInfoModel InterestInfomodel = InterestInfoModel.getInstance();

    public InterestInfoPresenter(IInterestInfoView view, Context context) {
        super(view);
        mContext = context;
    }

    /** 获取兴趣标签入口 */
    public void InterestInfoList(boolean withToken) {
        // The callbacks test mIView for null, so a response arriving when no view is set is
        // dropped silently.
        HttpObserver<List<HomeInterestBean>> httpObserver = new HttpObserver<List<HomeInterestBean>>(mContext) {
            @Override
            public void onNext(String msg, List<HomeInterestBean> datas) {
                if (mIView != null) {
                    mIView.InterestInfoSuccess(datas);
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (mIView != null) {
                    mIView.InterestInfoFail(errCode, errMsg);
                }
            }
        };
        // Unlike the callbacks, this line needs a non-null view to read its lifecycle subject.
        InterestInfomodel.getInterestInfoList(httpObserver, mIView.getLifeSubject(), withToken);
    }

}
