/*
 * Binds ReleaseInfoActivity's text input and submit button under a root view, and forwards submit
 * clicks through a debouncing listener to the activity's onClick. The constructor must run after
 * the content view exists. Unbind nulls both fields and removes the listener from the held submit
 * view; a second call throws.
 */
package com.soldanor.gzq.mould.activity.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;

public class ReleaseInfoActivity_ViewBinding implements Unbinder {
  private ReleaseInfoActivity target;

  /**
   * Submit button kept so that unbind can remove its listener.
   */
  private View view2131296552;

  @UiThread
  public ReleaseInfoActivity_ViewBinding(ReleaseInfoActivity target) {
    // The decor view serves as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseInfoActivity_ViewBinding(final ReleaseInfoActivity target, View source) {
    this.target = target;

    View view;
    target.ed_text = Utils.findRequiredViewAsType(source, R.id.activity_release_info_ed_text, "field 'ed_text'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_release_info_tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.activity_release_info_tv_submit, "field 'tv_submit'", TextView.class);
    view2131296552 = view;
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
    ReleaseInfoActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_text = null;
    target.tv_submit = null;

    view2131296552.setOnClickListener(null);
    view2131296552 = null;
  }
}
