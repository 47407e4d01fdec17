/*
 * Connects NewFourActivity's tab layout and view pager fields to their views by id and fails if
 * either one is missing. unbind sets both fields back to null and throws if it is called a second
 * time.
 */
package com.soldanor.gzq.mould.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;

public class NewFourActivity_ViewBinding implements Unbinder {
  private NewFourActivity target;

  @UiThread
  public NewFourActivity_ViewBinding(NewFourActivity target) {
    // With no explicit root, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFourActivity_ViewBinding(NewFourActivity target, View source) {
    this.target = target;

    target.fourTabLayout = Utils.findRequiredViewAsType(source, R.id.four_tab_layout, "field 'fourTabLayout'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.activity_four_leisure_viewpager, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFourActivity target = this.target;
    // The first unbind sets target to null, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fourTabLayout = null;
    target.vpContent = null;
  }
}
