/*
 * Fills ApplicantNoticeActivity's RecyclerView and SmartRefreshLayout fields by id from a root
 * view, which defaults to the window's decor view. It throws if either view is absent or has the
 * wrong type. unbind nulls both fields and its own target reference so they no longer point at the
 * activity's views; calling it a second time throws IllegalStateException.
 */
package com.soldanor.gzq.mould.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApplicantNoticeActivity_ViewBinding implements Unbinder {
  private ApplicantNoticeActivity target;

  @UiThread
  public ApplicantNoticeActivity_ViewBinding(ApplicantNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplicantNoticeActivity_ViewBinding(ApplicantNoticeActivity target, View source) {
    this.target = target;

    target.rv_applicant_notice = Utils.findRequiredViewAsType(source, R.id.rv_applicant_notice, "field 'rv_applicant_notice'", RecyclerView.class);
    target.refresh_applicant_notice = Utils.findRequiredViewAsType(source, R.id.refresh_applicant_notice, "field 'refresh_applicant_notice'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicantNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_applicant_notice = null;
    target.refresh_applicant_notice = null;
  }
}
