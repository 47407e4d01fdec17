/*
 * Sends a user's QQ profile fields to the shared QQ login model and passes the server's reply on
 * to the attached view. Each call builds a new HttpObserver bound to the stored Context. It hands
 * that observer and the view's lifecycle subject to the model, and the observer then calls either
 * QQLoginSuccess with the response string or QQLoginFail with the code and message.
 */
package com.soldanor.gzq.mould.network.QQLogin;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class QQLoginPresenter extends BasePresenter<IQQLoginView> {

    private QQLoginModel QQLoginmodel;
    Context mContext;

    public QQLoginPresenter(IQQLoginView iView, Context mContext) {
        super(iView);
        QQLoginmodel = QQLoginModel.getInstance();
        this.mContext = mContext;
    }

    /**
     * A view must be attached when this is called, because its lifecycle subject is read while the
     * request is being set up.
     */
    public void QQLoginList(String qq_userId, String qq_nickname, String qq_headimg, String qq_city, String qq_province, String qq_sex, boolean withToken) {
        QQLoginmodel.getQQLoginList(new HttpObserver<String>(mContext) {
            @Override
            public void onNext(String msg, String response) {
                // The reply can arrive after the view has gone, so the callback is skipped when no
                // view is set.
                if (mIView != null) {
                    mIView.QQLoginSuccess(response);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (mIView != null) {
                    mIView.QQLoginFail(code, msg);
                }
            }
        }, mIView.getLifeSubject(), qq_userId, qq_nickname, qq_headimg, qq_city, qq_province, qq_sex, withToken);
    }

    private static final String TAG = "QQLoginPresenter";


}
