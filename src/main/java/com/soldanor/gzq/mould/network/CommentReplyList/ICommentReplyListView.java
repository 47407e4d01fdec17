/*
 * Callbacks a view implements to receive the CommentReplyListBean or a failure.
 */
package com.soldanor.gzq.mould.network.CommentReplyList;

import com.hacker.fujie.network.IBaseView;

public interface ICommentReplyListView extends IBaseView {

  void CommentReplyListSuccess(CommentReplyListBean data);

  void CommentReplyListFail(int code, String msg);

}
