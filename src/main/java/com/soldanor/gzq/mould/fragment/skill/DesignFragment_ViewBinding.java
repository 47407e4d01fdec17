/*
 * Connects DesignFragment to its layout. The constructor looks up the two RecyclerViews, the
 * SmartRefreshLayout and the two TextViews by id and stores them in the fragment's fields. It also
 * attaches a debouncing click listener to each TextView that calls the fragment's onClick with the
 * clicked view. unbind reverses all of this: it nulls the fields, removes both listeners and drops
 * its own references, and it may run only once.
 */
package com.soldanor.gzq.mould.fragment.skill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DesignFragment_ViewBinding implements Unbinder {
  private DesignFragment target;

  /**
   * Kept so that unbind can remove the listener from the same view it was added to.
   */
  private View tvApplyDesignerView;

  private View tvApplyDesignFreeView;

  @UiThread
  public DesignFragment_ViewBinding(final DesignFragment target, View source) {
    this.target = target;

    View view;
    target.rvDesignChannel = Utils.findRequiredViewAsType(source, R.id.rv_design_channel, "field 'rvDesignChannel'", RecyclerView.class);
    target.rvDesignTech = Utils.findRequiredViewAsType(source, R.id.rv_design_tech, "field 'rvDesignTech'", RecyclerView.class);
    target.srFresh = Utils.findRequiredViewAsType(source, R.id.sr_fresh, "field 'srFresh'", SmartRefreshLayout.class);
    // The untyped lookup is used because the view serves both as the TextView field and as the
    // source of clicks.
    view = Utils.findRequiredView(source, R.id.tv_apply_designer, "field 'tvApplyDesigner' and method 'onClick'");
    target.tvApplyDesigner = Utils.castView(view, R.id.tv_apply_designer, "field 'tvApplyDesigner'", TextView.class);
    tvApplyDesignerView = view;
    // Both buttons share one onClick, which tells them apart by view id; the debouncing wrapper
    // suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_design_free, "field 'tvApplyDesignFree' and method 'onClick'");
    target.tvApplyDesignFree = Utils.castView(view, R.id.tv_apply_design_free, "field 'tvApplyDesignFree'", TextView.class);
    tvApplyDesignFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DesignFragment target = this.target;
    // A second call throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDesignChannel = null;
    target.rvDesignTech = null;
    target.srFresh = null;
    target.tvApplyDesigner = null;
    target.tvApplyDesignFree = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listener after unbind.
    tvApplyDesignerView.setOnClickListener(null);
    tvApplyDesignerView = null;
    tvApplyDesignFreeView.setOnClickListener(null);
    tvApplyDesignFreeView = null;
  }
}
