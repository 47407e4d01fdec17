/*
 * Routes the cancel and pay buttons of RewardDialog to its onClick through debouncing listeners.
 * When built from the dialog alone, it finds the buttons in the decor view. Each button is kept in
 * a field so that unbind can detach its listener, and unbind throws on a second call.
 */
package com.soldanor.gzq.mould.weight.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;

public class RewardDialog_ViewBinding implements Unbinder {
  private RewardDialog target;

  private View cannelView;
  private View payView;

  @UiThread
  public RewardDialog_ViewBinding(RewardDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardDialog_ViewBinding(final RewardDialog target, View source) {
    this.target = target;

    View view;
    // Both ids must be present under the source view, or findRequiredView throws and names the
    // onClick method.
    view = Utils.findRequiredView(source, R.id.dialog_reward_tv_cannel, "method 'onClick'");
    cannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_reward_tv_pay, "method 'onClick'");
    payView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so any later unbind call fails the check above.
    target = null;

    cannelView.setOnClickListener(null);
    cannelView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
