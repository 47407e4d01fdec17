/*
 * Sends the add-moving request, with its time range, type and phone, through the model singleton
 * and routes the reply string, or the error code and message, to the attached view.
 */
package com.soldanor.gzq.mould.network.AddMoving;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class AddMovingPresenter extends BasePresenter<IAddMovingView> {
    Context mContext;

    private static final String TAG = AddMovingPresenter.class.getSimpleName();

    // 获取AddMoving数据Model
    private AddMovingModel AddMovingmodel = AddMovingModel.getInstance();

    /**
     * context is kept for the HttpObserver built on each request.
     */
    public AddMovingPresenter(IAddMovingView view, Context context) {
        super(view);
        mContext = context;
    }

    // 获取AddMoving列表
    public void AddMovingList(String version, String platform, String startTime, String endTime, String moving_lx, boolean withToken, String movingPhone) {
        // The trailing arguments must follow the model's order: withToken, then
        // movingPhone.
        AddMovingmodel.getAddMovingList(new HttpObserver<String>(mContext) {
            @Override
            public void onNext(String message, String s) {
                // onNext drops message and passes on only the payload s. Both callbacks do nothing
                // when mIView is null at reply time.
                if (mIView != null) {
                    mIView.AddMovingSuccess(s);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (mIView != null) {
                    mIView.AddMovingFail(code, msg);
                }
            }
        }, mIView.getLifeSubject(), version, platform, startTime, endTime, moving_lx, withToken, movingPhone);
    }
}
