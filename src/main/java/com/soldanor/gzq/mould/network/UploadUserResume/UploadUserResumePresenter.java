/*
 * Presenter that sends the user-resume upload through the model singleton and passes the outcome
 * to its view. The anonymous HttpObserver sends the data string to UploadUserResumeSuccess and the
 * code and message to UploadUserResumeFail. Each callback is skipped when no view is attached.
 */
package com.soldanor.gzq.mould.network.UploadUserResume;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class UploadUserResumePresenter extends BasePresenter<IUploadUserResumeView> {
    private static final String TAG = "UploadUserResumePresenter";
    Context mContext;
    private UploadUserResumeModel uploadUserResumeModel = UploadUserResumeModel.getInstance();

    public UploadUserResumePresenter(IUploadUserResumeView view, Context context) {
        super(view);
        this.mContext = context;
    }

    /**
     * The arguments are forwarded by position, with withToken before token in both this signature
     * and the model's. A change to either order must be copied to the other, or values land in the
     * wrong fields.
     */
    public void UploadUserResumeList(String associations, String educationInfo, String experienceInfo, String merchantId, String id,
                                     String positionKey, String skillsInfo, String userId, String workInfo, boolean withToken, String token) {
        uploadUserResumeModel.getUploadUserResumeList(new HttpObserver<String>(mContext) {
            @Override
            public void onNext(String message, String data) {
                if (mIView != null) {
                    mIView.UploadUserResumeSuccess(data);
                }

            }

            @Override
            public void onError(int code, String error) {
                if (mIView != null) {
                    mIView.UploadUserResumeFail(code, error);
                }
            }
        }, mIView.getLifeSubject(), associations, educationInfo, experienceInfo, merchantId, id, positionKey,
                skillsInfo, userId, workInfo, withToken, token);
    }
}
