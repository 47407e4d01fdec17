/*
 * Holds no fields, so only its type tells it apart from other events.
 */
package com.soldanor.gzq.mould.app.event;

public class ActivityCloseEvent {

    public ActivityCloseEvent() {
    }

}
