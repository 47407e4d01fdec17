/*
 * Sends the comment-reply-add request through one shared instance: the API service picked by
 * withToken builds the observable, and RetrofitUtil.composeToSubscribe ties it to the observer and
 * lifecycle subject.
 */
package com.soldanor.gzq.mould.network.CommentReplyAdd;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

//联网实现类
public class CommentReplyAddModel {

  /**
   * Holder idiom: the instance is built once, on the first call.
   */
  public static CommentReplyAddModel getInstance() {
    return SingletonHolder.instance;
  }

  /**
   * Parameters are reordered for the API call: content, comment_id, status, app_type; withToken
   * selects the service.
   */
  public void getCommentReplyAddList(HttpObserver<String> observer, PublishSubject<LifeCycleEvent> lifeSubject, String content, String comment_id,String status, String app_type,boolean withToken) {
    // The four strings are passed on in the same order as the method's parameters.
    Observable<HttpResult<String>> observable = RetrofitUtil.getApiService(withToken).getCommentReplyAddList(content, comment_id, status, app_type);

    RetrofitUtil.composeToSubscribe(observable, observer, lifeSubject);
  }




  //静态内部类单例
  private static class SingletonHolder {
    private static final CommentReplyAddModel instance = new CommentReplyAddModel();
  }
}
