/*
 * Connects ForgetSettingPWDActivity to its layout by looking up six views by id into the
 * activity's fields. Clicks on the next button and the back icon go to the activity's onClick.
 * Both clicked views are kept so that unbind can detach their listeners and clear every field,
 * after which this binding cannot be used again.
 */
package com.soldanor.gzq.mould.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;
import com.shehuan.niv.NiceImageView;

public class ForgetSettingPWDActivity_ViewBinding implements Unbinder {
  private ForgetSettingPWDActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same holds for the next
   * field.
   */
  private View view2131296365;

  private View view2131297106;

  @UiThread
  public ForgetSettingPWDActivity_ViewBinding(ForgetSettingPWDActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetSettingPWDActivity_ViewBinding(final ForgetSettingPWDActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, instead of
    // leaving the field null.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.ed_pwd = Utils.findRequiredViewAsType(source, R.id.activity_foeget_setting_pwd_ed_pwd, "field 'ed_pwd'", EditText.class);
    target.ed_pwd_agin = Utils.findRequiredViewAsType(source, R.id.activity_foeget_setting_pwd_ed_pwd_agin, "field 'ed_pwd_agin'", EditText.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    // The next button is both a bound field and a click target, so it is found once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.activity_forgetpwd_next_setpwd, "field 'activityForgetpwdNextSetpwd' and method 'onClick'");
    target.activityForgetpwdNextSetpwd = Utils.castView(view, R.id.activity_forgetpwd_next_setpwd, "field 'activityForgetpwdNextSetpwd'", Button.class);
    view2131296365 = view;
    // The debouncing listener ignores further clicks until it is re-enabled on the main thread, so
    // a fast double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nivPhoto = Utils.findRequiredViewAsType(source, R.id.niv_photo, "field 'nivPhoto'", NiceImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131297106 = view;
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
    ForgetSettingPWDActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.ed_pwd = null;
    target.ed_pwd_agin = null;
    target.linearLayout = null;
    target.activityForgetpwdNextSetpwd = null;
    target.nivPhoto = null;

    // Detaching listeners means the views no longer hold references back to the activity.
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131297106.setOnClickListener(null);
    view2131297106 = null;
  }
}
