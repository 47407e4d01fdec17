/*
 * Connects MapSelectActivity's fields to the views in its layout and routes clicks on the search
 * text and the back button to its onClick. The constructor looks up each view by id and fails if
 * one is missing. unbind clears the fields and the click listeners and may be called only once.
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

import com.amap.api.maps.MapView;
import com.soldanor.gzq.mould.R;

public class MapSelectActivity_ViewBinding implements Unbinder {
  private MapSelectActivity target;

  @UiThread
  public MapSelectActivity_ViewBinding(MapSelectActivity target) {
    // With no explicit root, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapSelectActivity_ViewBinding(final MapSelectActivity target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // The clicked view is kept so that unbind can detach its listener later.
    view2131297841 = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, so a quick
    // double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The back button has no field; it is bound only for its click, which also goes to onClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131297106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  private View view2131297841;
  private View view2131297106;

  @Override
  @CallSuper
  public void unbind() {
    MapSelectActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.tvSearch = null;
    target.etSearch = null;
    target.rvList = null;

    view2131297841.setOnClickListener(null);
    view2131297841 = null;
    view2131297106.setOnClickListener(null);
    view2131297106 = null;
  }
}
