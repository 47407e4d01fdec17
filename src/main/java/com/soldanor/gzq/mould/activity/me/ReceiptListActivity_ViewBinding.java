/*
 * Looks up the list, the refresh layout and the empty-state text view of a ReceiptListActivity by
 * resource id, stores them in its fields, and clears them again on unbind. The one-argument
 * constructor searches the activity window's decor view. A missing view, or one of the wrong type,
 * makes findRequiredViewAsType fail while the binding is being built.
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

public class ReceiptListActivity_ViewBinding implements Unbinder {
  private ReceiptListActivity target;

  @UiThread
  public ReceiptListActivity_ViewBinding(ReceiptListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptListActivity_ViewBinding(ReceiptListActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptListActivity target = this.target;
    // A second unbind finds target already null and throws here, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srlRefresh = null;
    target.tv_no_data = null;
  }
}
