/*
 * Connects ChangeSupplyActivity's views and click handlers in the ButterKnife pattern. The
 * constructor finds each required view under source, stores it in the activity's fields, and
 * routes taps on tv_search and tv_next to target.onClick through debouncing listeners. unbind
 * undoes this by nulling the fields and detaching both listeners, and it can run only once.
 */
package com.soldanor.gzq.mould.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChangeSupplyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private ChangeSupplyActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View viewTvSearch;
  private View viewTvNext;

  @UiThread
  public ChangeSupplyActivity_ViewBinding(ChangeSupplyActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeSupplyActivity_ViewBinding(final ChangeSupplyActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Throws if the id is missing from the layout. The description names both the field and the
    // method that depend on this view.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    // Debouncing drops repeated taps that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSupplyType = Utils.findRequiredViewAsType(source, R.id.tv_supply_type, "field 'tvSupplyType'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", SmartRefreshLayout.class);
    // tv_next has no field in the activity, only the click handler.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    viewTvNext = view;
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
    ChangeSupplyActivity target = this.target;
    // A second unbind fails fast instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's network callbacks see rlRefresh as null, which is why they check
    // it before use.
    target.etSearch = null;
    target.tvSearch = null;
    target.tvSupplyType = null;
    target.rvList = null;
    target.rlRefresh = null;

    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
