/*
 * Connects UploadProjectExperienceActivity to its layout: the constructor finds the description,
 * the two date text views and the clickable rows and button by id. It sends taps on the start row,
 * the end row and the commit button to the activity's onClick. unbind may run once; it clears
 * those fields and removes the listeners.
 */
package com.soldanor.gzq.mould.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;

public class UploadProjectExperienceActivity_ViewBinding implements Unbinder {
  private UploadProjectExperienceActivity target;

  private View view2131297265;

  private View view2131297227;

  private View view2131296646;

  @UiThread
  public UploadProjectExperienceActivity_ViewBinding(UploadProjectExperienceActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadProjectExperienceActivity_ViewBinding(final UploadProjectExperienceActivity target,
      View source) {
    this.target = target;

    View view;
    // The description is bound as a TextView, matching the field type in the activity, and a
    // missing id or wrong view type makes the lookup throw.
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.activity_upload_experience_tv_description, "field 'tv_description'", TextView.class);
    target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_open_time, "field 'llOpenTime' and method 'onClick'");
    target.llOpenTime = Utils.castView(view, R.id.ll_open_time, "field 'llOpenTime'", LinearLayout.class);
    view2131297265 = view;
    // Rapid repeat taps are dropped before onClick runs, so a double tap does not show the picker
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onClick'");
    target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    view2131297227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_upload_experience_tv_commit, "field 'activityUploadExperienceTvCommit' and method 'onClick'");
    target.activityUploadExperienceTvCommit = Utils.castView(view, R.id.activity_upload_experience_tv_commit, "field 'activityUploadExperienceTvCommit'", TextView.class);
    view2131296646 = view;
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
    UploadProjectExperienceActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_description = null;
    target.tvOpenTime = null;
    target.llOpenTime = null;
    target.tvEndTime = null;
    target.llEndTime = null;
    target.activityUploadExperienceTvCommit = null;

    // The stored views let their click listeners be removed, so they no longer refer to the
    // activity.
    view2131297265.setOnClickListener(null);
    view2131297265 = null;
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
  }
}
