/*
 * Connects CooperationActivity to its layout by ID. It fills llWechar, llCall, llCustomer and
 * tv_no_data, and wires clicks on the ll_wechar, ll_call and apply views to the single onClick
 * method, which tells them apart by view ID. Each clicked view is kept in a field so unbind can
 * later remove its listener. unbind works only once: a second call throws because target is
 * already null.
 */
package com.soldanor.gzq.mould.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;

public class CooperationActivity_ViewBinding implements Unbinder {
  private CooperationActivity target;

  private View view7f080115;

  private View view7f080098;

  private View view7f0800d7;

  @UiThread
  public CooperationActivity_ViewBinding(CooperationActivity target) {
    // The decor view is used as the root, so each ID is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CooperationActivity_ViewBinding(final CooperationActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the ID is missing, and the quoted description names
    // the field and method involved.
    view = Utils.findRequiredView(source, R.id.ll_wechar, "field 'llWechar' and method 'onClick'");
    target.llWechar = Utils.castView(view, R.id.ll_wechar, "field 'llWechar'", LinearLayout.class);
    view7f080115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'onClick'");
    target.llCall = Utils.castView(view, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    view7f080098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCustomer = Utils.findRequiredViewAsType(source, R.id.ll_customer, "field 'llCustomer'", LinearLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    // This view only gets a click listener; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.activity_cooperation_tv_apply, "method 'onClick'");
    view7f0800d7 = view;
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
    CooperationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the check above.
    this.target = null;

    target.llWechar = null;
    target.llCall = null;
    target.llCustomer = null;
    target.tv_no_data = null;

    // Removing the listeners drops their references to the activity.
    view7f080115.setOnClickListener(null);
    view7f080115 = null;
    view7f080098.setOnClickListener(null);
    view7f080098 = null;
    view7f0800d7.setOnClickListener(null);
    view7f0800d7 = null;
  }
}
