/*
 * Collects one line of non-blank text and returns it to the caller that started this screen.
 * obtainData shows the optional "hintText" extra as the field's hint. A tap on the commit view
 * trims the input and refuses blank text with a toast. Otherwise the screen finishes with
 * RESULT_OK and the trimmed text under "result".
 */
package com.soldanor.gzq.mould.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.gyf.barlibrary.ImmersionBar;

/**
 * One-line text entry for a resume field (phone, position, company ...). The caller passes the
 * prompt as "hintText"; the typed text goes back with RESULT_OK under the key "result".
 */
public class MyResumeMessageUploadActivity extends ToolbarBaseActivity {
    EditText etContent;
    TextView tvCommit;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_my_resume_message_upload);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("填写信息");
        etContent = (EditText) findViewById(R.id.activity_my_resume_message_upload_et_content);
        tvCommit = (TextView) findViewById(R.id.activity_my_resume_message_upload_tv_commit);
    }

    @Override
    protected void initEvent() {
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming before the check means input made only of spaces counts as empty and is
                // refused, and the returned text never has leading or trailing blanks; for example
                // "  abc " comes back as "abc".
                String text = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(MyResumeMessageUploadActivity.this, "输入不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("result", text);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void obtainData() {
        // A missing or empty extra leaves the layout's own hint in place.
        String hintText = getIntent().getStringExtra("hintText");
        if (!TextUtils.isEmpty(hintText)) {
            etContent.setHint(hintText);
        }
    }
}
