/*
 * Callbacks a view implements to learn whether the comment-reply-add request succeeded.
 */
package com.soldanor.gzq.mould.network.CommentReplyAdd;

import com.hacker.fujie.network.IBaseView;

public interface ICommentReplyAddView extends IBaseView {

  void CommentReplyAddSuccess(String data);

  void CommentReplyAddFail(int code, String msg);

}
