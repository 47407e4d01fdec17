/*
 * Binds MyQrCodeActivity's QR image and invite code label from its layout, with no click handlers,
 * and clears both fields on unbind().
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

public class MyQrCodeActivity_ViewBinding implements Unbinder {
  private MyQrCodeActivity target;

  @UiThread
  public MyQrCodeActivity_ViewBinding(MyQrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQrCodeActivity_ViewBinding(MyQrCodeActivity target, View source) {
    this.target = target;

    // Either lookup throws if the id is missing from the layout or the view has a different class.
    target.img_code = Utils.findRequiredViewAsType(source, R.id.activity_my_qr_code_img_code, "field 'img_code'", ImageView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.activity_my_qr_code_tv_code, "field 'tv_code'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQrCodeActivity target = this.target;
    // A null target means unbind() has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_code = null;
    target.tv_code = null;
  }
}
