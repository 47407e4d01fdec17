/*
 * Posts a question through PostQuestionModel and reports the server's String result or an error to
 * an IPostQuestionView. The single public method wraps the view callbacks in an HttpObserver built
 * with the stored Context and passes along the view's lifecycle subject. It reorders its own
 * arguments to fit the model's signature.
 */
package com.soldanor.gzq.mould.network.PostQuestion;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class PostQuestionPresenter extends BasePresenter<IPostQuestionView> {
    private static final String TAG = "PostQuestionPresenter";
    /**
     * Shared singleton model that holds no per-request data.
     */
    private PostQuestionModel PostQuestionmodel = PostQuestionModel.getInstance();
    Context mContext;

    public PostQuestionPresenter(IPostQuestionView questionPresenter, Context context) {
        super(questionPresenter);
        this.mContext = context;
    }

    /**
     * Here withToken comes before industry_four and type, unlike in the model; all are Strings or
     * ints, so a swap still compiles.
     */
    public void PostQuestionList(String title,
                                 String content,
                                 String category,
                                 String industry_one,
                                 String industry_two,
                                 String industry_three,
                                 String addres,
                                 String website,
                                 boolean withToken,
                                 String industry_four,
                                 int type) {
        // mIView must be non-null here, because getLifeSubject is called on it before the request
        // starts. This method's trailing withToken, industry_four, type become the model's type,
        // withToken, industry_four. Inside the observer, a null view simply receives nothing.
        PostQuestionmodel.getPostQuestionList(new HttpObserver<String>(mContext) {
            @Override
            public void onNext(String message, String data) {
                if(mIView != null) {
                    mIView.PostQuestionSuccess(data);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if(mIView != null) {
                    mIView.PostQuestionFail(errorCode, msg);
                }
            }
        },  mIView.getLifeSubject(), title, content, category, industry_one,industry_two,industry_three,
                addres, website,type, withToken,industry_four);
    }
}
