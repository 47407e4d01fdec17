/*
 * Requests skill technology data of a given type through the HomeSkillTechnologyModel singleton
 * and reports back to the attached view. The whole HomeSkillTechnologyBean goes to
 * HomeSkillTechnologySuccess, and an error code with its message goes to HomeSkillTechnologyFail.
 * The view's lifecycle subject is handed along with the request.
 */
package com.soldanor.gzq.mould.network.HomeSkillTechnology;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class HomeSkillTechnologyPresenter extends BasePresenter<IHomeSkillTechnologyView> {
    private static final String TAG = "HomeSkillTechnologyPresenter";

    Context mContext;
    private HomeSkillTechnologyModel HomeSkillTechnologymodel = HomeSkillTechnologyModel.getInstance();

    public HomeSkillTechnologyPresenter(IHomeSkillTechnologyView mIView, Context context) {
        super(mIView);
        this.mContext = context;
    }


    /**
     * 获取首页技能技术列表
     */
    public void HomeSkillTechnologyList(String skillType,boolean withToken) {
        HomeSkillTechnologymodel.getHomeSkillTechnologyList(new HttpObserver<HomeSkillTechnologyBean>(mContext) {

            @Override
            public void onNext(String message, HomeSkillTechnologyBean data) {
                if (mIView != null){
                    // Unlike the list presenters, this one delivers the full bean rather than a
                    // content list; delivery is skipped when mIView is null.
                    mIView.HomeSkillTechnologySuccess(data);
                }
            }

            @Override
            public void onError(int code, String errorMessage) {
                if (mIView != null){
                    mIView.HomeSkillTechnologyFail(code, errorMessage);
                }
            }

        },mIView.getLifeSubject(),skillType,withToken);
    }
}
