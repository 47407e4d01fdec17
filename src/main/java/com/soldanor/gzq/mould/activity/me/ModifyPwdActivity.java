/*
 * First step of the password change: asks for the current password and hands it to
 * ModifyTwoActivity in the "oldPwd" extra. No request is made here; the only check is that the
 * field isn't empty.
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

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.gyf.barlibrary.ImmersionBar;

public class ModifyPwdActivity extends ToolbarBaseActivity {
    @BindView(R.id.activity_modify_pwd_ed_pwd)EditText ed_pwd;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_modify_pwd);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar()
                .statusBarDarkFont(true)
                .init();

        setToolbarCenterTv("修改密码");

        // setInputType can replace the field's transformation method, so the password
        // transformation is set after it to keep typed characters masked.
        ed_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        ed_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void obtainData() {
        findViewById(R.id.ycv_modify_pwd_next_two).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked; any non-empty text is passed on unchanged.
                if(TextUtils.isEmpty(ed_pwd.getText().toString())){
                    Toast.makeText(ModifyPwdActivity.this, "原密码输入不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(new Intent(ModifyPwdActivity.this,ModifyTwoActivity.class)
                        .putExtra("oldPwd",ed_pwd.getText().toString()));
                // finish removes this step from the back stack, so backing out of step two skips
                // the old-password screen.
                finish();
            }
        });
    }
}
