/*
 * Checks a code for the current phone number before the number may be changed. The number arrives
 * as the "strPhone" extra and is shown masked. The send button asks VerificationCodePresenter for
 * a code, and only a successful send starts a sixty-second countdown that locks the button. The
 * next button submits the typed code to CheckCodePresenter. Only a successful check opens
 * ModifyPhoneTwoActivity for a result, with the old number as "oldPhone".
 */
package com.soldanor.gzq.mould.activity.me;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.bean.login.CodeBean;
import com.soldanor.gzq.mould.network.CheckCode.CheckCodePresenter;
import com.soldanor.gzq.mould.network.CheckCode.ICheckCodeView;
import com.soldanor.gzq.mould.network.register.VerificationCode.IVerificationCodeView;
import com.soldanor.gzq.mould.network.register.VerificationCode.VerificationCodePresenter;
import com.gyf.barlibrary.ImmersionBar;

/**
 * First step of changing the phone number: a code is sent to the current number ("strPhone")
 * and checked, then ModifyPhoneTwoActivity asks for the new number. Its result (code 2 with
 * "new_phone") is handed back unchanged to the caller.
 */
public class ModifyPhoneActivity extends ToolbarBaseActivity implements IVerificationCodeView, ICheckCodeView {
    /**
     * Request code for ModifyPhoneTwoActivity.
     */
    private static final int TWO_CODE = 33;

    TextView tvNumber;
    EditText edCode;
    TextView tvSendCode;
    TextView tvNext;

    private String strPhone;
    private VerificationCodePresenter codePresenter;
    private CheckCodePresenter checkCodePresenter;
    /**
     * Created once in initView and reused for every send; start is called only after the server
     * confirms a code was sent.
     */
    private TimeCount time;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_modify_phone_one);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("修改手机号码");
        tvNumber = (TextView) findViewById(R.id.activity_modify_phone_one_tv_number);
        edCode = (EditText) findViewById(R.id.activity_modify_phone_one_ed_code);
        tvSendCode = (TextView) findViewById(R.id.activity_modify_phone_one_tv_send_code);
        tvNext = (TextView) findViewById(R.id.activity_modify_phone_one_tv_next);
        codePresenter = new VerificationCodePresenter(this, this);
        checkCodePresenter = new CheckCodePresenter(this, this);
        time = new TimeCount(60000, 1000);
    }

    @Override
    protected void initEvent() {
        tvSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // strPhone is null when the extra was missing, since obtainData reads it straight
                // from the intent without a default.
                if (TextUtils.isEmpty(strPhone)) {
                    Toast.makeText(ModifyPhoneActivity.this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                codePresenter.VerificationCodeList(strPhone, "1", false);
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(edCode.getText().toString())) {
                    Toast.makeText(ModifyPhoneActivity.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only a non-empty code is sent; the answer comes back through CheckCodeSuccess or
                // CheckCodeFail.
                checkCodePresenter.CheckCodeList(strPhone, edCode.getText().toString(), true);
            }
        });
    }

    @Override
    protected void obtainData() {
        strPhone = getIntent().getStringExtra("strPhone");
        // Masks digits 4 to 7 like the settings screen: "13812345678" shows as "138****5678".
        if (!TextUtils.isEmpty(strPhone) && strPhone.length() >= 7) {
            // With exactly seven characters substring(7) is empty, so "1381234" shows as
            // "138****".
            tvNumber.setText(strPhone.substring(0, 3) + "****" + strPhone.substring(7));
        } else if (!TextUtils.isEmpty(strPhone)) {
            // Numbers shorter than seven characters are shown unmasked.
            tvNumber.setText(strPhone);
        }
    }

    @Override
    public void VerificationCodeSuccess(CodeBean codeBean) {
        // The countdown starts only on success, so a failed request leaves the button clickable
        // for a retry.
        time.start();
    }

    @Override
    public void VerificationCodeFail(int code, String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void CheckCodeSuccess(String data) {
        startActivityForResult(new Intent(this, ModifyPhoneTwoActivity.class).putExtra("oldPhone", strPhone), TWO_CODE);
    }

    @Override
    public void CheckCodeFail(int code, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code 2 and a data intent are required; backing out of the second step
        // leaves the user here to try again.
        if (requestCode == TWO_CODE && resultCode == 2 && data != null) {
            setResult(2, data);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // CountDownTimer keeps running after the activity is gone, so it is cancelled here before
        // further ticks touch the destroyed views.
        time.cancel();
        super.onDestroy();
    }

    /**
     * Sixty-second lock on the send button after a code was sent.
     */
    class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the send label and makes the button usable again once the minute is over.
            tvSendCode.setText("获取验证码");
            tvSendCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is cleared on every tick, so the lock holds for the whole run; the
            // label is whole seconds left, truncated, e.g. 45300 ms shows "45".
            tvSendCode.setClickable(false);
            tvSendCode.setText(millisUntilFinished / 1000 + "");
        }
    }
}
