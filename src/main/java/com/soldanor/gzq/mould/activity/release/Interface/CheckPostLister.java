/*
 * Contract for loading the post list. The View reports whether a token is used and receives either
 * the list or an error code with a message. The Presenter's getPostListData starts the load.
 */
package com.soldanor.gzq.mould.activity.release.Interface;

import com.soldanor.gzq.mould.bean.release.PostListBean;
import com.hacker.fujie.network.BasePresenter;
import com.hacker.fujie.network.IBaseView;

import java.util.List;

public interface CheckPostLister extends IBaseView {

  interface View extends IBaseView {
    boolean isToken();
    void dataSuccess(List<PostListBean> list);
    void dataFail(int code, String msg);
  }

  abstract class Presenter extends BasePresenter<CheckPostLister> {
    public abstract void getPostListData();

  }
}
