/*
 * Binds the views of a job-hunting form to fields of a JobHuntingActivity and routes clicks on
 * thirteen views to the activity's single onClick method. The constructor looks up each view by
 * resource id under a source view. Where the activity has a field for the view, it casts the view
 * into that field. It keeps its own reference to each clicked view and attaches a debouncing
 * listener that forwards to target.onClick. unbind reverses this: it clears the activity's twelve
 * view fields, detaches every listener and drops every kept reference, and it can succeed only
 * once per binding.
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

public class JobHuntingActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views and clicks; it is set to null by unbind, which is how a
   * second unbind call is detected.
   */
  private JobHuntingActivity target;

  /**
   * One reference is kept for each view that gets a listener, so unbind can detach it; two of
   * these views (the release button and card_job_state) have no field in the activity at all.
   */
  private View view2131296420;

  private View view2131296427;

  private View view2131296419;

  private View view2131296423;

  private View view2131296422;

  private View view2131296418;

  private View view2131296424;

  private View view2131296426;

  private View view2131296417;

  private View view2131297815;

  private View view2131297251;

  private View view2131296425;

  private View view2131296703;

  @UiThread
  public JobHuntingActivity_ViewBinding(JobHuntingActivity target) {
    // Uses the window's decor view as the search root, so every id must already be present in the
    // activity's content; the layout has to be set before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobHuntingActivity_ViewBinding(final JobHuntingActivity target, View source) {
    // Each findRequiredView call throws if its id is not found under source, and castView throws
    // if the view has a different type than the field; the description strings only label those
    // errors.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_job_hunting_tv_job, "field 'tv_job' and method 'onClick'");
    // tv_job, tv_people_number, tv_work_experience and tv_description are cast to EditText, the
    // rest to TextView or LinearLayout, so changing a view's class in the layout makes the
    // matching cast throw here.
    target.tv_job = Utils.castView(view, R.id.activity_job_hunting_tv_job, "field 'tv_job'", EditText.class);
    view2131296420 = view;
    // Every listener in this constructor forwards to the same target.onClick, so the activity must
    // tell the sources apart from the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_job_hunting_tv_work_state, "field 'tv_work_state' and method 'onClick'");
    target.tv_work_state = Utils.castView(view, R.id.activity_job_hunting_tv_work_state, "field 'tv_work_state'", TextView.class);
    view2131296427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_job_hunting_tv_expected_salary, "field 'tv_expected_salary' and method 'onClick'");
    target.tv_expected_salary = Utils.castView(view, R.id.activity_job_hunting_tv_expected_salary, "field 'tv_expected_salary'", TextView.class);
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_job_hunting_tv_min_salary, "field 'tv_min_salary' and method 'onClick'");
    target.tv_min_salary = Utils.castView(view, R.id.activity_job_hunting_tv_min_salary, "field 'tv_min_salary'", TextView.class);
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_job_hunting_tv_max_salary, "field 'tv_max_salary' and method 'onClick'");
    target.tv_max_salary = Utils.castView(view, R.id.activity_job_hunting_tv_max_salary, "field 'tv_max_salary'", TextView.class);
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_location gets a field but no listener, so no view reference is kept for it and unbind
    // only nulls the field.
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.activity_job_hunting_tv_location, "field 'tv_location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_job_hunting_tv_education, "field 'tv_education' and method 'onClick'");
    target.tv_education = Utils.castView(view, R.id.activity_job_hunting_tv_education, "field 'tv_education'", TextView.class);
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_job_hunting_tv_people_number, "field 'tv_people_number' and method 'onClick'");
    target.tv_people_number = Utils.castView(view, R.id.activity_job_hunting_tv_people_number, "field 'tv_people_number'", EditText.class);
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_job_hunting_tv_work_experience, "field 'tv_work_experience' and method 'onClick'");
    target.tv_work_experience = Utils.castView(view, R.id.activity_job_hunting_tv_work_experience, "field 'tv_work_experience'", EditText.class);
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_job_hunting_tv_description, "field 'tv_description' and method 'onClick'");
    target.tv_description = Utils.castView(view, R.id.activity_job_hunting_tv_description, "field 'tv_description'", EditText.class);
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_post_type and ll_location use ids without the activity_job_hunting_ prefix, but they must
    // still be found under the same source view or binding throws.
    view = Utils.findRequiredView(source, R.id.tv_post_type, "field 'tv_post_type' and method 'onClick'");
    target.tv_post_type = Utils.castView(view, R.id.tv_post_type, "field 'tv_post_type'", TextView.class);
    view2131297815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onClick'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    view2131297251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The release button and card_job_state are bound for clicks only; since the activity holds no
    // field for them, these kept references are the only way unbind can reach their listeners.
    view = Utils.findRequiredView(source, R.id.activity_job_hunting_tv_release, "method 'onClick'");
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_job_state, "method 'onClick'");
    view2131296703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes the target into a local and nulls the field before clearing anything, so a repeated
    // call finds null and throws instead of clearing twice.
    JobHuntingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twelve view fields set in the constructor, including tv_location, so the activity
    // no longer holds the bound views after unbind.
    target.tv_job = null;
    target.tv_work_state = null;
    target.tv_expected_salary = null;
    target.tv_min_salary = null;
    target.tv_max_salary = null;
    target.tv_location = null;
    target.tv_education = null;
    target.tv_people_number = null;
    target.tv_work_experience = null;
    target.tv_description = null;
    target.tv_post_type = null;
    target.llLocation = null;

    // Each of the thirteen listeners captures the target, so it is removed before the reference is
    // dropped; afterwards clicks on these views no longer reach the activity.
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131297815.setOnClickListener(null);
    view2131297815 = null;
    view2131297251.setOnClickListener(null);
    view2131297251 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
  }
}
