/*
 * Connects ModifyPhoneTwoActivity to its layout: it looks up four views, assigns them to the
 * activity's fields, and routes clicks on the send and commit views to the activity's onClick. The
 * two view references are kept only so unbind can detach their listeners. Binding must happen
 * after the layout is set, because every lookup is required and fails when a view is missing.
 * unbind reverses all of this and can run once per binding.
 */
package com.soldanor.gzq.mould.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;

public class ModifyPhoneTwoActivity_ViewBinding implements Unbinder {
    private ModifyPhoneTwoActivity target;

    private View sendCodeView;
    private View commitView;

    @UiThread
    public ModifyPhoneTwoActivity_ViewBinding(ModifyPhoneTwoActivity target) {
        // Uses the window's decor view as the search root, so the whole content hierarchy is
        // searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyPhoneTwoActivity_ViewBinding(final ModifyPhoneTwoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, quoting the description string, if
        // the id is absent or the view has another type.
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.activity_modify_phone_tv_number, "field 'tv_number'", TextView.class);
        target.ed_number = Utils.findRequiredViewAsType(source, R.id.activity_modify_phone_ed_number, "field 'ed_number'", EditText.class);
        target.ed_code = Utils.findRequiredViewAsType(source, R.id.activity_modify_phone_ed_code, "field 'ed_code'", EditText.class);
        // The send view is both a field and a click target, so it is looked up once and then cast
        // separately.
        view = Utils.findRequiredView(source, R.id.activity_modify_phone_tv_send_code, "field 'bt_send' and method 'onClick'");
        target.bt_send = Utils.castView(view, R.id.activity_modify_phone_tv_send_code, "field 'bt_send'", TextView.class);
        sendCodeView = view;
        // ButterKnife's debouncing listener ignores a tap that comes before the previous one has
        // been handled, so a fast double tap yields one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_modify_phone_tv_commit, "method 'onClick'");
        commitView = view;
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
        ModifyPhoneTwoActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_number = null;
        target.ed_number = null;
        target.ed_code = null;
        target.bt_send = null;

        // Removing the listeners stops the views from calling into the activity after unbinding.
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
