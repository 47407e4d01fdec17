/*
 * Connects an IApplySupplyView to ApplySupplyModel. ApplySupplyList forwards the thirteen supply
 * fields and withToken to the model along with an HttpObserver and the view's lifecycle subject.
 * The observer's callbacks then report success or failure back to the view.
 */
package com.soldanor.gzq.mould.network.ApplySupply;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class ApplySupplyPresenter extends BasePresenter<IApplySupplyView> {
    private ApplySupplyModel ApplySupplymodel;
    Context mContext;
    private final static String TAG = "ApplySupplyPresenter";

    public ApplySupplyPresenter(IApplySupplyView view, Context mContext) {
        super(view);
        ApplySupplymodel = ApplySupplyModel.getInstance();
        this.mContext = mContext;
    }

    public void ApplySupplyList(String app_key,String user_id,String classify_id,String property_type, String province1,String city1,String area1,String address1,String property1,String lng,String lat,String ids,String description, boolean withToken) {
        // The arguments are passed by position in the model's order. Since every field is a
        // String, a reordered pair would compile without any warning.
        ApplySupplymodel.getApplySupplyList(new HttpObserver<String>(mContext) {
            @Override
            public void onNext(String message, String result) {
                // The view gets only result; message is unused. A null mIView means nothing is
                // reported.
                if (mIView != null){
                    mIView.ApplySupplySuccess(result);
                }

            }

            @Override
            public void onError(int code, String msg) {
                // Error code and message reach ApplySupplyFail unchanged, and only when a view is
                // attached.
                if (mIView != null) {
                    mIView.ApplySupplyFail(code, msg);
                }
            }

        }, mIView.getLifeSubject(),app_key,user_id,classify_id,property_type,province1, city1, area1, address1, property1, lng, lat, ids, description, withToken);
    }
}
