/*
 * Requests a user's history-release list through ExpertsListHistoryReleaseModel and routes the
 * outcome to the view: a list to ExpertsListHistoryReleaseSuccess, an error code and message to
 * ExpertsListHistoryReleaseFail.
 */
package com.soldanor.gzq.mould.network.ExpertsListHistoryRelease;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

import java.util.List;

public class ExpertsListHistoryReleasePresenter extends BasePresenter<IExpertsListHistoryReleaseView> {

    private static final String TAG = "ExpertsListHistoryReleasePresenter";
    private ExpertsListHistoryReleaseModel ExpertsListHistoryReleasemodel = ExpertsListHistoryReleaseModel.getInstance();

    Context mContext;

    public ExpertsListHistoryReleasePresenter(IExpertsListHistoryReleaseView view, Context context) {
        super(view);
        this.mContext = context;
    }

    /**
     * Paging values are passed through as strings. withToken reaches RetrofitUtil.getApiService,
     * which chooses the service used for the call.
     */
    public void ExpertsListHistoryReleaseList(String userId, String num, String pageSize, boolean withToken) {
        ExpertsListHistoryReleasemodel.getExpertsListHistoryReleaseList(new HttpObserver<List<ExpertsListHistoryReleaseBean>>(mContext) {
            @Override
            public void onNext(String message, List<ExpertsListHistoryReleaseBean> data) {
                // A null mIView at response time means the result is dropped.
                if (mIView != null) {
                    mIView.ExpertsListHistoryReleaseSuccess(data);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (mIView != null) {
                    mIView.ExpertsListHistoryReleaseFail(errorCode, msg);
                }
            }
        }, mIView.getLifeSubject(), userId,num,pageSize, withToken);
    }
}
