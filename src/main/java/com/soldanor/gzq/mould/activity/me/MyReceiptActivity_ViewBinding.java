/*
 * Binds MyReceiptActivity's smartRefreshLayout and rvMyReceiptActivity fields to the views with
 * ids refresh_my_receipt and rv_my_receipt, and throws if either view is missing or has another
 * type; unbind nulls both fields and clears the target, so it can succeed only once.
 */
package com.soldanor.gzq.mould.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyReceiptActivity_ViewBinding implements Unbinder {
  private MyReceiptActivity target;

  @UiThread
  public MyReceiptActivity_ViewBinding(MyReceiptActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReceiptActivity_ViewBinding(MyReceiptActivity target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_my_receipt, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvMyReceiptActivity = Utils.findRequiredViewAsType(source, R.id.rv_my_receipt, "field 'rvMyReceiptActivity'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReceiptActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rvMyReceiptActivity = null;
  }
}
