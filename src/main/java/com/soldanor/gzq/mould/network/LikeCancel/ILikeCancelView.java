/*
 * Receives the outcome of a like-cancel request: the raw string body, or an error code and
 * message.
 */
package com.soldanor.gzq.mould.network.LikeCancel;

import com.hacker.fujie.network.IBaseView;

public interface ILikeCancelView extends IBaseView {

    void LikeCancelSuccess(String bean);

    void LikeCancelFail(int errorCode, String msg);
}
