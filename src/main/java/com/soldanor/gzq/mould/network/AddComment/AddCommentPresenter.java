/*
 * Sends an add-comment request for its view and relays the result. It passes the data string on
 * success and the error code and message on failure, each only when a view is present.
 */
package com.soldanor.gzq.mould.network.AddComment;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class AddCommentPresenter extends BasePresenter<IAddCommentView> {
    Context mContext;
    private AddCommentModel AddCommentmodel = AddCommentModel.getInstance();
    private static final String TAG = "AddCommentPresenter";

    public AddCommentPresenter(IAddCommentView iView, Context context) {
        super(iView);
        this.mContext = context;
    }

    /**
     * The view's lifecycle subject is read here at call time, so mIView must be non-null, unlike
     * in the callbacks, which check it first.
     */
    public void AddCommentList(String auth_token, String sb_do_id, String accept_id, boolean withToken) {
        AddCommentmodel.getAddCommentList(new HttpObserver<String>(mContext) {
            @Override
            public void onNext(String message, String data) {
                if (null != mIView) {
                    // Only the data payload is passed on; the server message is dropped.
                    mIView.AddCommentSuccess(data);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (null != mIView) {
                    mIView.AddCommentFail(errorCode, msg);
                }
            }
        }, mIView.getLifeSubject(), auth_token, sb_do_id, accept_id, withToken);
    }


}
