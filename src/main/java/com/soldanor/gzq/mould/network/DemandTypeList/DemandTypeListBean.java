package com.soldanor.gzq.mould.network.DemandTypeList;

/**
 * One demand or supply type; select marks it chosen on the interests screen.
 */
public class DemandTypeListBean {

    private int id;
    private String theme;
    /**
     * Public, so it can be written directly, bypassing setSelect. Both paths change the same flag.
     */
    public boolean isSelect;

    public int getId() {
        return id;
    }

    public String getTheme() {
        return theme;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

}
