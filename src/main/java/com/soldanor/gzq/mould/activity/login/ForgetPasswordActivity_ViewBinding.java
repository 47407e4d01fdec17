/*
 * Connects ForgetPasswordActivity to its layout by looking up four views by id into the activity's
 * fields. Clicks on the send-code text, the next button and the back icon all go to the activity's
 * single onClick. The three clicked views are kept so that unbind can detach their listeners and
 * clear every reference, after which this binding cannot be used again.
 */
package com.soldanor.gzq.mould.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;
import com.shehuan.niv.NiceImageView;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same applies to the two
   * fields below.
   */
  private View view2131296364;

  private View view2131296365;

  private View view2131297106;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the id is missing or the view has the wrong type, it throws instead of
    // leaving the field null.
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.activity_forget_password_ed_phone, "field 'ed_phone'", EditText.class);
    target.ed_code = Utils.findRequiredViewAsType(source, R.id.activity_forget_password_ed_code, "field 'ed_code'", EditText.class);
    // The send-code view is both a bound field and a click target, so it is found once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.activity_forget_password_tv_send_code, "field 'bt_send' and method 'onClick'");
    target.bt_send = Utils.castView(view, R.id.activity_forget_password_tv_send_code, "field 'bt_send'", TextView.class);
    view2131296364 = view;
    // The debouncing listener ignores further clicks until it is re-enabled on the main thread, so
    // a fast double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nivPhoto = Utils.findRequiredViewAsType(source, R.id.niv_photo, "field 'nivPhoto'", NiceImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_forgetpwd_next_setpwd, "method 'onClick'");
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    ForgetPasswordActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_phone = null;
    target.ed_code = null;
    target.bt_send = null;
    target.nivPhoto = null;

    // Detaching listeners means the views no longer hold references back to the activity.
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131297106.setOnClickListener(null);
    view2131297106 = null;
  }
}
