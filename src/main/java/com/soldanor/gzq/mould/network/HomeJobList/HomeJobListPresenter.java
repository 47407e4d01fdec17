/*
 * Fetches a page of the job list for the attached view through the HomeJobListModel singleton.
 * Every filter string is passed through unchanged, along with withToken and the view's lifecycle
 * subject. Success hands only the bean's content rows to HomeJobListSuccess, and errors pass their
 * code and message to HomeJobListFail.
 */
package com.soldanor.gzq.mould.network.HomeJobList;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class HomeJobListPresenter extends BasePresenter<IHomeJobListView> {
    private static final String TAG = "HomeJobListPresenter";

    Context mContext;
    private HomeJobListModel HomeJobListmodel = HomeJobListModel.getInstance();

    public HomeJobListPresenter(IHomeJobListView mIView, Context context) {
        super(mIView);
        this.mContext = context;
    }


    /**
     * 获取职位列表
     */
    public void HomeJobListList(String page,String city, String area, String category, boolean withToken,String sort,String salaryMin,String salaryMax,String edulvl,String workage,String jobWay) {
        HomeJobListmodel.getHomeJobListList(new HttpObserver<HomeJobListBean>(mContext) {

            @Override
            public void onNext(String message, HomeJobListBean data) {
                if (mIView != null){
                    // The view receives the row list, not the HomeJobListBean itself; nothing is
                    // delivered when mIView is null.
                    mIView.HomeJobListSuccess(data.getContent());
                }
            }

            @Override
            public void onError(int code, String errorMessage) {
                if (mIView != null){
                    mIView.HomeJobListFail(code, errorMessage);
                }
            }

        },mIView.getLifeSubject(),page,city,area,category,withToken,sort,salaryMin,salaryMax,edulvl,workage,jobWay);
    }
}
