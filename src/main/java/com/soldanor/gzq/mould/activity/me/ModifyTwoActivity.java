/*
 * Second step of the password change: takes the old password passed on by ModifyPwdActivity,
 * validates the new password and its confirmation, and sends both through ModifyPwdPresenter. The
 * activity is the presenter's callback view, so the result arrives in ModifyPwdSuccess or
 * ModifyPwdFail, and each of these ends the loading indicator started before the request. Success
 * shows a dialog that can't be dismissed by touching outside; its button clears the task and opens
 * LoginActivity.
 */
package com.soldanor.gzq.mould.activity.me;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.activity.login.LoginActivity;
import com.soldanor.gzq.mould.network.ModifyPwd.IModifyPwdView;
import com.soldanor.gzq.mould.network.ModifyPwd.ModifyPwdPresenter;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.FWorkDialogBuilder;
import com.gyf.barlibrary.ImmersionBar;

public class ModifyTwoActivity extends ToolbarBaseActivity implements IModifyPwdView {
    @BindView(R.id.activity_modify_pwd_ed_phone)EditText ed_phone;
    @BindView(R.id.activity_modify_pwd_two_ed_pwd)EditText ed_pwd;
    @BindView(R.id.activity_modify_pwd_two_ed_pwd_agin)EditText ed_pwd_agin;
    ModifyPwdPresenter pwdPresenter;
    /**
     * Read from the "oldPwd" extra in obtainData; it is null if the screen was started without
     * that extra.
     */
    String oldPwd;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_modify_pwd_two);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar()
                .statusBarDarkFont(true)
                .init();

        setToolbarCenterTv("修改密码");
        pwdPresenter = new ModifyPwdPresenter(this,this);

        // The input type is set before the transformation because setInputType can reset it; the
        // transformation keeps entered characters masked.
        ed_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        ed_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());

        ed_pwd_agin.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        ed_pwd_agin.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void obtainData() {
        oldPwd = getIntent().getStringExtra("oldPwd");
    }

    @OnClick(R.id.activity_modify_pwd_two_update)public void onClick(View v){
        switch (v.getId()) {
            case R.id.activity_modify_pwd_two_update: //修改
                // Checks run in order and stop at the first failure, so only one toast shows:
                // empty password, empty confirmation, either one shorter than 6, then a mismatch.
                // For example "abc12" in both fields fails the length check before the comparison.
                if (TextUtils.isEmpty(ed_pwd.getText().toString())) {
                    Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(ed_pwd_agin.getText().toString())) {
                    Toast.makeText(this, "确认密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ed_pwd.getText().toString().length() < 6) {
                    Toast.makeText(this, "密码至少6位", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ed_pwd_agin.getText().toString().length() < 6) {
                    Toast.makeText(this, "确认密码至少6位", Toast.LENGTH_SHORT).show();
                    return;
                }
                // equals compares the exact text, so a trailing space in one field counts as a
                // mismatch.
                if (!ed_pwd.getText().toString().equals(ed_pwd_agin.getText().toString())) {
                    Toast.makeText(this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Loading shows while the request runs; the modify callbacks stop it.
                startLoading();
                // Only the old and new passwords are sent; the confirmation field is used only for
                // the local checks.
                pwdPresenter.ModifyPwdList(oldPwd,
                        ed_pwd.getText().toString(), true);
                break;
        }
    }

    @Override
    public void ModifyPwdSuccess(String response) {
        stopLoading();
        modifyDialog();
    }

    @Override
    public void ModifyPwdFail(int code, String error) {
        // Loading is stopped on failure too, or the indicator would stay up after an error.
        stopLoading();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    private void modifyDialog(){
        // The builder is kept in a final local so the button listener below can dismiss the same
        // dialog.
        final FWorkDialogBuilder dialogBuilder = FWorkDialogBuilder.getInstance(this);
        dialogBuilder.withTitle("温馨提示")
                .withTitleColor("#333333")
                .withDividerColor("#11000000")
                .withMessage("修改成功")
                .withMessageColor("#FF666666")
                .withDialogColor("#FFFFFFFF")

                .isCancelableOnTouchOutside(false)
                .withDuration(700)
                .withEffect(Effectstype.SlideBottom)
                .withButton1Text("确定")
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialogBuilder.dismiss();
                        Intent intent = new Intent(ModifyTwoActivity.this, LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK empties the existing task before
                        // LoginActivity starts, so pressing back on the login screen cannot return
                        // to these settings screens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);

                        finish();

                    }
                })
                .show();
    }
}
