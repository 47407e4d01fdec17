/*
 * Connects ManagerFragment's two annotated fields to views in its layout and clears them again
 * when unbind is called.
 */
package com.soldanor.gzq.mould.fragment.skill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ManagerFragment_ViewBinding implements Unbinder {
  private ManagerFragment target;

  @UiThread
  public ManagerFragment_ViewBinding(ManagerFragment target, View source) {
    this.target = target;

    // Butter Knife's required lookup fails right away if the id is missing or the view has another
    // type, rather than leaving the field null.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.tv_apply_project_manage = Utils.findRequiredViewAsType(source, R.id.tv_apply_project_manage, "field 'tv_apply_project_manage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerFragment target = this.target;
    // A second call to unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these fields to null is what the fragment's srlRefresh null checks detect when a
    // network response arrives after unbinding.
    target.srlRefresh = null;
    target.tv_apply_project_manage = null;
  }
}
