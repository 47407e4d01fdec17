/*
 * Binds ApplyExpertActivity's view fields to the views found under a root view by resource id, and
 * sends clicks on ten of those views through a debouncing listener to the activity's single
 * onClick(View). The lookups are required ones: ButterKnife's findRequiredView and
 * findRequiredViewAsType throw if an id is missing, and castView throws if the view has the wrong
 * type. So the constructor only works once the activity's layout holds all these ids. Each
 * clickable view is also kept in a private field so that unbind() can detach its listener.
 * unbind() clears everything once; a second call throws IllegalStateException.
 */
package com.soldanor.gzq.mould.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;

public class ApplyExpertActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind() sets it to null, and that null is how a
   * repeated unbind() is detected.
   */
  private ApplyExpertActivity target;

  /**
   * These ten view fields hold the clickable views found in the constructor. They are kept only so
   * unbind() can remove each listener and then drop the reference.
   */
  private View view2131296314;

  private View view2131296491;

  private View view2131296493;

  private View view2131296492;

  private View view2131296490;

  private View view2131296497;

  private View view2131296313;

  private View view2131297251;

  private View view2131296452;

  private View view2131296451;

  @UiThread
  public ApplyExpertActivity_ViewBinding(ApplyExpertActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this runs. Otherwise every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyExpertActivity_ViewBinding(final ApplyExpertActivity target, View source) {
    // Stored before any lookup, so this instance's unbind() has the activity to clear.
    this.target = target;

    // Temporary reused for each view that is both a field and a click target. Each such view is
    // found once as a plain View, then cast into its field.
    View view;
    // Display-only fields with no click handler use findRequiredViewAsType, which finds the view
    // and checks its type in one step.
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.activity_apply_expert_tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.activity_apply_expert_tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.activity_apply_expert_tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.activity_apply_expert_tv_email, "field 'tv_email'", TextView.class);
    target.tv_expert = Utils.findRequiredViewAsType(source, R.id.activity_apply_expert_tv_expert, "field 'tv_expert'", TextView.class);
    // The description names both the field and the method, so a missing id reports every binding
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.activity_apply_expert_tv_education, "field 'tv_education' and method 'onClick'");
    target.tv_education = Utils.castView(view, R.id.activity_apply_expert_tv_education, "field 'tv_education'", TextView.class);
    view2131296314 = view;
    // ButterKnife's DebouncingOnClickListener suppresses clicks that arrive in quick succession,
    // so a fast double tap reaches the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onClick(View). The activity must tell the
        // views apart by the view it is passed.
        target.onClick(p0);
      }
    });
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.activity_apply_expert_tv_location, "field 'tv_location'", TextView.class);
    target.tv_work_experience = Utils.findRequiredViewAsType(source, R.id.activity_apply_expert_tv_work_experience, "field 'tv_work_experience'", TextView.class);
    target.tv_professional_skill = Utils.findRequiredViewAsType(source, R.id.activity_apply_expert_tv_professional_skill, "field 'tv_professional_skill'", TextView.class);
    // The nickname, sex, phone, email and work-years rows are clickable LinearLayouts. The
    // TextViews bound above for the same items carry no listener of their own.
    view = Utils.findRequiredView(source, R.id.activity_my_resume_layout_nickname, "field 'activityMyResumeLayoutNickname' and method 'onClick'");
    target.activityMyResumeLayoutNickname = Utils.castView(view, R.id.activity_my_resume_layout_nickname, "field 'activityMyResumeLayoutNickname'", LinearLayout.class);
    view2131296491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_my_resume_layout_sex, "field 'activityMyResumeLayoutSex' and method 'onClick'");
    target.activityMyResumeLayoutSex = Utils.castView(view, R.id.activity_my_resume_layout_sex, "field 'activityMyResumeLayoutSex'", LinearLayout.class);
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_my_resume_layout_phone, "field 'activityMyResumeLayoutPhone' and method 'onClick'");
    target.activityMyResumeLayoutPhone = Utils.castView(view, R.id.activity_my_resume_layout_phone, "field 'activityMyResumeLayoutPhone'", LinearLayout.class);
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_my_resume_layout_email, "field 'activityMyResumeLayoutEmail' and method 'onClick'");
    target.activityMyResumeLayoutEmail = Utils.castView(view, R.id.activity_my_resume_layout_email, "field 'activityMyResumeLayoutEmail'", LinearLayout.class);
    view2131296490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_my_resume_layout_work_years, "field 'activityMyResumeLayoutWorkYears' and method 'onClick'");
    target.activityMyResumeLayoutWorkYears = Utils.castView(view, R.id.activity_my_resume_layout_work_years, "field 'activityMyResumeLayoutWorkYears'", LinearLayout.class);
    view2131296497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike the rows around it, the work-job layout is bound without a click listener, so taps on
    // it never reach onClick.
    target.activityMyResumeLayoutWorkJob = Utils.findRequiredViewAsType(source, R.id.activity_my_resume_layout_work_job, "field 'activityMyResumeLayoutWorkJob'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_apply_expert_tv_commit, "field 'activityApplyExpertTvCommit' and method 'onClick'");
    target.activityApplyExpertTvCommit = Utils.castView(view, R.id.activity_apply_expert_tv_commit, "field 'activityApplyExpertTvCommit'", TextView.class);
    view2131296313 = view;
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
    // Only the reference is bound here; nothing in this class sets a layout manager or adapter on
    // either RecyclerView.
    target.rv_work_experience = Utils.findRequiredViewAsType(source, R.id.activity_my_resume_rv_work_experience, "field 'rv_work_experience'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_my_home_page_btn_upload_experience, "field 'activityMyHomePageBtnUploadExperience' and method 'onClick'");
    target.activityMyHomePageBtnUploadExperience = Utils.castView(view, R.id.activity_my_home_page_btn_upload_experience, "field 'activityMyHomePageBtnUploadExperience'", Button.class);
    view2131296452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_work_case = Utils.findRequiredViewAsType(source, R.id.activity_my_resume_rv_work_case, "field 'rv_work_case'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_my_home_page_btn_upload, "field 'activityMyHomePageBtnUpload' and method 'onClick'");
    target.activityMyHomePageBtnUpload = Utils.castView(view, R.id.activity_my_home_page_btn_upload, "field 'activityMyHomePageBtnUpload'", Button.class);
    view2131296451 = view;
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
    // Reads target into a local and nulls the field before clearing anything. A second unbind()
    // then hits the null check and throws instead of touching the views again.
    ApplyExpertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field on the activity, so the views of this layout can no longer be
    // reached through it after unbind.
    target.tv_nickname = null;
    target.tv_sex = null;
    target.tv_phone = null;
    target.tv_email = null;
    target.tv_expert = null;
    target.tv_education = null;
    target.tv_location = null;
    target.tv_work_experience = null;
    target.tv_professional_skill = null;
    target.activityMyResumeLayoutNickname = null;
    target.activityMyResumeLayoutSex = null;
    target.activityMyResumeLayoutPhone = null;
    target.activityMyResumeLayoutEmail = null;
    target.activityMyResumeLayoutWorkYears = null;
    target.activityMyResumeLayoutWorkJob = null;
    target.activityApplyExpertTvCommit = null;
    target.llLocation = null;
    target.rv_work_experience = null;
    target.activityMyHomePageBtnUploadExperience = null;
    target.rv_work_case = null;
    target.activityMyHomePageBtnUpload = null;

    // Each listener is an anonymous class that captures target. Removing it keeps the views from
    // holding the activity after unbind; only then is the reference dropped.
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
    view2131296491.setOnClickListener(null);
    view2131296491 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
    view2131296497.setOnClickListener(null);
    view2131296497 = null;
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
    view2131297251.setOnClickListener(null);
    view2131297251 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
  }
}
