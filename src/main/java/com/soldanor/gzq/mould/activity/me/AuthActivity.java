/*
 * Shows the user's personal and company certification status, and opens the matching certification
 * screen when that is allowed. initView calls certInfo with type "1" (personal) and "2" (company).
 * Each reply stores authStatus in personAuth or companyAuth, keeps the returned CertInfoBean and
 * sets the status icon. onClick reads these fields: statuses 2 and 1 only show a toast, and any
 * other value starts PersonalAuthActivity or TechAuthActivity with the stored bean. The company
 * row is refused until personAuth is 2.
 */
package com.soldanor.gzq.mould.activity.me;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.bean.my.CertInfoBean;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.gyf.barlibrary.ImmersionBar;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;
import com.qpg.superhttp.request.GetRequest;

public class AuthActivity extends ToolbarBaseActivity {


    @BindView(R.id.iv_personal_auth)
    ImageView ivPersonalAuth;
    @BindView(R.id.iv_company_auth)
    ImageView ivCompanyAuth;


    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_auth);
    }

    @Override
    protected void initView() {

        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();

        setToolbarCenterTv("实名认证");

        // The two requests run independently and may answer in either order. Each callback updates
        // only the fields and icon of its own type.
        certInfo("1");

        certInfo("2");


    }

    /**
     * These hold the authStatus from the last accepted reply and stay 0 until one arrives. onClick
     * treats 0 like any status other than 1 or 2, so a tap before the reply opens the
     * certification screen with a null bean.
     */
    int personAuth=0;
    int companyAuth=0;

    CertInfoBean certInfoTypeOneData;

    CertInfoBean certInfoTypeTwoData;

    @OnClick({R.id.rl_auth_personal, R.id.rl_auth_tech})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_auth_personal:
                // Statuses: 2 shows "done", 1 shows "under review", and anything else opens the
                // form. For example, status 3 (rejected icon) lets the user submit again with the
                // earlier data attached.
                if (personAuth ==2){

                    Toast.makeText(getContext(),"已完成个人认证",Toast.LENGTH_SHORT).show();
                }else if (personAuth ==1){

                    Toast.makeText(getContext(),"个人认证正在审核中",Toast.LENGTH_SHORT).show();

                }else {

                    // certificationWayType "1" matches the personal type used in certInfo. Both
                    // certification screens use REAL_CODE as the request code.
                    startActivityForResult(new Intent().putExtra("certInfoTypeOneData",certInfoTypeOneData).setClass(AuthActivity.this, PersonalAuthActivity.class).putExtra("certificationWayType", "1"), REAL_CODE);

                }
                break;
            case R.id.rl_auth_tech:

                // The company branch returns before checking companyAuth unless personal
                // certification is finished (status 2).
                if (personAuth !=2){

                    Toast.makeText(getContext(),"请先完成个人认证，再进行企业认证",Toast.LENGTH_SHORT).show();

                    return;
                }


                if (companyAuth ==2){

                    Toast.makeText(getContext(),"已完成企业认证",Toast.LENGTH_SHORT).show();
                }    else if (companyAuth ==1){

                    Toast.makeText(getContext(),"企业认证正在审核中",Toast.LENGTH_SHORT).show();

                }else {

                    startActivityForResult(new Intent().putExtra("certInfoTypeTwoData",certInfoTypeTwoData).setClass(AuthActivity.this, TechAuthActivity.class).putExtra("certificationWayType", "2"), REAL_CODE);

                }
                break;
        }




    }


    /**
     * 类型（1=个人，2=企业）
     * @param type 认证类型
     */

   private void certInfo(String type){

        ((GetRequest) SuperHttp.get("user/certInfo")
                .addParam("type",type))
                .request(new SimpleCallBack<HttpResult<CertInfoBean>>() {
                    @Override
                    public void onSuccess(HttpResult<CertInfoBean> data) {


                        // The type captured from the call decides which status field, bean and
                        // icon this reply updates.
                        if ("1".equals(type)){

                            // The reply is accepted only when the status equals 900000 and the
                            // returned type matches the requested one. Otherwise the trimmed error
                            // description is shown and the stored state stays as it was.
                            if (data.getStatus()==900000&&data.getData().getType()==1){

                                personAuth=data.getData().getAuthStatus();
                                certInfoTypeOneData=data.getData();
                                // Icon mapping: 1 shows in-progress, 2 finished, 3 failed, and any
                                // other value not-certified.
                                if (data.getData().getAuthStatus() ==1){

                                    ivPersonalAuth.setImageResource(R.mipmap.icon_doing_auth);

                                }else if (data.getData().getAuthStatus() ==2){

                                    ivPersonalAuth.setImageResource(R.mipmap.icon_finish_auth);
                                }else if (data.getData().getAuthStatus() ==3){

                                    ivPersonalAuth.setImageResource(R.mipmap.icon_false_auth);
                                }else {

                                    ivPersonalAuth.setImageResource(R.mipmap.icon_no_auth);
                                }



                            }else {
                                Toast.makeText(getContext(), data.getError_description().trim(), Toast.LENGTH_SHORT).show();
                            }

                        }else  if ("2".equals(type)){

                            // Same acceptance rule as the personal branch, here requiring a
                            // returned type of 2.
                            if (data.getStatus()==900000&&data.getData().getType()==2){

                                companyAuth=data.getData().getAuthStatus();
                                certInfoTypeTwoData=data.getData();

                                if (data.getData().getAuthStatus() ==1){

                                    ivCompanyAuth.setImageResource(R.mipmap.icon_doing_auth);

                                }else if (data.getData().getAuthStatus() ==2){

                                    ivCompanyAuth.setImageResource(R.mipmap.icon_finish_auth);
                                }else if (data.getData().getAuthStatus() ==3){

                                    ivCompanyAuth.setImageResource(R.mipmap.icon_false_auth);
                                }else {

                                    ivCompanyAuth.setImageResource(R.mipmap.icon_no_auth);
                                }
                            }else {
                                Toast.makeText(getContext(), data.getError_description().trim(), Toast.LENGTH_SHORT).show();
                            }
                        }

                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // The error toast is shown only while getContext() returns a context.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });


    }

    /**
     * Although this field is declared below onClick, as an instance field it is set to 520 at
     * construction, before any click can use it.
     */
    int REAL_CODE = 520;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {

            int code = REAL_CODE;
        }

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {

    }


}
