package com.soldanor.gzq.mould.util.popupwindow;

/**
 * One choice of a popup list: its text and id.
 */
public class PopupWindowsBean {

    private String strName;
    /**
     * SHContextMenu shows only strName; a selection reports the list index, not typeId.
     */
    private int typeId;

    public String getStrName() {
        return strName;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

}
