/*
 * Fetches the profession list for an IProfessionView. ProfessionList builds an HttpObserver on the
 * stored context and hands it to the shared ProfessionModel along with the view's lifecycle
 * subject. The model's result then goes to ProfessionSuccess, or the error goes to ProfessionFail.
 */
package com.soldanor.gzq.mould.network.register.Profession;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

import java.util.List;

public class ProfessionPresenter extends BasePresenter<IProfessionView> {

    private static final String TAG = ProfessionPresenter.class.getSimpleName();
    private ProfessionModel Professionmodel;
    Context mContext;

    public ProfessionPresenter(IProfessionView view, Context activity) {
        super(view);
        Professionmodel = ProfessionModel.getInstance();
        this.mContext = activity;
    }

    /**
     * withToken is passed through to the model, which uses it to choose the API service.
     */
    public void ProfessionList(boolean withToken){
        Professionmodel.getProfessionList(new HttpObserver<List<ProfessionBean>>(mContext) {
            @Override
            public void onNext(String showMessage, List<ProfessionBean> dataBean) {
                // Skips the callback when the view reference is null at delivery time.
                if (mIView != null) {
                    mIView.ProfessionSuccess(dataBean);
                }
            }

            @Override
            public void onError(int errCode, String errMessage) {
                if (mIView != null) {
                    mIView.ProfessionFail(errCode, errMessage);
                }
            }
        }, mIView.getLifeSubject(), withToken);
    }
}
