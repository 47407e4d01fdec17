/*
 * Shows the user's resume, lets each field be edited, and submits the whole resume back to the
 * server. obtainData creates the fetch and upload presenters, starts the fetch, builds the sex,
 * work-years and job-state choices, and binds both RecyclerViews to dataList and dataListCase,
 * which the adapters read from. The fetch result fills the views through GetUserResumeSuccess, and
 * the child screens send edited values back through onActivityResult, keyed by request code.
 * Deleting a row posts a delete request and then fetches the whole resume again, so the server's
 * lists replace the local ones. A successful upload closes the screen.
 */
package com.soldanor.gzq.mould.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.adapter.MyResumeClassicCaseAdapter;
import com.soldanor.gzq.mould.adapter.MyResumeExperienceAdapter;
import com.soldanor.gzq.mould.bean.my.CertBean;
import com.soldanor.gzq.mould.network.GetUserResume.GetUserResumeBean;
import com.soldanor.gzq.mould.network.GetUserResume.GetUserResumePresenter;
import com.soldanor.gzq.mould.network.GetUserResume.IGetUserResumeView;
import com.soldanor.gzq.mould.network.UploadUserResume.IUploadUserResumeView;
import com.soldanor.gzq.mould.network.UploadUserResume.UploadUserResumePresenter;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.soldanor.gzq.mould.util.popupwindow.PopupWindowsBean;
import com.soldanor.gzq.mould.util.popupwindow.SHContextMenu;
import com.soldanor.gzq.mould.weight.dialog.ProfessionSelectDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的简历
 */
public class MyResumeActivity extends ToolbarBaseActivity implements IGetUserResumeView, IUploadUserResumeView {


    @BindView(R.id.activity_my_resume_tv_nickname)
    EditText tv_nickname;
    @BindView(R.id.activity_my_resume_tv_sex)
    TextView tv_sex;
    @BindView(R.id.activity_my_resume_tv_phone)
    TextView tv_phone;
    @BindView(R.id.activity_my_resume_tv_email)
    TextView tv_email;
    @BindView(R.id.activity_my_resume_tv_work_years)
    TextView tv_work_years;
    @BindView(R.id.activity_my_resume_tv_job)
    TextView tv_job;
    @BindView(R.id.activity_my_resume_tv_company)
    TextView tv_company;
    @BindView(R.id.activity_my_resume_tv_work_in)
    TextView tv_work_in;
    @BindView(R.id.activity_my_resume_tv_work_good)
    TextView tv_work_good;
    @BindView(R.id.activity_my_resume_rv_work_experience)
    RecyclerView rv_work_experience;
    @BindView(R.id.activity_my_resume_rv_work_case)
    RecyclerView rv_work_case;

    @BindView(R.id.et_skill)
    EditText etSkill;
    /**
     * Profession code from the last ProfessionSelectDialog choice, while tv_work_good shows its
     * name; the code is stored here but the upload call sends only the name text.
     */
    int profession;

    MyResumeClassicCaseAdapter adapterCase;//作品

    MyResumeExperienceAdapter adapter;//经历

    GetUserResumePresenter userResumePresenter;

    UploadUserResumePresenter uploadUserResumePresenter;
    /**
     * Backing list for the experience adapter, which keeps this same instance, so it is changed in
     * place with clear/addAll/add and then notifyDataSetChanged rather than replaced.
     */
    private List<GetUserResumeBean.UserExperienceVoListBean> dataList = new ArrayList<>();
    /**
     * Backing list for the case adapter, kept in place for the same reason as dataList.
     */
    private List<GetUserResumeBean.UserCaseVoListBean> dataListCase = new ArrayList<>();
    /**
     * Phone passed in by the caller; shown at once, then replaced once the resume loads.
     */
    private String phone;
    /**
     * Sex options for the picker; index 0 "男" and index 1 "女" match the server codes 1 and 2 read
     * in GetUserResumeSuccess.
     */
    private List<String> allList = new ArrayList<>();

    /**
     * Menu items built from strYears, in the same order, so a selected position indexes both.
     */
    List<PopupWindowsBean> listYears = new ArrayList<>();

    String[] strYears = {"应届生","1年以内","1-3年","3-5年","5-10年","10年以上"};

    /**
     * Popup menus for work years and job state; both are created in obtainData and must exist
     * before the matching layout is clicked.
     */
    SHContextMenu shContextMenuYears, shContextMenuState;

    String[] strState = {"在职","离职"};

    List<PopupWindowsBean> listState = new ArrayList<>();

    /**
     * Filled only by getCert's success callback.
     */
    String realName = "";

    /**
     * Sets the layout, a transparent status bar with dark icons, and the centred toolbar title.
     */
    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_my_resume);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("我的简历");
    }

    /**
     * The loading indicator started here is stopped only by the fetch callbacks, on success or
     * failure.
     */
    @Override
    protected void initView() {
        phone = getIntent().getStringExtra("phone");
        tv_phone.setText(phone);
        startLoading();
    }

    @Override
    protected void initEvent() {
    }

    /**
     * The fetch is started before the adapters below are created; GetUserResumeSuccess calls
     * notifyDataSetChanged on them, so both adapters must exist by the time that callback runs.
     */
    @Override
    protected void obtainData() {
        userResumePresenter = new GetUserResumePresenter(this, this);
        uploadUserResumePresenter = new UploadUserResumePresenter(this, this);
        userResumePresenter.GetUserResumeList(true);


        allList.add("男");
        allList.add("女");

        //年限
        for (int i = 0; i < strYears.length; i++) {
            PopupWindowsBean popupWindowsBean = new PopupWindowsBean();
            popupWindowsBean.setStrName(strYears[i]);
            listYears.add(popupWindowsBean);
        }

        //在职状态
        for (int i = 0; i < strState.length; i++) {
            PopupWindowsBean popupWindowsBean = new PopupWindowsBean();
            popupWindowsBean.setStrName(strState[i]);
            listState.add(popupWindowsBean);
        }


        shContextMenuYears = new SHContextMenu(this);
        shContextMenuYears.setItemList(listYears);
        // The chosen label goes straight into the view, and the upload later sends that label text
        // unchanged.
        shContextMenuYears.setOnItemSelectListener(new SHContextMenu.OnItemSelectListener() {
            @Override
            public void onItemSelect(int pos) {
                tv_work_years.setText(listYears.get(pos).getStrName());
            }
        });

        shContextMenuState = new SHContextMenu(this);
        shContextMenuState.setItemList(listState);
        shContextMenuState.setOnItemSelectListener(new SHContextMenu.OnItemSelectListener() {
            @Override
            public void onItemSelect(int pos) {
                if (listState.get(pos).getStrName().equals("在职")){
                    tv_work_in.setText(listState.get(pos).getStrName());
                }else {
                    tv_work_in.setText(listState.get(pos).getStrName());
                }
            }
        });

        // A single-column vertical staggered grid, so each list shows one row per item.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rv_work_experience.setLayoutManager(layoutManager);
        adapter = new MyResumeExperienceAdapter(R.layout.item_project_experience_fragment, dataList, deleteCallBack);
        rv_work_experience.setAdapter(adapter);
        StaggeredGridLayoutManager layoutManagerCase = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        rv_work_case.setLayoutManager(layoutManagerCase);
        adapterCase = new MyResumeClassicCaseAdapter(R.layout.item_classic_case_fragment,dataListCase,deleteCallBacka);
        rv_work_case.setAdapter(adapterCase);


    }





    /**
     * Fills each view from the fetched resume; several fields keep their current text when the
     * server value is empty, so a blank server field does not erase what is shown.
     */
    @Override
    public void GetUserResumeSuccess(GetUserResumeBean bean) {
        if (bean != null) {
            tv_nickname.setText(bean.getName());
            etSkill.setText(bean.getSkill());
            // Sex codes map 1 to "男" and 2 to "女"; any other code clears the view, which then
            // fails the sex check on submit.
            if (bean.getSex() == 1) {
                tv_sex.setText("男");
            } else if (bean.getSex() == 2) {
                tv_sex.setText("女");
            } else {
                tv_sex.setText("");
            }
            // An empty mobile, or the single character "*", falls back to the phone kept in Hawk
            // storage under "phone".
            if (TextUtils.isEmpty(bean.getMobile())||"*".equals(bean.getMobile())) {
                tv_phone.setText(Hawk.get("phone"));
            } else {
                tv_phone.setText(bean.getMobile());
            }
            // An empty email falls back to the value kept in Hawk under "email".
            if (TextUtils.isEmpty(bean.getEmail())) {
                tv_email.setText(Hawk.get("email"));
            } else {
                tv_email.setText(bean.getEmail());
            }
            if (!TextUtils.isEmpty(bean.getWorkYear()))
                tv_work_years.setText(bean.getWorkYear());
            if (!TextUtils.isEmpty(bean.getPosition()))
                tv_job.setText(bean.getPosition());
            if (!TextUtils.isEmpty(bean.getTech()))
                tv_company.setText(bean.getTech());
            // Only isIncumbent 1 means employed; every other value, 0 included, shows "离职".
            tv_work_in.setText(bean.getIsIncumbent() == 1 ? "在职" : "离职");
            if (!TextUtils.isEmpty(bean.getExpertise()))
                tv_work_good.setText(bean.getExpertise());
            // The local list is replaced whenever the server sends a list, even an empty one. A
            // null list keeps whatever rows are already shown.
            if (bean.getUserExperienceVoList() != null) {
                dataList.clear();
                dataList.addAll(bean.getUserExperienceVoList());
                adapter.notifyDataSetChanged();
            }
            // Same rule as for experiences: a missing case list leaves the current rows in place.
            if (bean.getUserCaseVoList() !=null){
                dataListCase.clear();
                dataListCase.addAll(bean.getUserCaseVoList());
                adapterCase.notifyDataSetChanged();
            }
        }
        // Runs even when bean is null, so the loading indicator always stops.
        stopLoading();

    }

    /**
     * Shows the server message if a context is still available and stops the loading indicator;
     * the views keep whatever they held before.
     */
    @Override
    public void GetUserResumeFail(int errCode, String message) {
        if (getContext() != null)
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        stopLoading();

    }

    /**
     * Confirms the update and closes the screen, so edits not yet submitted are dropped.
     */
    @Override
    public void UploadUserResumeSuccess(String data) {
        if (getContext() != null)
            Toast.makeText(getContext(), "更新成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Only shows the message; the screen stays open so the user can retry.
     */
    @Override
    public void UploadUserResumeFail(int errCode, String message) {
        if (getContext() != null)
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Butter Knife routes clicks on every listed view to this method, and the switch dispatches on
     * the view id; an id without a case does nothing.
     */
    @OnClick({2131296491, R.id.activity_my_resume_tv_commit, R.id.activity_my_resume_layout_sex,
            R.id.activity_my_resume_layout_phone, R.id.activity_my_resume_layout_email,
            R.id.activity_my_resume_layout_work_years, R.id.activity_my_resume_layout_company,
            R.id.activity_my_resume_layout_work_job, R.id.activity_my_resume_layout_work_in,
            R.id.activity_my_resume_layout_work_good, R.id.activity_my_home_page_btn_upload_experience,
            R.id.activity_my_home_page_btn_upload})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_my_resume_tv_commit:
                // Checks run in a fixed order and stop at the first failure, so only one message
                // shows per tap. A name left as "未填写" counts as empty.
                if (TextUtils.isEmpty(tv_nickname.getText().toString()) ||
                        "未填写".equals(tv_nickname.getText().toString())) {
                    if (getContext() != null)
                        Toast.makeText(getContext(), "姓名不能为空，请先实名注册", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tv_sex.getText().toString())) {
                    if (getContext() != null)
                        Toast.makeText(getContext(), "性别不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tv_phone.getText().toString())) {
                    if (getContext() != null)
                        Toast.makeText(getContext(), "联系方式不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(tv_work_years.getText().toString())) {
                    if (getContext() != null)
                        Toast.makeText(getContext(), "工作年限不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tv_work_in.getText().toString())) {
                    if (getContext() != null)
                        Toast.makeText(getContext(), "在职状态未选择", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tv_work_good.getText().toString())) {
                    if (getContext() != null)
                        Toast.makeText(getContext(), "擅长不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etSkill.getText().toString())) {
                    if (getContext() != null)
                        Toast.makeText(getContext(), "专业技能不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Sex and job state are sent as codes: "男" becomes "1" and any other text "2";
                // "在职" becomes "1" and any other text "2". Email, job and company are not checked
                // and may be sent empty.
                uploadUserResumePresenter.UploadUserResumeList(tv_nickname.getText().toString(),
                        "男".equals(tv_sex.getText().toString()) ? "1" : "2",
                        tv_phone.getText().toString(), tv_email.getText().toString(),
                        tv_work_years.getText().toString(), tv_job.getText().toString(),
                        tv_company.getText().toString(),
                        "在职".equals(tv_work_in.getText().toString()) ? "1" : "2",
                        tv_work_good.getText().toString(), true,
                        etSkill.getText().toString());
                break;
            case R.id.activity_my_resume_layout_sex:
                showPickerView(tv_sex);
                break;
            // Phone, job and company all reuse one input screen, told apart only by the hint text
            // and by request codes 1, 3 and 4, which onActivityResult uses to pick the view to
            // fill.
            case R.id.activity_my_resume_layout_phone:
                Intent intent1 = new Intent(this, MyResumeMessageUploadActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("hintText", "请输入您的联系方式");
                intent1.putExtras(bundle1);
                startActivityForResult(intent1, 1);
                break;
            case R.id.activity_my_resume_layout_email:
                // The placeholder "未填写" is passed to the mail screen as an empty string so it is
                // not treated as a real address.
                if ("未填写".equals(tv_email.getText().toString())) {
                    startActivityForResult(new Intent().putExtra("emailNum", "").setClass(this, ChangeMailActivity.class), 2);
                } else {
                    startActivityForResult(new Intent().putExtra("emailNum", tv_email.getText().toString()).setClass(this, ChangeMailActivity.class), 2);
                }
                break;
            case R.id.activity_my_resume_layout_work_years:
                shContextMenuYears.showMenu(tv_work_years);
                break;
            case R.id.activity_my_resume_layout_company:
                Intent intent3 = new Intent(this, MyResumeMessageUploadActivity.class);
                Bundle bundle3 = new Bundle();
                bundle3.putString("hintText", "请输入您的公司");
                intent3.putExtras(bundle3);
                startActivityForResult(intent3, 4);
                break;
            case R.id.activity_my_resume_layout_work_job:
                Intent intent2 = new Intent(this, MyResumeMessageUploadActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("hintText", "请输入您的职位");
                intent2.putExtras(bundle2);
                startActivityForResult(intent2, 3);
                break;
            case R.id.activity_my_resume_layout_work_in:
                shContextMenuState.showMenu(tv_work_in);
                break;
            case R.id.activity_my_resume_layout_work_good:
                // The dialog fills the text and stores the profession code; it is not started for
                // a result, so request code 5 is not used by this path.
                ProfessionSelectDialog selectDialog =
                        new ProfessionSelectDialog(this,
                                new ProfessionSelectDialog.StateHandler() {
                                    @Override
                                    public void handle(int profession, String name) {
                                        tv_work_good.setText(name);
                                        MyResumeActivity.this.profession = profession;
                                    }
                                });
                selectDialog.show();
                break;
            // Request codes 6 and 7 return a new experience or case, which onActivityResult
            // appends to the local list without any server round trip.
            case R.id.activity_my_home_page_btn_upload_experience:
                startActivityForResult(new Intent(getContext(),UploadProjectExperienceActivity.class),6);
                break;
            case R.id.activity_my_home_page_btn_upload:
                startActivityForResult(new Intent(getContext(),UploadProjectCasesActivity.class),7);
                break;

        }
    }

    /**
     * The picker's first-level index selects straight from allList; the second and third indexes
     * are ignored because only one column is set.
     */
    public void showPickerView(View view) {
        OptionsPickerView opvGender = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tv_sex.setText(allList.get(options1));
            }
        }).setTitleText("性别选择").build();

        opvGender.setPicker(allList);
        opvGender.show();
    }

    /**
     * Only a non-null data intent is handled. For the text fields, -1 is Activity.RESULT_OK and
     * each request code maps to one view, filled from the "result" extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode ==  0 && resultCode == -1) {
                Bundle bundle = data.getExtras();
                tv_nickname.setText(bundle.getString("result"));
            }else  if (requestCode ==  1 && resultCode == -1) {
                Bundle bundle = data.getExtras();
                tv_phone.setText(bundle.getString("result"));
            } else if (requestCode == 2 && resultCode == -1){
                Bundle bundle = data.getExtras();
                tv_email.setText(bundle.getString("result"));
            } else if (requestCode == 3 && resultCode == -1) {
                Bundle bundle = data.getExtras();
                tv_job.setText(bundle.getString("result"));
            } else if (requestCode == 4 && resultCode == -1) {
                Bundle bundle = data.getExtras();
                tv_company.setText(bundle.getString("result"));
            } else if (requestCode == 5 && resultCode == -1) {
                Bundle bundle = data.getExtras();
                tv_work_good.setText(bundle.getString("result"));
            } else if (requestCode == 6 && resultCode == -1){
                Bundle bundle = data.getExtras();
                String openTime = bundle.getString("openTime");
                String endTime = bundle.getString("endTime");
                String content = bundle.getString("content");
                GetUserResumeBean.UserExperienceVoListBean bean = new GetUserResumeBean.UserExperienceVoListBean();
                bean.setEndTime(endTime);
                bean.setOpenTime(openTime);
                bean.setSynopsis(content);
                dataList.add(bean);
                adapter.notifyDataSetChanged();
            } else if (requestCode == 7 && resultCode == 7){
                Bundle bundle = data.getExtras();
                String photo = bundle.getString("photo");
                String content = bundle.getString("content");
                GetUserResumeBean.UserCaseVoListBean bean = new GetUserResumeBean.UserCaseVoListBean();
                bean.setCover(photo);
                bean.setPresentation(content);
                dataListCase.add(bean);
                adapterCase.notifyDataSetChanged();
            }
            // Checked outside the else-if chain, so the mail screen can also answer request 2 with
            // result code 223 and an "etMail" extra.
            if (requestCode == 2 && resultCode == 223) {
                Bundle bundle = data.getExtras();
                tv_email.setText(bundle.getString("etMail"));
            }

        }

    }


    /**
     * Handed to the case adapter; a delete there passes the row id to getCaseDel.
     */
    MyResumeClassicCaseAdapter.DeleteCallBack deleteCallBacka = new MyResumeClassicCaseAdapter.DeleteCallBack() {
        @Override
        public void deleteCallBack(String id) {
            getCaseDel(id);
        }
    };

    /**
     * Handed to the experience adapter; a delete passes the row id to getExperienceDel.
     */
    MyResumeExperienceAdapter.DeleteCallBack deleteCallBack = new MyResumeExperienceAdapter.DeleteCallBack() {
        @Override
        public void deleteCallBack(String id) {
            getExperienceDel(id);
        }
    };


    //获取认证信息数据
    private void getCert() {
        // Fetches the certification data and keeps its real name in realName; a null payload shows
        // the server's error description instead.
        SuperHttp.get("user/getCert")
                .request(new SimpleCallBack<HttpResult<CertBean>>() {
                    @Override
                    public void onSuccess(HttpResult<CertBean> data) {
                        if (data.getData() != null){
                            realName = data.getData().getRealname();
                        }else {
                            Toast.makeText(getContext(),data.getError_description(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (getContext() != null)
                            Toast.makeText(getContext(),errMsg,Toast.LENGTH_SHORT).show();
                    }
                });

    }
    //经历删除
    private void getExperienceDel(String bean) {
        // Posts the row id; only status 900000 is treated as success, and the resume is then
        // fetched again so the list is rebuilt from the server.
        SuperHttp.post("user/experience/del")
                .addParam("id",bean)
                .request(new SimpleCallBack<HttpResult<String>>() {
                    @Override
                    public void onSuccess(HttpResult<String> data) {
                        // Any other status shows the server's error description and leaves the
                        // list unchanged.
                        if (data.getStatus() == 900000){
                            userResumePresenter.GetUserResumeList(true);
                        }else {
                            Toast.makeText(getContext(),data.getError_description(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (getContext() != null)
                            Toast.makeText(getContext(),errMsg,Toast.LENGTH_SHORT).show();

                    }
                });
    }
       //项目案例删除
    private void getCaseDel(String bean) {
        // Same flow as getExperienceDel, against the case endpoint: on status 900000 the whole
        // resume is fetched again, otherwise the error description is shown.
        SuperHttp.post("user/case/del")
                .addParam("id",bean)
                .request(new SimpleCallBack<HttpResult<String>>() {
                    @Override
                    public void onSuccess(HttpResult<String> data) {
                        if (data.getStatus() == 900000){
                            userResumePresenter.GetUserResumeList(true);
                        }else {
                            Toast.makeText(getContext(),data.getError_description(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (getContext() != null)
                            Toast.makeText(getContext(),errMsg,Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
