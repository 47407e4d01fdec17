/*
 * Callbacks the collection presenter invokes: a MyPublishBean on success, or the error code and
 * message on failure.
 */
package com.soldanor.gzq.mould.network.MyCollectionNew;

import com.soldanor.gzq.mould.network.MyPublish.MyPublishBean;
import com.hacker.fujie.network.IBaseView;

public interface MyCollectionNewView extends IBaseView {

    void MyCollectionNewSuccess(MyPublishBean bean);

    void MyCollectionNewFail(int code, String message);
}
