/*
 * Fetches the resume for an IGetUserResumeView, passing the GetUserResumeBean to
 * GetUserResumeSuccess or status and message to GetUserResumeFail.
 */
package com.soldanor.gzq.mould.network.GetUserResume;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class GetUserResumePresenter extends BasePresenter<IGetUserResumeView> {

    private static final String TAG = "GetUserResumePresenter";
    Context mContext;
    private GetUserResumeModel GetUserResumemodel;

    public GetUserResumePresenter(IGetUserResumeView iView, Context ctx) {
        super(iView);
        // Every presenter of this kind shares the one stateless model.
        GetUserResumemodel = GetUserResumeModel.getInstance();
        this.mContext = ctx;
    }

    /**
     * The view's lifecycle subject is read right away, so mIView must be non-null on entry; the
     * observer's own null checks cover the later reply.
     */
    public void GetUserResumeList( boolean withToken) {
        GetUserResumemodel.getGetUserResumeList(new HttpObserver<GetUserResumeBean>(mContext) {
            @Override
            public void onNext(String message, GetUserResumeBean bean) {
                if (mIView != null) {
                    ((IGetUserResumeView) mIView).GetUserResumeSuccess(bean);
                }
            }

            @Override
            public void onError(int status, String message) {
                if (mIView != null) {
                    ((IGetUserResumeView) mIView).GetUserResumeFail(status, message);
                }
            }
        }, ((IGetUserResumeView) mIView).getLifeSubject(), withToken);
    }
}
