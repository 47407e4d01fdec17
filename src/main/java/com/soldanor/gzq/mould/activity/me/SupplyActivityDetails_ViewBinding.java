/*
 * Wires the views of a SupplyActivityDetails screen to its fields and sends clicks on seven views
 * to its one onClick(View) handler, using ButterKnife's lookup helpers. The constructor finds each
 * view under the given source view and stores it on the target. It also keeps each clickable view
 * in a private field so that unbind can later detach its listener. unbind reverses all of this: it
 * drops the target reference, nulls every bound field and removes every click listener, and it may
 * run only once per binding.
 */
package com.soldanor.gzq.mould.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class SupplyActivityDetails_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets this to null, which also marks the
   * binding as cleared.
   */
  private SupplyActivityDetails target;

  /**
   * Each of these seven fields holds a view that got a click listener. unbind uses only these
   * references to detach the listeners, so each must be assigned here before unbind can run.
   */
  private View view2131297226;

  private View view2131297253;

  private View view2131297282;

  private View view2131297283;

  private View view2131296599;

  private View view2131296598;

  private View view2131296752;

  @UiThread
  public SupplyActivityDetails_ViewBinding(SupplyActivityDetails target) {
    // Binds against the window's decor view, so the activity's content layout must already be set,
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplyActivityDetails_ViewBinding(final SupplyActivityDetails target, View source) {
    // target is final so the anonymous click listeners below can capture it and forward to it.
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is not found
    // under source or the view has another type. A layout that drops one of these ids therefore
    // fails at bind time, not at first use.
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.activity_supply_details_img_icon, "field 'img_icon'", ImageView.class);
    target.mNiceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mNiceVideoPlayer'", NiceVideoPlayer.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.activity_supply_details_tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.activity_supply_details_tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.activity_supply_details_tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_reputation = Utils.findRequiredViewAsType(source, R.id.activity_supply_details_tv_reputation, "field 'tv_reputation'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.activity_supply_details_tv_description, "field 'tv_description'", TextView.class);
    target.tv_identity = Utils.findRequiredViewAsType(source, R.id.activity_supply_details_tv_identity, "field 'tv_identity'", TextView.class);
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.activity_supply_details_rv_data, "field 'rv_data'", RecyclerView.class);
    target.rv_history = Utils.findRequiredViewAsType(source, R.id.activity_supply_details_rv_history, "field 'rv_history'", RecyclerView.class);
    target.ivIsZhuan = Utils.findRequiredViewAsType(source, R.id.iv_is_zhuan, "field 'ivIsZhuan'", ImageView.class);
    target.ivIsDesigner = Utils.findRequiredViewAsType(source, R.id.iv_is_designer, "field 'ivIsDesigner'", ImageView.class);
    target.ivIsCompany = Utils.findRequiredViewAsType(source, R.id.iv_is_company, "field 'ivIsCompany'", ImageView.class);
    target.ivIsVip = Utils.findRequiredViewAsType(source, R.id.iv_is_vip, "field 'ivIsVip'", ImageView.class);
    target.ivIsPerson = Utils.findRequiredViewAsType(source, R.id.iv_is_person, "field 'ivIsPerson'", ImageView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFoot'", LinearLayout.class);
    // For views that are both a field and a click target, the view is found once, cast for the
    // field, and reused for the listener and the private field.
    view = Utils.findRequiredView(source, R.id.ll_edit, "field 'llEdit' and method 'onClick'");
    target.llEdit = Utils.castView(view, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    view2131297226 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled. Every handler forwards to the same onClick, which has to tell the views apart
    // itself, for example by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lower, "field 'llLower' and method 'onClick'");
    target.llLower = Utils.castView(view, R.id.ll_lower, "field 'llLower'", LinearLayout.class);
    view2131297253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llFoot2 = Utils.findRequiredViewAsType(source, R.id.ll_foot2, "field 'llFoot2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_set_top, "field 'llSetTop' and method 'onClick'");
    target.llSetTop = Utils.castView(view, R.id.ll_set_top, "field 'llSetTop'", LinearLayout.class);
    view2131297282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    view2131297283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llFoot3 = Utils.findRequiredViewAsType(source, R.id.ll_foot3, "field 'llFoot3'", LinearLayout.class);
    // Bound only for its click, so no target field receives it; the private field is the binding's
    // only handle on it.
    view = Utils.findRequiredView(source, R.id.activity_supply_details_layout_obtained, "method 'onClick'");
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_supply_details_layout_edit, "method 'onClick'");
    view2131296598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_me_info, "method 'onClick'");
    view2131296752 = view;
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
    SupplyActivityDetails target = this.target;
    // A second call ends here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds these views after unbind; any later
    // use of them on the target sees null.
    target.img_icon = null;
    target.mNiceVideoPlayer = null;
    target.tv_nickname = null;
    target.tv_distance = null;
    target.tv_company_name = null;
    target.tv_reputation = null;
    target.tv_description = null;
    target.tv_identity = null;
    target.rv_data = null;
    target.rv_history = null;
    target.ivIsZhuan = null;
    target.ivIsDesigner = null;
    target.ivIsCompany = null;
    target.ivIsVip = null;
    target.ivIsPerson = null;
    target.srlRefresh = null;
    target.llFoot = null;
    target.llEdit = null;
    target.llLower = null;
    target.llFoot2 = null;
    target.llSetTop = null;
    target.llShare = null;
    target.llFoot3 = null;

    // Removing each listener cuts the path from the view back to the activity through the captured
    // target.
    view2131297226.setOnClickListener(null);
    view2131297226 = null;
    view2131297253.setOnClickListener(null);
    view2131297253 = null;
    view2131297282.setOnClickListener(null);
    view2131297282 = null;
    view2131297283.setOnClickListener(null);
    view2131297283 = null;
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    view2131296752.setOnClickListener(null);
    view2131296752 = null;
  }
}
