/*
 * Edits the user's nickname: the current name and id arrive as intent extras, the name is shown
 * pre-filled, and a non-empty entry is sent through ModifyUserInfoPresenter. Results come back to
 * this activity as the presenter's callback view. On success it hides the keyboard, returns the
 * new nickname with result code 2 and finishes; on failure it shows the error and stays open.
 */
package com.soldanor.gzq.mould.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.network.ModifyUserInfo.IModifyUserInfoView;
import com.soldanor.gzq.mould.network.ModifyUserInfo.ModifyUserInfoPresenter;
import com.gyf.barlibrary.ImmersionBar;

public class ModifyUserNameActivity extends ToolbarBaseActivity implements IModifyUserInfoView {
    @BindView(R.id.activity_modify_user_name_ed_name)EditText ed_text;
    ModifyUserInfoPresenter infoPresenter;
    String userId ;
    String userName ;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_modify_user_name);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar()
                .statusBarDarkFont(true)
                .init();

        setToolbarCenterTv("修改昵称");
        infoPresenter = new ModifyUserInfoPresenter(this,this);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void obtainData() {
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userName");
        // A missing userName extra gives null, which setText shows as an empty field.
        ed_text.setText(userName);
    }

    @OnClick(R.id.activity_modify_user_name_tv_commit)public void onClick(View v){
        switch (v.getId()) {
            case R.id.activity_modify_user_name_tv_commit: //提交
                // Empty input only shows a toast; the request is made only in the else branch.
                if (TextUtils.isEmpty(ed_text.getText().toString())) {
                    Toast.makeText(this, "输入不能为空", Toast.LENGTH_SHORT).show();
                }else {
                    // The nickname is the fifth of eight string arguments, and the other seven are
                    // empty strings.
                    infoPresenter.ModifyUserInfoList("","","",
                            "",ed_text.getText().toString(),"","","",true);
                }
                break;
        }
    }

    @Override
    public void ModifyUserInfoSuccess(String msg) {
        closeKeyboard();
        Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The caller receives the field's text under "nickname" with result code 2; the text is
        // read again when the callback runs.
        bundle.putString("nickname", ed_text.getText().toString());
        intent.putExtras(bundle);
        setResult(2, intent);
        finish();
    }

    @Override
    public void ModifyUserInfoFail(int code, String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    void closeKeyboard() {
        // peekDecorView returns null when the window has no decor yet; then there is no window
        // token and nothing is hidden.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hiding by the decor view's window token works whichever field currently has focus.
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
