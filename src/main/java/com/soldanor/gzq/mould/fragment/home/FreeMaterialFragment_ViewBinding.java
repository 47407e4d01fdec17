/*
 * Wires FreeMaterialFragment's smartRefreshLayout field to the view with the matching id and sets
 * it back to null on unbind; a binding can be unbound only once.
 */
package com.soldanor.gzq.mould.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FreeMaterialFragment_ViewBinding implements Unbinder {
    private FreeMaterialFragment target;

    @UiThread
    public FreeMaterialFragment_ViewBinding(FreeMaterialFragment target, View source) {
        this.target = target;

        // Looks the view up by id and casts it, failing with the quoted field description if the
        // layout has no such view.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_free_material_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FreeMaterialFragment target = this.target;
        // target is nulled below, so a second unbind ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the field is null, which is why the fragment's callbacks check it before use.
        target.smartRefreshLayout = null;
    }
}
