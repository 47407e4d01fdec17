/*
 * Plain mutable holder pairing a focusId string with a type string; both stay null until their
 * setters run, and nothing checks their values.
 */
package com.soldanor.gzq.mould.bean.home;

public class DeleteFollowBody {

    private String focusId;
    private String type;

    public String getFocusId() {
        return focusId;
    }

    public void setFocusId(String focusId) {
        this.focusId = focusId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
