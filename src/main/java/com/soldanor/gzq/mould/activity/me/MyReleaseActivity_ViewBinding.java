/*
 * Binds MyReleaseActivity's refresh layout, recycler view and bottom text view. The constructor
 * looks up each id under the given root and assigns the matching field, failing if a view is
 * missing or has the wrong type; unbind sets those fields back to null.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyReleaseActivity_ViewBinding implements Unbinder {
  private MyReleaseActivity target;

  @UiThread
  public MyReleaseActivity_ViewBinding(MyReleaseActivity target) {
    // Without an explicit root, the search runs from the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReleaseActivity_ViewBinding(MyReleaseActivity target, View source) {
    this.target = target;

    target.refresh_my_receipt = Utils.findRequiredViewAsType(source, R.id.refresh_my_receipt, "field 'refresh_my_receipt'", SmartRefreshLayout.class);
    target.rv_my_receipt = Utils.findRequiredViewAsType(source, R.id.rv_my_receipt, "field 'rv_my_receipt'", RecyclerView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReleaseActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_my_receipt = null;
    target.rv_my_receipt = null;
    target.tvNext = null;
  }
}
