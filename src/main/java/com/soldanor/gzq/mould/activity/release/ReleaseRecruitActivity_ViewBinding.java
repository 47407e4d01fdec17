/*
 * Binds fourteen view fields of ReleaseRecruitActivity to views in the activity's layout, and
 * sends clicks on thirteen of the views to the activity's single onClick method. The constructor
 * looks up each view by resource id, casts it into the matching activity field and stores every
 * clickable view in its own field. unbind reverses this: it clears the activity's fields and
 * detaches each stored listener. It can run only once per binding, and after it the activity's
 * bound fields are null.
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
import com.zyp.cardview.YcCardView;

/**
 * Implements Butterknife's Unbinder. The activity holds an instance from bind time until it calls
 * unbind, usually during teardown.
 */
public class ReleaseRecruitActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state is the only guard against a second
   * unbind.
   */
  private ReleaseRecruitActivity target;

  /**
   * Each viewNNN field keeps one view that received a click listener, so that unbind can remove
   * that listener later. Views bound only as fields, such as tv_location, have no such field.
   */
  private View view2131296563;

  private View view2131297251;

  private View view2131296565;

  private View view2131296555;

  private View view2131296559;

  private View view2131296558;

  private View view2131296556;

  private View view2131296560;

  private View view2131296561;

  private View view2131296554;

  private View view2131296564;

  private View view2131297815;

  private View view2131296562;

  @UiThread
  public ReleaseRecruitActivity_ViewBinding(ReleaseRecruitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseRecruitActivity_ViewBinding(final ReleaseRecruitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source. The quoted
    // description is used only to build that error message.
    view = Utils.findRequiredView(source, R.id.activity_release_recruit_tv_type, "field 'tv_type' and method 'onClick'");
    // castView checks the view against TextView and throws if the layout uses an incompatible
    // type.
    target.tv_type = Utils.castView(view, R.id.activity_release_recruit_tv_type, "field 'tv_type'", TextView.class);
    view2131296563 = view;
    // Every listener in this constructor forwards to the same target.onClick. That method must
    // tell the views apart, typically by clicked.getId(). Butterknife's debouncing listener drops
    // a click that arrives before its previous click's re-enable post has run, so quick taps
    // across any of these views collapse into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onClick'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    view2131297251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_release_recruit_tv_years, "field 'tv_years' and method 'onClick'");
    target.tv_years = Utils.castView(view, R.id.activity_release_recruit_tv_years, "field 'tv_years'", TextView.class);
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Field only, with no listener. The view is found and cast in one step and is not kept here
    // for unbind.
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.activity_release_recruit_tv_location, "field 'tv_location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_release_recruit_tv_education, "field 'tv_education' and method 'onClick'");
    target.tv_education = Utils.castView(view, R.id.activity_release_recruit_tv_education, "field 'tv_education'", TextView.class);
    view2131296555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_release_recruit_tv_money_min, "field 'tv_money_min' and method 'onClick'");
    target.tv_money_min = Utils.castView(view, R.id.activity_release_recruit_tv_money_min, "field 'tv_money_min'", TextView.class);
    view2131296559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_release_recruit_tv_money_max, "field 'tv_money_max' and method 'onClick'");
    target.tv_money_max = Utils.castView(view, R.id.activity_release_recruit_tv_money_max, "field 'tv_money_max'", TextView.class);
    view2131296558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_release_recruit_tv_job, "field 'tv_job' and method 'onClick'");
    // tv_job is an EditText yet still gets a click listener. Taps reach onClick while the field
    // stays editable.
    target.tv_job = Utils.castView(view, R.id.activity_release_recruit_tv_job, "field 'tv_job'", EditText.class);
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tv_people_name, tv_people_number and tv_description below follow the same pattern: an
    // EditText that is also routed to onClick.
    view = Utils.findRequiredView(source, R.id.activity_release_recruit_tv_people_name, "field 'tv_people_name' and method 'onClick'");
    target.tv_people_name = Utils.castView(view, R.id.activity_release_recruit_tv_people_name, "field 'tv_people_name'", EditText.class);
    view2131296560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_release_recruit_tv_people_number, "field 'tv_people_number' and method 'onClick'");
    target.tv_people_number = Utils.castView(view, R.id.activity_release_recruit_tv_people_number, "field 'tv_people_number'", EditText.class);
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_release_recruit_tv_description, "field 'tv_description' and method 'onClick'");
    target.tv_description = Utils.castView(view, R.id.activity_release_recruit_tv_description, "field 'tv_description'", EditText.class);
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_release_recruit_tv_work_days, "field 'tv_work_days' and method 'onClick'");
    target.tv_work_days = Utils.castView(view, R.id.activity_release_recruit_tv_work_days, "field 'tv_work_days'", TextView.class);
    view2131296564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tv_post_type is looked up by a plain id rather than an activity_release_recruit_ one, so
    // that id must exist in whichever layout this activity inflates.
    view = Utils.findRequiredView(source, R.id.tv_post_type, "field 'tv_post_type' and method 'onClick'");
    target.tv_post_type = Utils.castView(view, R.id.tv_post_type, "field 'tv_post_type'", TextView.class);
    view2131297815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The YcCardView library type is cast directly. A different view class under this id makes
    // findRequiredViewAsType throw.
    target.layout_work_days = Utils.findRequiredViewAsType(source, R.id.activity_release_recruit_layout_work_days, "field 'layout_work_days'", YcCardView.class);
    // The release button gets a listener but no activity field. view2131296562 is its only
    // reference, which unbind needs to detach it.
    view = Utils.findRequiredView(source, R.id.activity_release_recruit_tv_release, "method 'onClick'");
    view2131296562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * CallSuper requires any subclass overriding unbind to call this version, or the fields and
   * listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads into a local before clearing the field, so the rest of the method can still reach the
    // activity. A second call finds null and throws.
    ReleaseRecruitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views. Activity code
    // touching these fields after unbind gets a NullPointerException.
    target.tv_type = null;
    target.llLocation = null;
    target.tv_years = null;
    target.tv_location = null;
    target.tv_education = null;
    target.tv_money_min = null;
    target.tv_money_max = null;
    target.tv_job = null;
    target.tv_people_name = null;
    target.tv_people_number = null;
    target.tv_description = null;
    target.tv_work_days = null;
    target.tv_post_type = null;
    target.layout_work_days = null;

    // Each anonymous listener captures target, so detaching it stops the view from keeping the
    // activity reachable. The view field is then cleared as well.
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
    view2131297251.setOnClickListener(null);
    view2131297251 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
    view2131297815.setOnClickListener(null);
    view2131297815 = null;
    view2131296562.setOnClickListener(null);
    view2131296562 = null;
  }
}
