/*
 * Submits a new or edited recruitment post for a view. Each public method wraps the shared model's
 * matching call in an HttpObserver built with the stored Context, passes the view's lifecycle
 * subject, and forwards the raw String response or the error to the view. Both methods report
 * through the same two view callbacks.
 */
package com.soldanor.gzq.mould.network.EnterpriseRecruitment;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class EnterpriseRecruitmentPresenter extends BasePresenter<IEnterpriseRecruitmentView> {

    Context mContext;

    public EnterpriseRecruitmentPresenter(IEnterpriseRecruitmentView iView, Context context) {
        super(iView);
        this.mContext = context;
    }

    private static final String TAG = "EnterpriseRecruitmentPresenter";


    private EnterpriseRecruitmentModel EnterpriseRecruitmentmodel = EnterpriseRecruitmentModel.getInstance();


    /**
     * Arguments reach the model in the order received, with withToken before cert, exactly as the
     * model expects.
     */
    public void EnterpriseRecruitmentList(String addresss, String school, int pxType, String aisleId,
                                             String principal, String xiaoErList, String requires,String stability,
                                             String entrust,String title, String mobilePhone,String propagandaContent,
                                             boolean withToken, String cert){
        EnterpriseRecruitmentmodel.getEnterpriseRecruitmentList(new HttpObserver<String>(mContext) {
            @Override
            public void onNext(String msg, String response) {
                // The msg text from onNext is dropped, and only the response body goes to the
                // view.
                if (mIView!= null){
                    mIView.EnterpriseRecruitmentSuccess(response);
                }
            }

            @Override
            public void onError(int e, String message) {
                if (mIView!= null){
                    mIView.EnterpriseRecruitmentFail(e, message);
                }
            }
        }, mIView.getLifeSubject(), addresss, school, pxType, aisleId, principal, xiaoErList, requires, stability, entrust, title, mobilePhone, propagandaContent, withToken, cert);
    }

    /**
     * reId and type take the place of cert, and the rest of the form matches
     * EnterpriseRecruitmentList argument for argument.
     */
    public void EditRecruitmentList(String addresss, String school, int pxType, String aisleId,
                                       String principal, String xiaoErList, String requires, String stability,
                                       String entrust,String title, String mobilePhone, String propagandaContent,
                                       boolean withToken, String reId, String type){
        EnterpriseRecruitmentmodel.getEditRecruitmentList(new HttpObserver<String>(mContext) {
            @Override
            public void onNext(String msg, String response) {
                if (mIView!= null){
                    // The create request uses this same callback, so a view that sends both
                    // requests cannot tell from the call which one succeeded.
                    mIView.EnterpriseRecruitmentSuccess(response);
                }
            }

            @Override
            public void onError(int e, String message) {
                if (mIView!= null){
                    // The error code and message arrive as HttpObserver passed them, with no
                    // mapping here.
                    mIView.EnterpriseRecruitmentFail(e, message);
                }
            }
        }, mIView.getLifeSubject(), addresss, school, pxType, aisleId, principal, xiaoErList, requires, stability, entrust, title, mobilePhone, propagandaContent, withToken, reId, type);
    }
}
