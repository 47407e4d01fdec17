/*
 * Connects VideoFragment to its layout: the constructor finds refresh_all_videos in the source
 * view, checks that it is a SmartRefreshLayout and stores it in skill_sr_refresh, and unbind
 * clears that field again.
 */
package com.soldanor.gzq.mould.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  @UiThread
  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    target.skill_sr_refresh = Utils.findRequiredViewAsType(source, R.id.refresh_all_videos, "field 'skill_sr_refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skill_sr_refresh = null;
  }
}
