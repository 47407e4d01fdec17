/*
 * Binds ModifyTwoActivity's three text fields and routes taps on the update view to its onClick.
 * Only the update view is kept in a field, because unbind needs it to remove the listener. The
 * single-argument constructor searches the window's decor view, so the layout must already be set.
 */
package com.soldanor.gzq.mould.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;

public class ModifyTwoActivity_ViewBinding implements Unbinder {
    private ModifyTwoActivity target;

    private View updateView;

    @UiThread
    public ModifyTwoActivity_ViewBinding(ModifyTwoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyTwoActivity_ViewBinding(final ModifyTwoActivity target, View source) {
        this.target = target;

        View view;
        // Every field lookup is required; a missing id or a wrong view type throws
        // IllegalStateException naming the field.
        target.ed_phone = Utils.findRequiredViewAsType(source, R.id.activity_modify_pwd_ed_phone, "field 'ed_phone'", EditText.class);
        target.ed_pwd = Utils.findRequiredViewAsType(source, R.id.activity_modify_pwd_two_ed_pwd, "field 'ed_pwd'", EditText.class);
        target.ed_pwd_agin = Utils.findRequiredViewAsType(source, R.id.activity_modify_pwd_two_ed_pwd_agin, "field 'ed_pwd_agin'", EditText.class);
        view = Utils.findRequiredView(source, R.id.activity_modify_pwd_two_update, "method 'onClick'");
        updateView = view;
        // Debouncing drops a tap that comes before the previous click was handled, so a double tap
        // sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyTwoActivity target = this.target;
        // The guard makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ed_phone = null;
        target.ed_pwd = null;
        target.ed_pwd_agin = null;

        // Detaching the listener keeps taps made after unbinding from reaching the activity.
        updateView.setOnClickListener(null);
        updateView = null;
    }
}
