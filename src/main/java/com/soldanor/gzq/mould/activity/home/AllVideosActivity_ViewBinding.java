/*
 * Binds AllVideosActivity's refresh layout field to its view by id, and clears it again on unbind.
 */
package com.soldanor.gzq.mould.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllVideosActivity_ViewBinding implements Unbinder {
  private AllVideosActivity target;

  @UiThread
  public AllVideosActivity_ViewBinding(AllVideosActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllVideosActivity_ViewBinding(AllVideosActivity target, View source) {
    this.target = target;

    // Finds R.id.refresh_all_videos under source and casts it; the quoted field name labels the
    // error raised if it is missing.
    target.skill_sr_refresh = Utils.findRequiredViewAsType(source, R.id.refresh_all_videos, "field 'skill_sr_refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllVideosActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skill_sr_refresh = null;
  }
}
