/*
 * Loads the post list for a CheckPostLister.View. It picks the API service from the view's isToken
 * result and subscribes through RetrofitUtil with the view's lifecycle subject. It then forwards
 * either the list or the error code and message back to the view.
 */
package com.soldanor.gzq.mould.activity.release.presenter;

import android.content.Context;

import com.soldanor.gzq.mould.activity.release.Interface.CheckPostLister;
import com.soldanor.gzq.mould.bean.release.PostListBean;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;

import java.util.List;

public class CheckPostImpl extends CheckPostLister.Presenter{
    Context context;
    private CheckPostLister.View lister;

    public CheckPostImpl(Context context, CheckPostLister.View lister) {
        this.context = context;
        this.lister = lister;

    }

    @Override
    public void getPostListData() {
        // isToken is read each time a load starts, so a change in its result applies to the next
        // request.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(lister.isToken()).getPostList(), new HttpObserver<List<PostListBean>>(context) {

            @Override
            public void onNext(String message, List<PostListBean> dataBean) {
                // Delivery is skipped when lister is null.
                if (lister != null){
                    lister.dataSuccess(dataBean);
                }

            }

            @Override
            public void onError(int code, String msg) {
                if (lister != null){
                    lister.dataFail(code,msg);
                }
            }
        }, lister.getLifeSubject());
    }
}
