/*
 * ButterKnife binder for FreeCustomerFragment: the constructor assigns the fragment's refresh
 * layout and RecyclerView from the given root view, and unbind clears them.
 */
package com.soldanor.gzq.mould.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FreeCustomerFragment_ViewBinding implements Unbinder {
  private FreeCustomerFragment target;

  @UiThread
  public FreeCustomerFragment_ViewBinding(FreeCustomerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so the layout must contain both ids.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_free_customer_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvMyFollowActivity = Utils.findRequiredViewAsType(source, R.id.fragment_free_customer_rv, "field 'rvMyFollowActivity'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeCustomerFragment target = this.target;
    // unbind works only once: the target is dropped first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rvMyFollowActivity = null;
  }
}
