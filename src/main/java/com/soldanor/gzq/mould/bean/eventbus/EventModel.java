package com.soldanor.gzq.mould.bean.eventbus;

/**
 * EventBus message between detail screens and lists: what happened and its payload (a publish
 * id, or a tab position for CurrentPosition).
 */
public class EventModel {

    public enum Event {
        CollectSuccess,
        UnCollectSuccess,
        CommentSuccess,
        ShareSuccess,
        CurrentPosition
    }

    private Event event;
    /**
     * Untyped payload. Readers cast it by event kind, and a wrong cast fails only at runtime.
     */
    private Object data;

    public EventModel(Event event, Object data) {
        this.event = event;
        this.data = data;
    }

    public Event getEvent() {
        return event;
    }

    public Object getData() {
        return data;
    }
}
