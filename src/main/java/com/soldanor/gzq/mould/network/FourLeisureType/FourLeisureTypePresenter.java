/*
 * Connects an IFourLeisureTypeView to the type-list query. FourLeisureTypeList needs only
 * withToken and asks the shared model for the list. Its anonymous HttpObserver hands the list to
 * FourLeisureTypeSuccess, or the status and message to FourLeisureTypeFail.
 */
package com.soldanor.gzq.mould.network.FourLeisureType;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

import java.util.List;

public class FourLeisureTypePresenter extends BasePresenter<IFourLeisureTypeView> {
    /**
     * Given to the HttpObserver built for each request.
     */
    Context mContext;

    public FourLeisureTypePresenter(IFourLeisureTypeView view, Context mContext) {
        super(view);
        this.mContext = mContext;
    }

    private static final String TAG = "FourLeisureTypePresenter";
    private FourLeisureTypeModel FourLeisureTypemodel = FourLeisureTypeModel.getInstance();

    /**
     * 查询一次性配置类型
     */
    public void FourLeisureTypeList(boolean withToken) {
        FourLeisureTypemodel.getFourLeisureTypeList(new HttpObserver<List<FourLeisureTypeBean>>(mContext) {
            @Override
            public void onNext(String message, List<FourLeisureTypeBean> data) {
                // The null check keeps a reply from being delivered once mIView is null.
                if (mIView != null) {
                    mIView.FourLeisureTypeSuccess( data);
                }
            }

            @Override
            public void onError(int status, String message) {
                if (mIView != null)
                    mIView.FourLeisureTypeFail(status, message);
            }
        }, mIView.getLifeSubject(), withToken);
    }

}
