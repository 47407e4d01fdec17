/*
 * Loads one person's details as either an expert or a company through PersonalDetailsModel and
 * reports to an IPersonalDetailsView. Both methods deliver through the same two view callbacks, so
 * a screen that starts both cannot tell from the callback which request answered. Each request
 * uses the view's lifecycle subject and an HttpObserver built with the stored Context.
 */
package com.soldanor.gzq.mould.network.PersonalDetails;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class PersonalDetailsPresenter extends BasePresenter<IPersonalDetailsView> {
    private static final String TAG = "PersonalDetailsPresenter";
    private PersonalDetailsModel PersonalDetailsmodel = PersonalDetailsModel.getInstance();
    Context mContext;

    public PersonalDetailsPresenter(IPersonalDetailsView SupplyNeedsView, Context context) {
        super(SupplyNeedsView);
        this.mContext = context;
    }

    /**
     * The view must be non-null when this is called, since its lifecycle subject is fetched
     * directly. The callbacks themselves skip a null view and drop the server message.
     */
    public void ExpertsDetailsList(String id, int pages, int size, boolean withToken) {
        PersonalDetailsmodel.getExpertsDetailsList(new HttpObserver<PersonalDetailsBean>(mContext) {
            @Override
            public void onNext(String message, PersonalDetailsBean data) {
                if(mIView != null) {
                    mIView.PersonalDetailsSuccess(data);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if(mIView != null) {
                    mIView.PersonalDetailsFail(errorCode, msg);
                }
            }
        },  mIView.getLifeSubject(), id ,pages, size, withToken);
    }

    /**
     * Differs from ExpertsDetailsList only in the model method it calls.
     */
    public void CompanyDetailsList(String id, int pages, int size, boolean withToken) {
        PersonalDetailsmodel.getCompanyDetailsList(new HttpObserver<PersonalDetailsBean>(mContext) {
            @Override
            public void onNext(String message, PersonalDetailsBean data) {
                if(mIView != null) {
                    mIView.PersonalDetailsSuccess(data);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if(mIView != null) {
                    mIView.PersonalDetailsFail(errorCode, msg);
                }
            }
        },  mIView.getLifeSubject(), id , pages, size, withToken);
    }
}
