/*
 * Looks up a RechageActivity's two RecyclerViews and its VIP-privilege text view by resource id in
 * the window's decor view, and stores them in the activity's fields. unbind nulls all three again.
 * initView dereferences every one of these fields, so binding has to happen before it runs.
 */
package com.soldanor.gzq.mould.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;

public class RechageActivity_ViewBinding implements Unbinder {
  private RechageActivity target;

  @UiThread
  public RechageActivity_ViewBinding(RechageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechageActivity_ViewBinding(RechageActivity target, View source) {
    this.target = target;

    target.rvRechangeList = Utils.findRequiredViewAsType(source, R.id.rv_rechange_list, "field 'rvRechangeList'", RecyclerView.class);
    target.rvRechargeOpenVip = Utils.findRequiredViewAsType(source, R.id.rv_recharge_open_vip, "field 'rvRechargeOpenVip'", RecyclerView.class);
    target.tvVipPrivilege = Utils.findRequiredViewAsType(source, R.id.tv_vip_privilege, "field 'tvVipPrivilege'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechageActivity target = this.target;
    // Unbinding twice throws here, because the first call cleared target. The view fields are
    // nulled only after target is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRechangeList = null;
    target.rvRechargeOpenVip = null;
    target.tvVipPrivilege = null;
  }
}
