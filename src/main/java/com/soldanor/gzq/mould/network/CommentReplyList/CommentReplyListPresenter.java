/*
 * Requests the comment-reply list for an ICommentReplyListView and passes the CommentReplyListBean
 * result to CommentReplyListSuccess, or the error code and message to CommentReplyListFail.
 */
package com.soldanor.gzq.mould.network.CommentReplyList;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class CommentReplyListPresenter extends BasePresenter<ICommentReplyListView> {
  private static final String TAG = "CommentReplyListPresenter";
  private CommentReplyListModel CommentReplyListmodel = CommentReplyListModel.getInstance();
  Context mContext;

  public CommentReplyListPresenter(ICommentReplyListView view, Context context) {
    super(view);
    mContext = context;
  }

  public void CommentReplyListList(String id,String short_id,boolean withToken) {
    // Java evaluates arguments left to right, so this observer is built before getLifeSubject is
    // called; that call needs a non-null view, while the callbacks allow a null one.
    CommentReplyListmodel.getCommentReplyListList(new HttpObserver<CommentReplyListBean>(mContext) {
      @Override
      public void onNext(String msg, CommentReplyListBean data) {
        if (mIView != null) mIView.CommentReplyListSuccess(data);
      }

      @Override
      public void onError(int code, String msg) {
        if (mIView != null) mIView.CommentReplyListFail(code, msg);
      }
    }, mIView.getLifeSubject(), id,short_id,withToken);
  }


}
