/*
 * Finds the supply-release screen's views under a root view, stores them in the activity's fields,
 * and sends clicks on six of them to the activity's one onClick method. Each clickable view is
 * also kept in a field of its own. unbind() then clears the activity's fields and removes those
 * listeners, and it may run only once per binding.
 */
package com.soldanor.gzq.mould.activity.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;

public class ReleaseSupplyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind(). A null value marks the bindings as already
   * cleared.
   */
  private ReleaseSupplyActivity target;

  /**
   * Each of these view fields holds a view that received a click listener, so unbind() can remove
   * that listener later.
   */
  private View view2131296573;

  private View view2131296576;

  private View view2131296577;

  private View view2131296574;

  private View view2131297852;

  private View view2131297251;

  @UiThread
  public ReleaseSupplyActivity_ViewBinding(ReleaseSupplyActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseSupplyActivity_ViewBinding(final ReleaseSupplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and the quoted text names the field
    // and method in that error. castView does the same when the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.activity_release_remand_tv_type, "field 'tv_type' and method 'onClick'");
    target.tv_type = Utils.castView(view, R.id.activity_release_remand_tv_type, "field 'tv_type'", TextView.class);
    view2131296573 = view;
    // ButterKnife's debouncing listener ignores repeat taps that come in quick succession before
    // it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone, title and description EditTexts get click listeners as well, so tapping them also
    // reaches target.onClick.
    view = Utils.findRequiredView(source, R.id.activity_release_supply_tv_phone, "field 'ed_phone' and method 'onClick'");
    target.ed_phone = Utils.castView(view, R.id.activity_release_supply_tv_phone, "field 'ed_phone'", EditText.class);
    view2131296576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_release_supply_tv_title, "field 'ed_title' and method 'onClick'");
    target.ed_title = Utils.castView(view, R.id.activity_release_supply_tv_title, "field 'ed_title'", EditText.class);
    view2131296577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_release_supply_tv_description, "field 'ed_description' and method 'onClick'");
    target.ed_description = Utils.castView(view, R.id.activity_release_supply_tv_description, "field 'ed_description'", EditText.class);
    view2131296574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The location text is bound without a listener; taps on the location row arrive through
    // llLocation below.
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.activity_release_supply_tv_location, "field 'tv_location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_supply_next, "field 'tv_supply_next' and method 'onClick'");
    target.tv_supply_next = Utils.castView(view, R.id.tv_supply_next, "field 'tv_supply_next'", TextView.class);
    view2131297852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onClick'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    view2131297251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The photo RecyclerView is bound without any click handling.
    target.rv_photo_list = Utils.findRequiredViewAsType(source, R.id.rv_photo_list, "field 'rv_photo_list'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ReleaseSupplyActivity target = this.target;
    // A second call to unbind() fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type = null;
    target.ed_phone = null;
    target.ed_title = null;
    target.ed_description = null;
    target.tv_location = null;
    target.tv_supply_next = null;
    target.llLocation = null;
    target.rv_photo_list = null;

    // Each listener is removed before its field is cleared, so no view keeps a click path back to
    // the activity.
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
    view2131296577.setOnClickListener(null);
    view2131296577 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131297852.setOnClickListener(null);
    view2131297852 = null;
    view2131297251.setOnClickListener(null);
    view2131297251 = null;
  }
}
