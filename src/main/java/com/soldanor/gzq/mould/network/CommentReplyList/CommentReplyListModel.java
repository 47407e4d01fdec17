/*
 * Fetches the comment-reply list, typed as CommentReplyListBean, through one shared instance, and
 * hands the observable, observer and lifecycle subject to RetrofitUtil.composeToSubscribe.
 */
package com.soldanor.gzq.mould.network.CommentReplyList;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

//联网实现类
public class CommentReplyListModel {

  public static CommentReplyListModel getInstance() {
    return SingletonHolder.instance;
  }

  /**
   * Only id, short_id and withToken come from the caller; the third request argument is fixed at
   * the string "15", so changing it affects every caller.
   */
  public void getCommentReplyListList(HttpObserver<CommentReplyListBean> observer, PublishSubject<LifeCycleEvent> lifeSubject, String id,String short_id,boolean withToken) {
    Observable<HttpResult<CommentReplyListBean>> observable = RetrofitUtil.getApiService(withToken).getCommentReplyListList(id,short_id,"15");

    RetrofitUtil.composeToSubscribe(observable, observer, lifeSubject);
  }




  //静态内部类单例
  private static class SingletonHolder {
    private static final CommentReplyListModel instance = new CommentReplyListModel();
  }
}
