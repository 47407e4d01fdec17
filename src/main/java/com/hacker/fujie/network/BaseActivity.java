package com.hacker.fujie.network;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.hacker.fujie.network.net.LifeCycleEvent;

import butterknife.ButterKnife;
import io.reactivex.subjects.PublishSubject;

/**
 * Screen base: the subclass sets its layout, then its views are bound (ButterKnife) and
 * initView, initEvent and obtainData run in that order. Requests made with
 * {@link #getLifeSubject()} are dropped when the screen is destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseView {

    /**
     * One subject per screen. A PublishSubject replays nothing, so DESTROY reaches only requests
     * that are already listening when it is sent.
     */
    private final PublishSubject<LifeCycleEvent> lifeSubject = PublishSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds, or the views it looks up are not there
        // yet.
        setContentLayout();
        ButterKnife.bind(this);
        // These three run after binding, so they can use the bound fields.
        initView();
        initEvent();
        obtainData();
    }

    /** Calls setContentView. */
    protected abstract void setContentLayout();

    protected abstract void initView();

    protected abstract void initEvent();

    protected abstract void obtainData();

    public Context getContext() {
        return this;
    }

    @Override
    public PublishSubject<LifeCycleEvent> getLifeSubject() {
        return lifeSubject;
    }

    /**
     * Runs when the screen is destroyed: reports DESTROY on the life subject. Subclasses that
     * override it call super.
     */
    public void onDestory() {
        lifeSubject.onNext(LifeCycleEvent.DESTROY);
    }

    @Override
    protected void onDestroy() {
        // DESTROY is sent before super.onDestroy tears the screen down.
        onDestory();
        super.onDestroy();
    }
}
