/*
 * Binds the two views of MyCollectionNewActivity's layout into its refresh_my_receipt and
 * rv_my_receipt fields, and clears them again on unbind; the binding object holds the activity
 * until unbind runs.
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

public class MyCollectionNewActivity_ViewBinding implements Unbinder {
  private MyCollectionNewActivity target;

  @UiThread
  public MyCollectionNewActivity_ViewBinding(MyCollectionNewActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole
    // content; the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionNewActivity_ViewBinding(MyCollectionNewActivity target, View source) {
    this.target = target;

    target.refresh_my_receipt = Utils.findRequiredViewAsType(source, R.id.refresh_my_receipt, "field 'refresh_my_receipt'", SmartRefreshLayout.class);
    target.rv_my_receipt = Utils.findRequiredViewAsType(source, R.id.rv_my_receipt, "field 'rv_my_receipt'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind reach the check above and throw.
    this.target = null;

    target.refresh_my_receipt = null;
    target.rv_my_receipt = null;
  }
}
