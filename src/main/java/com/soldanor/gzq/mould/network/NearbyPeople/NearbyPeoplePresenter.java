/*
 * Connects a nearby-people screen to NearbyPeopleModel. Each public method builds an HttpObserver
 * that forwards success data, or the error code and message, to the matching view callback. It
 * passes that observer and the view's lifecycle subject to the shared model. Results come back
 * only through those callbacks, never as return values.
 */
package com.soldanor.gzq.mould.network.NearbyPeople;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

import java.util.List;

public class NearbyPeoplePresenter extends BasePresenter<INearbyPeopleView> {
    private static final String TAG = "NearbyPeoplePresenter";
    /**
     * Every presenter holds the same model instance, which has no per-request state.
     */
    private NearbyPeopleModel NearbyPeoplemodel = NearbyPeopleModel.getInstance();
    Context mContext;

    public NearbyPeoplePresenter(INearbyPeopleView nearbyPeopleView, Context context) {
        super(nearbyPeopleView);
        this.mContext = context;
    }


    /**
     * The view must be non-null when this is called, because its lifecycle subject is read
     * directly before the request starts. The arguments reach the model in the order they arrive.
     */
    public void NearbyPeopleList(String longitude, String latitude, String keyward, String content, boolean withToken) {

        NearbyPeoplemodel.getNearbyPeopleList(new HttpObserver<List<NearbyPeopleBean>>(mContext) {
            // The server message is dropped and only the data reaches the view. Nothing is
            // delivered if the view is null by then.
            @Override
            public void onNext(String message, List<NearbyPeopleBean> data) {
                if (mIView != null) {
                    mIView.NearbyPeopleSuccess(data);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (mIView != null) {
                    mIView.NearbyPeopleFail(errorCode, msg);
                }
            }
        }, mIView.getLifeSubject(), longitude, latitude, keyward, content, withToken);
    }

    public void getNearbyExpertiseList(boolean withToken) {

        NearbyPeoplemodel.getNearbyExpertiseList(new HttpObserver<List<NearbyExpertiseBean>>(mContext) {
            @Override
            public void onNext(String message, List<NearbyExpertiseBean> data) {
                if (mIView != null) {
                    mIView.NearbyExpertiseSuccess(data);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (mIView != null) {
                    mIView.NearbyExpertiseFail(errorCode, msg);
                }
            }
        }, mIView.getLifeSubject(), withToken);
    }
}
