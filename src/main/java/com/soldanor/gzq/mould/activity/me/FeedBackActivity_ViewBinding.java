/*
 * Connects FeedBackActivity to its layout by filling ed_content and routing clicks on the commit
 * view to onClick through a debouncing listener. unbind reverses this once, clearing the field and
 * the listener, and throws if called a second time.
 */
package com.soldanor.gzq.mould.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View view7f080093;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Uses the window's decor view as the root for every ID lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // A missing ID fails here at bind time, and the quoted description names the field in the
    // error.
    target.ed_content = Utils.findRequiredViewAsType(source, R.id.activity_feed_back_ed_content, "field 'ed_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_feed_back_tv_commit, "method 'onClick'");
    view7f080093 = view;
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
    FeedBackActivity target = this.target;
    // target is nulled right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_content = null;

    view7f080093.setOnClickListener(null);
    view7f080093 = null;
  }
}
