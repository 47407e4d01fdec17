/*
 * Connects an IMovingView to the shared MovingModel. MovingList asks the model for one page with a
 * fixed size. The Content wrapper from onNext goes to MovingSuccess, and the error code and
 * message go to MovingFail, each only while mIView is non-null.
 */
package com.soldanor.gzq.mould.network.Moving;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.Content;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

import java.util.List;

public class MovingPresenter extends BasePresenter<IMovingView> {
    private static final String TAG = "MovingPresenter";
    private MovingModel Movingmodel = MovingModel.getInstance();
    Context mContext;

    public MovingPresenter(IMovingView iView, Context mContext) {
        super(iView);
        this.mContext = mContext;
    }

    public void MovingList(String page, boolean withToken) {
        // The observer's type must match the Content<List<MovingBean>> that
        // MovingModel.getMovingList expects.
        Movingmodel.getMovingList(new HttpObserver<Content<List<MovingBean>>>(mContext) {
            @Override
            public void onNext(String message, Content<List<MovingBean>> content) {
                if (mIView != null) {
                    mIView.MovingSuccess(content);
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                if (mIView != null) {
                    mIView.MovingFail(errorCode, message);
                }
            }
        }, mIView.getLifeSubject(), page,10, withToken);
    }
}
