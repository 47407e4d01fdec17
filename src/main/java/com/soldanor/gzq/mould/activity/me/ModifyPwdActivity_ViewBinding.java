/*
 * Binds ModifyPwdActivity's single password field from its layout and clears it on unbind; no
 * click handlers are wired here, since the activity attaches its own listener. The binding keeps
 * the target only to guard against a second unbind.
 */
package com.soldanor.gzq.mould.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
    private ModifyPwdActivity target;

    @UiThread
    public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException if the id is missing or the view is not an EditText.
        target.ed_pwd = Utils.findRequiredViewAsType(source, R.id.activity_modify_pwd_ed_pwd, "field 'ed_pwd'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyPwdActivity target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ed_pwd = null;
    }
}
