/*
 * Callbacks through which the presenter hands the view the add-comment result or error.
 */
package com.soldanor.gzq.mould.network.AddComment;

import com.hacker.fujie.network.IBaseView;

public interface IAddCommentView extends IBaseView {

    void AddCommentSuccess(String data);

    void AddCommentFail(int errorCode, String msg);
}
