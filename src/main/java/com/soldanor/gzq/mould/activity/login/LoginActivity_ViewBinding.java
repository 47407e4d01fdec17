/*
 * Binds a LoginActivity's views. Each required view is looked up by resource id under a root view,
 * and six of them are stored into the activity's fields. Clicks on five views are routed to the
 * activity's single onClick method through debounced listeners. Those five clickable views are
 * also kept here so that unbind can detach their listeners. unbind may be called only once after
 * construction: it nulls the activity fields and the listeners and releases the activity
 * reference.
 */
package com.soldanor.gzq.mould.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;
import com.shehuan.niv.NiceImageView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These five fields exist only so unbind can clear their listeners; three of these views have no
   * matching field on the activity.
   */
  private View nextRegisterView;
  private View loginView;
  private View forgetPwdView;
  private View weixinView;
  private View qqView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view is used as the root, so lookups search the whole activity layout;
    // the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent, quoting this
    // description in the message.
    view = Utils.findRequiredView(source, R.id.activity_login_next_register, "field 'btn_next' and method 'onClick'");
    // castView fails with the description if the found view is not a TextView.
    target.btn_next = Utils.castView(view, R.id.activity_login_next_register, "field 'btn_next'", TextView.class);
    nextRegisterView = view;
    // The debouncing listener drops a repeat click that arrives before it is re-enabled on the
    // main thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners forward to the same onClick, which must tell the views apart by their
        // id.
        target.onClick(p0);
      }
    });
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.activity_login_ed_phone, "field 'ed_phone'", EditText.class);
    target.ed_pwd = Utils.findRequiredViewAsType(source, R.id.activity_login_ed_pwd, "field 'ed_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_login, "field 'iv_login' and method 'onClick'");
    target.iv_login = Utils.castView(view, R.id.iv_login, "field 'iv_login'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.nivPhoto = Utils.findRequiredViewAsType(source, R.id.niv_photo, "field 'nivPhoto'", NiceImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_login_forgetpwd, "method 'onClick'");
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_img_login_weixin, "method 'onClick'");
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_img_login_qq, "method 'onClick'");
    qqView = view;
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
    LoginActivity target = this.target;
    // A second call fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_next = null;
    target.ed_phone = null;
    target.ed_pwd = null;
    target.iv_login = null;
    target.iv_right = null;
    target.nivPhoto = null;

    // Removing the listeners drops the anonymous listeners, each of which captures the activity.
    nextRegisterView.setOnClickListener(null);
    nextRegisterView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
    qqView.setOnClickListener(null);
    qqView = null;
  }
}
