/*
 * Looks up six SetTopActivity view fields by resource id under a source view and assigns them,
 * with no click handlers attached. unbind nulls the same fields and may run only once.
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

public class SetTopActivity_ViewBinding implements Unbinder {
  private SetTopActivity target;

  @UiThread
  public SetTopActivity_ViewBinding(SetTopActivity target) {
    // Searches the whole window through its decor view, so the activity's layout must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetTopActivity_ViewBinding(SetTopActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type.
    target.rvRechangeList = Utils.findRequiredViewAsType(source, R.id.rv_rechange_list, "field 'rvRechangeList'", RecyclerView.class);
    target.rv_my_receipt = Utils.findRequiredViewAsType(source, R.id.rv_my_receipt, "field 'rv_my_receipt'", RecyclerView.class);
    target.tvMyCoinCurrency = Utils.findRequiredViewAsType(source, R.id.tv_my_coin_currency, "field 'tvMyCoinCurrency'", TextView.class);
    target.tvRechange = Utils.findRequiredViewAsType(source, R.id.tv_rechange, "field 'tvRechange'", TextView.class);
    target.tvPayCode = Utils.findRequiredViewAsType(source, R.id.tv_pay_code, "field 'tvPayCode'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetTopActivity target = this.target;
    // A second unbind throws because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRechangeList = null;
    target.rv_my_receipt = null;
    target.tvMyCoinCurrency = null;
    target.tvRechange = null;
    target.tvPayCode = null;
    target.tvNext = null;
  }
}
