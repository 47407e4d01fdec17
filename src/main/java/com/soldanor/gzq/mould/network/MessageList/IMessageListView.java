/*
 * Callbacks a message-list screen implements: either a failure code and message, or the loaded
 * MessageListBean.
 */
package com.soldanor.gzq.mould.network.MessageList;

import com.hacker.fujie.network.IBaseView;

public interface IMessageListView extends IBaseView {
    void MessageListFail(int code,String msg);
    void MessageListSuccess(MessageListBean bean);
}
