/*
 * Publishes or edits a demand for its view. Each method builds an observer and hands it, with the
 * view's lifecycle subject and the form fields, to the shared AddDemandModel. Both paths report
 * through the same AddDemandSuccess and AddDemandFail callbacks, so the callback alone does not
 * show whether a publish or an edit produced the result. Each callback is skipped when no view is
 * attached.
 */
package com.soldanor.gzq.mould.network.AddDemand;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class AddDemandPresenter extends BasePresenter<IAddDemandView> {
    Context mContext;
    private AddDemandModel AddDemandmodel = AddDemandModel.getInstance();
    private static final String TAG = "AddDemandPresenter";

    public AddDemandPresenter(IAddDemandView iView, Context context) {
        super(iView);
        this.mContext = context;
    }

    //发布
    public void AddDemandList(String auth_token, String sb_id, String need_supply_do_id, String
            brief_requirement, String requirement_description, String start_time, String end_time, String
                                      expected_budget, String mobile, String email, String tags, boolean withToken) {
        // mIView is read here for its lifecycle subject, so this needs an attached view. The
        // eleven fields reach the model in the order received.
        AddDemandmodel.getAddDemandList(new HttpObserver<String>(mContext) {
            @Override
            public void onNext(String message, String data) {
                if (null != mIView) {
                    // Only the data payload is passed on; the server message is dropped.
                    mIView.AddDemandSuccess(data);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (null != mIView) {
                    mIView.AddDemandFail(errorCode, msg);
                }
            }
        }, mIView.getLifeSubject(), auth_token, sb_id, need_supply_do_id, brief_requirement, requirement_description, start_time, end_time, expected_budget,
                mobile, email, tags, withToken);
    }

    //编辑
    public void EditDemandList(String auth_token, String sb_id, String need_supply_do_id,
                               String brief_requirement, String requirement_description, String start_time, String end_time, String
                                       expected_budget, String mobile, String email, String tags, boolean withToken, String id) {
        // Handles results the same way as the publish path: the server message is dropped and only
        // data reaches AddDemandSuccess. id is passed after withToken to match the model's
        // signature.
        AddDemandmodel.getEditDemandList(new HttpObserver<String>(mContext) {
            @Override
            public void onNext(String message, String data) {
                if (null != mIView) {
                    mIView.AddDemandSuccess(data);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (null != mIView) {
                    mIView.AddDemandFail(errorCode, msg);
                }
            }
        }, mIView.getLifeSubject(), auth_token, sb_id, need_supply_do_id, brief_requirement, requirement_description, start_time, end_time, expected_budget, mobile, email, tags, withToken, id);
    }
}
