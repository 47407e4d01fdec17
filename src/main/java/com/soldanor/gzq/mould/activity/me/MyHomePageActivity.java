/*
 * Shows and partly edits the user's home page, built from one MyHomePagePresenter response.
 * obtainData starts the load, and MyHomePageSuccess fills the head and shows or hides the company
 * block by the verification level. It also refills the photo and case lists the adapters were
 * built on and writes both completeness percentages. Every edit ends in the same reload: a picked
 * avatar is uploaded to OSS and saved through ModifyUserInfoPresenter, a nickname or new case
 * comes back as a result code, and a case delete posts to the server directly. isExpert keeps the
 * last loaded expert flag for the apply button.
 */
package com.soldanor.gzq.mould.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.app.constant.UrlConstants;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.adapter.MyHomePageClassicCaseAdapter;
import com.soldanor.gzq.mould.adapter.PhotoAdapter;
import com.soldanor.gzq.mould.network.MyHomePage.IMyHomePageView;
import com.soldanor.gzq.mould.network.MyHomePage.MyHomePageBean;
import com.soldanor.gzq.mould.network.MyHomePage.MyHomePagePresenter;
import com.soldanor.gzq.mould.network.ModifyUserInfo.IModifyUserInfoView;
import com.soldanor.gzq.mould.network.ModifyUserInfo.ModifyUserInfoPresenter;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.soldanor.gzq.mould.util.AliOssUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;
import com.shehuan.niv.NiceImageView;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * "My home page" (user/data): the personal head (avatar, nickname, position, verification), the
 * company part for company-verified users (logo, name, main business, introduction, company and
 * equipment photos in two tabs), the classic cases and both completeness figures. Avatar and
 * nickname are changed here; company data comes from the company verification, so those rows
 * open the verification screen; cases are added in UploadProjectCasesActivity and removed with a
 * long press.
 */
public class MyHomePageActivity extends ToolbarBaseActivity implements IMyHomePageView, IModifyUserInfoView {
    /**
     * Request codes for onActivityResult; CASE_CODE is also the result code expected back from the
     * case upload screen.
     */
    private static final int PICK_AVATAR = 1;
    private static final int NAME_CODE = 2;
    private static final int CASE_CODE = 7;

    @BindView(R.id.activity_my_home_page_img_own_icon)
    NiceImageView img_icon;
    @BindView(R.id.activity_my_home_page_img_company_icon)
    NiceImageView img_company_icon;
    @BindView(R.id.activity_my_home_page_tv_own_name)
    TextView tv_own_name;
    @BindView(R.id.activity_my_home_page_tv_position)
    TextView tv_position;
    @BindView(R.id.activity_my_home_page_tv_own_certification)
    TextView tv_own_certification;
    @BindView(R.id.activity_my_home_page_tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.activity_my_home_page_tv_location)
    TextView tv_location;
    @BindView(R.id.activity_my_home_page_tv_company_certification)
    TextView tv_company_certification;
    @BindView(R.id.activity_my_home_page_tv_main)
    EditText tv_main;
    @BindView(R.id.activity_my_home_page_tv_company_description)
    EditText tv_company_description;
    @BindView(R.id.activity_my_home_page_rv_company_photo)
    RecyclerView rv_company_photo;
    @BindView(R.id.activity_my_home_page_rv_device_photo)
    RecyclerView rv_device_photo;
    @BindView(R.id.activity_my_home_page_rv_classic_case)
    RecyclerView rv_classic_case;
    @BindView(R.id.tv_info_perfection)
    TextView tvInfoPerfection;
    @BindView(R.id.tv_tech_perfection)
    TextView tvTechPerfection;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.ll_nickName)
    LinearLayout llNickName;
    @BindView(R.id.activity_my_home_page_layout_job_information)
    LinearLayout activityMyHomePageLayoutJobInformation;
    @BindView(R.id.ll_tech_head)
    LinearLayout llTechHead;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.ll_name_tech)
    LinearLayout llNameTech;
    @BindView(R.id.tv_photo_tech)
    TextView tvPhotoTech;
    @BindView(R.id.tv_photo_equipment)
    TextView tvPhotoEquipment;
    @BindView(R.id.activity_my_home_page_btn_upload)
    Button activityMyHomePageBtnUpload;
    @BindView(R.id.activity_my_home_page_tv_apply_expert)
    TextView activityMyHomePageTvApplyExpert;

    private MyHomePagePresenter presenter;
    private ModifyUserInfoPresenter modifyPresenter;
    /**
     * Backing lists shared with the adapters built in initView; each load clears and refills them
     * in place rather than replacing them.
     */
    private List<Object> companyPhotos = new ArrayList<>();
    private List<Object> devicePhotos = new ArrayList<>();
    private List<MyHomePageBean.TechCaseBean> cases = new ArrayList<>();
    private PhotoAdapter companyPhotoAdapter;
    private PhotoAdapter devicePhotoAdapter;
    private MyHomePageClassicCaseAdapter caseAdapter;
    /**
     * Expert flag from the last successful load; it stays 0 until then, so a tap before loading
     * opens the application screen.
     */
    private int isExpert;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_my_home_page);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("我的主页");
        presenter = new MyHomePagePresenter(this, this);
        modifyPresenter = new ModifyUserInfoPresenter(this, this);

        rv_company_photo.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        companyPhotoAdapter = new PhotoAdapter(this, companyPhotos, R.layout.item_my_home_page_photo);
        rv_company_photo.setAdapter(companyPhotoAdapter);
        rv_device_photo.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        devicePhotoAdapter = new PhotoAdapter(this, devicePhotos, R.layout.item_my_home_page_photo);
        rv_device_photo.setAdapter(devicePhotoAdapter);
        rv_classic_case.setLayoutManager(new LinearLayoutManager(this));
        // The adapter hands over the id of the case to delete; deleteCase sends it and reloads on
        // success.
        caseAdapter = new MyHomePageClassicCaseAdapter(this, cases, R.layout.item_classic_case_fragment,
                new MyHomePageClassicCaseAdapter.DeleteCallBack() {
                    @Override
                    public void deleteCallBack(String id) {
                        deleteCase(id);
                    }
                });
        rv_classic_case.setAdapter(caseAdapter);
        // Main business and introduction come from the company verification and are shown only.
        tv_main.setFocusable(false);
        tv_company_description.setFocusable(false);
        // The company photo tab is the one shown first.
        showPhotoTab(true);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void obtainData() {
        startLoading();
        presenter.MyHomePageList(true);
    }

    @OnClick({R.id.activity_my_home_page_tv_own_certification, R.id.activity_my_home_page_tv_main,
            R.id.activity_my_home_page_tv_company_description, R.id.ll_head, R.id.ll_nickName,
            R.id.activity_my_home_page_layout_job_information, R.id.ll_tech_head, R.id.ll_name_tech,
            R.id.tv_photo_tech, R.id.tv_photo_equipment, R.id.activity_my_home_page_btn_upload,
            R.id.activity_my_home_page_tv_apply_expert})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_head:
                // One image only; the chosen path comes back in onActivityResult under
                // PICK_AVATAR.
                MultiImageSelector.create().count(1).start(this, PICK_AVATAR);
                break;
            case R.id.ll_nickName:
                // The current nickname is passed to the edit screen; its result code 2 triggers a
                // reload.
                startActivityForResult(new Intent(this, ModifyUserNameActivity.class)
                        .putExtra("userName", tv_own_name.getText().toString()), NAME_CODE);
                break;
            case R.id.activity_my_home_page_layout_job_information:
                startActivity(new Intent(this, MyResumeActivity.class));
                break;
            case R.id.activity_my_home_page_tv_own_certification:
            case R.id.ll_tech_head:
            case R.id.ll_name_tech:
            case R.id.activity_my_home_page_tv_main:
            case R.id.activity_my_home_page_tv_company_description:
                // These rows show data owned by the verification, so they all open the same
                // verification screen instead of editing here.
                startActivity(new Intent(this, AuthActivity.class));
                break;
            case R.id.tv_photo_tech:
                showPhotoTab(true);
                break;
            case R.id.tv_photo_equipment:
                showPhotoTab(false);
                break;
            case R.id.activity_my_home_page_btn_upload:
                startActivityForResult(new Intent(this, UploadProjectCasesActivity.class), CASE_CODE);
                break;
            case R.id.activity_my_home_page_tv_apply_expert:
                // Uses isExpert from the last load, the same flag that sets this button's label.
                if (isExpert > 0) {
                    Toast.makeText(this, "您已经是专家", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(this, ApplyExpertActivity.class));
                }
                break;
        }
    }

    /**
     * Company photos or equipment photos: the chosen tab's list is shown and its label
     * highlighted.
     */
    private void showPhotoTab(boolean company) {
        // Exactly one of the two grids is visible, and the highlight colour goes to the label of
        // the visible one.
        rv_company_photo.setVisibility(company ? View.VISIBLE : View.GONE);
        rv_device_photo.setVisibility(company ? View.GONE : View.VISIBLE);
        tvPhotoTech.setTextColor(Color.parseColor(company ? "#FE7F00" : "#333333"));
        tvPhotoEquipment.setTextColor(Color.parseColor(company ? "#333333" : "#FE7F00"));
    }

    @Override
    public void MyHomePageSuccess(MyHomePageBean bean) {
        stopLoading();
        // A null body only stops the loading indicator and keeps whatever is already shown.
        if (bean == null) {
            return;
        }
        MyHomePageBean.UserInfoBean user = bean.getUserInfo();
        // Stays 0 when userInfo is missing, which hides the company block and gives both
        // certification labels their unverified text.
        int isAuth = 0;
        if (user != null) {
            isAuth = user.getIsAuth();
            isExpert = user.getIsExpert();
            Glide.with(this).load(user.getAvatar()).into(img_icon);
            tv_own_name.setText(user.getNickname());
            tv_location.setText(user.getCity());
        }
        if (bean.getUserJob() != null) {
            tv_position.setText(bean.getUserJob().getPosition());
        }
        // isAuth 2 or more shows the verified label, 1 the pending label and anything else the
        // prompt, so a company-verified user (3) counts as verified here too.
        tv_own_certification.setText(isAuth >= 2 ? "已认证" : isAuth == 1 ? "认证中" : "去认证");
        activityMyHomePageTvApplyExpert.setText(isExpert > 0 ? "已是专家" : "申请专家");

        // The company part is only for company-verified users (isAuth 3).
        llCompany.setVisibility(isAuth == 3 ? View.VISIBLE : View.GONE);
        // Any level other than 3, including personal verification 2, gets the unverified company
        // label.
        tv_company_certification.setText(isAuth == 3 ? "企业认证" : "未认证");
        MyHomePageBean.TechInfoBean tech = bean.getTechInfo();
        // Photos are cleared even when techInfo is missing, so photos from an earlier load do not
        // linger.
        companyPhotos.clear();
        devicePhotos.clear();
        if (tech != null) {
            Glide.with(this).load(tech.getLogo()).into(img_company_icon);
            tv_company_name.setText(tech.getTechName());
            tv_main.setText(tech.getBusiness());
            tv_company_description.setText(tech.getIntroduction());
            addUrls(companyPhotos, tech.getTechPhotos());
            addUrls(devicePhotos, tech.getDevicePhotos());
        }
        // Both grids are notified after the refill, whether or not anything changed.
        companyPhotoAdapter.notifyDataSetChanged();
        devicePhotoAdapter.notifyDataSetChanged();

        // Cases follow the same clear-and-refill rule; a null list empties the section.
        cases.clear();
        if (bean.getTechCase() != null) {
            cases.addAll(bean.getTechCase());
        }
        caseAdapter.notifyDataSetChanged();

        // Each figure goes through percent, so 87.6 or "87.6" shows as 88% and a missing value as
        // 0%.
        tvInfoPerfection.setText(percent(bean.getInfoPerfection()) + "%");
        tvTechPerfection.setText(percent(bean.getTechPerfection()) + "%");
    }

    /**
     * Photo fields hold comma-separated URLs.
     */
    private static void addUrls(List<Object> target, String urls) {
        // Null or empty input adds nothing and leaves the target as it was.
        if (TextUtils.isEmpty(urls)) {
            return;
        }
        // Pieces are trimmed and blank ones dropped: "a.jpg, ,b.jpg" adds "a.jpg" and "b.jpg".
        for (String url : urls.split(",")) {
            if (!TextUtils.isEmpty(url.trim())) {
                target.add(url.trim());
            }
        }
    }

    /**
     * Rounds a completeness value (number or numeric text) to a whole percent.
     */
    private static int percent(Object value) {
        if (value == null) {
            return 0;
        }
        try {
            // toString lets both numbers and numeric strings through; Math.round rounds halves up,
            // so 49.5 gives 50.
            return (int) Math.round(Double.parseDouble(value.toString()));
        } catch (NumberFormatException e) {
            // Text that is not a number counts as 0 rather than failing the whole page.
            return 0;
        }
    }

    @Override
    public void MyHomePageFail(int code, String message) {
        stopLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void deleteCase(String id) {
        SuperHttp.post("user/case/del")
                .addParam("id", id)
                .request(new SimpleCallBack<HttpResult<String>>() {
                    @Override
                    public void onSuccess(HttpResult<String> data) {
                        // 900000 is the status this call treats as success; only then is the page
                        // reloaded so the case disappears.
                        if (data.getStatus() == 900000) {
                            presenter.MyHomePageList(true);
                        } else if (getContext() != null) {
                            Toast.makeText(getContext(), data.getError_description(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (getContext() != null) {
                            Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void uploadAvatar(String path) {
        // The object key is built from the current time in milliseconds, so each upload gets its
        // own name under the photo folder.
        new AliOssUtil(this, "xmj/photo/" + System.currentTimeMillis() + ".jpg", path, 1) {
            @Override
            public void _onSuccess(PutObjectRequest request, PutObjectResult result) {
                // PUT user with only the avatar set (sex, QQ, e-mail, avatar, nickname, lat, lng, birthday).
                modifyPresenter.ModifyUserInfoList("", "", "", UrlConstants.ossFiles("https://oss-bucket.example/") + request.getObjectKey(),
                        "", "", "", "", true);
            }

            @Override
            public void _onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // The toast is posted to the UI thread, so it shows whichever thread the upload
                // callback runs on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(MyHomePageActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker must finish with RESULT_OK and data; a cancel changes nothing.
        if (requestCode == PICK_AVATAR && resultCode == RESULT_OK && data != null) {
            List<String> picked = data.getStringArrayListExtra(MultiImageSelector.EXTRA_RESULT);
            // count(1) limits the pick to one image, so only the first path is used.
            if (picked != null && !picked.isEmpty()) {
                uploadAvatar(picked.get(0));
            }
        } else if ((requestCode == NAME_CODE && resultCode == 2) || (requestCode == CASE_CODE && resultCode == CASE_CODE)) {
            // Both screens have saved on the server already; reload to show the change.
            presenter.MyHomePageList(true);
        }
    }

    @Override
    public void ModifyUserInfoSuccess(String result) {
        Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
        // Reloads so the new avatar is shown from the server's copy rather than the local file.
        presenter.MyHomePageList(true);
    }

    @Override
    public void ModifyUserInfoFail(int code, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
