package com.soldanor.gzq.mould.app.event;

/**
 * Posted when the server says the account signed in elsewhere; type is the server's status.
 */
public class RemoteLoginEvent {
    private int type;

    public RemoteLoginEvent(int type) {
        // Stored as given; nothing here checks the value.
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
