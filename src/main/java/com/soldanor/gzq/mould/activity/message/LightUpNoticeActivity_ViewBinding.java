/*
 * Finds the two view fields of LightUpNoticeActivity by id under a root view and assigns them,
 * then clears both fields and its own reference to the activity when unbind is called.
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

public class LightUpNoticeActivity_ViewBinding implements Unbinder {
  private LightUpNoticeActivity target;

  /**
   * The root is the window's decor view, so the lookup only succeeds after the activity has set
   * its layout.
   */
  @UiThread
  public LightUpNoticeActivity_ViewBinding(LightUpNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LightUpNoticeActivity_ViewBinding(LightUpNoticeActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or names a view of another type.
    target.rv_light_up_notice = Utils.findRequiredViewAsType(source, R.id.rv_light_up_notice, "field 'rv_light_up_notice'", RecyclerView.class);
    target.refresh_light_up_notice = Utils.findRequiredViewAsType(source, R.id.refresh_light_up_notice, "field 'refresh_light_up_notice'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LightUpNoticeActivity target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_light_up_notice = null;
    target.refresh_light_up_notice = null;
  }
}
