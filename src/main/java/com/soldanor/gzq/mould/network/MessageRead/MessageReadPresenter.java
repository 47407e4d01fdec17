/*
 * Links an IMessageReadView to MessageReadModel. Each mark-read response becomes a
 * ModifyPhoneSuccess call with the server's string result, or a ModifyPhoneFail call with the
 * error code and message. A new HttpObserver is built per call, so concurrent calls share no
 * state.
 */
package com.soldanor.gzq.mould.network.MessageRead;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class MessageReadPresenter extends BasePresenter<IMessageReadView> {

    Context mContext;
    private static final String TAG = "MessageReadPresenter";
    private MessageReadModel MessageRead = MessageReadModel.getInstance();

    public MessageReadPresenter(IMessageReadView iView, Context context) {
        super(iView);
        this.mContext = context;
    }

    public void MessageReadList(String id, boolean withToken) {

        MessageRead.getMessageReadList(new HttpObserver<String>(mContext) {

            @Override
            public void onNext(String message, String result) {
                // Checked at delivery, because the view may be null by the time the response comes
                // back.
                if (mIView != null) {
                    mIView.ModifyPhoneSuccess(result);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (mIView != null) {
                    mIView.ModifyPhoneFail(code, message);
                }
            }
        }, mIView.getLifeSubject(), id,withToken );

    }

}
