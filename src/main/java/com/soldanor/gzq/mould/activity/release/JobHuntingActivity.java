/*
 * Lets the user publish a job-seeking post, or edit an existing one when a JobHuntingDetailsBean
 * arrives as the "jobHuntingDetailsBean" intent extra. Form state lives partly in the views and
 * partly in string fields: salary bounds, work state code, education id and location strings. The
 * release click reads these and passes them to JobWantedPresenter, which creates or edits the post
 * depending on dataType. EducationListPresenter fills the education menu through
 * EducationListSuccess, while PostSelectActivity and MapSelectActivity return the post type and
 * work location through onActivityResult. Hawk supplies the cached location, district, phone and
 * profile completeness, and a successful publish ends the activity with result code 2.
 */
package com.soldanor.gzq.mould.activity.release;

import android.Manifest;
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
import com.soldanor.gzq.mould.network.JobWanted.IJobWantedView;
import com.soldanor.gzq.mould.network.JobWanted.JobWantedPresenter;
import com.soldanor.gzq.mould.util.popupwindow.PopupWindowsBean;
import com.soldanor.gzq.mould.util.popupwindow.SHContextMenu;
import com.soldanor.gzq.mould.weight.dialog.CommentDialogFragment;
import com.soldanor.gzq.mould.weight.dialog.DialogFragmentDataCallback;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.FWorkDialogBuilder;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布求职
 */
public class JobHuntingActivity extends ToolbarBaseActivity implements
        DialogFragmentDataCallback, IJobWantedView, IEducationListView {
    @BindView(R.id.activity_job_hunting_tv_job)
    EditText tv_job;//求职标题
    @BindView(R.id.activity_job_hunting_tv_expected_salary)
    TextView tv_expected_salary;//期望薪资
    @BindView(R.id.activity_job_hunting_tv_work_state)
    TextView tv_work_state;//当前工作状态
    @BindView(R.id.activity_job_hunting_tv_people_number)
    EditText tv_people_number;//联系方式
    @BindView(R.id.activity_job_hunting_tv_work_experience)
    EditText tv_work_experience;//工作经验
    @BindView(R.id.activity_job_hunting_tv_description)
    EditText tv_description;//简介
    @BindView(R.id.activity_job_hunting_tv_location)
    TextView tv_location;//工作地点
    @BindView(R.id.activity_job_hunting_tv_min_salary)
    TextView tv_min_salary;//输入最小薪酬
    @BindView(R.id.activity_job_hunting_tv_max_salary)
    TextView tv_max_salary;//输入最大薪酬
    JobWantedPresenter wantedPresenter;
    EducationListPresenter educationListPresenter;//学历列表
    /**
     * Fallback coordinates used only when Hawk has no cached "longitude" or "latitude".
     */
    double longitude = 120.0;//经度
    double latitude = 30.0;//纬度
    @BindView(R.id.activity_job_hunting_tv_education)
    TextView tv_education;//学历
    String strEducation;
    @BindView(R.id.tv_post_type)
    TextView tv_post_type;//岗位类型
    String strWorkSate = "1";//工作状态(默认1-应届生2-在职3-离职)

    String maxSalary = "";//最大薪资
    String minSalary = "";//最小薪资
    String title = "";
    /**
     * Post type id sent with the post; it is loaded from an edited posting or set from
     * PostSelectActivity's "titleId" extra, which falls back to -1 when missing.
     */
    int titleId;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;

    /**
     * Salary labels "1k" to "100k"; allList index k holds the label for k+1 thousand.
     */
    private List<String> allList = new ArrayList<>();
    /**
     * First picker column with 101 entries: "面议" at index 0, then "1k" to "100k".
     */
    private List<String> leftList = new ArrayList<>();
    /**
     * Second picker column for each leftList entry: for index i from 1 to 99 it holds the labels
     * from (i+1)k to 100k, and indexes 0 and 100 each hold just their own label.
     */
    private List<List<String>> rightList = new ArrayList<>();
    /**
     * Text and hint prefilled into CommentDialogFragment, read back through getCommentText and
     * getCommentHintText.
     */
    String CommentText = "";
    String CommentHintText = "";
    /**
     * Last type received by setCommentText; it picks which view that call wrote to.
     */
    int textType = -1;

    SHContextMenu shContextMenuEducation;
    SHContextMenu shContextMenuState;
    /**
     * Work-state labels; their order matches the codes 1, 2 and 3 kept in strWorkSate.
     */
    String[] strState = new String[]{"应届生", "在职", "离职"};
    List<PopupWindowsBean> listState = new ArrayList<>();
    List<PopupWindowsBean> listEducation = new ArrayList<>();
    /**
     * Both locations are "longitude,latitude" strings; publishLocation keeps the cached position,
     * while workLocation can be replaced by the map screen's "point".
     */
    String publishLocation = "";
    String workLocation = "";
    /**
     * Profile completeness read from Hawk; it stays 0.0 when nothing is cached, so the completion
     * prompt shows after publishing.
     */
    double infoPerfection;

    String district = "";//地址

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_job_hunting);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        setToolbarCenterTv("发布求职");
        // Pan mode keeps the focused input field visible over the keyboard without resizing the
        // form.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//软键盘弹出时平移布局
        if (Hawk.get("longitude") != null) {
            longitude = (double) Hawk.get("longitude");
        }
        if (Hawk.get("latitude") != null) {
            latitude = (double) Hawk.get("latitude");
        }
        if (Hawk.get("district") != null) {
            district = (String) Hawk.get("district");
        }
        publishLocation = longitude + "," + latitude;
        workLocation = longitude + "," + latitude;
        tv_location.setText("" + district);
        wantedPresenter = new JobWantedPresenter(this, this);
        educationListPresenter = new EducationListPresenter(this, this);
        // Requests the education options; EducationListSuccess later fills listEducation and picks
        // a default strEducation.
        educationListPresenter.EducationListList(true);
        if (Hawk.get("infoPerfection") != null) {
            infoPerfection = (double) Hawk.get("infoPerfection");
        }
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void obtainData() {
        jobHuntingDetailsBean = (JobHuntingDetailsBean) getIntent().getSerializableExtra("jobHuntingDetailsBean");

        // A posting extra switches the screen to edit mode: dataType 3 and publishId make the
        // release click call JobWantedEdit, and the form is prefilled from the posting.
        if (jobHuntingDetailsBean != null && !"".equals(jobHuntingDetailsBean)) {
            dataType = 3;
            publishId = jobHuntingDetailsBean.getPublishId() + "";
            tv_job.setText(jobHuntingDetailsBean.getPost());
            tv_post_type.setText(jobHuntingDetailsBean.getApplyPost());
            titleId = jobHuntingDetailsBean.getDictPostId();
            // Status 1 needs no assignment because strWorkSate already defaults to "1".
            if (jobHuntingDetailsBean.getApplyWorkStatus() == 1) {
                tv_work_state.setText("应届生");
            } else if (jobHuntingDetailsBean.getApplyWorkStatus() == 2) {
                tv_work_state.setText("在职");
                strWorkSate = "2";
            } else if (jobHuntingDetailsBean.getApplyWorkStatus() == 3) {
                tv_work_state.setText("离职");
                strWorkSate = "3";
            }
            // Both bounds at zero mean negotiable pay, kept as "0" strings to match what the
            // release click sends for "面议".
            if (jobHuntingDetailsBean.getApplyMinSalary() == 0 && jobHuntingDetailsBean.getApplyMaxSalary() == 0) {
                tv_expected_salary.setText("薪资面议");
                minSalary = "0";
                maxSalary = "0";
            } else {
                minSalary = jobHuntingDetailsBean.getApplyMinSalary() + "";
                maxSalary = jobHuntingDetailsBean.getApplyMaxSalary() + "";
                tv_expected_salary.setText(jobHuntingDetailsBean.getApplyMinSalary() / 1000 + "K-" + jobHuntingDetailsBean.getApplyMaxSalary() / 1000 + "K/月");
            }
            tv_education.setText(jobHuntingDetailsBean.getApplyEduTitle());
            // The posting's own contact info wins; the posting's phone is the fallback when that
            // info is null or empty.
            if (jobHuntingDetailsBean.getApplyContactInfo() != null && !"".equals(jobHuntingDetailsBean.getApplyContactInfo())) {
                tv_people_number.setText("" + jobHuntingDetailsBean.getApplyContactInfo());
            } else {
                tv_people_number.setText("" + jobHuntingDetailsBean.getPhone());
            }
            tv_work_experience.setText(jobHuntingDetailsBean.getApplyExperienceWork());
            tv_description.setText(jobHuntingDetailsBean.getApplyDesc());
        }
        for (int i = 1; i <= 100; i++) {
            allList.add(i + "k");
        }
        // Runs 101 times, i from 0 to 100. For example, i = 3 adds "3k" to leftList and the list
        // "4k" to "100k" (97 labels) to rightList, so the right column always starts above the
        // chosen minimum.
        for (int i = 0; i <= allList.size(); i++) {
            List<String> rightTemp = new ArrayList<>();
            if (i == 0) {
                leftList.add("面议");
                rightTemp.add("面议");
                rightList.add(rightTemp);
            } else if (i == allList.size()) {
                leftList.add(allList.size() + "k");
                rightTemp.add(allList.size() + "k");
                rightList.add(rightTemp);
            } else {
                for (int j = i + 1; j <= allList.size(); j++) {
                    rightTemp.add(j + "k");
                }
                leftList.add(i + "k");
                rightList.add(rightTemp);
            }
        }
        // Menu items are added in strState order, so indexes 0 to 2 line up with the codes 1 to 3.
        for (int i = 0; i < strState.length; i++) {
            PopupWindowsBean bean = new PopupWindowsBean();
            bean.setStrName(strState[i]);
            listState.add(bean);
        }
        shContextMenuState = new SHContextMenu(this);
        shContextMenuState.setItemList(listState);
        shContextMenuState.setOnItemSelectListener(new SHContextMenu.OnItemSelectListener() {
            @Override
            public void onItemSelect(int which) {
                // The label is matched by text, and any label other than the first two maps to
                // code "3".
                if (listState.get(which).getStrName().equals("应届生")) {
                    tv_work_state.setText(listState.get(which).getStrName());
                    strWorkSate = "1";
                } else if (listState.get(which).getStrName().equals("在职")) {
                    tv_work_state.setText(listState.get(which).getStrName());
                    strWorkSate = "2";
                } else {
                    tv_work_state.setText(listState.get(which).getStrName());
                    strWorkSate = "3";
                }
            }
        });
        shContextMenuEducation = new SHContextMenu(this);
        shContextMenuEducation.setItemList(listEducation);
        shContextMenuEducation.setOnItemSelectListener(new SHContextMenu.OnItemSelectListener() {
            @Override
            public void onItemSelect(int which) {
                tv_education.setText(listEducation.get(which).getStrName());
                strEducation = listEducation.get(which).getTypeId() + "";
            }
        });
        // The cached phone replaces whatever contact text is already set, including the posting's
        // value in edit mode, unless it is the literal string "null".
        if (Hawk.get("phone") != null) {
            if (!"null".equals(Hawk.get("phone"))) {
                tv_people_number.setText((CharSequence) Hawk.get("phone"));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.activity_job_hunting_tv_release, R.id.activity_job_hunting_tv_expected_salary,
            R.id.activity_job_hunting_tv_job,
            R.id.activity_job_hunting_tv_work_state, R.id.activity_job_hunting_tv_min_salary,
            R.id.activity_job_hunting_tv_max_salary, R.id.activity_job_hunting_tv_people_number,
            R.id.activity_job_hunting_tv_work_experience, R.id.activity_job_hunting_tv_description,
            R.id.activity_job_hunting_tv_education,
            R.id.tv_post_type, R.id.card_job_state, R.id.ll_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_location:
                locationPermission();
                break;
            case R.id.activity_job_hunting_tv_work_state:
            case R.id.card_job_state:
                // Tapping the state text and tapping its card open the same menu, anchored to
                // tv_work_state.
                shContextMenuState.showMenu(tv_work_state);
                break;
            case R.id.tv_post_type:
                // Request code 1 is matched in onActivityResult, together with result code 2, to
                // read the chosen post type.
                startActivityForResult(new Intent()
                        .setClass(JobHuntingActivity.this, PostSelectActivity.class), 1);
                break;
            case R.id.activity_job_hunting_tv_education:
                shContextMenuEducation.showMenu(tv_education);
                break;
            case R.id.activity_job_hunting_tv_release:
                // Checks run in order and the first empty field shows a toast and aborts the
                // submission; education, location and description are not checked here.
                if (TextUtils.isEmpty(tv_job.getText().toString())) {
                    Toast.makeText(this, "求职标题不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else if ("".equals(tv_post_type.getText().toString()) ||
                        "选择岗位类型".equals(tv_post_type.getText().toString())) {
                    Toast.makeText(this, "岗位类型不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(tv_expected_salary.getText().toString())) {
                    Toast.makeText(this, "期望薪酬未选择", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(tv_work_state.getText().toString())) {
                    Toast.makeText(this, "工作状态未选择", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(tv_people_number.getText().toString())) {
                    Toast.makeText(this, "联系方式不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(tv_work_experience.getText().toString())) {
                    Toast.makeText(this, "工作经验不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Picking "面议" leaves minSalary as "面议000" (the label plus "000"), so both bounds
                // are reset to "0" before sending.
                if ("面议".equals(tv_expected_salary.getText().toString())) {
                    minSalary = "0";
                    maxSalary = "0";
                }
                // Covers the case where the work location is an empty string by sending the
                // publishing position instead.
                if ("".equals(workLocation)) {
                    workLocation = publishLocation;
                }
                // Edit mode passes publishId and returns right away; otherwise a new post is
                // created.
                if (dataType == 3) {
                    wantedPresenter.JobWantedEdit(tv_job.getText().toString(), "1", minSalary + "",
                            maxSalary + "", publishLocation, workLocation, strEducation, tv_people_number.getText().toString(),
                            tv_work_experience.getText().toString(), tv_description.getText().toString(),
                            strWorkSate, "", true, titleId + "", publishId);
                    return;
                } else {
                    wantedPresenter.JobWantedList(tv_job.getText().toString(), "1", minSalary + "",
                            maxSalary + "", publishLocation, workLocation, strEducation, tv_people_number.getText().toString(),
                            tv_work_experience.getText().toString(), tv_description.getText().toString(),
                            strWorkSate, "", true, titleId + "");
                }
                break;
            case R.id.activity_job_hunting_tv_expected_salary:
                showPickerView(tv_expected_salary);
                break;
            case R.id.activity_job_hunting_tv_min_salary:
                // The hint and current text are stored before the dialog is built so the callback
                // getters can return them; setCommentText routes type 2 to tv_min_salary.
                CommentHintText = "请输入薪酬";
                CommentText = tv_min_salary.getText().toString();
                CommentDialogFragment dialogFragment2 = new CommentDialogFragment(2);
                dialogFragment2.show(getFragmentManager(), "CommentDialogFragment");
                break;
            case R.id.activity_job_hunting_tv_max_salary:
                CommentHintText = "请输入薪酬";
                CommentText = tv_max_salary.getText().toString();
                // Type 3 makes setCommentText write the returned text into tv_max_salary.
                CommentDialogFragment dialogFragment3 = new CommentDialogFragment(3);
                dialogFragment3.show(getFragmentManager(), "CommentDialogFragment");
                break;
            default:
                break;
        }
    }

    public void showPickerView(View v) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Index 0 ("面议") and index 100 ("100k") have a single second-column entry, so only
                // one label is shown.
                if (options1 == 0 || options1 == leftList.size() - 1) {
                    tv_expected_salary.setText(leftList.get(options1));
                } else {
                    // allList.get(options1 + option2) equals rightList.get(options1).get(option2).
                    // For example, options1 = 3 and option2 = 2 give "3k" plus allList.get(5) =
                    // "6k", shown as "3k~6k".
                    tv_expected_salary.setText(new StringBuffer(leftList.get(options1)).append("~").append(allList.get(options1 + option2)));
                }
                // Strips "k" and appends "000" to get the amount; with the example above, min
                // becomes "3000" and max becomes "6000", and "100k" gives "100000" for both
                // bounds.
                minSalary = leftList.get(options1).replace("k", "") + "000";
                maxSalary = rightList.get(options1).get(option2).replace("k", "") + "000";
            }
        }).setTitleText("薪资要求(月薪,单位:千元)").build();
        // Linked columns: rightList.get(i) supplies the second column when leftList entry i is
        // selected.
        pvOptions.setPicker(leftList, rightList);//两级选择器
        pvOptions.show();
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
    public void setCommentText(String commentText, int textType) {
        // Types 1 to 6 map to title, min salary, max salary, contact, experience and description;
        // any other value only updates textType.
        this.textType = textType;
        if (textType == 1) {
            tv_job.setText(commentText);
        } else if (textType == 2) {
            tv_min_salary.setText(commentText);
        } else if (textType == 3) {
            tv_max_salary.setText(commentText);
        } else if (textType == 4) {
            tv_people_number.setText(commentText);
        } else if (textType == 5) {
            tv_work_experience.setText(commentText);
        } else if (textType == 6) {
            tv_description.setText(commentText);
        }

    }

    @Override
    public void JobWantedSuccess(String message) {
        // getContext is checked before showing a toast; the later branches still run either way.
        if (getContext() != null) {
            Toast.makeText(getContext(), "发布成功,等待审核", Toast.LENGTH_SHORT).show();
        }
        // Completeness below 90 shows the prompt, and every way out of that dialog also sets
        // result 2 and finishes.
        if (infoPerfection < 90) {
            //不完善的话出现弹窗
            expertDialog("提示", "请您完善资料，我们将更精确推送给更专业的人~", "前往完善信息");
        } else {
            setResult(2);
            finish();
        }
    }

    @Override
    public void JobWantedFail(int code, String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void EducationListSuccess(List<EducationListBean> data) {
        // The list is cleared first so that a repeated load replaces the entries instead of adding
        // duplicates.
        listEducation.clear();
        for (int i = 0; i < data.size(); i++) {
            PopupWindowsBean bean = new PopupWindowsBean();
            bean.setStrName(data.get(i).getTitle());
            bean.setTypeId(data.get(i).getId());
            listEducation.add(bean);
        }
        // The loaded posting's education is preselected when its title matches an entry, else the
        // first entry, so strEducation has a value even if the user
        // never opens the menu. With an empty list it keeps its previous value.
        if (!listEducation.isEmpty()) {
            strEducation = listEducation.get(0).getTypeId() + "";
            for (PopupWindowsBean bean : listEducation) {
                if (jobHuntingDetailsBean != null && TextUtils.equals(bean.getStrName(), jobHuntingDetailsBean.getApplyEduTitle())) {
                    strEducation = bean.getTypeId() + "";
                }
            }
        }
        // The refilled list is handed to the menu again so that the menu shows the loaded entries.
        shContextMenuEducation.setItemList(listEducation);
    }

    @Override
    public void EducationListFail(int code, String message) {
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != data) {
            // Only PostSelectActivity's result code 2 counts; titleId becomes -1 when the extra is
            // missing.
            if (requestCode == 1 && resultCode == 2) {
                Bundle bundle = data.getExtras();
                title = bundle.getString("title");
                titleId = bundle.getInt("titleId", -1);
                tv_post_type.setText(title);
            }
            // Only the work location and the district label change; publishLocation keeps the
            // cached coordinates.
            if (requestCode == BaseConstants.MAP_CODE) {
                Bundle bundle = data.getExtras();
                workLocation = bundle.getString("point");
                district = bundle.getString("district");
                tv_location.setText("" + district);
            }
        }
    }


    JobHuntingDetailsBean jobHuntingDetailsBean;
    int dataType = -1;//3重新发布
    String publishId = "";//重新发布id

    private void expertDialog(String title, String detail, String btnStr) {
        final FWorkDialogBuilder dialogBuilder = FWorkDialogBuilder.getInstance(this);
        dialogBuilder
                .withTitle(title)
                .withTitleColor("#333333")
                .withDividerColor("#11000000")
                .withMessage(detail)
                .withMessageColor("#666666")
                .withMessageSize(14)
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
                        dialogBuilder.dismiss();
                        setResult(2);
                        finish();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button label picks the target screen; the only call here passes
                        // "前往完善信息", which opens MyResumeActivity before this activity finishes.
                        if (btnStr.equals("前往专家认证")) {
                            startActivity(new Intent().setClass(JobHuntingActivity.this, ApplyExpertActivity.class));
                            dialogBuilder.dismiss();
                        } else if (btnStr.equals("前往企业认证")) {
                            startActivity(new Intent().setClass(JobHuntingActivity.this, TechAuthActivity.class));
                            dialogBuilder.dismiss();
                        } else if (btnStr.equals("前往完善信息")) {
                            startActivity(new Intent().setClass(JobHuntingActivity.this, MyResumeActivity.class));
                            dialogBuilder.dismiss();
                        } else {
                            dialogBuilder.dismiss();
                        }
                        setResult(2);
                        finish();
                    }
                })
                .show();
        // Attached after show(); the dialog can be cancelled by touching outside it, and that
        // dismissal also sets result 2 and finishes.
        dialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setResult(2);
                finish();
            }
        });
    }

    //选择位置
    public void locationPermission() {
        // The map screen opens directly once fine location is granted; otherwise a request with
        // code 200 is made and onRequestPermissionsResult continues from there.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
        } else {
            startActivityForResult(new Intent().setClass(JobHuntingActivity.this, MapSelectActivity.class), BaseConstants.MAP_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 200:
                // An empty grantResults array is treated as a denial and shows the toast instead
                // of opening the map.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent().setClass(JobHuntingActivity.this, MapSelectActivity.class), BaseConstants.MAP_CODE);
                } else {
                    Toast.makeText(JobHuntingActivity.this, "未开启定位权限,请手动到设置去开启权限", Toast.LENGTH_LONG).show();
                }

                break;
        }
    }
}
