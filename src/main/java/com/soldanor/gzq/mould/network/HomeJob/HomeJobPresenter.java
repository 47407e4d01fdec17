/*
 * Loads one page of home job listings for the attached view. The filter strings are forwarded
 * through the HomeJobModel singleton, together with withToken and the view's lifecycle subject. On
 * success only the content list of the HomeJobBean reaches HomeJobListSuccess, while failures pass
 * their code and message to HomeJobListFail.
 */
package com.soldanor.gzq.mould.network.HomeJob;

import android.content.Context;

import com.soldanor.gzq.mould.bean.home.HomeJobBean;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class HomeJobPresenter extends BasePresenter<IHomeJobView> {
    private static final String TAG = "HomeJobPresenter";

    Context mContext;
    private HomeJobModel HomeJobListmodel = HomeJobModel.getInstance();

    public HomeJobPresenter(IHomeJobView mIView, Context context) {
        super(mIView);
        this.mContext = context;
    }


    /**
     * 获取首页职位列表
     */
    public void HomeJobListList(String page,String city, String area, String category, boolean withToken,String sort,String salaryMin,String salaryMax,String edulvl,String workage,String jobWay) {
        HomeJobListmodel.getHomeJobListList(new HttpObserver<HomeJobBean>(mContext) {

            @Override
            public void onNext(String message, HomeJobBean data) {
                if (mIView != null){
                    // Only getContent() is handed on, so the view never sees the rest of the
                    // response bean; nothing is delivered when mIView is null.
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
