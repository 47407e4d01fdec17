package com.hacker.fujie.network;

import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

/**
 * A screen a presenter reports to; its life subject ends the requests made for it.
 */
public interface IBaseView {

    /**
     * Must return the same subject on every call, or DESTROY would not reach the requests already
     * listening on it.
     */
    PublishSubject<LifeCycleEvent> getLifeSubject();
}
