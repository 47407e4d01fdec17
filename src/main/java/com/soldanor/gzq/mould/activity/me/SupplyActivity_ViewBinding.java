/*
 * Wires the views of a SupplyActivity screen to its fields and sends clicks on eight views to its
 * one onClick(View) handler through ButterKnife helpers. The constructor finds each view under the
 * source view, assigns the fields, and keeps every clicked view in a private field. unbind later
 * uses those fields to remove the listeners, after nulling the activity's fields. A binding can be
 * unbound only once; a second unbind throws.
 */
package com.soldanor.gzq.mould.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;
import com.shehuan.niv.NiceImageView;

public class SupplyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; nulled by unbind, and a null value here is how a repeated unbind is
   * detected.
   */
  private SupplyActivity target;

  /**
   * These eight fields keep the views that got click listeners, and are the only references unbind
   * uses to detach them.
   */
  private View view2131297286;

  private View view2131296611;

  private View view2131296612;

  private View view2131296610;

  private View view2131296615;

  private View view2131296614;

  private View view2131296613;

  private View view2131297852;

  @UiThread
  public SupplyActivity_ViewBinding(SupplyActivity target) {
    // Looks views up in the window's decor view, so this constructor is only usable after the
    // activity has set its content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplyActivity_ViewBinding(final SupplyActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and serves both as the typed field and as the click target. The
    // lookup or the cast throws IllegalStateException naming the field if the id is missing or the
    // view has another type.
    view = Utils.findRequiredView(source, R.id.ll_supply_type, "field 'll_supply_type' and method 'onClick'");
    target.ll_supply_type = Utils.castView(view, R.id.ll_supply_type, "field 'll_supply_type'", LinearLayout.class);
    view2131297286 = view;
    // Debounced clicks: a repeat arriving before the last click is handled is dropped, and all
    // handlers call the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field-only lookups get no listener and so need no private field for unbind.
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.activity_supply_tv_type, "field 'tv_type'", TextView.class);
    // Although the field is named like an input, it is bound as a TextView with a click listener,
    // so taps on it reach onClick.
    view = Utils.findRequiredView(source, R.id.activity_supply_ed_company_name, "field 'ed_company_name' and method 'onClick'");
    target.ed_company_name = Utils.castView(view, R.id.activity_supply_ed_company_name, "field 'ed_company_name'", TextView.class);
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_supply_ed_company_nickname, "field 'ed_company_nickname' and method 'onClick'");
    target.ed_company_nickname = Utils.castView(view, R.id.activity_supply_ed_company_nickname, "field 'ed_company_nickname'", TextView.class);
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_supply_ed_company_idcard, "field 'ed_company_idcard' and method 'onClick'");
    target.ed_company_idcard = Utils.castView(view, R.id.activity_supply_ed_company_idcard, "field 'ed_company_idcard'", TextView.class);
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_supply_img_idcard_photo_zheng, "field 'img_idcard_photo_zheng' and method 'onClick'");
    target.img_idcard_photo_zheng = Utils.castView(view, R.id.activity_supply_img_idcard_photo_zheng, "field 'img_idcard_photo_zheng'", NiceImageView.class);
    view2131296615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_supply_img_idcard_photo_fan, "field 'img_idcard_photo_fan' and method 'onClick'");
    target.img_idcard_photo_fan = Utils.castView(view, R.id.activity_supply_img_idcard_photo_fan, "field 'img_idcard_photo_fan'", NiceImageView.class);
    view2131296614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_supply_img_idcard_photo_business_license, "field 'img_idcard_photo_business_license' and method 'onClick'");
    target.img_idcard_photo_business_license = Utils.castView(view, R.id.activity_supply_img_idcard_photo_business_license, "field 'img_idcard_photo_business_license'", NiceImageView.class);
    view2131296613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click; the activity gets no field for it, so the private field is its
    // sole reference.
    view = Utils.findRequiredView(source, R.id.tv_supply_next, "method 'onClick'");
    view2131297852 = view;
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
    SupplyActivity target = this.target;
    // Reached on a second unbind, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so code still running on the
    // target must not use them.
    target.ll_supply_type = null;
    target.llCompany = null;
    target.tv_type = null;
    target.ed_company_name = null;
    target.ed_company_nickname = null;
    target.ed_company_idcard = null;
    target.img_idcard_photo_zheng = null;
    target.img_idcard_photo_fan = null;
    target.img_idcard_photo_business_license = null;

    // Clearing each listener stops the views from reaching the activity through the captured
    // target after unbind.
    view2131297286.setOnClickListener(null);
    view2131297286 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131296615.setOnClickListener(null);
    view2131296615 = null;
    view2131296614.setOnClickListener(null);
    view2131296614 = null;
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
    view2131297852.setOnClickListener(null);
    view2131297852 = null;
  }
}
