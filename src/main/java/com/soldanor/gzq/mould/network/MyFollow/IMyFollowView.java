/*
 * Callbacks for the follow-list request: success receives a NewMyFollowBean, and failure receives
 * the error code and message.
 */
package com.soldanor.gzq.mould.network.MyFollow;

import com.soldanor.gzq.mould.bean.my.NewMyFollowBean;
import com.hacker.fujie.network.IBaseView;

public interface IMyFollowView extends IBaseView {

    void MyFollowSuccess(NewMyFollowBean bean);

    void MyFollowFail(int code, String message);
}
