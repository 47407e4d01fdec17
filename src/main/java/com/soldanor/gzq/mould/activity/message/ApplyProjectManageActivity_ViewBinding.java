/*
 * Looks up ApplyProjectManageActivity's submit TextView and two EditTexts by id under the given
 * root, or under the window's decor view when none is given, and stores them in the activity's
 * fields. A missing or mistyped view throws at bind time. unbind clears the three fields and its
 * own target, and a repeated call throws IllegalStateException.
 */
package com.soldanor.gzq.mould.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;

public class ApplyProjectManageActivity_ViewBinding implements Unbinder {
  private ApplyProjectManageActivity target;

  @UiThread
  public ApplyProjectManageActivity_ViewBinding(ApplyProjectManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyProjectManageActivity_ViewBinding(ApplyProjectManageActivity target, View source) {
    this.target = target;

    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.et_pro_name = Utils.findRequiredViewAsType(source, R.id.et_pro_name, "field 'et_pro_name'", EditText.class);
    target.et_pro_desc = Utils.findRequiredViewAsType(source, R.id.et_pro_desc, "field 'et_pro_desc'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyProjectManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_submit = null;
    target.et_pro_name = null;
    target.et_pro_desc = null;
  }
}
