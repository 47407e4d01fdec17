/*
 * Connects an IFourLeisureReleaseInfoView to the form submission. FourLeisureReleaseInfoList hands
 * its arguments, in signature order, to the shared model with an anonymous HttpObserver<String>.
 * That observer forwards the reply string to FourLeisureReleaseInfoSuccess, or the status and
 * message to FourLeisureReleaseInfoFail. The view's lifecycle subject is passed to the model along
 * with it.
 */
package com.soldanor.gzq.mould.network.FourLeisureReleaseInfo;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class FourLeisureReleaseInfoPresenter extends BasePresenter<IFourLeisureReleaseInfoView> {
    /**
     * Context given to the HttpObserver created for each submission.
     */
    Context mContext;

    public FourLeisureReleaseInfoPresenter(IFourLeisureReleaseInfoView view, Context mContext) {
        super(view);
        this.mContext = mContext;
    }

    private static final String TAG = "FourLeisureReleaseInfoPresenter";
    /**
     * Every presenter points at the same model instance, which keeps no state of its own.
     */
    private FourLeisureReleaseInfoModel FourLeisureReleaseInfomodel = FourLeisureReleaseInfoModel.getInstance();

    /**
     * 提交四休一配置页
     */
    public void FourLeisureReleaseInfoList(String isDoubleHoliday, String holidayLeisureTimes,
                                           String freeHoliday, String freeHolidayArrangeMode, String singleFree,
                                           String isMonthExceedSetPieces, String doubleReduce, String singleDay,
                                           String subsidyRate, String parkId, boolean withToken,
                                           String isDoubleHoliday1, String isDoubleHoliday2, String isExceedLimitFlag) {
        // The argument list mirrors the model's signature exactly, withToken included, so any
        // field added to the request has to be threaded through this method, the model method and
        // the service call.
        FourLeisureReleaseInfomodel.getFourLeisureReleaseInfoList(new HttpObserver<String>(mContext) {
            @Override
            public void onNext(String message, String data) {
                // Skips delivery when mIView is null, so a late reply does not reach a missing
                // view.
                if (mIView != null) {
                    mIView.FourLeisureReleaseInfoSuccess(data);
                }
            }

            @Override
            public void onError(int status, String message) {
                if (mIView != null)
                    mIView.FourLeisureReleaseInfoFail(status, message);
            }
        }, mIView.getLifeSubject(), isDoubleHoliday, holidayLeisureTimes, freeHoliday,
                freeHolidayArrangeMode, singleFree, isMonthExceedSetPieces, doubleReduce, singleDay, subsidyRate,
                parkId, withToken, isDoubleHoliday1, isDoubleHoliday2, isExceedLimitFlag);
    }

}
