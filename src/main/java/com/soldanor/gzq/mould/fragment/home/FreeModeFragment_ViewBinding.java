/*
 * Binds FreeModeFragment's smartRefreshLayout field to the view with its id and clears the field
 * on unbind; unbinding twice throws.
 */
package com.soldanor.gzq.mould.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FreeModeFragment_ViewBinding implements Unbinder {
    private FreeModeFragment target;

    @UiThread
    public FreeModeFragment_ViewBinding(FreeModeFragment target, View source) {
        this.target = target;

        // Finds the view by id and casts it, failing with the quoted field description if the view
        // is missing.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_free_mode_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FreeModeFragment target = this.target;
        // The first unbind nulls target, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the field is what the fragment's null checks on smartRefreshLayout guard
        // against.
        target.smartRefreshLayout = null;
    }
}
