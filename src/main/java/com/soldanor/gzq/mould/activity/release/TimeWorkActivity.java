/*
 * Builds and submits a temporary-worker job-seeking post, either as a new post or as an edit of
 * one passed in through the intent. Each field is filled in one of several ways: by typing, from
 * the salary picker, from an education menu loaded from the server, or from the post-type and map
 * screens started for a result. The publish tap first checks the required fields in order, then
 * turns the salary text into a number and calls JobTempEdit when editing or JobTempList otherwise.
 * Several fields carry state between these callbacks and are read at publish time: strEducation,
 * titleId, workLocation, wantMoney and dataType. After a successful publish the screen closes with
 * result 2, but if the stored info-completion value is below 90 it first shows a prompt.
 */
package com.soldanor.gzq.mould.activity.release;

import android.content.DialogInterface;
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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.app.constant.BaseConstants;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.activity.home.MapSelectActivity;
import com.soldanor.gzq.mould.activity.home.PostSelectActivity;
import com.soldanor.gzq.mould.activity.me.ApplyExpertActivity;
import com.soldanor.gzq.mould.activity.me.MyResumeActivity;
import com.soldanor.gzq.mould.activity.me.TechAuthActivity;
import com.soldanor.gzq.mould.network.EducationList.EducationListBean;
import com.soldanor.gzq.mould.network.EducationList.EducationListPresenter;
import com.soldanor.gzq.mould.network.EducationList.IEducationListView;
import com.soldanor.gzq.mould.network.JobHuntingDetails.JobHuntingDetailsBean;
import com.soldanor.gzq.mould.network.JobTemp.IJobTempView;
import com.soldanor.gzq.mould.network.JobTemp.JobTempPresenter;
import com.soldanor.gzq.mould.util.popupwindow.PopupWindowsBean;
import com.soldanor.gzq.mould.util.popupwindow.SHContextMenu;
import com.soldanor.gzq.mould.weight.dialog.DialogFragmentDataCallback;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.FWorkDialogBuilder;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the dialog data callback for text edits and receives the results of both the job-posting
 * presenter and the education-list presenter.
 */
public class TimeWorkActivity extends ToolbarBaseActivity implements DialogFragmentDataCallback, IJobTempView, IEducationListView {

    @BindView(R.id.activity_time_task_tv_job)
    EditText tv_job;//职位名称
    @BindView(R.id.tv_post_type)
    TextView tv_post_type;//职位类型
    @BindView(R.id.activity_time_task_tv_work_days)
    TextView tv_work_days;//工期
    @BindView(R.id.activity_time_task_tv_expected_salary)
    TextView tv_expected_salary;//期望薪酬
    @BindView(R.id.activity_time_task_tv_education)
    TextView tv_education;//学历
    @BindView(R.id.activity_time_task_tv_number)
    EditText tv_number;//手机号码
    @BindView(R.id.activity_time_task_tv_location)
    TextView tv_location;//所在位置
    @BindView(R.id.activity_time_task_tv_work_experience)
    EditText tv_work_experience;//工作经验
    @BindView(R.id.activity_time_task_tv_description)
    EditText tv_description;//描述简历
    @BindView(R.id.ll_location)
    LinearLayout llLocation;//更改地址
    JobTempPresenter wantedPresenter;//发布求职
    EducationListPresenter educationListPresenter; //获取学历数据
    SHContextMenu shContextMenuEducation;//学历菜单
    String title = "";//职位标题
    /**
     * Defaults used when no coordinates are stored in Hawk. For example, they give publishLocation
     * "120.0,30.0".
     */
    double longitude = 120;//经度
    double latitude = 30;//纬度
    List<PopupWindowsBean> listEducation = new ArrayList<>();//学历列表
    /**
     * Both comment strings stay empty here and are only handed back through the dialog callback
     * getters.
     */
    String CommentText = "";//评论内容
    String CommentHintText = "";//评论提示词
    /**
     * "0" is sent if the education list never loads; a successful load replaces it with the first
     * entry's id, or when editing with the id of the entry matching the shown education.
     */
    String strEducation = "0";//学历
    int textType = -1;//1:职位名称,2:工期
    String wantMoney = "";//期望薪酬
    /**
     * The edited posting's type, else 0 until a post type is picked; -1 if the result carries no
     * "titleId". It is sent as-is on publish.
     */
    int titleId;//职位id
    /**
     * Set once in initView from the stored coordinates and never changed afterwards.
     */
    String publishLocation = "";//发布位置
    /**
     * Starts equal to publishLocation and is replaced by the "point" string returned from the map
     * screen.
     */
    String workLocation = "";//工作位置
    /**
     * Stays 0.0 when nothing is stored, which is below 90 and so makes a successful publish show
     * the completion prompt.
     */
    double infoPerfection;
    String district = "";
    /**
     * Any value other than 3 makes publish create a new post instead of editing one.
     */
    int dataType = -1;//3:编辑已有求职
    /**
     * Sent only by JobTempEdit to name the post being changed.
     */
    String publishId = "";
    JobHuntingDetailsBean jobHuntingDetailsBean;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_time_task);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("发布求职(临时工)");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Each stored value is read only when present, so any missing key leaves the default above
        // in place.
        if (Hawk.get("longitude") != null)
            longitude = (double) Hawk.get("longitude");//经度
        if (Hawk.get("latitude") != null)
            latitude = (double) Hawk.get("latitude");//纬度
        if (Hawk.get("district") != null)
            district = (String) Hawk.get("district");
        // Both locations are built after the Hawk reads so they use the stored coordinates when
        // those exist.
        publishLocation = longitude + "," + latitude;
        workLocation = longitude + "," + latitude;//工作位置
        tv_location.setText(district + "");
        wantedPresenter = new JobTempPresenter(this, this);
        educationListPresenter = new EducationListPresenter(this, this);
        // Requests the education list; the result arrives in EducationListSuccess or
        // EducationListFail.
        educationListPresenter.EducationListList(true);
        if (Hawk.get("infoPerfection") != null)
            infoPerfection = (double) Hawk.get("infoPerfection");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {
        // A non-null extra means an existing post is being edited, so every form field is filled
        // from it.
        jobHuntingDetailsBean = (JobHuntingDetailsBean) getIntent().getSerializableExtra("jobHuntingDetailsBean");
        if (jobHuntingDetailsBean != null && !"".equals(jobHuntingDetailsBean)) {
            dataType = 3;
            publishId = jobHuntingDetailsBean.getPublishId() + "";
            tv_job.setText(jobHuntingDetailsBean.getPost());//职位名称
            tv_post_type.setText(jobHuntingDetailsBean.getApplyPost());//职位类型
            titleId = jobHuntingDetailsBean.getDictPostId();
            tv_work_days.setText(jobHuntingDetailsBean.getApplyWorkYear() + "");//工期
            // A post whose minimum and maximum salary are both 0 is shown as negotiable. Otherwise
            // only the minimum is shown as a daily rate, for example 150 becomes "150元/天".
            if (jobHuntingDetailsBean.getApplyMinSalary() == 0 && jobHuntingDetailsBean.getApplyMaxSalary() == 0) {
                tv_expected_salary.setText("薪资面议");//薪资
                wantMoney = "0";
            } else {
                wantMoney = jobHuntingDetailsBean.getApplyMinSalary() + "";
                tv_expected_salary.setText(jobHuntingDetailsBean.getApplyMinSalary() + "元/天");//薪资
            }
            tv_education.setText(jobHuntingDetailsBean.getApplyEduTitle());//学历
            // Uses the post's own contact info when it is non-empty and falls back to the account
            // phone otherwise.
            if (jobHuntingDetailsBean.getApplyContactInfo() != null && !"".equals(jobHuntingDetailsBean.getApplyContactInfo())) {
                tv_number.setText(jobHuntingDetailsBean.getApplyContactInfo() + "");//手机号码
            } else {
                tv_number.setText(jobHuntingDetailsBean.getPhone() + "");//手机号码
            }
            tv_work_experience.setText(jobHuntingDetailsBean.getApplyExperienceWork());//工作经验
            tv_description.setText(jobHuntingDetailsBean.getApplyDesc());//描述简历
        }

        // The menu is handed the same list object that EducationListSuccess later clears and
        // refills.
        shContextMenuEducation = new SHContextMenu(this);
        shContextMenuEducation.setItemList(listEducation);
        shContextMenuEducation.setOnItemSelectListener(new SHContextMenu.OnItemSelectListener() {
            @Override
            public void onItemSelect(int which) {
                tv_education.setText(listEducation.get(which).getStrName());
                strEducation = String.valueOf(listEducation.get(which).getTypeId());
            }
        });

        // Picker options are kept in this order, so index 0 of the picker is always the negotiable
        // choice.
        allList.add("面议");
        allList.add("50元/天");
        allList.add("80元/天");
        allList.add("100元/天");
        allList.add("150元/天");
        allList.add("200元/天");
        allList.add("250元/天");
        allList.add("300元/天");
        allList.add("350元/天");
        allList.add("400元/天");
        allList.add("500元/天");
        allList.add("600元/天");

        // Runs after the edit fill, so a stored phone value replaces whatever contact was loaded
        // from the post being edited.
        if (Hawk.get("phone") != null && !"null".equals(Hawk.get("phone"))) {
            tv_number.setText((CharSequence) Hawk.get("phone"));//手机号码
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

    @Override
    public void setCommentText(String updateText, int textType) {
        // textType is stored even when it matches none of the five cases, in which case no field
        // changes.
        this.textType = textType;
        if (textType == 1) {
            tv_job.setText(updateText);//职位名称
        } else if (textType == 2) {
            // The "天" suffix added here is removed again when publishing. For example, "7天" is
            // sent as "7".
            tv_work_days.setText(updateText + "天");//工期
        } else if (textType == 3) {
            tv_number.setText(updateText);//手机号码
        } else if (textType == 4) {
            tv_work_experience.setText(updateText);//工作经验
        } else if (textType == 5) {
            tv_description.setText(updateText);//描述简历
        }
    }

    /**
     * Filled once in obtainData and reused every time the salary picker opens.
     */
    private List<String> allList = new ArrayList<>();

    /**
     * The view argument is not read; the picker always writes to tv_expected_salary, and wantMoney
     * is worked out later at publish time from that text.
     */
    public void showPickerView(View view) {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The label is rebuilt from its digits. For "80元/天", indexOf("元") is 2,
                        // substring gives "80", and the result is "80元/天" again.
                        if (!allList.get(options1).equals("面议")) {
                            tv_expected_salary.setText(allList.get(options1).substring(0, allList.get(options1).indexOf("元")) + "元/天");//截取原有字符串
                        } else {
                            tv_expected_salary.setText("面议");
                        }
                    }
                }).setTitleText("薪资要求(日薪,单位:/1天)")
                .build();
        pvOptions.setPicker(allList);
        pvOptions.show();
    }

    @OnClick({R.id.activity_time_task_tv_job, R.id.activity_time_task_tv_work_days, R.id.activity_time_task_tv_number, R.id.activity_time_task_tv_education, R.id.activity_time_task_tv_work_experience, R.id.activity_time_task_tv_description, R.id.activity_time_task_tv_release, R.id.ll_location, R.id.activity_time_task_tv_expected_salary, R.id.tv_post_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_post_type://择岗位类型
                // Request code 1 is matched in onActivityResult together with result code 2.
                startActivityForResult(new Intent().setClass(this, PostSelectActivity.class), 1);
                break;
            case R.id.activity_time_task_tv_expected_salary://期望薪资
                showPickerView(tv_expected_salary);
                break;
            case R.id.activity_time_task_tv_education://学历
                shContextMenuEducation.showMenu(tv_education);
                break;
            case R.id.ll_location: //所在位置
                // Opens the map screen only once location permission has been granted, either now
                // or after the permission request.
                locationPermission();
                break;
            case R.id.activity_time_task_tv_release://发布
                // The checks run in order and stop at the first empty field, showing one toast.
                // The description is the only field that is not checked.
                if (TextUtils.isEmpty(tv_job.getText().toString())) {
                    Toast.makeText(this, "求职标题不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Also rejects the placeholder label so that an unchosen post type cannot be sent.
                if ("".equals(tv_post_type.getText().toString()) || "选择岗位类型".equals(tv_post_type.getText().toString())) {
                    Toast.makeText(this, "求职岗位不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tv_work_days.getText().toString())) {
                    Toast.makeText(this, "工期未选择", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tv_expected_salary.getText().toString())) {
                    Toast.makeText(this, "期望薪酬未选择", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tv_number.getText().toString())) {
                    Toast.makeText(this, "联系方式不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tv_work_experience.getText().toString())) {
                    Toast.makeText(this, "工作经验不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Both negotiable labels, the picker's "面议" and the edit fill's "薪资面议", map to
                // "0".
                if (tv_expected_salary.getText().toString().equals("面议") || tv_expected_salary.getText().toString().equals("薪资面议")) {
                    wantMoney = "0";
                } else {
                    // For example, "150元/天" becomes "150".
                    wantMoney = tv_expected_salary.getText().toString().replace("元/天", "");
                }
                // Edits and new posts send the same values in the same order; only JobTempEdit
                // adds publishId at the end.
                if (dataType == 3) {
                    wantedPresenter.JobTempEdit(tv_job.getText().toString(),
                            "2",
                            wantMoney,//最低薪酬
                            wantMoney,//最高薪酬
                            publishLocation,//发布位置
                            workLocation,//工作位置
                            strEducation,//学历
                            tv_number.getText().toString(),//联系方式
                            tv_work_experience.getText().toString(),//工作要求
                            tv_description.getText().toString(),//职位描述
                            "",//福利待遇
                            tv_work_days.getText().toString().replace("天", ""),//工作时长
                            true,
                            tv_location.getText().toString(),
                            titleId + "", publishId);
                } else {
                    // The same value is sent as both the minimum and the maximum salary, so a
                    // chosen daily rate is a fixed amount.
                    wantedPresenter.JobTempList(tv_job.getText().toString(),
                            "2",
                            wantMoney,//最低薪酬
                            wantMoney,//最高薪酬
                            publishLocation,//发布位置
                            workLocation,//工作位置
                            strEducation,//学历
                            tv_number.getText().toString(),//联系方式
                            tv_work_experience.getText().toString(),//工作要求
                            tv_description.getText().toString(),//职位描述
                            "",//福利待遇
                            tv_work_days.getText().toString().replace("天", ""),//工作时长
                            true,
                            tv_location.getText().toString(), titleId + "");
                }
                break;
        }
    }

    @Override
    public void JobTempSuccess(String success) {
        Toast.makeText(getContext(), "发布成功,等待审核", Toast.LENGTH_SHORT).show();
        // Below 90 the prompt's dialog handlers close the screen; otherwise it closes at once with
        // result 2.
        if (infoPerfection < 90) {
            expertDialog("提示", "完善个人信息，能提高成功率哦~", "前往完善信息");
        } else {
            setResult(2);
            finish();
        }
    }

    @Override
    public void JobTempFail(int errorCode, String msg) {
        // The presenter's message is shown as given, and the form stays open so it can be sent
        // again.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void EducationListSuccess(List<EducationListBean> educationBean) {
        // The list is cleared first so a reload does not repeat items; the first item becomes the
        // default education, except when editing, where the entry matching the shown label is used.
        listEducation.clear();
        for (int i = 0; i < educationBean.size(); i++) {
            PopupWindowsBean popBean = new PopupWindowsBean();
            popBean.setStrName(educationBean.get(i).getTitle());
            popBean.setTypeId(educationBean.get(i).getId());
            listEducation.add(popBean);
        }
        // When editing, the default stays "0" if no entry name matches the shown education text
        // exactly.
        if (dataType == 3) {
            for (PopupWindowsBean bean : listEducation) {
                if (tv_education.getText().toString().equals(bean.getStrName())) {
                    strEducation = String.valueOf(bean.getTypeId());
                }
            }
        } else if (!listEducation.isEmpty()) {
            strEducation = String.valueOf(listEducation.get(0).getTypeId());
        }
        // Passes the refilled list again so the menu shows the loaded entries.
        shContextMenuEducation.setItemList(listEducation);
    }

    @Override
    public void EducationListFail(int errorCode, String msg) {
        // On failure the list stays as it was, so strEducation keeps its value, "0" if nothing has
        // loaded yet.
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no intent data is ignored for both request codes.
        if (data != null) {
            if (requestCode == 1 && resultCode == 2) {
                Bundle b = data.getExtras();
                title = b.getString("title");
                // -1 is used when the post-type screen does not return a "titleId".
                titleId = b.getInt("titleId", -1);
                tv_post_type.setText(title);//岗位名称
            }
            // Only the work location and district change here; publishLocation keeps the starting
            // coordinates.
            if (requestCode == BaseConstants.MAP_CODE) {
                Bundle b = data.getExtras();
                workLocation = b.getString("point");
                district = b.getString("district");
                tv_location.setText(district + "");//所在位置
            }
        }
    }

    //专家认证入口
    private void expertDialog(String title, String message, final String btnStr) {
        // The dialog's buttons and its dismiss listener each call setResult(2) and finish, so the
        // screen closes with result 2 whichever way the prompt is left.
        final FWorkDialogBuilder workDialogBuilder = FWorkDialogBuilder.getInstance(this);
        workDialogBuilder
                .withTitle(title)
                .withTitleColor("#333333")
                .withDividerColor("#11000000")
                .withMessage(message)
                .withMessageColor("#666666")
                .withMessageSize(14.0F)
                .withDialogColor("#FFFFFFFF")
                .isCancelableOnTouchOutside(true)
                .withDuration(700)
                .withEffect(Effectstype.SlideBottom)
                .withButton1Text("取消")
                .withButton2Text(btnStr)
                .withButtonDrawableBtn1(R.drawable.btn_selector1)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        workDialogBuilder.dismiss();
                        setResult(2);
                        finish();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the three listed button labels open a follow-up screen; any other
                        // label just dismisses the dialog before the screen closes.
                        if (btnStr.equals("前往专家认证")) {
                            startActivity(new Intent().setClass(TimeWorkActivity.this, ApplyExpertActivity.class));
                            workDialogBuilder.dismiss();
                        } else if (btnStr.equals("前往企业认证")) {
                            startActivity(new Intent().setClass(TimeWorkActivity.this, TechAuthActivity.class));
                            workDialogBuilder.dismiss();
                        } else if (btnStr.equals("前往完善信息")) {
                            startActivity(new Intent().setClass(TimeWorkActivity.this, MyResumeActivity.class));
                            workDialogBuilder.dismiss();
                        } else {
                            workDialogBuilder.dismiss();
                        }
                        setResult(2);
                        finish();
                    }
                }).show();
        // The listener is added after show(), so it also covers dismissal by touching outside the
        // dialog.
        workDialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setResult(2);
                finish();
            }
        });
    }

    public void locationPermission() {
        //判断是否获取权限
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // 200 is the request code checked in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 200);
        } else {
            startActivityForResult(new Intent().setClass(this, MapSelectActivity.class), BaseConstants.MAP_CODE);
        }
    }

    //在权限请求的回调方法中，可以利用下面的代码进行申请结果的处理
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            // An empty grantResults array counts as a refusal and shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(new Intent().setClass(this, MapSelectActivity.class), BaseConstants.MAP_CODE);
            } else {//定位权限被拒绝时提示
                Toast.makeText(this, "未开启定位权限,请手动到设置去开启权限", Toast.LENGTH_LONG).show();
            }
        }
    }
}
