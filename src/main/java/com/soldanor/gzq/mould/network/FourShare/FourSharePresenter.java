/*
 * Loads the share list for an IFourShareView: fourShareList asks the shared FourShareModel for the
 * data, and the reply comes back either as onFourShareSuccess with the list or as onFourShareFail
 * with status and message.
 */
package com.soldanor.gzq.mould.network.FourShare;

import android.content.Context;

import com.soldanor.gzq.mould.network.FourLeisureType.FourLeisureTypeBean;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

import java.util.List;

public class FourSharePresenter extends BasePresenter<IFourShareView> {

    private FourShareModel fourShareModel = FourShareModel.getInstance();
    private Context mContext;

    public FourSharePresenter(IFourShareView iView, Context context) {
        super(iView);
        this.mContext = context;
    }

    /**
     * mIView must be set when this is called, since its lifecycle subject is read at once; the
     * null checks inside the observer run later, when the reply arrives.
     */
    public void fourShareList(boolean withToken) {
        fourShareModel.getFourShareList(new HttpObserver<List<FourLeisureTypeBean>>(mContext) {
            @Override
            public void onNext(String message, List<FourLeisureTypeBean> bean) {
                if (mIView != null) {
                    ((IFourShareView) mIView).onFourShareSuccess(bean);
                }
            }

            @Override
            public void onError(int status, String message) {
                if (mIView != null) {
                    ((IFourShareView) mIView).onFourShareFail(status, message);
                }
            }
        }, ((IFourShareView) mIView).getLifeSubject(), withToken);
    }
}
