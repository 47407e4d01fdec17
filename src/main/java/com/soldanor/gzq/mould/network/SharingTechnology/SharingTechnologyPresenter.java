/*
 * Presenter that forwards list filters and sorting to the shared technology-sharing model and
 * reports the String result or the error to its view. Each call creates its own HttpObserver, and
 * the view's lifecycle subject goes with the request.
 */
package com.soldanor.gzq.mould.network.SharingTechnology;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class SharingTechnologyPresenter extends BasePresenter<ISharingTechnologyView> {

    private static final String TAG = "SharingTechnologyPresenter";
    private SharingTechnologyModel SharingTechnologymodel;
    /**
     * Context given to each observer this presenter creates.
     */
    Context mContext;

    public SharingTechnologyPresenter(ISharingTechnologyView view, Context context) {
        super(view);
        this.SharingTechnologymodel = SharingTechnologyModel.getInstance();
        this.mContext=context;
    }

    /**
     * 技术分享列表
     */
    public void SharingTechnologyList( String id,String type,String category,String keyword,String sortField,String sortOrder,boolean withToken,String token) {
        // Parameters pass through unchanged, so the call order must match the model signature:
        // withToken comes before token.
        SharingTechnologymodel.getSharingTechnologyList(new HttpObserver<String>(mContext) {
            // On success only the payload reaches the view; the message parameter is not used.
            @Override
            public void onNext(String message, String arrivalBean) {
                if (mIView != null)
                    mIView.SharingTechnologySuccess(arrivalBean);
            }

            @Override
            public void onError(int errorCoed, String msg) {
                // Skipped when the view is null; otherwise code and message go through unchanged.
                if (mIView != null)
                    mIView.SharingTechnologyFail(errorCoed,msg);
            }
        }, mIView.getLifeSubject(), id, type,category,keyword,sortField,sortOrder,withToken,token);
    }
}
