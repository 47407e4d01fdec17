/*
 * Lets the user edit a name and hand it back to the caller. obtainData prefills the field from
 * "userName" with the cursor at the end. The commit button trims the text, rejects an empty
 * result, closes the keyboard and finishes with the name.
 */
package com.soldanor.gzq.mould.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.util.base.BaseUtil;

/**
 * Edits the name on an expert application. It starts with the "userName" extra and returns the
 * edited name with result code 2 under "nickname"; the application sends it with the rest of the
 * form.
 */
public class SetExpertNameActivity extends ToolbarBaseActivity {

    private EditText etName;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_set_expert_name);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("设置姓名");
        etName = (EditText) findViewById(R.id.et_expert_name);
        findViewById(R.id.tv_expert_name_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means input like "  Li  " returns "Li", and input of only spaces counts
                // as empty.
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(SetExpertNameActivity.this, "输入不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The keyboard is closed before the activity finishes.
                BaseUtil.closeKeyboard(SetExpertNameActivity.this);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("nickname", name);
                intent.putExtras(bundle);
                // The caller must test for code 2. RESULT_OK is -1, so a caller checking for it
                // would never see this name.
                setResult(2, intent);
                finish();
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {
        String userName = getIntent().getStringExtra("userName");
        // A missing extra leaves the field empty.
        if (userName != null) {
            etName.setText(userName);
            // Puts the cursor after the prefilled text so typing continues at the end.
            etName.setSelection(userName.length());
        }
    }
}
