/*
 * Connects MeFragment's annotated view fields to the views of an inflated layout. The constructor
 * looks up each id in source, casts it to the field's type, and fails with an error naming the
 * field if the view is absent. unbind clears the same fields and the stored target, so it can run
 * only once per binding.
 */
package com.soldanor.gzq.mould.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;
import com.shehuan.niv.NiceImageView;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  @UiThread
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    // ivMeSetting has no entry here; MeFragment looks it up itself in initView.
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.cv_me_info, "field 'img_icon'", NiceImageView.class);
    target.img_she = Utils.findRequiredViewAsType(source, R.id.fragment_me_img_she, "field 'img_she'", ImageView.class);
    target.img_v = Utils.findRequiredViewAsType(source, R.id.fragment_me_img_v, "field 'img_v'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.fragment_me_tv_name, "field 'tv_name'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.fragment_me_tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_currency = Utils.findRequiredViewAsType(source, R.id.fragment_me_tv_currency, "field 'tv_currency'", TextView.class);
    target.tv_certification = Utils.findRequiredViewAsType(source, R.id.fragment_me_tv_certification, "field 'tv_certification'", TextView.class);
    target.tv_reputation = Utils.findRequiredViewAsType(source, R.id.fragment_me_tv_reputation, "field 'tv_reputation'", TextView.class);
    target.tv_degree = Utils.findRequiredViewAsType(source, R.id.fragment_me_tv_degree, "field 'tv_degree'", TextView.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    target.tvReceipt = Utils.findRequiredViewAsType(source, R.id.tv_receipt, "field 'tvReceipt'", TextView.class);
    target.llTuiguang = Utils.findRequiredViewAsType(source, R.id.ll_tuiguang, "field 'llTuiguang'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled after target is cleared, so the fragment holds no view references once
    // it is unbound.
    target.img_icon = null;
    target.img_she = null;
    target.img_v = null;
    target.tv_name = null;
    target.tv_balance = null;
    target.tv_currency = null;
    target.tv_certification = null;
    target.tv_reputation = null;
    target.tv_degree = null;
    target.tvRelease = null;
    target.tvReceipt = null;
    target.llTuiguang = null;
  }
}
