/*
 * Binds rvVipInfoList and sends debounced clicks on tv_next_currency to
 * ApplyVIPActivity.onClick(). unbind() clears both exactly once and throws IllegalStateException
 * if it is called again.
 */
package com.soldanor.gzq.mould.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;

public class ApplyVIPActivity_ViewBinding implements Unbinder {
  private ApplyVIPActivity target;

  /**
   * Holds the clickable view so unbind() can detach its listener, which captures the activity.
   */
  private View view2131297805;

  @UiThread
  public ApplyVIPActivity_ViewBinding(ApplyVIPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyVIPActivity_ViewBinding(final ApplyVIPActivity target, View source) {
    this.target = target;

    View view;
    target.rvVipInfoList = Utils.findRequiredViewAsType(source, R.id.rv_vip_info_list, "field 'rvVipInfoList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_next_currency, "method 'onClick'");
    view2131297805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no View, since only this one view is routed to it.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyVIPActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVipInfoList = null;

    view2131297805.setOnClickListener(null);
    view2131297805 = null;
  }
}
