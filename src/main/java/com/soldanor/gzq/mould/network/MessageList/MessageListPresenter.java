/*
 * Connects an IMessageListView to MessageListModel. Each MessageListList call wraps the view in a
 * new HttpObserver that routes success to MessageListSuccess and errors to MessageListFail. The
 * presenter keeps no request state, so repeated calls each start an independent request.
 */
package com.soldanor.gzq.mould.network.MessageList;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class MessageListPresenter extends BasePresenter<IMessageListView> {

    Context mContext;
    private static final String TAG = "MessageListPresenter";
    private MessageListModel MessageListmodel = MessageListModel.getInstance();

    public MessageListPresenter(IMessageListView iView, Context context) {
        super(iView);
        this.mContext = context;
    }

    /**
     * All three arguments are forwarded unchanged; withToken only selects the API service inside
     * the model.
     */
    public void MessageListList(String page,String size,boolean withToken) {

        MessageListmodel.getMessageListList(new HttpObserver<MessageListBean>(mContext) {

            @Override
            public void onNext(String message, MessageListBean result) {
                // Rechecking the view at delivery time drops any result that arrives when no view
                // is attached.
                if (mIView != null) {
                    mIView.MessageListSuccess(result);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (mIView != null) {
                    mIView.MessageListFail(code, message);
                }
            }
        }, mIView.getLifeSubject(),page,size,withToken);

    }

}
