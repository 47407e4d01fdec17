/*
 * Callback interface with one no-argument, no-result method, onLoad.
 */
package com.soldanor.gzq.mould.weight.loadlayout;

public interface OnLoadListener {
    void onLoad();
}
