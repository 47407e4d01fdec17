/*
 * Connects UploadProjectCasesActivity to its layout: the constructor finds each annotated view by
 * id and stores it in the activity's fields. It also routes taps on the start row, the end row and
 * the commit button to the activity's onClick. unbind reverses this once, clearing the fields and
 * detaching the three listeners.
 */
package com.soldanor.gzq.mould.activity.me;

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

public class UploadProjectCasesActivity_ViewBinding implements Unbinder {
  private UploadProjectCasesActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View view2131297265;

  private View view2131297227;

  private View view2131296648;

  @UiThread
  public UploadProjectCasesActivity_ViewBinding(UploadProjectCasesActivity target) {
    // Binds against the window's decor view, so every id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadProjectCasesActivity_ViewBinding(final UploadProjectCasesActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the layout lacks the id or the
    // view has another type.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_open_time, "field 'llOpenTime' and method 'onClick'");
    target.llOpenTime = Utils.castView(view, R.id.ll_open_time, "field 'llOpenTime'", LinearLayout.class);
    view2131297265 = view;
    // DebouncingOnClickListener drops rapid repeat taps before passing the click to onClick, which
    // chooses its branch by view id.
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
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.activity_upload_experience_tv_description, "field 'tv_description'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_upload_project_cases_tv_commit, "field 'activityUploadProjectCasesTvCommit' and method 'onClick'");
    target.activityUploadProjectCasesTvCommit = Utils.castView(view, R.id.activity_upload_project_cases_tv_commit, "field 'activityUploadProjectCasesTvCommit'", TextView.class);
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvPhotoList = Utils.findRequiredViewAsType(source, R.id.rv_photo_list, "field 'rvPhotoList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadProjectCasesActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.llTitle = null;
    target.tvOpenTime = null;
    target.llOpenTime = null;
    target.tvEndTime = null;
    target.llEndTime = null;
    target.tv_description = null;
    target.activityUploadProjectCasesTvCommit = null;
    target.rvPhotoList = null;

    // Listeners are detached so the views no longer refer to the activity through these anonymous
    // click handlers.
    view2131297265.setOnClickListener(null);
    view2131297265 = null;
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
  }
}
