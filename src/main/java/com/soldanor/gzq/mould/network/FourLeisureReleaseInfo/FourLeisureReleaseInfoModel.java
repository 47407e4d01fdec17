/*
 * Submits the configuration form as one request through a stateless singleton.
 * getFourLeisureReleaseInfoList takes thirteen string fields plus withToken and forwards the
 * strings in a fixed order to the API service. It then subscribes the resulting request with the
 * caller's observer and lifecycle subject, and the reply body reaches the observer as a plain
 * String.
 */
package com.soldanor.gzq.mould.network.FourLeisureReleaseInfo;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class FourLeisureReleaseInfoModel {
    public static FourLeisureReleaseInfoModel getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final FourLeisureReleaseInfoModel instance = new FourLeisureReleaseInfoModel();
    }

    /**
     * 提交四休一配置页
     */
    public void getFourLeisureReleaseInfoList(HttpObserver<String> observer,
                                              PublishSubject<LifeCycleEvent> subject, String isDoubleHoliday, String holidayLeisureTimes,
                                              String freeHoliday, String freeHolidayArrangeMode, String singleFree,
                                              String isMonthExceedSetPieces, String doubleReduce, String singleDay, String subsidyRate,
                                              String parkId, boolean withToken,
                                              String isDoubleHoliday1, String isDoubleHoliday2,
                                              String isExceedLimitFlag) {
        // withToken sits between parkId and isDoubleHoliday1 in this method's signature but is not
        // sent; it only picks the service instance. The service method therefore receives the
        // thirteen strings positionally in the order shown, and reordering them changes which
        // value lands in which parameter.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getFourLeisureReleaseInfoList
                (isDoubleHoliday, holidayLeisureTimes, freeHoliday, freeHolidayArrangeMode, singleFree,
                        isMonthExceedSetPieces, doubleReduce, singleDay, subsidyRate, parkId,
                        isDoubleHoliday1, isDoubleHoliday2, isExceedLimitFlag), observer, subject);
    }

}
