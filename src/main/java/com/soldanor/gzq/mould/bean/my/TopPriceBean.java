package com.soldanor.gzq.mould.bean.my;

/**
 * One top-placing option: hours and coin price.
 */
public class TopPriceBean {

    private int id;
    private String duration;
    private int account;
    /**
     * The only field with a setter. Nothing here sets it, so it starts false until setIsSelect is
     * called.
     */
    private boolean isSelect;

    public int getId() {
        return id;
    }

    public String getDuration() {
        return duration;
    }

    public int getAccount() {
        return account;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

}
