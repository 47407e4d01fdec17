/*
 * Binds MyProfitActivity's two text views and its record list from the layout, and sends clicks on
 * the recharge and withdraw buttons to its onClick. The two click views are kept here only so
 * unbind() can remove their listeners. unbind() then nulls the activity's fields and throws if
 * called a second time.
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

public class MyProfitActivity_ViewBinding implements Unbinder {
  private MyProfitActivity target;

  private View view2131297827;

  private View view2131297816;

  @UiThread
  public MyProfitActivity_ViewBinding(MyProfitActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProfitActivity_ViewBinding(final MyProfitActivity target, View source) {
    this.target = target;

    View view;
    target.tvMyProfitCumulativeIncome = Utils.findRequiredViewAsType(source, R.id.tv_my_profit_cumulative_income, "field 'tvMyProfitCumulativeIncome'", TextView.class);
    target.tvMyProfitBalance = Utils.findRequiredViewAsType(source, R.id.tv_my_profit_balance, "field 'tvMyProfitBalance'", TextView.class);
    target.rvEarnMoney = Utils.findRequiredViewAsType(source, R.id.rv_earn_money, "field 'rvEarnMoney'", RecyclerView.class);
    // tv_rechange and tv_profit have no field on the activity, so this listener is their only link
    // to it.
    view = Utils.findRequiredView(source, R.id.tv_rechange, "method 'onClick'");
    view2131297827 = view;
    // The debouncing listener drops a click that follows another debounced click before the main
    // thread re-enables clicks, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_profit, "method 'onClick'");
    view2131297816 = view;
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
    MyProfitActivity target = this.target;
    // Clearing target first makes any second unbind() throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyProfitCumulativeIncome = null;
    target.tvMyProfitBalance = null;
    target.rvEarnMoney = null;

    // Removing the listeners drops the references from these views back to the activity.
    view2131297827.setOnClickListener(null);
    view2131297827 = null;
    view2131297816.setOnClickListener(null);
    view2131297816 = null;
  }
}
