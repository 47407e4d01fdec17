/*
 * Runs the first step of password recovery: the user enters a phone number, asks for a
 * verification code, and then submits that code for checking. VerificationCodePresenter sends the
 * code and CheckCodePresenter checks it, and each reports back through the Success/Fail callbacks
 * this class implements. While a code is pending, a TimeCount countdown controls the send button's
 * label and whether it can be clicked. After a successful check, the phone and code go to
 * ForgetSettingPWDActivity, and when that screen returns result 2 this one closes too.
 */
package com.soldanor.gzq.mould.activity.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.bean.login.CodeBean;
import com.soldanor.gzq.mould.network.CheckCode.CheckCodePresenter;
import com.soldanor.gzq.mould.network.CheckCode.ICheckCodeView;
import com.soldanor.gzq.mould.network.register.VerificationCode.IVerificationCodeView;
import com.soldanor.gzq.mould.network.register.VerificationCode.VerificationCodePresenter;
import com.soldanor.gzq.mould.util.login.SoftKeyBoardListener;
import com.gyf.barlibrary.ImmersionBar;
import com.hacker.fujie.network.BaseActivity;
import com.shehuan.niv.NiceImageView;

/**
 * Serves as the view for both presenters, so every request outcome arrives through one of the four
 * callback methods below.
 */
public class ForgetPasswordActivity extends BaseActivity implements IVerificationCodeView, ICheckCodeView {
    @BindView(R.id.activity_forget_password_ed_phone)
    EditText ed_phone;
    @BindView(R.id.activity_forget_password_ed_code)
    EditText ed_code;
    @BindView(R.id.activity_forget_password_tv_send_code)
    TextView bt_send;
    @BindView(R.id.niv_photo)
    NiceImageView nivPhoto;

    private VerificationCodePresenter presenter;
    /**
     * Created once in initView and started again after each successful send; while it runs it
     * keeps the send button locked and shows the seconds left.
     */
    private TimeCount time;

    private CheckCodePresenter checkCodePresenter;

    /**
     * Request code for the password-setting screen, matched again in onActivityResult.
     */
    int FORGET_CODE = 199;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_forget_password);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Counts down 60 seconds in total, ticking once per second.
        time = new TimeCount(60000,1000);

        presenter = new VerificationCodePresenter(this,this);

        checkCodePresenter = new CheckCodePresenter(this,this);

        // Ties the photo's visibility to the soft keyboard through the listener defined at the
        // bottom of the class.
        SoftKeyBoardListener.setListener(this, onSoftKeyBoardChangeListener);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {

    }

    @OnClick({R.id.iv_back, R.id.activity_forget_password_tv_send_code,R.id.activity_forgetpwd_next_setpwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.activity_forget_password_tv_send_code:
                // An empty phone number stops here before any request is made, and the button
                // stays clickable.
                if(TextUtils.isEmpty(ed_phone.getText().toString())){
                    Toast.makeText(this,"手机号码不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }
                presenter.VerificationCodeList(ed_phone.getText().toString(),"2",false);
                // Locked right after sending so a second tap cannot fire another request;
                // VerificationCodeFail unlocks it, and on success the timer takes over.
                bt_send.setClickable(false);
                break;
            case R.id.activity_forgetpwd_next_setpwd:
                if(TextUtils.isEmpty(ed_phone.getText().toString())){
                    Toast.makeText(this,"手机号码不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }

                // Both fields only have to be non-empty here; whether the code matches is decided
                // by the check request.
                if(TextUtils.isEmpty(ed_code.getText().toString())){
                    Toast.makeText(this,"验证码不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }

                checkCodePresenter.CheckCodeList(ed_phone.getText().toString(),ed_code.getText().toString(),false);
                break;
        }
    }

    @Override
    public void CheckCodeSuccess(String message) {
        bt_send.setClickable(true);
        // Passes phone and code forward because the next screen sends them together with the new
        // password.
        startActivityForResult(new Intent().putExtra("phone", ed_phone.getText().toString())
                .putExtra("code", ed_code.getText().toString()).setClass(this, ForgetSettingPWDActivity.class),FORGET_CODE);
    }

    @Override
    public void CheckCodeFail(int code, String message) {
        bt_send.setClickable(true);
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void VerificationCodeSuccess(CodeBean bean) {
        // The button stays locked: onTick keeps it unclickable and only onFinish releases it.
        time.start();
    }

    @Override
    public void VerificationCodeFail(int code, String message) {
        bt_send.setClickable(true);
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }

    /**
     * 验证码计时
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            bt_send.setClickable(false);
            // Shows whole seconds by integer division, so 42750 ms remaining displays as 42.
            bt_send.setText(l / 1000 + "");
        }

        @Override
        public void onFinish() {
            bt_send.setText("获取验证码");
            bt_send.setClickable(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            // Stops the countdown before the back key closes the screen; otherwise its ticks would
            // keep changing the button after the activity is gone.
            time.cancel();
            bt_send.setText("获取验证码");
            bt_send.setClickable(true);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ForgetSettingPWDActivity sets 2 only after a successful reset, so both recovery screens
        // close together; leaving that screen by its back icon gives no result 2 and keeps this
        // one open.
        if (requestCode == FORGET_CODE && resultCode == 2){
            finish();
        }
    }

    //软键盘监听
    private SoftKeyBoardListener.OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

        // Hides the photo while the keyboard is up and shows it again when the keyboard closes.
        @Override
        public void keyBoardShow(int height) {
            nivPhoto.setVisibility(View.GONE);
        }

        @Override
        public void keyBoardHide(int height) {
            nivPhoto.setVisibility(View.VISIBLE);
        }
    };
}
