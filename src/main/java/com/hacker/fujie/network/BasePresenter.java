package com.hacker.fujie.network;

/**
 * Holds the view a presenter reports to.
 */
public class BasePresenter<V> {

    /**
     * Null when the no-argument constructor was used.
     */
    protected V mIView;

    public BasePresenter() {
    }

    public BasePresenter(V iView) {
        mIView = iView;
    }
}
