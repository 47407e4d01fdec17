/*
 * Connects CompleteActivity's annotated fields to views found by id under a root view. It also
 * attaches debouncing click listeners to five views, each routing to the activity's onClick. Every
 * view that gets a listener is also kept in a field, so unbind can detach the listener later.
 * unbind nulls the activity's fields and its own. A second call throws IllegalStateException,
 * because the target has already been cleared.
 */
package com.soldanor.gzq.mould.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;

public class CompleteActivity_ViewBinding implements Unbinder {
  private CompleteActivity target;

  /**
   * Each of these five fields holds one view whose click listener unbind must remove.
   */
  private View view2131296330;

  private View view2131296329;

  private View view2131296328;

  private View view2131297852;

  private View view2131296324;

  @UiThread
  public CompleteActivity_ViewBinding(CompleteActivity target) {
    // Uses the window's decor view as the root, so any id in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteActivity_ViewBinding(final CompleteActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception that names the field when the id is missing or the
    // view has the wrong type.
    target.rv_interest = Utils.findRequiredViewAsType(source, R.id.activity_complete_rv, "field 'rv_interest'", RecyclerView.class);
    target.sex_rg = Utils.findRequiredViewAsType(source, R.id.sex_rg, "field 'sex_rg'", RadioGroup.class);
    // One lookup serves both the tv_year field and its click binding, and the description names
    // both for error reporting.
    view = Utils.findRequiredView(source, R.id.activity_complete_time_select_tv_year, "field 'tv_year' and method 'onClick'");
    target.tv_year = Utils.castView(view, R.id.activity_complete_time_select_tv_year, "field 'tv_year'", TextView.class);
    view2131296330 = view;
    // Ignores clicks that arrive in quick succession, so a fast double tap does not open the
    // picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_complete_time_select_tv_month, "field 'tv_month' and method 'onClick'");
    target.tv_month = Utils.castView(view, R.id.activity_complete_time_select_tv_month, "field 'tv_month'", TextView.class);
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_complete_time_select_tv_day, "field 'tv_day' and method 'onClick'");
    target.tv_day = Utils.castView(view, R.id.activity_complete_time_select_tv_day, "field 'tv_day'", TextView.class);
    view2131296328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_profession = Utils.findRequiredViewAsType(source, R.id.activity_complete_tv_profession, "field 'tv_profession'", TextView.class);
    target.ed_email = Utils.findRequiredViewAsType(source, R.id.activity_complete_time_ed_email, "field 'ed_email'", EditText.class);
    target.ed_qq = Utils.findRequiredViewAsType(source, R.id.activity_complete_time_select_ed_qq, "field 'ed_qq'", EditText.class);
    // This view is only wired for clicks. The activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_supply_next, "method 'onClick'");
    view2131297852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_complete_layout_profession, "method 'onClick'");
    view2131296324 = view;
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
    CompleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the guard above instead of touching nulled
    // views.
    this.target = null;

    target.rv_interest = null;
    target.sex_rg = null;
    target.tv_year = null;
    target.tv_month = null;
    target.tv_day = null;
    target.tv_profession = null;
    target.ed_email = null;
    target.ed_qq = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer hold a reference to it.
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131297852.setOnClickListener(null);
    view2131297852 = null;
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
  }
}
