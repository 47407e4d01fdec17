/*
 * Requests a user's classic-case list through ExpertsListClassicCaseModel and relays the outcome:
 * a list to ExpertsListClassicCaseSuccess, an error code and message to
 * ExpertsListClassicCaseFail.
 */
package com.soldanor.gzq.mould.network.ExpertsListClassicCase;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

import java.util.List;

public class ExpertsListClassicCasePresenter extends BasePresenter<IExpertsListClassicCaseView> {

    private static final String TAG = "ExpertsListClassicCasePresenter";
    private ExpertsListClassicCaseModel ExpertsListClassicCasemodel = ExpertsListClassicCaseModel.getInstance();

    /**
     * Passed to each HttpObserver.
     */
    Context mContext;

    public ExpertsListClassicCasePresenter(IExpertsListClassicCaseView view, Context context) {
        super(view);
        this.mContext = context;
    }

    /**
     * num and pageSize are forwarded unchanged as strings. The presenter does no paging of its
     * own, so the caller tracks which page it asked for.
     */
    public void ExpertsListClassicCaseList(String userId, String num, String pageSize, boolean withToken) {
        ExpertsListClassicCasemodel.getExpertsListClassicCaseList(new HttpObserver<List<ExpertsListClassicCaseBean>>(mContext) {
            @Override
            public void onNext(String message, List<ExpertsListClassicCaseBean> data) {
                // Skipped when mIView is null, which drops the result.
                if (mIView != null) {
                    mIView.ExpertsListClassicCaseSuccess(data);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (mIView != null) {
                    mIView.ExpertsListClassicCaseFail(errorCode, msg);
                }
            }
        }, mIView.getLifeSubject(), userId,num,pageSize, withToken);
    }

}
