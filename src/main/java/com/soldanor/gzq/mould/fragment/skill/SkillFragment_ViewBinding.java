/*
 * Connects SkillFragment's annotated fields and its onClick method to the views under a given
 * root. The constructor looks up the four fields by id and sets a click listener on both link
 * views. unbind clears the fields and removes both listeners. The link views are kept in fields
 * only so unbind can reach them.
 */
package com.soldanor.gzq.mould.fragment.skill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SkillFragment_ViewBinding implements Unbinder {
  private SkillFragment target;

  private View view2131297204;

  private View view2131297203;

  @UiThread
  public SkillFragment_ViewBinding(final SkillFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, so the
    // layout must contain all four ids.
    target.skill_sr_refresh = Utils.findRequiredViewAsType(source, R.id.fragment_skill_sr_refresh, "field 'skill_sr_refresh'", SmartRefreshLayout.class);
    target.rvApplicantNoticeActivity = Utils.findRequiredViewAsType(source, R.id.rv_skill_channel, "field 'rvApplicantNoticeActivity'", RecyclerView.class);
    target.rvSkillVideos = Utils.findRequiredViewAsType(source, R.id.rv_skill_videos, "field 'rvSkillVideos'", RecyclerView.class);
    target.rvSkillData = Utils.findRequiredViewAsType(source, R.id.rv_skill_data, "field 'rvSkillData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_all_videos, "method 'onClick'");
    view2131297204 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap starts one activity rather
    // than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_skill_data, "method 'onClick'");
    view2131297203 = view;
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
    SkillFragment target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skill_sr_refresh = null;
    target.rvApplicantNoticeActivity = null;
    target.rvSkillVideos = null;
    target.rvSkillData = null;

    view2131297204.setOnClickListener(null);
    view2131297204 = null;
    view2131297203.setOnClickListener(null);
    view2131297203 = null;
  }
}
