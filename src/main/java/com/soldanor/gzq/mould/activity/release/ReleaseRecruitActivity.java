/*
 * Builds a form for publishing a new job posting or editing an existing one. The form is filled
 * from a posting passed in the intent, from stored location, phone and profile values, and from an
 * education list fetched from the server. Popup menus set the type, experience and education
 * fields. Dialog fragments read and write the salary and work-day texts through getCommentText,
 * getCommentHintText and setCommentText, and the post type and work location come back from other
 * activities through onActivityResult. The release click checks the fields in a fixed order, then
 * calls the presenter's edit or create method depending on dataType. Its success callback either
 * finishes the activity or shows a profile prompt.
 */
package com.soldanor.gzq.mould.activity.release;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.app.constant.BaseConstants;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.activity.home.MapSelectActivity;
import com.soldanor.gzq.mould.activity.home.PostSelectActivity;
import com.soldanor.gzq.mould.dialog.FWorkDialog;
import com.soldanor.gzq.mould.network.EducationList.EducationListBean;
import com.soldanor.gzq.mould.network.EducationList.EducationListPresenter;
import com.soldanor.gzq.mould.network.EducationList.IEducationListView;
import com.soldanor.gzq.mould.network.EnterpriseRecruitment.EnterpriseRecruitmentPresenter;
import com.soldanor.gzq.mould.network.EnterpriseRecruitment.IEnterpriseRecruitmentView;
import com.soldanor.gzq.mould.network.RecruitmentDetails.RecruitmentDetailsBean;
import com.soldanor.gzq.mould.util.popupwindow.PopupWindowsBean;
import com.soldanor.gzq.mould.util.popupwindow.SHContextMenu;
import com.soldanor.gzq.mould.weight.dialog.CommentDialogFragment;
import com.soldanor.gzq.mould.weight.dialog.DialogFragmentDataCallback;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.zyp.cardview.YcCardView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the dialog callback, the recruitment view and the education-list view at once, so the
 * presenters and dialogs created here report back to this instance.
 */
public class ReleaseRecruitActivity extends ToolbarBaseActivity implements DialogFragmentDataCallback, IEnterpriseRecruitmentView, IEducationListView {

    SHContextMenu shContextMenu;
    SHContextMenu shContextMenuYears;
    SHContextMenu shContextMenuEducation;
    int textType = -1;
    List<PopupWindowsBean> listType = new ArrayList<>();
    /**
     * Holds the two job-type labels. Submission sends "1" when the type text equals the first
     * label and "2" for anything else.
     */
    String[] strType = {"全职", "临时工"};
    List<PopupWindowsBean> listYears = new ArrayList<>();
    /**
     * Experience labels parallel to intYears: the label at index i stands for the value
     * intYears[i]. Both arrays feed the years menu and the reverse lookup when editing.
     */
    String[] strYears = {"应届生", "1年以内", "2年", "3年", "4年", "5年以上"};
    int[] intYears = {0, 1, 2, 3, 4, 5};
    EnterpriseRecruitmentPresenter presenter;
    EducationListPresenter educationListPresenter;
    List<PopupWindowsBean> listEducation = new ArrayList<>();
    String strEducation;
    FWorkDialog fWorkDialog;
    /**
     * Profile completeness read from Hawk; EnterpriseRecruitmentSuccess compares it with 90. It
     * stays 0.0 when nothing is stored.
     */
    double techPerfection;
    /**
     * Fallback coordinates used when Hawk has none; with both fallbacks the location strings
     * become "120.0,30.0".
     */
    double longitude = 120.0;
    double latitude = 30.0;
    RecruitmentDetailsBean recruitmentDetailsBean;
    /**
     * Post type id, taken from PostSelectActivity or from the edited posting, and sent as a
     * string.
     */
    int titleId;
    /**
     * Set only in edit mode and passed only to EditRecruitmentList.
     */
    String publishId;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.activity_release_recruit_tv_type)
    TextView tv_type;
    @BindView(R.id.activity_release_recruit_tv_years)
    TextView tv_years;
    @BindView(R.id.activity_release_recruit_tv_education)
    TextView tv_education;
    @BindView(R.id.activity_release_recruit_layout_work_days)
    YcCardView layout_work_days;
    @BindView(R.id.activity_release_recruit_tv_work_days)
    TextView tv_work_days;
    @BindView(R.id.activity_release_recruit_tv_job)
    EditText tv_job;
    @BindView(R.id.activity_release_recruit_tv_money_min)
    TextView tv_money_min;
    @BindView(R.id.activity_release_recruit_tv_money_max)
    TextView tv_money_max;
    @BindView(R.id.activity_release_recruit_tv_description)
    EditText tv_description;
    @BindView(R.id.activity_release_recruit_tv_people_number)
    EditText tv_people_number;
    @BindView(R.id.activity_release_recruit_tv_people_name)
    EditText tv_people_name;
    @BindView(R.id.activity_release_recruit_tv_location)
    TextView tv_location;
    @BindView(R.id.tv_post_type)
    TextView tv_post_type;

    int workYear;
    /**
     * Prefill text and hint staged just before a dialog is shown, so the dialog's calls to the
     * getters return values for the field that was clicked.
     */
    String CommentText = "";
    String CommentHintText = "";
    String title = "";
    /**
     * Both start as the device position. Only workLocation is replaced by a map selection, so
     * publishLocation always stays the device position.
     */
    String publishLocation = "";
    String workLocation = "";
    String district = "";
    /**
     * The value 3 marks edit mode and routes the release click to EditRecruitmentList; -1 means
     * create.
     */
    int dataType = -1;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_release_recruit);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("发布招聘");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Stored values replace the defaults only when present, so a missing key keeps 120.0, 30.0
        // or an empty district.
        if (Hawk.get("longitude") != null) {
            longitude = (double) Hawk.get("longitude");
        }
        if (Hawk.get("latitude") != null) {
            latitude = (double) Hawk.get("latitude");
        }
        if (Hawk.get("district") != null) {
            district = (String) Hawk.get("district");
        }
        // Joins the coordinates as "longitude,latitude"; for example 121.5 and 31.2 give
        // "121.5,31.2".
        publishLocation = longitude + "," + latitude;
        workLocation = longitude + "," + latitude;
        tv_location.setText(district + "");
        presenter = new EnterpriseRecruitmentPresenter(this, this);
        educationListPresenter = new EducationListPresenter(this, this);
        // Starts the education fetch; the result arrives in EducationListSuccess or
        // EducationListFail.
        educationListPresenter.EducationListList(false);

        fWorkDialog = new FWorkDialog(this);
        if (Hawk.get("techPerfection") != null) {
            techPerfection = (double) Hawk.get("techPerfection");
        }

    }

    @Override
    protected void obtainData() {
        // A non-null posting in the intent switches the form into edit mode and prefills every
        // field from it.
        recruitmentDetailsBean = (RecruitmentDetailsBean) getIntent().getSerializableExtra("recruitmentDetailsBean");
        if (recruitmentDetailsBean != null && !"".equals(recruitmentDetailsBean)) {
            // Editing an existing posting
            dataType = 3;
            publishId = recruitmentDetailsBean.getPublishId() + "";
            tv_job.setText(recruitmentDetailsBean.getRecruitPost());
            titleId = recruitmentDetailsBean.getDictPostId();
            tv_post_type.setText(recruitmentDetailsBean.getDictPost());
            // A recruit type of 1 shows the first type label; any other value shows the second.
            tv_type.setText(recruitmentDetailsBean.getRecruitType() == 1 ? "全职" : "临时工");
            tv_years.setText(recruitmentDetailsBean.getRecruitWorkYearTitle());
            // Recovers the numeric experience from the stored title by matching it against
            // strYears. For example "2年" is at index 2, so workYear becomes 2. With no match,
            // workYear keeps its default of 0.
            for (int i = 0; i < strYears.length; i++) {
                if (strYears[i].equals(recruitmentDetailsBean.getRecruitWorkYearTitle())) {
                    workYear = intYears[i];
                }
            }
            tv_money_min.setText(recruitmentDetailsBean.getRecruitMinSalary() + "");
            tv_money_max.setText(recruitmentDetailsBean.getRecruitMaxSalary() + "");
            tv_education.setText(recruitmentDetailsBean.getRecruitEduTitle());
            tv_people_name.setText(recruitmentDetailsBean.getRecruitContact());
            tv_description.setText(recruitmentDetailsBean.getRecruitPostInfo());
            // Uses the posting's own contact info when it is non-empty, otherwise falls back to
            // the account phone.
            if (recruitmentDetailsBean.getRecruitContactInfo() != null && !"".equals(recruitmentDetailsBean.getRecruitContactInfo())) {
                tv_people_number.setText(recruitmentDetailsBean.getRecruitContactInfo() + "");
            } else {
                tv_people_number.setText(recruitmentDetailsBean.getPhone() + "");
            }
        }
        // Builds the menu items. Year items also carry their numeric value as typeId, which the
        // years listener reads back.
        for (int i = 0; i < strType.length; i++) {
            PopupWindowsBean popupWindowsBean = new PopupWindowsBean();
            popupWindowsBean.setStrName(strType[i]);
            listType.add(popupWindowsBean);
        }
        for (int i = 0; i < strYears.length; i++) {
            PopupWindowsBean popupWindowsBean = new PopupWindowsBean();
            popupWindowsBean.setStrName(strYears[i]);
            popupWindowsBean.setTypeId(intYears[i]);
            listYears.add(popupWindowsBean);
        }
        shContextMenu = new SHContextMenu(this);
        shContextMenu.setItemList(listType);
        shContextMenu.setOnItemSelectListener(new SHContextMenu.OnItemSelectListener() {
            @Override
            public void onItemSelect(int index) {
                // Choosing the second type shows the work-days card; choosing the first hides it.
                // The release call sends work days only for types other than the first.
                if (listType.get(index).getStrName().equals("临时工")) {
                    layout_work_days.setVisibility(View.VISIBLE);
                } else {
                    layout_work_days.setVisibility(View.GONE);
                }
                tv_type.setText(listType.get(index).getStrName());
            }
        });
        shContextMenuYears = new SHContextMenu(this);
        shContextMenuYears.setItemList(listYears);
        shContextMenuYears.setOnItemSelectListener(new SHContextMenu.OnItemSelectListener() {
            @Override
            public void onItemSelect(int index) {
                tv_years.setText(listYears.get(index).getStrName());
                workYear = listYears.get(index).getTypeId();

            }
        });
        shContextMenuEducation = new SHContextMenu(this);
        // The list is empty here and is filled in place when the server responds;
        // EducationListSuccess then sets it on the menu again.
        shContextMenuEducation.setItemList(listEducation);
        shContextMenuEducation.setOnItemSelectListener(new SHContextMenu.OnItemSelectListener() {
            @Override
            public void onItemSelect(int index) {
                tv_education.setText(listEducation.get(index).getStrName());
                strEducation = String.valueOf(listEducation.get(index).getTypeId());
            }
        });
        // Runs after the edit prefill, so a stored phone overwrites the posting's contact number.
        // A stored literal "null" string is skipped.
        if (Hawk.get("phone") != null && !"null".equals(Hawk.get("phone"))) {
            tv_people_number.setText((CharSequence) Hawk.get("phone"));
        }
    }

    @Override
    protected void initEvent() {

    }

    /**
     * One handler serves all bound views. Ids with no case below (job, contact name, number,
     * description) reach the default branch and do nothing.
     */
    @OnClick({R.id.activity_release_recruit_tv_type,
            R.id.activity_release_recruit_tv_years,
            R.id.activity_release_recruit_tv_education,
            R.id.activity_release_recruit_tv_job,
            R.id.activity_release_recruit_tv_money_min,
            R.id.activity_release_recruit_tv_money_max,
            R.id.activity_release_recruit_tv_people_name,
            R.id.activity_release_recruit_tv_people_number,
            R.id.activity_release_recruit_tv_description,
            R.id.activity_release_recruit_tv_release,
            R.id.activity_release_recruit_tv_work_days,
            R.id.tv_post_type,
            R.id.ll_location
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_release_recruit_tv_type:
                shContextMenu.showMenu(tv_type);
                break;
            case R.id.activity_release_recruit_tv_years:
                shContextMenuYears.showMenu(tv_years);
                break;
            case R.id.activity_release_recruit_tv_education:
                shContextMenuEducation.showMenu(tv_education);
                break;
            case R.id.activity_release_recruit_tv_work_days:
                // The int passed to the dialog matches the branch in setCommentText that writes
                // this field: 7 for work days, 2 for the minimum salary and 3 for the maximum.
                CommentHintText = "请输入工作天数";
                CommentText = tv_work_days.getText().toString();
                CommentDialogFragment commentDialogFragment7 = new CommentDialogFragment(7);
                commentDialogFragment7.show(getFragmentManager(), "CommentDialogFragment");
                break;
            case R.id.activity_release_recruit_tv_money_min:
                CommentHintText = "请输入薪酬";
                CommentText = tv_money_min.getText().toString();
                CommentDialogFragment commentDialogFragment2 = new CommentDialogFragment(2);
                commentDialogFragment2.show(getFragmentManager(), "CommentDialogFragment");
                break;
            case R.id.activity_release_recruit_tv_money_max:
                CommentHintText = "请输入薪酬";
                CommentText = tv_money_max.getText().toString();
                CommentDialogFragment commentDialogFragment3 = new CommentDialogFragment(3);
                commentDialogFragment3.show(getFragmentManager(), "CommentDialogFragment");
                break;
            case R.id.activity_release_recruit_tv_release:
                // Checks run in order. The first empty field shows its toast and returns without
                // submitting.
                if (TextUtils.isEmpty(tv_job.getText().toString())) {
                    Toast.makeText(this, "招聘标题不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The post type counts as unset when empty or still showing its placeholder label.
                if ("".equals(tv_post_type.getText().toString()) || "选择岗位类型".equals(tv_post_type.getText().toString())) {
                    Toast.makeText(this, "招聘岗位不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The label "不限" maps to an experience of 0.
                if (tv_years.getText().toString().equals("不限")) {
                    workYear = 0;
                }
                if (TextUtils.isEmpty(tv_money_min.getText().toString())) {
                    Toast.makeText(this, "薪酬不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tv_money_max.getText().toString())) {
                    Toast.makeText(this, "薪酬不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tv_people_name.getText().toString())) {
                    Toast.makeText(this, "联系人姓名不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tv_people_number.getText().toString())) {
                    Toast.makeText(this, "联系方式不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tv_description.getText().toString())) {
                    Toast.makeText(this, "岗位描述不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Edit mode calls the edit method with publishId as an extra last argument;
                // otherwise a new posting is created. titleId is sent as text, so a missing id of
                // -1 is sent as "-1".
                if (dataType == 3) {
                    presenter.EditRecruitmentList(
                            tv_job.getText().toString(),
                            "全职".equals(tv_type.getText().toString()) ? "1" : "2",
                            workYear,
                            tv_money_min.getText().toString(),
                            tv_money_max.getText().toString(),
                            publishLocation,
                            workLocation,
                            strEducation,
                            tv_people_name.getText().toString(),
                            tv_people_number.getText().toString(),
                            tv_description.getText().toString(),
                            "全职".equals(tv_type.getText().toString()) ? "" : tv_work_days.getText().toString(), true, titleId + "", publishId);

                } else {
                    presenter.EnterpriseRecruitmentList(
                            tv_job.getText().toString(),
                            "全职".equals(tv_type.getText().toString()) ? "1" : "2",
                            workYear,
                            tv_money_min.getText().toString(),
                            tv_money_max.getText().toString(),
                            publishLocation,
                            workLocation,
                            strEducation,
                            tv_people_name.getText().toString(),
                            tv_people_number.getText().toString(),
                            tv_description.getText().toString(),
                            "全职".equals(tv_type.getText().toString()) ? "" : tv_work_days.getText().toString(), true, titleId + "");

                }
                break;
            case R.id.tv_post_type:
                Intent intent3 = new Intent();
                intent3.setClass(this, PostSelectActivity.class);
                // Request code 1 pairs with the requestCode == 1 and resultCode == 2 check in
                // onActivityResult.
                startActivityForResult(intent3, 1);
                break;
            case R.id.ll_location:
                locationPermission();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getCommentText() {
        return CommentText;
    }

    @Override
    public String getCommentHintText() {
        return CommentHintText;
    }

    /**
     * Routes dialog text to a field by textType 1 to 7; any other value changes no field. This
     * activity opens dialogs only with 2, 3 and 7.
     */
    @Override
    public void setCommentText(String textStr, int textType) {
        this.textType = textType;
        if (textType == 1) {
            tv_job.setText(textStr);
        } else if (textType == 2) {
            tv_money_min.setText(textStr);
        } else if (textType == 3) {
            tv_money_max.setText(textStr);
        } else if (textType == 4) {
            tv_people_name.setText(textStr);
        } else if (textType == 5) {
            tv_people_number.setText(textStr);
        } else if (textType == 6) {
            tv_description.setText(textStr);
        } else if (textType == 7) {
            tv_work_days.setText(textStr);
        }
    }

    @Override
    public void EnterpriseRecruitmentSuccess(String s) {
        Toast.makeText(getContext(), "发布成功,等待审核", Toast.LENGTH_SHORT).show();
        // Below 90 the activity stays open and shows the profile prompt; at 90 or more it closes.
        // For example, 85 shows the prompt.
        if (techPerfection < 90) {
            fWorkDialog.expertDialog("提示", "温馨提示，请您完善资料，我们将更精确推送给更专业的人。", "完善企业信息");
        } else {
            finish();
        }
    }

    @Override
    public void EnterpriseRecruitmentFail(int code, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void EducationListSuccess(List<EducationListBean> educationListBeans) {
        // Clearing first stops a repeated response from duplicating menu entries.
        listEducation.clear();
        for (int i = 0; i < educationListBeans.size(); i++) {
            PopupWindowsBean popupWindowsBean = new PopupWindowsBean();
            popupWindowsBean.setStrName(educationListBeans.get(i).getTitle());
            popupWindowsBean.setTypeId(educationListBeans.get(i).getId());
            listEducation.add(popupWindowsBean);
        }
        // The first education entry becomes the default, so a posting sent without opening the
        // education menu still carries an education id. When editing, the entry matching the
        // posting's education title is used instead. It is set only after the server list
        // arrives.
        strEducation = String.valueOf(listEducation.get(0).getTypeId());
        if (recruitmentDetailsBean != null) {
            for (PopupWindowsBean bean : listEducation) {
                if (bean.getStrName() != null && bean.getStrName().equals(recruitmentDetailsBean.getRecruitEduTitle())) {
                    strEducation = String.valueOf(bean.getTypeId());
                }
            }
        }
        // Sets the refilled list on the menu again, because it was empty when the menu was first
        // built.
        shContextMenuEducation.setItemList(listEducation);
    }

    @Override
    public void EducationListFail(int code, String msg) {
        // Skips the toast when there is no context to show it in.
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // The post type is accepted only with result code 2 from request 1. A missing
            // "titleId" extra yields -1.
            if (requestCode == 1 && resultCode == 2) {
                Bundle bundle = data.getExtras();
                title = bundle.getString("title");
                titleId = bundle.getInt("titleId", -1);
                tv_post_type.setText(title);
            }
            // A map pick replaces only workLocation and the district label; publishLocation keeps
            // the device coordinates.
            if (requestCode == BaseConstants.MAP_CODE) {
                Bundle bundle = data.getExtras();
                workLocation = bundle.getString("point");
                district = bundle.getString("district");
                tv_location.setText(district + "");
            }
        }
    }

    /**
     * Opens the map picker right away when location permission is held. Otherwise it requests the
     * permission with code 200, and onRequestPermissionsResult opens the picker once it is
     * granted.
     */
    public void locationPermission() {
        if (ContextCompat.checkSelfPermission(ReleaseRecruitActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
        } else {
            Intent intent2 = new Intent();
            intent2.setClass(this, MapSelectActivity.class);
            startActivityForResult(intent2, BaseConstants.MAP_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 200:
                // An empty result array, as for a cancelled request, is treated the same as a
                // denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent2 = new Intent();
                    intent2.setClass(this, MapSelectActivity.class);
                    startActivityForResult(intent2, BaseConstants.MAP_CODE);
                } else {
                    Toast.makeText(this, "未开启定位权限,请手动到设置去开启权限", Toast.LENGTH_LONG).show();
                }
                break;

            default:
                break;
        }
    }
}
