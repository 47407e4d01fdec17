/*
 * Wires TimeWorkActivity's form views to its fields and sends their clicks to the activity's
 * single onClick method. The constructor looks up each view by id under a root view, casts it to
 * the field's type and stores it on the activity. For clickable views it also keeps its own
 * reference and attaches a debouncing click listener. unbind reverses this once: it drops the
 * target, nulls the activity's fields and detaches every listener it attached.
 */
package com.soldanor.gzq.mould.activity.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;

public class TimeWorkActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means this binding has already been
   * released.
   */
  private TimeWorkActivity target;

  /**
   * Kept separately from the activity's fields so that unbind can still reach each view and detach
   * its listener after those fields are nulled. tvReleaseView has no matching activity field at
   * all.
   */
  private View tvJobView;
  private View llLocationView;
  private View tvWorkDaysView;
  private View tvExpectedSalaryView;
  private View tvEducationView;
  private View tvNumberView;
  private View tvWorkExperienceView;
  private View tvDescriptionView;
  private View tvPostTypeView;
  private View tvReleaseView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set or
   * the required lookups fail.
   */
  @UiThread
  public TimeWorkActivity_ViewBinding(TimeWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeWorkActivity_ViewBinding(final TimeWorkActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message raised when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.activity_time_task_tv_job, "field 'tv_job' and method 'onClick'");
    // castView checks the found view against EditText and fails if the layout declares another
    // type.
    target.tv_job = Utils.castView(view, R.id.activity_time_task_tv_job, "field 'tv_job'", EditText.class);
    tvJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onClick'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_time_task_tv_work_days, "field 'tv_work_days' and method 'onClick'");
    target.tv_work_days = Utils.castView(view, R.id.activity_time_task_tv_work_days, "field 'tv_work_days'", TextView.class);
    tvWorkDaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_time_task_tv_expected_salary, "field 'tv_expected_salary' and method 'onClick'");
    target.tv_expected_salary = Utils.castView(view, R.id.activity_time_task_tv_expected_salary, "field 'tv_expected_salary'", TextView.class);
    tvExpectedSalaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a click listener, so no view is stored for it and unbind only nulls the field.
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.activity_time_task_tv_location, "field 'tv_location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_time_task_tv_education, "field 'tv_education' and method 'onClick'");
    target.tv_education = Utils.castView(view, R.id.activity_time_task_tv_education, "field 'tv_education'", TextView.class);
    tvEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_time_task_tv_number, "field 'tv_number' and method 'onClick'");
    target.tv_number = Utils.castView(view, R.id.activity_time_task_tv_number, "field 'tv_number'", EditText.class);
    tvNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_time_task_tv_work_experience, "field 'tv_work_experience' and method 'onClick'");
    target.tv_work_experience = Utils.castView(view, R.id.activity_time_task_tv_work_experience, "field 'tv_work_experience'", EditText.class);
    tvWorkExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_time_task_tv_description, "field 'tv_description' and method 'onClick'");
    target.tv_description = Utils.castView(view, R.id.activity_time_task_tv_description, "field 'tv_description'", EditText.class);
    tvDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post_type, "field 'tv_post_type' and method 'onClick'");
    target.tv_post_type = Utils.castView(view, R.id.tv_post_type, "field 'tv_post_type'", TextView.class);
    tvPostTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The release button gets a listener only; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.activity_time_task_tv_release, "method 'onClick'");
    tvReleaseView = view;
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
    TimeWorkActivity target = this.target;
    // A second unbind throws here, before anything is touched, because the first call set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding references to its views after unbind.
    target.tv_job = null;
    target.llLocation = null;
    target.tv_work_days = null;
    target.tv_expected_salary = null;
    target.tv_location = null;
    target.tv_education = null;
    target.tv_number = null;
    target.tv_work_experience = null;
    target.tv_description = null;
    target.tv_post_type = null;

    // Each anonymous listener captures the final target, so a view that kept its listener would
    // keep the activity reachable.
    tvJobView.setOnClickListener(null);
    tvJobView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    tvWorkDaysView.setOnClickListener(null);
    tvWorkDaysView = null;
    tvExpectedSalaryView.setOnClickListener(null);
    tvExpectedSalaryView = null;
    tvEducationView.setOnClickListener(null);
    tvEducationView = null;
    tvNumberView.setOnClickListener(null);
    tvNumberView = null;
    tvWorkExperienceView.setOnClickListener(null);
    tvWorkExperienceView = null;
    tvDescriptionView.setOnClickListener(null);
    tvDescriptionView = null;
    tvPostTypeView.setOnClickListener(null);
    tvPostTypeView = null;
    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
  }
}
