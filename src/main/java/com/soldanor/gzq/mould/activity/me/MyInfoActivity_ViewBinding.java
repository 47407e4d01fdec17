/*
 * Connects a MyInfoActivity to its layout. Each view is looked up by id and stored in the
 * activity's fields, and clicks on thirteen views go to the activity's single onClick(View)
 * through ButterKnife's debouncing listener. Every clickable view is also kept in one of this
 * class's view fields so that unbind() can detach its listener later. The constructor needs every
 * id to be present in the view tree it searches. unbind() may run only once, and afterward the
 * activity's bound fields are null.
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
import com.github.ring.CircleProgress;
import com.shehuan.niv.NiceImageView;

public class MyInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, and a second unbind() detects that null.
   */
  private MyInfoActivity target;

  /**
   * Holds the ll_phone view so unbind() can clear its listener. Each of the following view fields
   * does the same for one clickable view.
   */
  private View view2131297268;

  private View view2131297270;

  private View view2131297254;

  private View view2131297251;

  private View view2131297256;

  private View view2131297247;

  private View view2131296470;

  private View view2131296471;

  private View view2131296472;

  private View view2131296473;

  private View view2131296469;

  private View view2131297230;

  private View view2131297225;

  /**
   * Searches the whole window from the decor view down, so the activity's content view must
   * already be set or the required lookups fail.
   */
  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are filled first and click targets are wired after them. A missing id or a view of the
   * wrong class throws part way through, leaving the later fields unset.
   */
  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not a NiceImageView. The
    // quoted text names the field in that error.
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.activity_my_info_img_icon, "field 'img_icon'", NiceImageView.class);
    target.circleprogress = Utils.findRequiredViewAsType(source, R.id.circleprogress, "field 'circleprogress'", CircleProgress.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.activity_my_info_tv_name, "field 'tv_name'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.activity_my_info_tv_code, "field 'tv_code'", TextView.class);
    target.tv_reputation = Utils.findRequiredViewAsType(source, R.id.activity_my_info_tv_reputation, "field 'tv_reputation'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.activity_my_info_tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.activity_my_info_tv_age, "field 'tv_age'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.activity_my_info_tv_location, "field 'tv_location'", TextView.class);
    target.tv_numbe = Utils.findRequiredViewAsType(source, R.id.activity_my_info_tv_number, "field 'tv_numbe'", TextView.class);
    target.tv_qq = Utils.findRequiredViewAsType(source, R.id.activity_my_info_tv_qq, "field 'tv_qq'", TextView.class);
    target.tv_mail = Utils.findRequiredViewAsType(source, R.id.activity_my_info_tv_mail, "field 'tv_mail'", TextView.class);
    target.tv_verified = Utils.findRequiredViewAsType(source, R.id.activity_my_info_tv_verified, "field 'tv_verified'", TextView.class);
    target.tv_job_description = Utils.findRequiredViewAsType(source, R.id.activity_my_info_tv_job_description, "field 'tv_job_description'", TextView.class);
    target.tv_studio_information = Utils.findRequiredViewAsType(source, R.id.activity_my_info_tv_studio_information, "field 'tv_studio_information'", TextView.class);
    target.tv_expert_information = Utils.findRequiredViewAsType(source, R.id.activity_my_info_tv_expert_information, "field 'tv_expert_information'", TextView.class);
    target.tv_circle_progress = Utils.findRequiredViewAsType(source, R.id.tv_circle_progress, "field 'tv_circle_progress'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast to LinearLayout for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onClick'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    view2131297268 = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
    // main thread runs the re-enable it posts, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every target here calls the same onClick, so the clicked view passed in is the only way
        // the activity can tell which row was tapped.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'onClick'");
    target.llQq = Utils.castView(view, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
    view2131297270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mail, "field 'llMail' and method 'onClick'");
    target.llMail = Utils.castView(view, R.id.ll_mail, "field 'llMail'", LinearLayout.class);
    view2131297254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onClick'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    view2131297251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_info_auth, "field 'llMeInfoAuth' and method 'onClick'");
    target.llMeInfoAuth = Utils.castView(view, R.id.ll_me_info_auth, "field 'llMeInfoAuth'", LinearLayout.class);
    view2131297256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_detail, "field 'llJobDetail' and method 'onClick'");
    target.llJobDetail = Utils.castView(view, R.id.ll_job_detail, "field 'llJobDetail'", LinearLayout.class);
    view2131297247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining seven views get a listener but no field on the activity, so the reference kept
    // here is the only one.
    view = Utils.findRequiredView(source, R.id.activity_my_info_layout_img_icon, "method 'onClick'");
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_my_info_layout_modify_name, "method 'onClick'");
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_my_info_layout_sex, "method 'onClick'");
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_my_info_layout_tv_code, "method 'onClick'");
    view2131296473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_my_info_layout_data_time, "method 'onClick'");
    view2131296469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_expert, "method 'onClick'");
    view2131297230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_designer, "method 'onClick'");
    view2131297225 = view;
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
    // The target is cleared before anything else, so a repeated call throws instead of touching
    // the views again.
    MyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no references to its views.
    target.img_icon = null;
    target.circleprogress = null;
    target.tv_name = null;
    target.tv_code = null;
    target.tv_reputation = null;
    target.tv_sex = null;
    target.tv_age = null;
    target.tv_location = null;
    target.tv_numbe = null;
    target.tv_qq = null;
    target.tv_mail = null;
    target.tv_verified = null;
    target.tv_job_description = null;
    target.tv_studio_information = null;
    target.tv_expert_information = null;
    target.tv_circle_progress = null;
    target.llPhone = null;
    target.llQq = null;
    target.llMail = null;
    target.llLocation = null;
    target.llMeInfoAuth = null;
    target.llJobDetail = null;

    // Each listener holds the final target reference, so leaving it set would keep the activity
    // reachable from its views.
    view2131297268.setOnClickListener(null);
    view2131297268 = null;
    view2131297270.setOnClickListener(null);
    view2131297270 = null;
    view2131297254.setOnClickListener(null);
    view2131297254 = null;
    view2131297251.setOnClickListener(null);
    view2131297251 = null;
    view2131297256.setOnClickListener(null);
    view2131297256 = null;
    view2131297247.setOnClickListener(null);
    view2131297247 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
    view2131297230.setOnClickListener(null);
    view2131297230 = null;
    view2131297225.setOnClickListener(null);
    view2131297225 = null;
  }
}
