package com.soldanor.gzq.mould.network.UnReadNotice;

import android.content.Context;

import com.soldanor.gzq.mould.bean.message.UnreadBean;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

import java.util.List;

/**
 * Presenter for the unread notices shown as badges; the list goes to the view unchanged.
 */
public class UnReadNoticePresenter extends BasePresenter<IUnReadNoticeView> {
    private static final String TAG = "UnReadNoticePresenter";

    Context mContext;
    private UnReadNoticeModel UnReadNoticemodel = UnReadNoticeModel.getInstance();

    public UnReadNoticePresenter(IUnReadNoticeView iView, Context context) {
        super(iView);
        this.mContext = context;
    }

    public void UnReadNoticeList(boolean withToken) {
        // Callbacks check mIView again, because the view may detach before the response arrives.
        UnReadNoticemodel.getUnReadNoticeList(new HttpObserver<List<UnreadBean>>(mContext) {
            @Override
            public void onNext(String msg, List<UnreadBean> response) {
                if (mIView != null) {
                    mIView.UnReadNoticeSuccess(response);
                }
            }

            @Override
            public void onError(int e, String message) {
                if (mIView != null) {
                    mIView.UnReadNoticeFail(e, message);
                }
            }
        }, mIView.getLifeSubject(), withToken);
    }
}
