package com.soldanor.gzq.mould.bean.message;

/**
 * Unread count of one message type.
 */
public class UnreadBean {

    private int type;
    /**
     * An unset count reads 0, the same as no unread messages.
     */
    private int count;

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

}
