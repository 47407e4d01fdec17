/*
 * Connects MyCoinActivity's annotated fields and its recharge click handler to views in the
 * layout, and undoes this in unbind. The constructor looks up each view by id and fails if a view
 * is missing or has another type. It routes clicks on the recharge view to target.onClick through
 * a debouncing listener. unbind nulls the fields and removes that listener, and it may succeed
 * only once.
 */
package com.soldanor.gzq.mould.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCoinActivity_ViewBinding implements Unbinder {
  private MyCoinActivity target;

  private View view2131297796;

  @UiThread
  public MyCoinActivity_ViewBinding(MyCoinActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCoinActivity_ViewBinding(final MyCoinActivity target, View source) {
    this.target = target;

    View view;
    target.tvMyCoinCurrency = Utils.findRequiredViewAsType(source, R.id.tv_my_coin_currency, "field 'tvMyCoinCurrency'", TextView.class);
    target.rv_my_coin_currency = Utils.findRequiredViewAsType(source, R.id.rv_my_coin_currency, "field 'rv_my_coin_currency'", RecyclerView.class);
    target.srFresh = Utils.findRequiredViewAsType(source, R.id.sr_fresh, "field 'srFresh'", SmartRefreshLayout.class);
    // The view is kept in a field so unbind can detach its click listener later.
    view = Utils.findRequiredView(source, R.id.tv_my_coin_rechage, "method 'onClick'");
    view2131297796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCoinActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyCoinCurrency = null;
    target.rv_my_coin_currency = null;
    target.srFresh = null;

    view2131297796.setOnClickListener(null);
    view2131297796 = null;
  }
}
