/*
 * Binds CompanyDetailActivity's annotated fields to views found under a root view and sends clicks
 * on the share, follow and call layouts to its OnClick. The one-argument constructor uses the
 * window's decor view as that root. Each lookup is required, so a missing id or a view of the
 * wrong type throws during binding. unbind releases the fields and listeners, and it may run only
 * once.
 */
package com.soldanor.gzq.mould.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;
import com.shehuan.niv.NiceImageView;
import com.youth.banner.Banner;

public class CompanyDetailActivity_ViewBinding implements Unbinder {
  private CompanyDetailActivity target;

  /**
   * The three view fields keep the clickable layouts so unbind can remove their listeners.
   */
  private View view2131297283;

  private View view2131297232;

  private View view2131297211;

  @UiThread
  public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyDetailActivity_ViewBinding(final CompanyDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field, for use in the message if the lookup fails.
    target.ivIsZhuan = Utils.findRequiredViewAsType(source, R.id.iv_is_zhuan, "field 'ivIsZhuan'", ImageView.class);
    target.ivIsDesigner = Utils.findRequiredViewAsType(source, R.id.iv_is_designer, "field 'ivIsDesigner'", ImageView.class);
    target.ivIsCompany = Utils.findRequiredViewAsType(source, R.id.iv_is_company, "field 'ivIsCompany'", ImageView.class);
    target.ivIsVip = Utils.findRequiredViewAsType(source, R.id.iv_is_vip, "field 'ivIsVip'", ImageView.class);
    target.ivIsPerson = Utils.findRequiredViewAsType(source, R.id.iv_is_person, "field 'ivIsPerson'", ImageView.class);
    target.tvIsFollow = Utils.findRequiredViewAsType(source, R.id.tv_is_follow, "field 'tvIsFollow'", TextView.class);
    target.tv_commpany_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_commpany_name'", TextView.class);
    target.tv_business = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tv_business'", TextView.class);
    target.tv_company_content = Utils.findRequiredViewAsType(source, R.id.tv_company_content, "field 'tv_company_content'", TextView.class);
    target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    target.tv_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", TextView.class);
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.niv_header = Utils.findRequiredViewAsType(source, R.id.niv_header, "field 'niv_header'", NiceImageView.class);
    target.tvCompanyImg = Utils.findRequiredViewAsType(source, R.id.tv_company_img, "field 'tvCompanyImg'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'OnClick'");
    view2131297283 = view;
    // The debouncing listener ignores a tap that arrives right after another, so a double tap does
    // not send two follow requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "method 'OnClick'");
    view2131297232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call, "method 'OnClick'");
    view2131297211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyDetailActivity target = this.target;
    // Clearing target before releasing anything makes a second unbind throw instead of touching
    // the released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once it is torn down.
    target.ivIsZhuan = null;
    target.ivIsDesigner = null;
    target.ivIsCompany = null;
    target.ivIsVip = null;
    target.ivIsPerson = null;
    target.tvIsFollow = null;
    target.tv_commpany_name = null;
    target.tv_business = null;
    target.tv_company_content = null;
    target.tv_follow = null;
    target.tv_fans = null;
    target.bannerHome = null;
    target.niv_header = null;
    target.tvCompanyImg = null;
    target.rvList = null;

    // Listeners are detached before the view references are dropped so the views no longer call
    // back into the activity.
    view2131297283.setOnClickListener(null);
    view2131297283 = null;
    view2131297232.setOnClickListener(null);
    view2131297232 = null;
    view2131297211.setOnClickListener(null);
    view2131297211 = null;
  }
}
