/*
 * Collects a project name and a description, checks that both are non-empty, and sends them
 * through ApplyProManagePresenter, which answers via ApplyProManageSuccess or ApplyProManageFail.
 * Success asks the user to log in on a PC to upload data, then closes the screen. Failure shows
 * nothing here.
 */
package com.soldanor.gzq.mould.activity.message;

import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.utils.ToastUtils;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.network.ApplyProManage.ApplyProManagePresenter;
import com.soldanor.gzq.mould.network.ApplyProManage.IApplyProManageView;
import com.soldanor.gzq.mould.util.CommonUtil;
import com.gyf.barlibrary.ImmersionBar;

public class ApplyProjectManageActivity extends ToolbarBaseActivity implements View.OnClickListener, IApplyProManageView {
    ApplyProManagePresenter applyProManagePresenter;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.et_pro_name)
    EditText et_pro_name;
    @BindView(R.id.et_pro_desc)
    EditText et_pro_desc;

    @Override
    protected void setContentLayout() {
        // The status bar, title and soft-input mode are set right after setContentView, inside
        // this hook rather than in initView. ADJUST_PAN shifts the window so the focused field
        // stays visible above the keyboard.
        setContentView(R.layout.activity_apply_project_manage);
        //设置头部状态栏
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        setToolbarCenterTv("申请项目管理");
        //设置软键盘顶起界面
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);


    }

    @Override
    protected void initView() {
        applyProManagePresenter = new ApplyProManagePresenter(this, this);

    }

    @Override
    protected void initEvent() {
        tv_submit.setOnClickListener(this);
    }

    @Override
    protected void obtainData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_submit:
                String pName = et_pro_name.getText().toString();

                String desc = et_pro_desc.getText().toString();

                // The checks run name first. If both fields are empty, only the name toast appears
                // and nothing is sent.
                if (CommonUtil.isEmpty(pName)) {
                    ToastUtils.showShortToast(this, "项目名称不能为空");
                    return;
                }
                if (CommonUtil.isEmpty(desc)) {
                    ToastUtils.showShortToast(this, "项目简介不能为空");
                    return;
                }
                applyProManagePresenter.ApplyProManage(pName, desc, true);
                break;
        }
    }

    @Override
    public void ApplyProManageSuccess(String msg) {
        ToastUtils.showShortToast(this, "请登录pc端上传数据");
        finish();
    }

    @Override
    public void ApplyProManageFail(int code, String msg) {

    }


}
