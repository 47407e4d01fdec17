package com.soldanor.gzq.mould.app.event;

import java.util.List;

/**
 * Posted when photos have been picked; the list holds their paths.
 */
public class PhotoSelectEvent {
    private List<String> list;

    public PhotoSelectEvent(List<String> list) {
        // Keeps the caller's list itself, so later changes to it show here.
        this.list = list;
    }

    public List<String> getList() {
        return list;
    }
}
