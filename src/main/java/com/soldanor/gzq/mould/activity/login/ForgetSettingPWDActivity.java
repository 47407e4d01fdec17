/*
 * Runs the second step of password recovery. It takes the phone and verification code handed over
 * by ForgetPasswordActivity, checks that the new password was typed the same way twice, and
 * submits all three through ForgetPwdPresenter. On success the returned access token is stored
 * under "token" in shared preferences, result 2 is set for the calling screen, and this screen
 * closes. On failure the server's message is shown and the user can try again. changePwd sends the
 * same request directly through SuperHttp and handles the reply the same way.
 */
package com.soldanor.gzq.mould.activity.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.bean.login.ForgetBean;
import com.soldanor.gzq.mould.network.ForgetPwd.ForgetPwdPresenter;
import com.soldanor.gzq.mould.network.ForgetPwd.IForgetPwdView;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.soldanor.gzq.mould.util.login.SoftKeyBoardListener;
import com.gyf.barlibrary.ImmersionBar;
import com.hacker.fujie.network.BaseActivity;
import com.heima.easysp.SharedPreferencesUtils;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;
import com.qpg.superhttp.request.PostRequest;
import com.shehuan.niv.NiceImageView;

public class ForgetSettingPWDActivity extends BaseActivity implements IForgetPwdView {
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.activity_foeget_setting_pwd_ed_pwd)
    EditText ed_pwd;
    @BindView(R.id.activity_foeget_setting_pwd_ed_pwd_agin)
    EditText ed_pwd_agin;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.activity_forgetpwd_next_setpwd)
    Button activityForgetpwdNextSetpwd;
    @BindView(R.id.niv_photo)
    NiceImageView nivPhoto;

    ForgetPwdPresenter forgetPwdPresenter;

    /**
     * Both defaults are replaced in initView by the extras from the previous screen.
     */
    String phone = "";

    String code = "0000";

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_forget_setting_pwd);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        // If an extra is absent, getStringExtra returns null, and that null is what later gets
        // sent.
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");

        SoftKeyBoardListener.setListener(this, onSoftKeyBoardChangeListener);

        forgetPwdPresenter = new ForgetPwdPresenter(this, this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {

    }

    @OnClick({R.id.activity_forgetpwd_next_setpwd, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_forgetpwd_next_setpwd:
                // The checks run in order (empty password, empty confirmation, then equality), and
                // the first one that fails shows its toast and stops.
                if(TextUtils.isEmpty(ed_pwd.getText().toString())){
                    Toast.makeText(this,"密码不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(ed_pwd_agin.getText().toString())){
                    Toast.makeText(this,"确认密码不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }

                // Compared exactly with equals, with no trimming, so "abc" and "abc " count as
                // different and nothing is sent.
                if(ed_pwd.getText().toString().equals(ed_pwd_agin.getText().toString())){
                    forgetPwdPresenter.ForgetPwdList(phone,ed_pwd.getText().toString(),code,false);
                }else {
                    Toast.makeText(this,"两次密码输入不一致",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Posts phone, new password and code to "forget"; the success branch mirrors ForgetPwdSuccess.
     */
    private void changePwd() {
        ((PostRequest) SuperHttp.post("forget")
                .addParam("phone", phone)
                .addParam("newPwd", ed_pwd.getText().toString())
                .addParam("code", code)).request(new SimpleCallBack<HttpResult<ForgetBean>>() {
            @Override
            public void onSuccess(HttpResult<ForgetBean> registerBeanHttpResult) {


                // Reads the token directly from getData(), so a success reply must carry data.
                SharedPreferencesUtils.init(ForgetSettingPWDActivity.this).putString("token", registerBeanHttpResult.getData().getAccess_token());
                Toast.makeText(ForgetSettingPWDActivity.this,"密码修改成功",Toast.LENGTH_SHORT).show();
                // Result 2 is what ForgetPasswordActivity checks before finishing itself as well.
                setResult(2);
                finish();
            }

            @Override
            public void onFail(int i, String s) {
                Toast.makeText(ForgetSettingPWDActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void ForgetPwdSuccess(ForgetBean bean) {
        // Overwrites any stored "token" with the one from the reset reply.
        SharedPreferencesUtils.init(this).putString("token", bean.getAccess_token());
        Toast.makeText(this,"密码修改成功",Toast.LENGTH_SHORT).show();
        setResult(2);
        finish();
    }

    @Override
    public void ForgetPwdFail(int code, String message) {
        // Leaves the screen open with the passwords still filled in, so the user can retry.
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }

    //软键盘监听
    private SoftKeyBoardListener.OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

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
