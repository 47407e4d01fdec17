/*
 * Callbacks for the publish-list request: a MyPublishBean on success, or the code and message on
 * failure.
 */
package com.soldanor.gzq.mould.network.MyPublish;

import com.hacker.fujie.network.IBaseView;

public interface IMyPublishView extends IBaseView {

    void MyPublishSuccess(MyPublishBean bean);

    void MyPublishFail(int code, String message);
}
