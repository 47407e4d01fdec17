/*
 * Lets the user invite an expert, whose id, name and photo arrive as intent extras, onto one of
 * the user's projects with a job title, a salary range and a date range. Setup shows the expert
 * and fetches the required deposit, the project list fills a popup menu, and every resume
 * refreshes the user's balance. Submitting runs the form checks in order, then compares balance
 * with deposit and either offers a recharge dialog or sends the invite and closes the screen. The
 * two date pickers share minData, maxData and strTypeOpen, so each chosen date bounds the other
 * picker's range.
 */
package com.soldanor.gzq.mould.activity.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.activity.me.RechageActivity;
import com.soldanor.gzq.mould.bean.home.ProjectListBean;
import com.soldanor.gzq.mould.bean.home.SafeMoneyBean;
import com.soldanor.gzq.mould.bean.my.MoneyBean;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.soldanor.gzq.mould.util.CommonUtil;
import com.soldanor.gzq.mould.util.audiorecoder.TimeUtils;
import com.soldanor.gzq.mould.util.popupwindow.PopupWindowsBean;
import com.soldanor.gzq.mould.util.popupwindow.SHContextMenu;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.FWorkDialogBuilder;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;
import com.qpg.superhttp.request.GetRequest;
import com.shehuan.niv.NiceImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 模具人 项目-邀请成为顾问页
 */

public class InvitedConsultantActivity extends ToolbarBaseActivity {
    /**
     * Clicking this view opens the project menu, and only a menu selection writes its text.
     */
    @BindView(R.id.et_project_name)
    TextView etProjectName;
    /**
     * Stays null until the project list request succeeds. onClick returns early while listState is
     * empty, so a failed list request never reaches a null menu.
     */
    SHContextMenu shContextMenuState;

    @BindView(R.id.niv_expert)
    NiceImageView nivExpert;
    @BindView(R.id.tv_expert_name)
    TextView tvExpertName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_min_money)
    EditText etMinMoney;
    @BindView(R.id.et_max_money)
    EditText etMaxMoney;
    @BindView(R.id.tv_supply_next)
    TextView tvSupplyNext;
    @BindView(R.id.tv_project_job)
    TextView tvProjectJob;
    @BindView(R.id.tv_min_time)
    TextView tvMinTime;
    @BindView(R.id.tv_max_time)
    TextView tvMaxTime;
    //时间选择器
    private TimePickerView pvTime;
    /**
     * "1" while the start-date picker is open and "2" for the end-date picker. initEven reads it
     * to pick the range bounds, and the select callback reads it to choose which field to fill.
     */
    String strTypeOpen = "";
    /**
     * Each of the three is null when its extra is absent. Name and image are null-checked before
     * use, while the id is sent to the server as it is.
     */
    String invitedId = "";
    String invitedName = "";
    String invitedImg = "";
    String amount = "";
    int CALL_PAY_CODE = 72;
    /**
     * Menu items holding project name and project id, kept at the same index as the menu rows so a
     * selected index maps straight back to its id.
     */
    List<PopupWindowsBean> listState = new ArrayList<>();
    /**
     * Stays -1 until a project is chosen from the menu, and is sent as the pmId parameter.
     */
    int projectId = -1;
    /**
     * The last chosen start and end dates. Each stays null until its picker is used.
     */
    Date minData, maxData;
    //我的钱
    private double myMoney;
    //保证金
    private int needMoney;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_invited_consultant);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        setToolbarCenterTv("邀请成为顾问");
        //设置键盘不挤压布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        invitedId = getIntent().getStringExtra("invitedId");
        invitedName = getIntent().getStringExtra("invitedName");
        invitedImg = getIntent().getStringExtra("invitedImg");
        if (invitedName != null) {
            tvExpertName.setText(invitedName);
        }
        if (invitedImg != null) {
            Glide.with(this).load(invitedImg).into(nivExpert);
        }

        // The deposit amount arrives asynchronously, so needMoney stays 0 until this response
        // comes back.
        safeMoney();
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Builds listState and the project menu from the server list.
     */
    @Override
    protected void obtainData() {
        projectList();
    }

    /**
     * Runs on every return to the foreground, for example after the recharge screen. This keeps
     * myMoney current for the balance check on submit.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getMoney();
    }

    @OnClick({R.id.et_project_name, R.id.tv_max_time, R.id.tv_min_time, R.id.tv_supply_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_project_name:
                if (CommonUtil.isEmpty(listState)) {
                    Toast.makeText(this, "您暂无任何项目", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Opens the menu anchored under the project field.
                shContextMenuState.showMenu(etProjectName);//弹出菜单选择项目
                break;
            case R.id.tv_min_time:
                //最低时间
                strTypeOpen = "1";
                // The picker is rebuilt on every open, so its allowed range reflects whichever
                // other date has been chosen since.
                initEven();
                pvTime.show();
                break;
            case R.id.tv_max_time:
                //最高时间
                strTypeOpen = "2";
                initEven();
                pvTime.show();
                break;

            // The checks run in this order, and the first failure shows its toast and stops the
            // submit.
            case R.id.tv_supply_next:

                if (CommonUtil.isEmpty(listState)) {
                    Toast.makeText(this, "您暂无任何项目", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etProjectName.getText().toString())) {
                    Toast.makeText(this, "项目名称不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etMinMoney.getText().toString())) {
                    Toast.makeText(this, "最低薪酬不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etMaxMoney.getText().toString())) {
                    Toast.makeText(this, "最高薪酬不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tvMinTime.getText().toString())) {
                    Toast.makeText(this, "最低时间不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tvMaxTime.getText().toString())) {
                    Toast.makeText(this, "最高时间不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both salaries are compared as integers. For example, a minimum of "500" and a
                // maximum of "300" is rejected because 300 < 500, while equal values pass.
                if (Integer.valueOf(etMaxMoney.getText().toString()) < Integer.valueOf(etMinMoney.getText().toString())) {
                    Toast.makeText(this, "最大薪酬不可以小于最小薪酬", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Compares the double balance with the int deposit. A balance of 49.5 against a
                // deposit of 50 opens the recharge dialog, while 50 against 50 sends the invite.
                if (myMoney < needMoney) {
                    ClearDialog("温馨提示", "您的模豆不足，不能邀请", "取消", "去充值");
                } else {
                    invite();
                }
                break;

        }
    }

    //获取保证金
    private void safeMoney() {
        // Asks for the deposit for type "expert" and shows it with the currency unit.
        GetRequest req = SuperHttp.get("home/safeMoney");
        req.addParam("type", "expert");
        req.request(new SimpleCallBack<HttpResult<SafeMoneyBean>>() {
            @Override
            public void onSuccess(HttpResult<SafeMoneyBean> httpResult) {
                // A status of 900000 is what every request here treats as success.
                if (900000 == httpResult.getStatus()) {
                    needMoney = httpResult.getData().getSafemoney();
                    tvMoney.setText(needMoney + "模豆");

                } else {

                    Toast.makeText(getContext(), "保证金获取失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(int i, String errMsg) {
                // The context is checked so that no toast is shown once it is gone.
                if (getContext() != null) {
                    Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 获取余额
     */
    private void getMoney() {
        // Reads the user's currency balance into myMoney.
        SuperHttp.post("user/getCurrency")
                .request(new SimpleCallBack<HttpResult<MoneyBean>>() {

                    @Override
                    public void onSuccess(HttpResult<MoneyBean> result) {
                        if (result.getStatus() == 900000) {
                            MoneyBean bean = result.getData();

                            myMoney = bean.getCurrency();

                        } else {
                            // Any non-success status counts as a zero balance, so submit then
                            // opens the recharge dialog unless needMoney is also 0.
                            myMoney = 0;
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


    /**
     * 邀请
     */
    private void invite() {
        // Sends the form as query parameters. Both dates are in the yyyy-MM-dd form that the
        // picker writes into the fields.
        GetRequest req = SuperHttp.get("expert/invite");
        req.addParam("invitedId", invitedId);
        // This is sent as "-1" if no project was ever selected.
        req.addParam("pmId", projectId + "");
        req.addParam("position", tvProjectJob.getText().toString());
        req.addParam("salaryStart", etMinMoney.getText().toString());
        req.addParam("salaryLimit", etMaxMoney.getText().toString());
        req.addParam("timeStart", tvMinTime.getText().toString());
        req.addParam("timeEnd", tvMaxTime.getText().toString());

        req.request(new SimpleCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> httpResult) {
                if (900000 == httpResult.getStatus()) {
                    Toast.makeText(getContext(), "邀请成功！", Toast.LENGTH_SHORT).show();
                    // On success the screen closes and returns to the previous page.
                    finish();
                } else {
                    Toast.makeText(getContext(), httpResult.getError_description(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(int i, String errMsg) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 获取项目列表
     */
    private void projectList() {
        // Loads the user's projects for the selection menu.
        GetRequest req = SuperHttp.get("user/projectList");
        req.request(new SimpleCallBack<HttpResult<ProjectListBean>>() {
            @Override
            public void onSuccess(HttpResult<ProjectListBean> httpResult) {
                if (900000 == httpResult.getStatus()) {
                    if (httpResult.getData().getContent().size() > 0) {
                        // Each project becomes one menu item holding its name and id, appended in
                        // server order.
                        for (int i = 0; i < httpResult.getData().getContent().size(); i++) {
                            PopupWindowsBean bean = new PopupWindowsBean();
                            bean.setStrName(httpResult.getData().getContent().get(i).getProjectName());
                            bean.setTypeId(httpResult.getData().getContent().get(i).getId());
                            listState.add(bean);
                        }

                    }
                    // The menu is created even when the list is empty, but onClick blocks opening
                    // it in that case.
                    shContextMenuState = new SHContextMenu(InvitedConsultantActivity.this);
                    shContextMenuState.setItemList(listState);
                    shContextMenuState.setOnItemSelectListener(new SHContextMenu.OnItemSelectListener() {
                        @Override
                        public void onItemSelect(int itemIndex) {
                            // Shows the chosen name and keeps its id for the invite request.
                            etProjectName.setText(listState.get(itemIndex).getStrName());
                            projectId = listState.get(itemIndex).getTypeId();
                        }
                    });
                } else {
                    Toast.makeText(getContext(), httpResult.getError_description(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(int i, String errMsg) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //转接公司
    private void expertDialog(String title, String message, String button2Name) {
        // Every way out of this dialog finishes the activity: either button, or any dismissal
        // through the listener. The second button first opens the dialer with the number stored
        // under the Hawk key "customer_mobile".
        final FWorkDialogBuilder dialogBuilder = FWorkDialogBuilder.getInstance(this);
        dialogBuilder.withTitle(title)
                .withTitleColor("#333333")
                .withDividerColor("#11000000")
                .withMessage(message)
                .withMessageColor("#666666")
                .withMessageSize(14f)
                .withDialogColor("#FFFFFFFF")
                .isCancelableOnTouchOutside(true)
                .withDuration(700)
                .withEffect(Effectstype.SlideBottom)
                .withButton1Text("取消")
                .withButton2Text(button2Name)
                .withButtonDrawableBtn1(R.drawable.btn_selector1)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                        finish();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + Hawk.get("customer_mobile"));
                        intent.setData(data);
                        startActivity(intent);
                        dialogBuilder.dismiss();
                        finish();
                    }
                }).show();
        // Registered after show(), so outside-touch cancels also finish the activity.
        dialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialogBuilder.dismiss();
                finish();
            }
        });
    }

    /**
     * Builds a fresh picker whose range depends on which field is being edited. The start picker
     * runs from today to maxData when it is set, otherwise to a fixed far bound. The end picker
     * runs from minData when it is set, otherwise from today, to the same far bound. This keeps
     * start ≤ end.
     */
    protected void initEven() {   //初始化时间控件
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        if (minData != null) {
            if (strTypeOpen.equals("2")) {
                //起始日期
                startDate.set(minData.getYear() + 1900, minData.getMonth(), minData.getDate());
            } else {
                startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE));
            }
        } else {
            startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE));
        }

        //设置可选取的时间段
        Calendar endDate = Calendar.getInstance();

        if (maxData != null) {
            if (strTypeOpen.equals("1")) {
                //结束日期
                endDate.set(maxData.getYear() + 1900, maxData.getMonth(), maxData.getDate());
            } else {
                endDate.set(2100, 0, 23);
            }
        } else {
            endDate.set(2100, 0, 23);
        }
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date goes into the field that strTypeOpen names and also becomes the
                // bound for the other picker.
                if (strTypeOpen.equals("1")) {
                    minData = date;
                    tvMinTime.setText(TimeUtils.getTime(date, "yyyy-MM-dd"));
                } else {
                    maxData = date;
                    tvMaxTime.setText(TimeUtils.getTime(date, "yyyy-MM-dd"));
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();
    }

    //提示dialog
    private void ClearDialog(String title, String message, String button1Name, String button2Name) {
        // The first button only closes the dialog. The second opens RechageActivity, and on return
        // onResume refreshes the balance.
        final FWorkDialogBuilder dialogBuilder = FWorkDialogBuilder.getInstance(this);

        dialogBuilder.withTitle(title)
                .withTitleColor("#333333")
                .withDividerColor("#11000000")
                .withMessage(message)
                .withMessageColor("#FF666666")
                .withDialogColor("#FFFFFFFF")
                .isCancelableOnTouchOutside(true)
                .withDuration(700)
                .withEffect(Effectstype.RotateBottom)
                .withButton1Text(button1Name)
                .withButton2Text(button2Name)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent().setClass(InvitedConsultantActivity.this, RechageActivity.class));
                        dialogBuilder.dismiss();
                    }
                }).show();


    }
}
