/*
 * Presenter that sends the project-cases upload through the model singleton and passes the outcome
 * to its view. UploadProjectCasesList wraps the view callbacks in an HttpObserver. Its onNext
 * passes only the data string to UploadProjectCasesSuccess. Its onError passes the code and
 * message to UploadProjectCasesFail.
 */
package com.soldanor.gzq.mould.network.UploadProjectCases;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class UploadProjectCasesPresenter extends BasePresenter<IUploadProjectCasesView> {
    private static final String TAG = "UploadProjectCasesPresenter";
    Context mContext;
    private UploadProjectCasesModel uploadProjectCasesModel = UploadProjectCasesModel.getInstance();

    public UploadProjectCasesPresenter(IUploadProjectCasesView view, Context context) {
        super(view);
        this.mContext = context;
    }

    /**
     * A view must be attached when this is called, because its lifecycle subject is read before
     * the request is made. Later callbacks are skipped if no view is attached by then.
     */
    public void UploadProjectCasesList(String merchantId, String id, String projectCases, boolean withToken, String userId, String token, String currentPosition) {
        uploadProjectCasesModel.getUploadProjectCasesList(new HttpObserver<String>(mContext) {
            @Override
            public void onNext(String message, String data) {
                if (mIView != null) {
                    mIView.UploadProjectCasesSuccess(data);
                }

            }

            @Override
            public void onError(int code, String error) {
                if (mIView != null) {
                    mIView.UploadProjectCasesFail(code, error);
                }
            }
        }, mIView.getLifeSubject(), merchantId, id, projectCases, withToken, userId, token, currentPosition);
    }
}
