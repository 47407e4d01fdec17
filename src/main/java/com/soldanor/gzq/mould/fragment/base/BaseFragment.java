/*
 * Places the subclass layout, after ButterKnife binding, inside a LoadLayout, and that wrapper is
 * what the framework receives as the fragment's view. The setup hooks run from onViewCreated, so
 * they can rely on bound views. A loading dialog is built on first use and kept for later calls.
 * onDestroy emits DESTROY on the subject returned by getLifeSubject and dismisses the dialog, both
 * before the superclass teardown.
 */
package com.soldanor.gzq.mould.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hacker.fujie.network.IBaseView;
import com.hacker.fujie.network.net.LifeCycleEvent;
import com.soldanor.gzq.mould.activity.base.LoadLayout;
import com.soldanor.gzq.mould.util.LoadingDialog;

import butterknife.ButterKnife;
import io.reactivex.subjects.PublishSubject;

/**
 * Fragment base: inflates the layout from setContentLayout (held in a {@link LoadLayout}) and
 * binds its views (ButterKnife);
 * once the view exists, initView, initEvent and obtainData run in that order. Requests made with
 * {@link #getLifeSubject()} are dropped when the fragment is destroyed.
 */
public abstract class BaseFragment extends Fragment implements IBaseView {

    /**
     * The inflated layout itself, not the wrapper that onCreateView returns; findViewById searches
     * only this view and works only after onCreateView has set it.
     */
    protected View mContentView;
    protected Context mContext;
    private LoadLayout loadLayout;
    /**
     * A PublishSubject does not replay, so only subscribers registered before onDestroy receive
     * DESTROY.
     */
    private final PublishSubject<LifeCycleEvent> lifeSubject = PublishSubject.create();
    private LoadingDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the view goes into the LoadLayout below, not into
        // container; passing container still lets the inflater build layout params from the layout
        // root's attributes.
        mContentView = inflater.inflate(setContentLayout(), container, false);
        ButterKnife.bind(this, mContentView);
        loadLayout = new LoadLayout(inflater.getContext());
        // The params are read before addView, which gives the content view MATCH_PARENT frame
        // params instead; they are then moved to the wrapper so the container sizes it as the
        // layout asked. When they are null, the wrapper keeps its defaults.
        ViewGroup.LayoutParams params = mContentView.getLayoutParams();
        loadLayout.addView(mContentView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (params != null) {
            loadLayout.setLayoutParams(params);
        }
        return loadLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initEvent();
        obtainData();
    }

    /** The layout resource of the fragment. */
    protected abstract int setContentLayout();

    protected abstract void initView();

    protected abstract void initEvent();

    protected abstract void obtainData();

    /**
     * The cast is unchecked: a wrong T fails with ClassCastException only where the result is
     * used.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) mContentView.findViewById(id);
    }

    /** Holds the fragment's view and can show a loading spinner over it. */
    public LoadLayout getLoadLayout() {
        return loadLayout;
    }

    public void startLoading() {
        // The dialog is created once with the current activity and reused by every later call.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.onCreateView();
        }
        loadingDialog.showLoading();
    }

    public void stopLoading() {
        // Does nothing if startLoading was never called.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public PublishSubject<LifeCycleEvent> getLifeSubject() {
        return lifeSubject;
    }

    @Override
    public void onDestroy() {
        // Emitted first, so requests tied to the subject are dropped before the dialog is
        // dismissed and the superclass tears down.
        lifeSubject.onNext(LifeCycleEvent.DESTROY);
        stopLoading();
        super.onDestroy();
    }
}
