package com.hacker.fujie.network.net;

/**
 * Lifecycle moments a screen reports on its life subject; requests started for the screen are
 * dropped once it reports DESTROY.
 */
public enum LifeCycleEvent {
    DESTROY
}
