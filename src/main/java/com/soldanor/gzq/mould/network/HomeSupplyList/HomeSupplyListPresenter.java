/*
 * Loads one page of supply listings for the attached view through the HomeSupplyListModel
 * singleton. It forwards page, withToken and the city, area and category filters along with the
 * view's lifecycle subject. On success the content rows go to HomeSupplyListSuccess; on error the
 * code and message go to HomeSupplyListFail.
 */
package com.soldanor.gzq.mould.network.HomeSupplyList;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class HomeSupplyListPresenter extends BasePresenter<IHomeSupplyListView> {
    private static final String TAG = "HomeSupplyListPresenter";

    Context mContext;
    private HomeSupplyListModel HomeSupplyListmodel = HomeSupplyListModel.getInstance();

    public HomeSupplyListPresenter(IHomeSupplyListView mIView, Context context) {
        super(mIView);
        this.mContext = context;
    }


    /**
     * 获取首页供应列表
     */
    public void HomeSupplyListList(String page, boolean withToken,String city,String area,String category) {
        HomeSupplyListmodel.getHomeSupplyListList(new HttpObserver<HomeSupplyListBean>(mContext) {

            @Override
            public void onNext(String message, HomeSupplyListBean data) {
                if (mIView != null){
                    // Only the bean's content list reaches the view, and nothing is delivered when
                    // mIView is null.
                    mIView.HomeSupplyListSuccess(data.getContent());
                }
            }

            @Override
            public void onError(int code, String errorMessage) {
                if (mIView != null){
                    mIView.HomeSupplyListFail(code, errorMessage);
                }
            }

        },mIView.getLifeSubject(),page,withToken,city,area,category);
    }
}
