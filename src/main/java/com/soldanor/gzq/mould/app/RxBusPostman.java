/*
 * Gathers one static sender per app event type, and each sender hands the given event to the bus
 * returned by RxBus.getDefault(). Callers use these methods instead of reaching the bus directly.
 * Each method's parameter type limits it to its own event class. A screen can therefore post a
 * refresh, photo-selection, close, user-info or remote-login event without knowing who listens. No
 * method holds state or checks for null.
 */
package com.soldanor.gzq.mould.app;

import com.soldanor.gzq.mould.app.event.ActivityCloseEvent;
import com.soldanor.gzq.mould.app.event.HomeDemandRefreshEvent;
import com.soldanor.gzq.mould.app.event.HomeJobHuntingRefreshEvent;
import com.soldanor.gzq.mould.app.event.HomeRecruitmentRefreshEvent;
import com.soldanor.gzq.mould.app.event.HomeSupplyRefreshEvent;
import com.soldanor.gzq.mould.app.event.HomeTemporaryRefreshEvent;
import com.soldanor.gzq.mould.app.event.PhotoSelectEvent;
import com.soldanor.gzq.mould.app.event.RemoteLoginEvent;
import com.soldanor.gzq.mould.app.event.UserInfoUpdataEvent;

/**
 * @class describe
 * RxBus事件服务人
 */
public class RxBusPostman {

    /**
     * @method describe  模具需求刷新
     */
    public static void postHomeDemandRefreshEvent(HomeDemandRefreshEvent event) {
        // Every sender below has this same body. Adding a new event type means adding a method of
        // the same shape with its own parameter class.
        RxBus.getDefault().post(event);
    }

    /**
     * @method describe  模具招聘刷新
     */
    public static void postHomeRecruitmentRefreshEvent(HomeRecruitmentRefreshEvent event) {
        RxBus.getDefault().post(event);
    }

    /**
     * @method describe  找活接活刷新
     */
    public static void postHomeJobHuntingRefreshEvent(HomeJobHuntingRefreshEvent event) {
        RxBus.getDefault().post(event);
    }


    /**
     * @method describe  临时工需求刷新
     */
    public static void postHomeTemporaryRefreshEvent(HomeTemporaryRefreshEvent event) {
        RxBus.getDefault().post(event);
    }

    /**
     * @method describe  临时工供应刷新
     */
    public static void postHomeSupplyRefreshEvent(HomeSupplyRefreshEvent event) {
        RxBus.getDefault().post(event);
    }

    /**
     * @method describe  图片选择完成刷新
     */
    public static void postPhotoSelectEvent(PhotoSelectEvent event) {
        RxBus.getDefault().post(event);
    }

    /**
     * @method describe 杀主页面
     */
    public static void postActivityCloseEvent(ActivityCloseEvent event) {
        RxBus.getDefault().post(event);
    }


    /**
     * @method describe 更新用户信息
     */
    public static void postUserInfoUpdataEvent(UserInfoUpdataEvent event) {
        RxBus.getDefault().post(event);
    }


    /**
     * @method describe 远程登陆
     */
    public static void postRemoteLoginEventEvent(RemoteLoginEvent event) {
        RxBus.getDefault().post(event);
    }


}
