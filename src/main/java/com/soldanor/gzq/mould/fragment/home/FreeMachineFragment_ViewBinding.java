/*
 * ButterKnife binder for FreeMachineFragment: the constructor looks up rv_list and the refresh
 * layout in the given root view and assigns them to the fragment, and unbind sets both back to
 * null.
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

public class FreeMachineFragment_ViewBinding implements Unbinder {
  private FreeMachineFragment target;

  @UiThread
  public FreeMachineFragment_ViewBinding(FreeMachineFragment target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // The refresh layout id is required as well, so the fragment's layout must contain it or
    // binding throws.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_group_info_details_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeMachineFragment target = this.target;
    // A second unbind throws, because the first one clears target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.smartRefreshLayout = null;
  }
}
