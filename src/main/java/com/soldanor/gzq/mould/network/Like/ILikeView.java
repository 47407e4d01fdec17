/*
 * Receives the outcome of a like request: the raw string body, or an error.
 */
package com.soldanor.gzq.mould.network.Like;

import com.hacker.fujie.network.IBaseView;

public interface ILikeView extends IBaseView {

    void LikeSuccess(String bean);

    void LikeFail(int errorCode, String msg);
}
