/*
 * Binds WithdrawWechatActivity's two view fields by looking them up by id under a root view, and
 * throws if either view is missing or has another type. The one-argument constructor uses the
 * window's decor view as the root. unbind clears both fields and the target; a second call throws
 * IllegalStateException.
 */
package com.soldanor.gzq.mould.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;

public class WithdrawWechatActivity_ViewBinding implements Unbinder {
  private WithdrawWechatActivity target;

  @UiThread
  public WithdrawWechatActivity_ViewBinding(WithdrawWechatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawWechatActivity_ViewBinding(WithdrawWechatActivity target, View source) {
    this.target = target;

    target.ivWithdrawCode = Utils.findRequiredViewAsType(source, R.id.iv_withdraw_code, "field 'ivWithdrawCode'", ImageView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawWechatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWithdrawCode = null;
    target.tvWechat = null;
  }
}
