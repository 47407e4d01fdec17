/*
 * Assigns the RecyclerView and SmartRefreshLayout fields of OrderTakingNoticeActivity from views
 * found by id under a root view; unbind later nulls them and forgets the activity, so a binder
 * serves one bind-unbind cycle.
 */
package com.soldanor.gzq.mould.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderTakingNoticeActivity_ViewBinding implements Unbinder {
  private OrderTakingNoticeActivity target;

  /**
   * Takes the window's decor view as the root, which holds the views only once the activity's
   * content is set.
   */
  @UiThread
  public OrderTakingNoticeActivity_ViewBinding(OrderTakingNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTakingNoticeActivity_ViewBinding(OrderTakingNoticeActivity target, View source) {
    this.target = target;

    // The field names are bound to different ids, rv_order_taking_notice and
    // refresh_order_taking_notice; a missing id or wrong view type throws.
    target.rvOrderTakingNoticeActivity = Utils.findRequiredViewAsType(source, R.id.rv_order_taking_notice, "field 'rvOrderTakingNoticeActivity'", RecyclerView.class);
    target.refreshOrderTakingNoticeActivity = Utils.findRequiredViewAsType(source, R.id.refresh_order_taking_notice, "field 'refreshOrderTakingNoticeActivity'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTakingNoticeActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrderTakingNoticeActivity = null;
    target.refreshOrderTakingNoticeActivity = null;
  }
}
