/*
 * Connects the two buttons of ApplyDesignDialog to its onClick method and removes that link on
 * unbind. The one-argument constructor searches the dialog's decor view. Each found view is kept
 * in a field so that unbind can clear its listener. The listeners are DebouncingOnClickListener
 * instances, so quick repeated taps are filtered before onClick runs.
 */
package com.soldanor.gzq.mould.weight.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;

public class ApplyDesignDialog_ViewBinding implements Unbinder {
  private ApplyDesignDialog target;

  private View cannelView;
  private View rechargeView;

  @UiThread
  public ApplyDesignDialog_ViewBinding(ApplyDesignDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyDesignDialog_ViewBinding(final ApplyDesignDialog target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, findRequiredView throws, and the message names the bound
    // "method 'onClick'".
    view = Utils.findRequiredView(source, R.id.dialog_apply_design_tv_cannel, "method 'onClick'");
    cannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_apply_design_tv_recharge, "method 'onClick'");
    rechargeView = view;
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
    // Unbind may run only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cannelView.setOnClickListener(null);
    cannelView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
  }
}
