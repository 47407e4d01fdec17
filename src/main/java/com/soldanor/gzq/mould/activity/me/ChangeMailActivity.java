package com.soldanor.gzq.mould.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.gyf.barlibrary.ImmersionBar;

/**
 * Edits an e-mail address. The current one comes in as "emailNum"; a well-formed address goes
 * back with result code 0xdf (223) under the key "etMail", which is what ApplyExpertActivity and
 * MyResumeActivity read.
 */
public class ChangeMailActivity extends ToolbarBaseActivity {
    /**
     * Result code the callers match for a changed address.
     */
    public static final int MAIL_RESULT = 0xdf;

    EditText etMail;
    TextView tvCommit;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_change_mail);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("修改邮箱");
        etMail = (EditText) findViewById(R.id.activity_change_mail_et_mail);
        tvCommit = (TextView) findViewById(R.id.activity_change_mail_tv_commit);
    }

    @Override
    protected void initEvent() {
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is both checked and returned, so surrounding spaces never reach
                // the caller.
                String mail = etMail.getText().toString().trim();
                if (TextUtils.isEmpty(mail)) {
                    Toast.makeText(ChangeMailActivity.this, "邮箱不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The empty check runs first so that a blank field gets its own message instead of
                // the format error.
                if (!Patterns.EMAIL_ADDRESS.matcher(mail).matches()) {
                    Toast.makeText(ChangeMailActivity.this, "邮箱格式不正确", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("etMail", mail);
                intent.putExtras(bundle);
                // Callers match on 0xdf, not RESULT_OK. Backing out returns RESULT_CANCELED, and
                // the caller's field stays unchanged.
                setResult(MAIL_RESULT, intent);
                finish();
            }
        });
    }

    @Override
    protected void obtainData() {
        String emailNum = getIntent().getStringExtra("emailNum");
        // ApplyExpertActivity passes the field text, which may be a placeholder rather than an
        // address; only a real address is put back into the field.
        if (!TextUtils.isEmpty(emailNum) && Patterns.EMAIL_ADDRESS.matcher(emailNum).matches()) {
            etMail.setText(emailNum);
            // Puts the cursor after the existing address, ready for editing.
            etMail.setSelection(emailNum.length());
        }
    }
}
