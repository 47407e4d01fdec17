/*
 * Presenter that sends the upload-experience request through the shared model singleton and passes
 * the outcome to its attached view. UploadExperienceList builds an HttpObserver. Its onNext hands
 * the data string to UploadExperienceSuccess and drops the server message. Its onError hands the
 * code and message to UploadExperienceFail. The view's lifecycle subject goes along with the
 * request.
 */
package com.soldanor.gzq.mould.network.UploadExperience;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class UploadExperiencePresenter extends BasePresenter<IUploadExperienceView> {
    private static final String TAG = "UploadExperiencePresenter";
    Context mContext;
    private UploadExperienceModel uploadExperienceModel = UploadExperienceModel.getInstance();

    public UploadExperiencePresenter(IUploadExperienceView view, Context context) {
        super(view);
        this.mContext = context;
    }

    /**
     * A view must be attached when this is called, because its lifecycle subject is read at once
     * to build the request.
     */
    public void UploadExperienceList(String merchantId, String id, boolean withToken, String userId, String token) {
        uploadExperienceModel.getUploadExperienceList(new HttpObserver<String>(mContext) {
            @Override
            public void onNext(String message, String data) {
                // If no view is attached when the response arrives, the result is dropped.
                if (mIView != null) {
                    mIView.UploadExperienceSuccess(data);
                }

            }

            @Override
            public void onError(int code, String error) {
                if (mIView != null) {
                    mIView.UploadExperienceFail(code, error);
                }
            }
        }, mIView.getLifeSubject(), merchantId, id, withToken, userId, token);
    }
}
