/*
 * Starts the home demand list requests for an IHomeDemandView and reports back. Each of the four
 * public methods calls the matching HomeDemandModel variant with an HttpObserver whose onNext
 * hands the reply's content list plus the caller's isScreenClick to HomeDemandSuccess and whose
 * onError hands status and message to HomeDemandFail. The view's lifecycle subject is read when
 * each request starts, so the view must be attached then.
 */
package com.soldanor.gzq.mould.network.HomeDemand;

import android.content.Context;

import com.soldanor.gzq.mould.bean.home.HomeDemandNewBean;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class HomeDemandPresenter extends BasePresenter<IHomeDemandView> {

    private static final String TAG = "HomeDemandPresenter";
    Context mContext;
    /**
     * Set from the one shared HomeDemandModel instance in the constructor.
     */
    private HomeDemandModel HomeDemandmodel;

    public HomeDemandPresenter(IHomeDemandView iView, Context ctx) {
        super(iView);
        HomeDemandmodel = HomeDemandModel.getInstance();
        this.mContext = ctx;
    }

    /**
     * useCache goes to the model as withToken; isScreenClick is never sent to the server but is
     * captured by the observer and returned unchanged with the results.
     */
    public void HomeDemandList(String currentPage, boolean useCache, String latitude, String longitude,String demandType, boolean isScreenClick) {
        HomeDemandmodel.getHomeDemandList(new HttpObserver<HomeDemandNewBean>(mContext) {
            @Override
            public void onNext(String message, HomeDemandNewBean bean) {
                // The view is checked at delivery, as the reply comes after this method returns;
                // bean must be non-null here because getContent is called on it directly.
                if (mIView != null) {
                    ((IHomeDemandView) mIView).HomeDemandSuccess(bean.getContent(), isScreenClick);
                }
            }

            // Failures reach the view with status and message as received, and carry no
            // isScreenClick.
            @Override
            public void onError(int status, String message) {
                if (mIView != null) {
                    ((IHomeDemandView) mIView).HomeDemandFail(status, message);
                }
            }
        }, ((IHomeDemandView) mIView).getLifeSubject(), currentPage, useCache, latitude, longitude,demandType);
    }
    /**
     * No demandType; otherwise the same as HomeDemandList.
     */
    public void HomeDemandList1(String currentPage, boolean useCache, String latitude, String longitude, boolean isScreenClick) {
        HomeDemandmodel.getHomeDemandList1(new HttpObserver<HomeDemandNewBean>(mContext) {
            @Override
            public void onNext(String message, HomeDemandNewBean bean) {
                if (mIView != null) {
                    ((IHomeDemandView) mIView).HomeDemandSuccess(bean.getContent(), isScreenClick);
                }
            }

            @Override
            public void onError(int status, String message) {
                if (mIView != null) {
                    ((IHomeDemandView) mIView).HomeDemandFail(status, message);
                }
            }
        }, ((IHomeDemandView) mIView).getLifeSubject(), currentPage, useCache, latitude, longitude);
    }
    /**
     * Sends demandType and sortType.
     */
    public void HomeDemandListu(String currentPage, boolean useCache, String latitude, String longitude,String demandType,String sortType, boolean isScreenClick) {
        HomeDemandmodel.getHomeDemandListu(new HttpObserver<HomeDemandNewBean>(mContext) {
            @Override
            public void onNext(String message, HomeDemandNewBean bean) {
                if (mIView != null) {
                    ((IHomeDemandView) mIView).HomeDemandSuccess(bean.getContent(), isScreenClick);
                }
            }

            @Override
            public void onError(int status, String message) {
                if (mIView != null) {
                    ((IHomeDemandView) mIView).HomeDemandFail(status, message);
                }
            }
        }, ((IHomeDemandView) mIView).getLifeSubject(), currentPage, useCache, latitude, longitude,demandType,sortType);
    }
    /**
     * Sends sortType without demandType; for example HomeDemandList1u("2", true, lat, lon, "s",
     * false) reaches the API as getHomeDemandList1u("2", "15", lat, lon, "s") and later returns
     * the content with false.
     */
    public void HomeDemandList1u(String currentPage, boolean useCache, String latitude, String longitude,String sortType, boolean isScreenClick) {
        HomeDemandmodel.getHomeDemandList1u(new HttpObserver<HomeDemandNewBean>(mContext) {
            @Override
            public void onNext(String message, HomeDemandNewBean bean) {
                if (mIView != null) {
                    ((IHomeDemandView) mIView).HomeDemandSuccess(bean.getContent(), isScreenClick);
                }
            }

            @Override
            public void onError(int status, String message) {
                if (mIView != null) {
                    ((IHomeDemandView) mIView).HomeDemandFail(status, message);
                }
            }
        }, ((IHomeDemandView) mIView).getLifeSubject(), currentPage, useCache, latitude, longitude,sortType);
    }
}
