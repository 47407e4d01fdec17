/*
 * Binds MyHomePageActivity's layout to its fields, routes taps to its onClick, and undoes both on
 * unbind. The constructor looks up every view by id and stores it in the matching activity field.
 * For the twelve tappable views it also keeps its own reference and installs a listener that
 * forwards the tapped view to target.onClick. unbind nulls the activity's fields, then detaches
 * those listeners and drops its own references, so afterwards neither side holds the other's
 * views.
 */
package com.soldanor.gzq.mould.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class MyHomePageActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which treats a null value here as a sign of a second call.
   */
  private MyHomePageActivity target;

  /**
   * Kept apart from the activity's fields so that unbind can still reach each view to remove its
   * listener after those fields are nulled.
   */
  private View tvOwnCertificationView;
  private View tvMainView;
  private View tvCompanyDescriptionView;
  private View llHeadView;
  private View llNickNameView;
  private View jobInformationView;
  private View llTechHeadView;
  private View llNameTechView;
  private View tvPhotoTechView;
  private View tvPhotoEquipmentView;
  private View btnUploadView;
  private View tvApplyExpertView;

  @UiThread
  public MyHomePageActivity_ViewBinding(MyHomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHomePageActivity_ViewBinding(final MyHomePageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view has another
    // class, and its message includes the quoted description. No binding here is optional.
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.activity_my_home_page_img_own_icon, "field 'img_icon'", NiceImageView.class);
    target.img_company_icon = Utils.findRequiredViewAsType(source, R.id.activity_my_home_page_img_company_icon, "field 'img_company_icon'", NiceImageView.class);
    target.tv_own_name = Utils.findRequiredViewAsType(source, R.id.activity_my_home_page_tv_own_name, "field 'tv_own_name'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.activity_my_home_page_tv_position, "field 'tv_position'", TextView.class);
    // Clickable views take two steps. The view is first found as a plain View, which is kept for
    // unbind, and then cast for the field, so the listener and the field refer to the same object.
    tvOwnCertificationView = Utils.findRequiredView(source, R.id.activity_my_home_page_tv_own_certification, "field 'tv_own_certification' and method 'onClick'");
    target.tv_own_certification = Utils.castView(tvOwnCertificationView, R.id.activity_my_home_page_tv_own_certification, "field 'tv_own_certification'", TextView.class);
    // DebouncingOnClickListener passes a tap on through doClick and ignores a further tap that
    // comes before the first has been handled. Every listener here calls the same target.onClick,
    // which must tell views apart by the id of the view it receives.
    tvOwnCertificationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.activity_my_home_page_tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.activity_my_home_page_tv_location, "field 'tv_location'", TextView.class);
    target.tv_company_certification = Utils.findRequiredViewAsType(source, R.id.activity_my_home_page_tv_company_certification, "field 'tv_company_certification'", TextView.class);
    tvMainView = Utils.findRequiredView(source, R.id.activity_my_home_page_tv_main, "field 'tv_main' and method 'onClick'");
    // tv_main is bound as an EditText yet also gets the click listener, so taps on it reach
    // onClick as well.
    target.tv_main = Utils.castView(tvMainView, R.id.activity_my_home_page_tv_main, "field 'tv_main'", EditText.class);
    tvMainView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    tvCompanyDescriptionView = Utils.findRequiredView(source, R.id.activity_my_home_page_tv_company_description, "field 'tv_company_description' and method 'onClick'");
    target.tv_company_description = Utils.castView(tvCompanyDescriptionView, R.id.activity_my_home_page_tv_company_description, "field 'tv_company_description'", EditText.class);
    tvCompanyDescriptionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three lists are only looked up; this binding sets no adapter or layout manager on them.
    target.rv_company_photo = Utils.findRequiredViewAsType(source, R.id.activity_my_home_page_rv_company_photo, "field 'rv_company_photo'", RecyclerView.class);
    target.rv_device_photo = Utils.findRequiredViewAsType(source, R.id.activity_my_home_page_rv_device_photo, "field 'rv_device_photo'", RecyclerView.class);
    target.rv_classic_case = Utils.findRequiredViewAsType(source, R.id.activity_my_home_page_rv_classic_case, "field 'rv_classic_case'", RecyclerView.class);
    // Plain fields with no listener, like the lists above.
    target.tvInfoPerfection = Utils.findRequiredViewAsType(source, R.id.tv_info_perfection, "field 'tvInfoPerfection'", TextView.class);
    target.tvTechPerfection = Utils.findRequiredViewAsType(source, R.id.tv_tech_perfection, "field 'tvTechPerfection'", TextView.class);
    llHeadView = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onClick'");
    target.llHead = Utils.castView(llHeadView, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    llHeadView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    llNickNameView = Utils.findRequiredView(source, R.id.ll_nickName, "field 'llNickName' and method 'onClick'");
    target.llNickName = Utils.castView(llNickNameView, R.id.ll_nickName, "field 'llNickName'", LinearLayout.class);
    llNickNameView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The kept reference is named jobInformationView, but the quoted text names the activity field
    // activityMyHomePageLayoutJobInformation, and that name is what appears in error messages.
    jobInformationView = Utils.findRequiredView(source, R.id.activity_my_home_page_layout_job_information, "field 'activityMyHomePageLayoutJobInformation' and method 'onClick'");
    target.activityMyHomePageLayoutJobInformation = Utils.castView(jobInformationView, R.id.activity_my_home_page_layout_job_information, "field 'activityMyHomePageLayoutJobInformation'", LinearLayout.class);
    jobInformationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    llTechHeadView = Utils.findRequiredView(source, R.id.ll_tech_head, "field 'llTechHead' and method 'onClick'");
    target.llTechHead = Utils.castView(llTechHeadView, R.id.ll_tech_head, "field 'llTechHead'", LinearLayout.class);
    llTechHeadView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llCompany is the only LinearLayout here bound without a click listener, so it has no kept
    // reference and unbind only nulls the field.
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    llNameTechView = Utils.findRequiredView(source, R.id.ll_name_tech, "field 'llNameTech' and method 'onClick'");
    target.llNameTech = Utils.castView(llNameTechView, R.id.ll_name_tech, "field 'llNameTech'", LinearLayout.class);
    llNameTechView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    tvPhotoTechView = Utils.findRequiredView(source, R.id.tv_photo_tech, "field 'tvPhotoTech' and method 'onClick'");
    target.tvPhotoTech = Utils.castView(tvPhotoTechView, R.id.tv_photo_tech, "field 'tvPhotoTech'", TextView.class);
    tvPhotoTechView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    tvPhotoEquipmentView = Utils.findRequiredView(source, R.id.tv_photo_equipment, "field 'tvPhotoEquipment' and method 'onClick'");
    target.tvPhotoEquipment = Utils.castView(tvPhotoEquipmentView, R.id.tv_photo_equipment, "field 'tvPhotoEquipment'", TextView.class);
    tvPhotoEquipmentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    btnUploadView = Utils.findRequiredView(source, R.id.activity_my_home_page_btn_upload, "field 'activityMyHomePageBtnUpload' and method 'onClick'");
    // The upload Button goes through the same path, so its taps also arrive at target.onClick.
    target.activityMyHomePageBtnUpload = Utils.castView(btnUploadView, R.id.activity_my_home_page_btn_upload, "field 'activityMyHomePageBtnUpload'", Button.class);
    btnUploadView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last of the twelve clickable views. Each gets its own listener object, though all of them
    // forward to the same method.
    tvApplyExpertView = Utils.findRequiredView(source, R.id.activity_my_home_page_tv_apply_expert, "field 'activityMyHomePageTvApplyExpert' and method 'onClick'");
    target.activityMyHomePageTvApplyExpert = Utils.castView(tvApplyExpertView, R.id.activity_my_home_page_tv_apply_expert, "field 'activityMyHomePageTvApplyExpert'", TextView.class);
    tvApplyExpertView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHomePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated call fails at the check above instead of nulling the
    // fields twice.
    this.target = null;

    // Every activity field set in the constructor is nulled here, 25 in all, including those that
    // had listeners.
    target.img_icon = null;
    target.img_company_icon = null;
    target.tv_own_name = null;
    target.tv_position = null;
    target.tv_own_certification = null;
    target.tv_company_name = null;
    target.tv_location = null;
    target.tv_company_certification = null;
    target.tv_main = null;
    target.tv_company_description = null;
    target.rv_company_photo = null;
    target.rv_device_photo = null;
    target.rv_classic_case = null;
    target.tvInfoPerfection = null;
    target.tvTechPerfection = null;
    target.llHead = null;
    target.llNickName = null;
    target.activityMyHomePageLayoutJobInformation = null;
    target.llTechHead = null;
    target.llCompany = null;
    target.llNameTech = null;
    target.tvPhotoTech = null;
    target.tvPhotoEquipment = null;
    target.activityMyHomePageBtnUpload = null;
    target.activityMyHomePageTvApplyExpert = null;

    // Listeners are removed through the kept references because the activity's fields were nulled
    // above. Each listener holds the activity, so leaving it attached would keep the activity
    // reachable from the view.
    tvOwnCertificationView.setOnClickListener(null);
    tvOwnCertificationView = null;
    tvMainView.setOnClickListener(null);
    tvMainView = null;
    tvCompanyDescriptionView.setOnClickListener(null);
    tvCompanyDescriptionView = null;
    llHeadView.setOnClickListener(null);
    llHeadView = null;
    llNickNameView.setOnClickListener(null);
    llNickNameView = null;
    jobInformationView.setOnClickListener(null);
    jobInformationView = null;
    llTechHeadView.setOnClickListener(null);
    llTechHeadView = null;
    llNameTechView.setOnClickListener(null);
    llNameTechView = null;
    tvPhotoTechView.setOnClickListener(null);
    tvPhotoTechView = null;
    tvPhotoEquipmentView.setOnClickListener(null);
    tvPhotoEquipmentView = null;
    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
    tvApplyExpertView.setOnClickListener(null);
    tvApplyExpertView = null;
  }
}
