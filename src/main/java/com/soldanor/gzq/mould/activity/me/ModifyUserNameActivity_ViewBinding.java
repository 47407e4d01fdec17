/*
 * Binds ModifyUserNameActivity's name field and forwards taps on the commit view to the activity's
 * onClick. The commit view is kept only so unbind can clear its listener; unbind also nulls the
 * field and can be called just once.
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

public class ModifyUserNameActivity_ViewBinding implements Unbinder {
    private ModifyUserNameActivity target;

    private View commitView;

    @UiThread
    public ModifyUserNameActivity_ViewBinding(ModifyUserNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyUserNameActivity_ViewBinding(final ModifyUserNameActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if the id is missing or the view is not an EditText.
        target.ed_text = Utils.findRequiredViewAsType(source, R.id.activity_modify_user_name_ed_name, "field 'ed_text'", EditText.class);
        view = Utils.findRequiredView(source, R.id.activity_modify_user_name_tv_commit, "method 'onClick'");
        commitView = view;
        // Debounced, so a rapid double tap produces one onClick and so one request.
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
        ModifyUserNameActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ed_text = null;

        commitView.setOnClickListener(null);
        commitView = null;
    }
}
