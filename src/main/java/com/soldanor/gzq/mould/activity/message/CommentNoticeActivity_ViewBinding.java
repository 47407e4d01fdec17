/*
 * Looks up the two view fields of CommentNoticeActivity by id in a root view, a RecyclerView and a
 * SmartRefreshLayout, and assigns them; unbind sets them back to null and drops the binder's
 * reference to the activity.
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

public class CommentNoticeActivity_ViewBinding implements Unbinder {
  private CommentNoticeActivity target;

  /**
   * Uses the window's decor view as the root, so the ids are found only once the activity's
   * content view is set.
   */
  @UiThread
  public CommentNoticeActivity_ViewBinding(CommentNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentNoticeActivity_ViewBinding(CommentNoticeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // mismatch fails here.
    target.rv_comment_notice = Utils.findRequiredViewAsType(source, R.id.rv_comment_notice, "field 'rv_comment_notice'", RecyclerView.class);
    target.refresh_comment_notice = Utils.findRequiredViewAsType(source, R.id.refresh_comment_notice, "field 'refresh_comment_notice'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentNoticeActivity target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_comment_notice = null;
    target.refresh_comment_notice = null;
  }
}
