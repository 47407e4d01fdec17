/*
 * Creates or edits a supply entry through PostSupplyModel and reports the server's String result
 * or an error to an IPostSupplyView. Each method wraps the view callbacks in an HttpObserver built
 * with the stored Context. It then hands that observer, the view's lifecycle subject and its
 * arguments, in unchanged order, to the shared model. Create and edit report through the same two
 * callbacks, so the view cannot tell them apart from the callback alone.
 */
package com.soldanor.gzq.mould.network.PostSupply;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class PostSupplyPresenter extends BasePresenter<IPostSupplyView> {
    private static final String TAG = "PostSupplyPresenter";
    private PostSupplyModel PostSupplymodel = PostSupplyModel.getInstance();
    Context mContext;

    public PostSupplyPresenter(IPostSupplyView PostSupplyView, Context context) {
        super(PostSupplyView);
        this.mContext = context;
    }

    /**
     * The view must be non-null when this is called, since its lifecycle subject is read directly.
     * The arguments match the model's parameter order one for one.
     */
    public void PostSupplyList(String categoryId,
                               String describe,
                               String title,
                               String industryId,
                               String contactName,
                               String phone,
                               String email,
                               String siteUrl,
                               boolean withToken,
                               int isSupplyNeed) {
        PostSupplymodel.getPostSupplyList(new HttpObserver<String>(mContext) {
            // Only the data reaches the view. The server message is ignored, and a null view
            // receives nothing.
            @Override
            public void onNext(String message, String data) {
                if(mIView != null) {
                    mIView.PostSupplySuccess(data);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if(mIView != null) {
                    mIView.PostSupplyFail(errorCode, msg);
                }
            }
        },  mIView.getLifeSubject(), categoryId, describe, title, industryId ,contactName, phone, email, siteUrl, withToken, isSupplyNeed);
    }
    /**
     * Same flow as PostSupplyList, but it calls the model's edit method and appends id, the entry
     * being edited.
     */
    public void EditSupplyList(String categoryId,
                               String describe,
                               String title,
                               String industryId,
                               String contactName,
                               String phone,
                               String email,
                               String siteUrl,
                               boolean withToken,
                               int isSupplyNeed,
                               String id) {
        PostSupplymodel.getEditSupplyList(new HttpObserver<String>(mContext) {
            @Override
            public void onNext(String message, String data) {
                if(mIView != null) {
                    mIView.PostSupplySuccess(data);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if(mIView != null) {
                    mIView.PostSupplyFail(errorCode, msg);
                }
            }
        },  mIView.getLifeSubject(), categoryId, describe, title, industryId ,contactName, phone, email, siteUrl, withToken, isSupplyNeed, id);
    }
}
