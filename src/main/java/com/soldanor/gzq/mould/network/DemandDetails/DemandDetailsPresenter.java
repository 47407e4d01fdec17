/*
 * Fetches one demand's details for a view. DemandDetailsList hands the shared model an
 * HttpObserver built with the stored Context, plus the view's lifecycle subject. The observer then
 * passes the parsed DemandDetailsBean, or the error code and message, back to the view.
 */
package com.soldanor.gzq.mould.network.DemandDetails;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class DemandDetailsPresenter extends BasePresenter<IDemandDetailsView> {

    Context mContext;

    public DemandDetailsPresenter(IDemandDetailsView iView, Context context) {
        super(iView);
        this.mContext = context;
    }

    private static final String TAG = "DemandDetailsPresenter";


    private DemandDetailsModel DemandDetailsmodel = DemandDetailsModel.getInstance();


    /**
     * The five arguments go to the model unchanged and in the same order, and the server's msg
     * text in onNext is dropped.
     */
    public void DemandDetailsList(String id, boolean withToken, String currentUserId, String longitude, String latitude){
        DemandDetailsmodel.getDemandDetailsList(new HttpObserver<DemandDetailsBean>(mContext) {
            @Override
            public void onNext(String msg, DemandDetailsBean response) {
                if (mIView!= null){
                    mIView.DemandDetailsSuccess(response);
                }
            }

            @Override
            public void onError(int e, String message) {
                if (mIView!= null){
                    mIView.DemandDetailsFail(e, message);
                }
            }
        }, mIView.getLifeSubject(), id, withToken, currentUserId, longitude, latitude);
    }
}
