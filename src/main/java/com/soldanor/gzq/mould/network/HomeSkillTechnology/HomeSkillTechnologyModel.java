/*
 * Singleton model that requests the home skill technology list. It picks the service instance from
 * withToken, calls getHomeSkillTechnologyList with the skill type, and passes the call, the
 * observer and the lifecycle subject to RetrofitUtil.composeToSubscribe. The holder class creates
 * the single instance the first time getInstance runs.
 */
package com.soldanor.gzq.mould.network.HomeSkillTechnology;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class HomeSkillTechnologyModel {
    public static HomeSkillTechnologyModel getInstance(){
        return HomeSkillTechnologyModel.SingletonHolder.instance;
    }
    /**
     * skillType is passed to the service unchanged; withToken selects the service instance.
     */
    public void getHomeSkillTechnologyList(HttpObserver<HomeSkillTechnologyBean> HttpObserver, PublishSubject<LifeCycleEvent> lifeSubject, String skillType, boolean withToken){
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getHomeSkillTechnologyList(skillType),HttpObserver,lifeSubject);
    }
    private static class SingletonHolder{
        private static final HomeSkillTechnologyModel instance=new HomeSkillTechnologyModel();
    }
}
