/*
 * Connects the activity's fields to their views by resource id, and routes clicks on the project,
 * start date, end date and submit views to the activity's onClick. unbind reverses this by nulling
 * the fields and detaching the click listeners, and it may run only once.
 */
package com.soldanor.gzq.mould.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;
import com.shehuan.niv.NiceImageView;

public class InvitedConsultantActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private InvitedConsultantActivity target;

  /**
   * These click views are kept only so that unbind can remove their listeners.
   */
  private View etProjectNameClick;
  private View tvSupplyNextClick;
  private View tvMinTimeClick;
  private View tvMaxTimeClick;

  /**
   * Uses the window's decor view as the root that all ids are searched in.
   */
  @UiThread
  public InvitedConsultantActivity_ViewBinding(InvitedConsultantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitedConsultantActivity_ViewBinding(final InvitedConsultantActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the text names the field and method for
    // that error. castView then checks the type.
    view = Utils.findRequiredView(source, R.id.et_project_name, "field 'etProjectName' and method 'onClick'");
    target.etProjectName = Utils.castView(view, R.id.et_project_name, "field 'etProjectName'", TextView.class);
    etProjectNameClick = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nivExpert = Utils.findRequiredViewAsType(source, R.id.niv_expert, "field 'nivExpert'", NiceImageView.class);
    target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'tvExpertName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.etMinMoney = Utils.findRequiredViewAsType(source, R.id.et_min_money, "field 'etMinMoney'", EditText.class);
    target.etMaxMoney = Utils.findRequiredViewAsType(source, R.id.et_max_money, "field 'etMaxMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_supply_next, "field 'tvSupplyNext' and method 'onClick'");
    target.tvSupplyNext = Utils.castView(view, R.id.tv_supply_next, "field 'tvSupplyNext'", TextView.class);
    tvSupplyNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvProjectJob = Utils.findRequiredViewAsType(source, R.id.tv_project_job, "field 'tvProjectJob'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_min_time, "field 'tvMinTime' and method 'onClick'");
    target.tvMinTime = Utils.castView(view, R.id.tv_min_time, "field 'tvMinTime'", TextView.class);
    tvMinTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_max_time, "field 'tvMaxTime' and method 'onClick'");
    target.tvMaxTime = Utils.castView(view, R.id.tv_max_time, "field 'tvMaxTime'", TextView.class);
    tvMaxTimeClick = view;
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
    InvitedConsultantActivity target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etProjectName = null;
    target.nivExpert = null;
    target.tvExpertName = null;
    target.tvMoney = null;
    target.etMinMoney = null;
    target.etMaxMoney = null;
    target.tvSupplyNext = null;
    target.tvProjectJob = null;
    target.tvMinTime = null;
    target.tvMaxTime = null;

    // Removing the listeners drops the views' references to the activity held through these
    // anonymous classes.
    etProjectNameClick.setOnClickListener(null);
    etProjectNameClick = null;
    tvSupplyNextClick.setOnClickListener(null);
    tvSupplyNextClick = null;
    tvMinTimeClick.setOnClickListener(null);
    tvMinTimeClick = null;
    tvMaxTimeClick.setOnClickListener(null);
    tvMaxTimeClick = null;
  }
}
