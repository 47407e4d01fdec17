/*
 * Lets a user fill in and submit an expert application. It first loads the saved certification
 * data from the server, then lets each field be edited through child screens, pickers and popup
 * menus, and sends the result through ApplyExpertPresenter. Child screens return their values
 * through onActivityResult, matched on both request code and result code. The experience and case
 * lists are shared by their adapters, the local upload results and the server refresh in
 * getUserData. A successful submit stores a Hawk flag, returns result 0x02 and closes the screen.
 */
package com.soldanor.gzq.mould.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.utils.ToastUtils;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.app.constant.BaseConstants;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.activity.home.SetExpertNameActivity;
import com.soldanor.gzq.mould.activity.home.cityCopy.SelectCityCopyActivity;
import com.soldanor.gzq.mould.activity.release.CheckExpertListActivity;
import com.soldanor.gzq.mould.adapter.my.MyCaseAdapter;
import com.soldanor.gzq.mould.adapter.my.MyExperienceAdapter;
import com.soldanor.gzq.mould.bean.home.ExpertUserInfoBean;
import com.soldanor.gzq.mould.network.ApplyExpert.ApplyExpertPresenter;
import com.soldanor.gzq.mould.network.ApplyExpert.IApplyExpertView;
import com.soldanor.gzq.mould.network.EducationList.EducationListBean;
import com.soldanor.gzq.mould.network.EducationList.EducationListPresenter;
import com.soldanor.gzq.mould.network.EducationList.IEducationListView;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.soldanor.gzq.mould.util.popupwindow.PopupWindowsBean;
import com.soldanor.gzq.mould.util.popupwindow.SHContextMenu;
import com.soldanor.gzq.mould.util.positioning.AMapLocationUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;
import com.qpg.superhttp.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能：申请专家
 */
public class ApplyExpertActivity extends ToolbarBaseActivity implements IApplyExpertView, IEducationListView {

    @BindView(R.id.activity_my_resume_layout_nickname)
    LinearLayout activityMyResumeLayoutNickname;//昵称
    @BindView(R.id.activity_my_resume_layout_sex)
    LinearLayout activityMyResumeLayoutSex;//性别
    @BindView(R.id.activity_my_resume_layout_phone)
    LinearLayout activityMyResumeLayoutPhone;//手机号
    @BindView(R.id.activity_my_resume_layout_email)
    LinearLayout activityMyResumeLayoutEmail;//邮箱
    @BindView(R.id.activity_my_resume_layout_work_years)
    LinearLayout activityMyResumeLayoutWorkYears;//工作年限
    @BindView(R.id.activity_my_resume_layout_work_job)
    LinearLayout activityMyResumeLayoutWorkJob;//当前职位
    @BindView(R.id.activity_apply_expert_tv_commit)
    TextView activityApplyExpertTvCommit;//提交
    @BindView(R.id.activity_my_resume_rv_work_experience)
    RecyclerView rv_work_experience;//工作经历
    @BindView(R.id.activity_my_resume_rv_work_case)
    RecyclerView rv_work_case;//项目经历
    @BindView(R.id.activity_my_home_page_btn_upload_experience)
    Button activityMyHomePageBtnUploadExperience;//上传工作经验
    @BindView(R.id.activity_my_home_page_btn_upload)
    Button activityMyHomePageBtnUpload;//上传经典案例
    /**
     * Shows the chosen expert type. The text "请选择" counts as not chosen when submitting.
     */
    @BindView(R.id.activity_apply_expert_tv_expert)
    TextView tv_expert;
    /**
     * Shows the chosen education label. Like tv_expert, it is checked against "请选择" at submit.
     */
    @BindView(R.id.activity_apply_expert_tv_education)
    TextView tv_education;
    @BindView(R.id.activity_apply_expert_tv_work_experience)
    TextView tv_work_experience;
    @BindView(R.id.activity_apply_expert_tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.activity_apply_expert_tv_phone)
    TextView tv_phone;
    @BindView(R.id.activity_apply_expert_tv_email)
    TextView tv_email;
    @BindView(R.id.activity_apply_expert_tv_sex)
    TextView tv_sex;
    @BindView(R.id.activity_apply_expert_tv_professional_skill)
    TextView tv_professional_skill;
    /**
     * Filled by the second locator as "province city", or with the city name returned by the city
     * picker. Its displayed text is sent as the location on submit.
     */
    @BindView(R.id.activity_apply_expert_tv_location)
    TextView tv_location;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;


    /**
     * Both presenters report back through the IApplyExpertView and IEducationListView callbacks
     * that this activity implements.
     */
    ApplyExpertPresenter applyExpertPresenter;
    EducationListPresenter educationListPresenter;

    /**
     * Each string becomes one entry of the expert-type popup menu built in initView, with no type
     * id attached.
     */
    String[] strState = {"没数据", "没接口", "没数据", "没接口"};
    List<PopupWindowsBean> listState = new ArrayList<>();
    /**
     * Filled by EducationListSuccess. Each entry carries the server id that is used as
     * strEducation.
     */
    List<PopupWindowsBean> listEducation = new ArrayList<>();
    SHContextMenu shContextMenuState;
    SHContextMenu shContextMenuEducation;
    /**
     * expertType and expertTypeId come back from CheckExpertListActivity. The id is sent on submit
     * and stays empty until a type is returned.
     */
    String expertType = "";
    String expertTypeId = "";
    /**
     * Education id sent on submit. It is set to the first entry when the list loads, then replaced
     * by the user's pick.
     */
    String strEducation = "";
    /**
     * Request codes for child screens. onActivityResult matches each one together with the result
     * code that its screen returns.
     */
    protected static final int IntentNumber = 0x03;    //修改昵称请求码
    protected static final int PHONENumber = 0x04;    //修改手机请求码
    protected static final int EmailNumber = 0x05;    //修改邮箱请求码
    /**
     * The experience upload also starts with the literal 0x06, the same value. onActivityResult
     * tells the two apart only by result code, 0x02 for the expert type and RESULT_OK for the
     * upload.
     */
    protected static final int ExpertTypeNumber = 0x06;    //专家类型请求码

    /**
     * Backing list of MyExperienceAdapter. getUserData replaces its contents with server data, and
     * the upload result appends to it.
     */
    private List<ExpertUserInfoBean.ExperiencesBean> dataList = new ArrayList<>();
    MyExperienceAdapter adapter;
    /**
     * Backing list of MyCaseAdapter, filled the same way from server cases and from case uploads.
     */
    private List<ExpertUserInfoBean.CasesBean> dataListCase = new ArrayList<>();
    MyCaseAdapter adapterCase;
    /**
     * Two locators. aMapLocationUtils keeps the raw fix for the city picker, while
     * AMapLocationUtils fills tv_location, longitude and latitude.
     */
    private AMapLocationUtils aMapLocationUtils;
    private AMapLocationUtils AMapLocationUtils;
    private String localCity = "";
    /**
     * Defaults passed to the city picker when no location has arrived yet.
     */
    private double localLng = 120;
    private double localLat = 30;
    private String localProvince = "";//省
    private String localAdCode = "";//地区编码
    private String localCityCode = "";//城市编码
    /**
     * Written by the second locator's callback.
     */
    double longitude, latitude;


    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_apply_expert);
        ImmersionBar.with(this)
                .transparentStatusBar()//透明状态栏
                .statusBarDarkFont(true)//深色状态栏字体
                .init();
        setToolbarCenterTv("申请专家");
        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected void initView() {
        // First locator. It stores city, coordinates, province and codes so that ll_location can
        // pass them to SelectCityCopyActivity.
        aMapLocationUtils = new AMapLocationUtils(this, new AMapLocationUtils.MapLocationOnClick() {
            @Override
            public void location(AMapLocation location) {
                localCity = location.getCity();
                localLng = location.getLongitude();
                localLat = location.getLatitude();
                localProvince = location.getProvince();
                localAdCode = location.getAdCode();
                localCityCode = location.getCityCode();

            }
        });
        aMapLocationUtils.startLocation();

        applyExpertPresenter = new ApplyExpertPresenter(this, this);
        educationListPresenter = new EducationListPresenter(this, this);
        // Loads the education options. EducationListSuccess or EducationListFail handles the
        // reply.
        educationListPresenter.EducationListList(true);

        // Second locator, which builds the display text. For example, province "浙江省" and city
        // "杭州市" become "浙江 杭州", while a name without the suffix is kept whole.
        AMapLocationUtils = new AMapLocationUtils(getContext(), new AMapLocationUtils.MapLocationOnClick() {
            @Override
            public void location(AMapLocation location) {
                String strPro = location.getProvince();
                String strCity = location.getCity();

                // 去掉“省”“市”后缀，没有后缀时保留原文
                int proEnd = strPro.lastIndexOf("省");
                int cityEnd = strCity.lastIndexOf("市");
                tv_location.setText((proEnd >= 0 ? strPro.substring(0, proEnd) : strPro) + " "
                        + (cityEnd >= 0 ? strCity.substring(0, cityEnd) : strCity));
                longitude = location.getLongitude();
                latitude = location.getLatitude();
            }
        });
        AMapLocationUtils.startLocation();

        // Builds one popup entry per strState string. Only the name is set.
        for (int i = 0; i < strState.length; i++) {
            PopupWindowsBean popupWindowsBean = new PopupWindowsBean();
            popupWindowsBean.setStrName(strState[i]);
            listState.add(popupWindowsBean);
        }
        shContextMenuState = new SHContextMenu(this);
        shContextMenuState.setItemList(listState);
        shContextMenuState.setOnItemSelectListener(new SHContextMenu.OnItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                // Sets only the label. expertTypeId changes only through the
                // CheckExpertListActivity result.
                tv_expert.setText(listState.get(position).getStrName());
            }
        });

        shContextMenuEducation = new SHContextMenu(this);
        // The menu gets the same list instance, which EducationListSuccess fills later and hands
        // to the menu again.
        shContextMenuEducation.setItemList(listEducation);
        shContextMenuEducation.setOnItemSelectListener(new SHContextMenu.OnItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                tv_education.setText(listEducation.get(position).getStrName());
                // Stores the server id of the picked level as a string. For example, position 2
                // takes the third entry's typeId.
                strEducation = String.valueOf(listEducation.get(position).getTypeId());
            }
        });
        // Fetches the saved certification data to prefill the text fields and both lists.
        getUserData();
    }

    @Override
    protected void obtainData() {
        // Options for the sex picker. Index 0 is 男 and index 1 is 女, matching the "1"/"2" mapping
        // used at submit.
        allList.add("男");
        allList.add("女");

        // A staggered grid with one vertical column lays items out as a plain list.
        rv_work_experience.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The adapters hold dataList and dataListCase directly, so any change to those lists needs
        // notifyDataSetChanged. The delete callbacks route to the server delete calls.
        adapter = new MyExperienceAdapter(R.layout.item_project_experience_fragment, dataList, deleteCallBacka);
        rv_work_experience.setAdapter(adapter);

        rv_work_case.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapterCase = new MyCaseAdapter(R.layout.item_classic_case_fragment, dataListCase, deleteCallBack);
        rv_work_case.setAdapter(adapterCase);
    }

    /**
     * 所有接口点击事件
     *
     * @param v
     */
    @OnClick({R.id.activity_my_resume_layout_nickname, R.id.activity_my_resume_layout_sex, R.id.activity_my_resume_layout_phone, R.id.activity_my_resume_layout_email,
            R.id.activity_my_resume_layout_work_years, R.id.activity_apply_expert_tv_commit, R.id.activity_apply_expert_tv_education, R.id.activity_my_home_page_btn_upload_experience,
            R.id.activity_my_home_page_btn_upload, R.id.ll_location})
    public void onClick(View v) {
        // Each clickable view either opens a child screen with its current value, shows a picker,
        // or runs the submit path.
        switch (v.getId()) {
            case R.id.activity_my_resume_layout_nickname:
                //设置昵称
                startActivityForResult(new Intent()
                        .putExtra("userName", tv_nickname.getText().toString())
                        .setClass(this, SetExpertNameActivity.class), IntentNumber);
                break;
            case R.id.activity_my_resume_layout_sex:

                showPickerView(tv_sex);
                break;
            case R.id.activity_my_resume_layout_phone:
                //跳转到修改手机界面
                startActivityForResult(new Intent()
                        .putExtra("phoneNum", tv_phone.getText().toString())
                        .setClass(this, ChangePhoneActivity.class), PHONENumber);
                break;
            case R.id.activity_my_resume_layout_email:
                //跳转到修改邮箱界面
                startActivityForResult(new Intent()
                        .putExtra("emailNum", tv_email.getText().toString())
                        .setClass(this, ChangeMailActivity.class), EmailNumber);
                break;
            case R.id.activity_my_resume_layout_work_years:
                // Opens the expert-type list with type 1. The result arrives under
                // ExpertTypeNumber with result code 0x02.
                startActivityForResult(new Intent().putExtra("type", 1).setClass(this, CheckExpertListActivity.class), ExpertTypeNumber);
                break;
            case R.id.activity_apply_expert_tv_commit:
                // Checks run in order, and the first failure shows a toast and stops the submit.
                // Email and location are not checked.
                if (TextUtils.isEmpty(tv_nickname.getText().toString())) {
                    if (getContext() != null) Toast.makeText(getContext(), "姓名不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tv_sex.getText().toString())) {
                    if (getContext() != null) Toast.makeText(getContext(), "性别未选择", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tv_phone.getText().toString())) {
                    if (getContext() != null) Toast.makeText(getContext(), "联系方式不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Expert type and education are checked against the placeholder text "请选择" rather
                // than for emptiness.
                if ("请选择".equals(tv_expert.getText().toString())) {
                    if (getContext() != null) Toast.makeText(getContext(), "专家类型未选择", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("请选择".equals(tv_education.getText().toString())) {
                    if (getContext() != null) Toast.makeText(getContext(), "学历未选择", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tv_work_experience.getText().toString())) {
                    if (getContext() != null) Toast.makeText(getContext(), "工作经验不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tv_professional_skill.getText().toString())) {
                    if (getContext() != null) Toast.makeText(getContext(), "专业技能不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both lists need at least one entry, counting server items and local uploads
                // alike.
                if (dataListCase.size() == 0) {
                    if (getContext() != null) Toast.makeText(getContext(), "项目经验不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (dataList.size() == 0) {
                    if (getContext() != null) Toast.makeText(getContext(), "经典案例不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The sex text maps to "1" for 男 and "2" for anything else. Education and expert
                // type are sent as ids. The final true is passed through to the presenter.
                applyExpertPresenter.ApplyExpertList(tv_nickname.getText().toString(),
                        "男".equals(tv_sex.getText().toString()) ? "1" : "2",
                        tv_phone.getText().toString(),
                        tv_email.getText().toString(),
                        strEducation,
                        tv_location.getText().toString(),
                        tv_work_experience.getText().toString(),
                        tv_professional_skill.getText().toString(),
                        expertTypeId, true);
                break;
            case R.id.activity_apply_expert_tv_education:
                // Anchors the education popup at its own label.
                shContextMenuEducation.showMenu(tv_education);
                break;
            case R.id.activity_my_home_page_btn_upload_experience:
                // The experience upload returns with RESULT_OK, and the entry is added locally to
                // dataList.
                startActivityForResult(new Intent(getContext(), UploadProjectExperienceActivity.class), 0x06);
                break;
            case R.id.activity_my_home_page_btn_upload:
                // Case upload. onActivityResult expects request code 7 together with result code
                // 7.
                startActivityForResult(new Intent(getContext(), UploadProjectCasesActivity.class), 0x07);
                break;
            case R.id.ll_location:
                // Passes the first locator's fix to the city picker, or the defaults of 120 and 30
                // if no fix has arrived yet.
                Intent intent3 = new Intent(this, SelectCityCopyActivity.class);
                intent3.putExtra("city", localCity);
                intent3.putExtra("province", localProvince);
                intent3.putExtra("lng", localLng);
                intent3.putExtra("lat", localLat);
                intent3.putExtra("adCode", localAdCode);
                intent3.putExtra("cityCode", localCityCode);
                startActivityForResult(intent3, BaseConstants.TO_SELECT_CITY);
                break;
            default:
                break;
        }
    }

    private void getUserData() {
        // GET request. Only status 900000 updates the screen; any other status changes nothing and
        // shows no message.
        SuperHttp.get("user/getCert")
                .request(new SimpleCallBack<HttpResult<ExpertUserInfoBean>>() {

                    @Override
                    public void onSuccess(HttpResult<ExpertUserInfoBean> response) {
                        if (response.getStatus() == 900000) {
                            tv_nickname.setText(response.getData().getRealname());
                            tv_phone.setText(response.getData().getPhone());
                            tv_email.setText(response.getData().getEmail());
                            // Any sex value other than 1 is shown as 女.
                            if (response.getData().getSex() == 1) {
                                tv_sex.setText("男");
                            } else {
                                tv_sex.setText("女");
                            }
                            // A list is replaced only when the server sends a non-empty one. A
                            // null or empty list leaves the current items on screen.
                            if (response.getData().getExperiences() != null) {
                                if (response.getData().getExperiences().size() > 0) {
                                    dataList.clear();
                                    dataList.addAll(response.getData().getExperiences());
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            if (response.getData().getCases() != null) {
                                if (response.getData().getCases().size() > 0) {
                                    dataListCase.clear();
                                    dataListCase.addAll(response.getData().getCases());
                                    adapterCase.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // Network failures show the error message from the HTTP library.
                        ToastUtils.showShortToast(ApplyExpertActivity.this, errMsg);
                    }
                });
    }

    @Override
    public void ApplyExpertSuccess(String s) {
        // Saved through Hawk, so the flag outlives this screen.
        Hawk.put("isExpert", 1);
        if (getContext() != null)
            Toast.makeText(getContext(), "申请已提交", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("expertSuccsee", "expertSuccsee");
        intent.putExtras(bundle);
        // The caller receives result code 0x02 with the extra "expertSuccsee" before the screen
        // finishes.
        setResult(0x02, intent);
        this.finish();
    }

    @Override
    public void ApplyExpertFail(int code, String message) {
        if (getContext() != null)
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void EducationListSuccess(List<EducationListBean> s) {
        // Rebuilds the menu entries from the server list, keeping each title and its id together.
        listEducation.clear();
        for (int i = 0; i < s.size(); i++) {
            PopupWindowsBean popupWindowsBean = new PopupWindowsBean();
            popupWindowsBean.setStrName(s.get(i).getTitle());
            popupWindowsBean.setTypeId(s.get(i).getId());
            listEducation.add(popupWindowsBean);
        }
        // Preselects the first level's id, so strEducation has a value before any pick. The label
        // is left unchanged, so submit still requires a choice.
        strEducation = String.valueOf(listEducation.get(0).getTypeId());
        shContextMenuEducation.setItemList(listEducation);
    }

    @Override
    public void EducationListFail(int code, String message) {
        if (getContext() != null)
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sex options, filled in obtainData. Picker positions index into this list.
     */
    private List<String> allList = new ArrayList<>();

    /**
     * Builds a new single-column picker on each call. The selected option's text is written to
     * tv_sex.
     */
    public void showPickerView(View view) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tv_sex.setText(allList.get(options1));
            }
        })
                .setTitleText("性别选择")
                .build();

        pvOptions.setPicker(allList);
        pvOptions.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and destroys the display locator. The other locator is released in onDestory.
        AMapLocationUtils.stopLocation();
        AMapLocationUtils.destroyLocation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an Intent are ignored entirely.
        if (data != null) {
            // Each branch pairs a request code with the result code its child screen returns. An
            // unmatched pair falls through and changes nothing.
            if (requestCode == IntentNumber && resultCode == 0x02) {
                //取出返回的数据，刷新到View控件上
                Bundle bundle = data.getExtras();
                String strCode1 = bundle.getString("nickname"); //获取存入的值
                tv_nickname.setText(strCode1);
            } else if (requestCode == PHONENumber && resultCode == 0x02) {
                //取出返回的数据，刷新到View控件上
                Bundle bundle = data.getExtras();
                String strCode1 = bundle.getString("phone"); //获取存入的值
                tv_phone.setText(strCode1);
            } else if (requestCode == EmailNumber && resultCode == 0xdf) {
                //取出返回的数据，刷新到View控件上
                Bundle bundle = data.getExtras();
                String strCode1 = bundle.getString("etMail"); //获取存入的值
                tv_email.setText(strCode1);
            } else if (requestCode == ExpertTypeNumber && resultCode == 0x02) {
                //取出返回的数据，刷新到View控件上
                Bundle bundle = data.getExtras();
                expertType = bundle.getString("title"); //获取存入的值

                // The id is read as an int and stored as a string. A missing key gives 0, so "0"
                // would be sent.
                expertTypeId = bundle.getInt("titleId") + ""; //获取存入的值
                tv_expert.setText(expertType);
            } else if (requestCode == BaseConstants.TO_SELECT_CITY) {
                if (data != null) {
                    String strCityName = data.getStringExtra("city");
                    String strCityCode = data.getStringExtra("cityCode");
                    tv_location.setText(strCityName);
                }
            } else if (requestCode == 6 && resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                String begin_time = bundle.getString("openTime"); //获取存入的值：
                String end_time = bundle.getString("endTime"); //获取存入的值：
                String checkContext = bundle.getString("content"); //获取存入的值：
                // The new entry is built only from the returned times and text, then shown through
                // the shared list.
                ExpertUserInfoBean.ExperiencesBean experiencesBean = new ExpertUserInfoBean.ExperiencesBean();
                experiencesBean.setEndTime(end_time);
                experiencesBean.setOpenTime(begin_time);
                experiencesBean.setSynopsis(checkContext);
                dataList.add(experiencesBean);
                adapter.notifyDataSetChanged();
            } else if (requestCode == 7 && resultCode == 7) {
                Bundle bundle = data.getExtras();
                String begin_time = bundle.getString("photo"); //获取存入的值：
                String end_time = bundle.getString("content"); //获取存入的值：
                ExpertUserInfoBean.CasesBean casesBean = new ExpertUserInfoBean.CasesBean();
                casesBean.setCover(begin_time);
                casesBean.setPresentation(end_time);
                dataListCase.add(casesBean);
                adapterCase.notifyDataSetChanged();

            }
        }
    }

    @Override
    protected void initEvent() {

    }

    /**
     * MyExperienceAdapter calls this with the id of an item to delete on the server.
     */
    MyExperienceAdapter.DeleteCallBack deleteCallBacka = new MyExperienceAdapter.DeleteCallBack() {
        @Override
        public void deleteCallBack(String listModelBeans) {
            getExperienceDel(listModelBeans);
        }
    };

    /**
     * MyCaseAdapter calls this with the id of a case to delete on the server.
     */
    MyCaseAdapter.DeleteCallBack deleteCallBack = new MyCaseAdapter.DeleteCallBack() {
        @Override
        public void deleteCallBack(String listModelBeans) {
            getCaseDel(listModelBeans);
        }
    };




    /**
     * POSTs the id. On status 900000 it reloads all user data through getUserData; otherwise it
     * shows the server's error_description.
     */
    private void getExperienceDel(String id) {
        ((PostRequest) SuperHttp.post("user/experience/del")
                .addParam("id", id))
                .request(new SimpleCallBack<HttpResult<String>>() {

                    @Override
                    public void onSuccess(HttpResult<String> response) {
                        if (response.getStatus() == 900000) {
                            getUserData();
                        } else {
                            Toast.makeText(getContext(), response.getError_description(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (getContext() != null)
                            Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Same flow as getExperienceDel, for the case endpoint. Success triggers a full reload through
     * getUserData.
     */
    private void getCaseDel(String id) {
        ((PostRequest) SuperHttp.post("user/case/del")
                .addParam("id", id))
                .request(new SimpleCallBack<HttpResult<String>>() {

                    @Override
                    public void onSuccess(HttpResult<String> response) {
                        if (response.getStatus() == 900000) {
                            getUserData();
                        } else {
                            Toast.makeText(getContext(), response.getError_description(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (getContext() != null)
                            Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Releases the first locator. The null check skips this when initView has not created it.
     */
    @Override
    public void onDestory() {
        super.onDestory();
        if (aMapLocationUtils != null) {
            aMapLocationUtils.stopLocation();
            aMapLocationUtils.destroyLocation();
        }
    }
}
