package com.soldanor.gzq.mould.app.event;

/**
 * Posted when the user's profile changed: type 1 carries the new name, type 2 the new avatar URL.
 */
public class UserInfoUpdataEvent {
    private int type;
    private String info;

    /**
     * Nothing here checks type, so any other value is stored as given.
     */
    public UserInfoUpdataEvent(int type, String info) {
        this.type = type;
        this.info = info;
    }

    public int getType() {
        return type;
    }

    public String getInfo() {
        return info;
    }
}
