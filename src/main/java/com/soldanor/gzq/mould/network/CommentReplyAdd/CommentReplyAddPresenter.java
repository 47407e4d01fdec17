/*
 * Drives the comment-reply-add request for an ICommentReplyAddView, forwarding the response data,
 * or the error code and message, to the view's callbacks.
 */
package com.soldanor.gzq.mould.network.CommentReplyAdd;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class CommentReplyAddPresenter extends BasePresenter<ICommentReplyAddView> {
  private static final String TAG = "CommentReplyAddPresenter";
  private CommentReplyAddModel CommentReplyAddmodel = CommentReplyAddModel.getInstance();
  Context mContext;

  public CommentReplyAddPresenter(ICommentReplyAddView view, Context context) {
    super(view);
    mContext = context;
  }

  /**
   * Needs a non-null view when called, because getLifeSubject is read on it directly; the
   * HttpObserver gets mContext, and its callbacks skip the view when mIView is null.
   */
  public void CommentReplyAddList(String content, String comment_id,String status, String app_type,boolean withToken) {
    CommentReplyAddmodel.getCommentReplyAddList(new HttpObserver<String>(mContext) {
      @Override
      public void onNext(String msg, String data) {
        if (mIView != null) mIView.CommentReplyAddSuccess(data);
      }

      @Override
      public void onError(int code, String msg) {
        if (mIView != null) mIView.CommentReplyAddFail(code, msg);
      }
    }, mIView.getLifeSubject(), content, comment_id,status, app_type,withToken);
  }


}
