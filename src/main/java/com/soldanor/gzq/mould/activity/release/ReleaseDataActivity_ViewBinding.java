/*
 * Binds a ReleaseDataActivity to its layout. The three text inputs are looked up and type-checked
 * in one step. The publish button is also kept in a field, so its debounced listener, which calls
 * target.onClick, can be removed later. unbind clears the activity's four view fields and that
 * listener, and throws if it is called a second time.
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

public class ReleaseDataActivity_ViewBinding implements Unbinder {
  private ReleaseDataActivity target;

  private View view2131297852;

  @UiThread
  public ReleaseDataActivity_ViewBinding(ReleaseDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseDataActivity_ViewBinding(final ReleaseDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an EditText. These
    // inputs get no listener, so no view reference is kept for them.
    target.ed_title = Utils.findRequiredViewAsType(source, R.id.activity_release_data_tv_title, "field 'ed_title'", EditText.class);
    target.ed_money = Utils.findRequiredViewAsType(source, R.id.activity_release_data_tv_money, "field 'ed_money'", EditText.class);
    target.ed_description = Utils.findRequiredViewAsType(source, R.id.activity_release_data_tv_description, "field 'ed_description'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_supply_next, "field 'tv_supply_next' and method 'onClick'");
    target.tv_supply_next = Utils.castView(view, R.id.tv_supply_next, "field 'tv_supply_next'", TextView.class);
    view2131297852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseDataActivity target = this.target;
    // A second unbind fails here before it touches the already-nulled button field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_title = null;
    target.ed_money = null;
    target.ed_description = null;
    target.tv_supply_next = null;

    // Detaching the listener stops the button from holding a listener that captures the activity.
    view2131297852.setOnClickListener(null);
    view2131297852 = null;
  }
}
