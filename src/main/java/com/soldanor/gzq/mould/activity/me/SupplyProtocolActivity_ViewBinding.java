/*
 * Finds the protocol screen's WebView and agreement checkbox under a source view and stores them
 * on the activity. unbind nulls both fields, may be called only once, and there are no click
 * listeners to remove.
 */
package com.soldanor.gzq.mould.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;
import com.uniquestudio.library.CircleCheckBox;

public class SupplyProtocolActivity_ViewBinding implements Unbinder {
  private SupplyProtocolActivity target;

  @UiThread
  public SupplyProtocolActivity_ViewBinding(SupplyProtocolActivity target) {
    // Uses the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplyProtocolActivity_ViewBinding(SupplyProtocolActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.cbTreaty = Utils.findRequiredViewAsType(source, R.id.cb_treaty, "field 'cbTreaty'", CircleCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplyProtocolActivity target = this.target;
    // A second unbind throws here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.cbTreaty = null;
  }
}
