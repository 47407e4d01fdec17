/*
 * Signs a user in either with phone and password or through WeChat or QQ authorization, then
 * stores the returned session data in Hawk and SharedPreferences and opens MainActivity in a new
 * task. During setup it asks for fine location; once that is granted, each location fix replaces
 * the default coordinates (120.0, 30.0) and is cached, and both login paths send whatever
 * coordinates are current when the request starts. Password login goes through LoginPresenter,
 * which answers with LoginSuccess or LoginFail. Third-party login passes the platform openid to
 * LoginBindPhonePresenter, and a failure there sends the user to the phone-binding screen. On
 * success the token becomes a global Bearer Authorization header for later SuperHttp requests.
 */
package com.soldanor.gzq.mould.activity.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.soldanor.gzq.mould.MainActivity;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.bean.login.LoginBean;
import com.soldanor.gzq.mould.bean.login.QQLoginBean;
import com.soldanor.gzq.mould.network.Login.ILoginView;
import com.soldanor.gzq.mould.network.Login.LoginPresenter;
import com.soldanor.gzq.mould.network.LoginBindPhone.ILoginBindPhoneView;
import com.soldanor.gzq.mould.network.LoginBindPhone.LoginBindPhonePresenter;
import com.soldanor.gzq.mould.util.CommonUtil;
import com.soldanor.gzq.mould.util.IpGetUtil;
import com.soldanor.gzq.mould.util.login.SoftKeyBoardListener;
import com.soldanor.gzq.mould.util.positioning.AMapLocationUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.hacker.fujie.network.BaseActivity;
import com.heima.easysp.SharedPreferencesUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.orhanobut.hawk.Hawk;
import com.qpg.superhttp.SuperHttp;
import com.shehuan.niv.NiceImageView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements both presenter view interfaces, so each presenter reports its result straight back to
 * this activity.
 */
public class LoginActivity extends BaseActivity implements ILoginView, ILoginBindPhoneView {
    @BindView(R.id.activity_login_next_register)
    TextView btn_next;
    @BindView(R.id.activity_login_ed_phone)
    EditText ed_phone;
    @BindView(R.id.activity_login_ed_pwd)
    EditText ed_pwd;
    @BindView(R.id.iv_login)
    Button iv_login;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.niv_photo)
    NiceImageView nivPhoto;

    private LoginPresenter loginPresenter;
    private AMapLocationUtils AMapLocationUtils; // 获取经纬度
    /**
     * Default coordinates used until the first fix arrives, so a login made earlier or with
     * location denied sends 120.0 and 30.0.
     */
    double longitude = 120.0;
    double latitude = 30.0;
    /**
     * These address fields are refilled from each location fix and copied into Hawk under matching
     * keys.
     */
    String province = "";
    String city = "";
    String district = "";
    String cityCode = "";
    String AdCode = "";
    String address = "";
    /**
     * Platform code of the last third-party button tapped, 1 for WeChat and 2 for QQ, forwarded as
     * loginType when a phone must be bound.
     */
    int flag;
    LoginBindPhonePresenter phonePresenter;
    /**
     * Profile values from the last completed authorization, kept in fields so LoginBindPhoneFail
     * can pass them on.
     */
    String openid = "";
    String wecharImg = "";
    String wecharName = "";
    /**
     * Credentials saved by the last successful password login, used only to prefill the form.
     */
    String username;
    String userpass;
    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_login);
    }
    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();//透明状态栏
        // Signed out, the device is reached by no user's alias; MainActivity sets the user's own.
        JPushInterface.deleteAlias(this, 6);
        getPower();  //权限获取
        // Created with this activity as both context and view, so LoginSuccess and LoginFail land
        // here.
        loginPresenter = new LoginPresenter(this,this);
        SoftKeyBoardListener.setListener(LoginActivity.this,onSoftKeyBoardChangeListener);//监听软键盘的弹起与收起
        // When the key is absent the guard leaves the field null, and the prefill below is then
        // skipped.
        if (Hawk.get("user_name") != null) {
            username = Hawk.get("user_name");
        }
        if (Hawk.get("user_pass") != null) {
            userpass = Hawk.get("user_pass");
        }

        // The checks skip both null and empty values, and concatenating with "" turns the stored
        // value into text for setText.
        if(!"".equals(username) && username != null) ed_phone.setText(""+ username);
        if(!"".equals(userpass) && userpass != null) ed_pwd.setText(""+ userpass);

        ed_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When the phone field becomes empty the password field is cleared too, so
                // removing a prefilled account also removes its saved password from the form.
                if (CommonUtil.isEmpty(editable.toString())){
                    ed_pwd.setText("");
                }
            }
        });
    }
    @Override
    protected void initEvent() {
    }

    @Override
    protected void obtainData() {
        // The authorization callback calls this presenter, so it must exist before any WeChat or
        // QQ result arrives.
        phonePresenter = new LoginBindPhonePresenter(this,this);
    }

    @OnClick({R.id.activity_login_next_register,R.id.iv_login,
            R.id.activity_login_forgetpwd,R.id.activity_login_img_login_weixin,R.id.activity_login_img_login_qq,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_login_next_register://立即注册
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.iv_login://直接登录
                // Only emptiness is checked here; any other validation is left to the server's
                // response.
                if (TextUtils.isEmpty(ed_phone.getText().toString())) {
                    Toast.makeText(LoginActivity.this, "手机号码输入为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(ed_pwd.getText().toString())) {
                    Toast.makeText(LoginActivity.this, "密码输入为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Coordinates are sent as text, for example 120.0 becomes "120.0", together with
                // the device IP address.
                loginPresenter.LoginList(ed_phone.getText().toString(),ed_pwd.getText().toString(),String.valueOf(longitude),
                        String.valueOf(latitude),IpGetUtil.getIPAddress(LoginActivity.this),false);


                break;
            case R.id.activity_login_forgetpwd://忘记密码
                startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
                break;
            case R.id.activity_login_img_login_weixin://微信登录
                // The second argument is the platform code later sent to the server as loginType.
                authorization(SHARE_MEDIA.WEIXIN,1);
                flag  = 1;
                break;

            case R.id.activity_login_img_login_qq://QQ登录
                authorization(SHARE_MEDIA.QQ,2);
                flag  = 2;
                break;
            default:
                break;
        }
    }




    //软键盘的监听
    private SoftKeyBoardListener.OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
        @Override
        public void keyBoardShow(int height) {
            // The avatar is hidden while the soft keyboard is up and shown again when it closes.
            nivPhoto.setVisibility(View.GONE);
        }

        @Override
        public void keyBoardHide(int height) {
            nivPhoto.setVisibility(View.VISIBLE);
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client exists only if the permission was granted, so it may still be null
        // here.
        if(AMapLocationUtils != null){
            AMapLocationUtils.stopLocation();//停止定位
            AMapLocationUtils.destroyLocation();//销毁定位客户端。
        }
    }

    @Override
    public void LoginSuccess(LoginBean info) {
        Log.d("print-->", "LoginSuccess: "+ info);

        // The token goes to both SharedPreferences and Hawk, and the header below reads it back
        // from SharedPreferences, so this write must come first.
        SharedPreferencesUtils.init(this).putString("token",info.getAccess_token());
        Hawk.put("token",info.getAccess_token());
        Hawk.put("userId",info.getUserId());
        Hawk.put("isVip",info.getVipLevel());
        Hawk.put("isExpert",info.getIsExpert());
        Hawk.put("inviteCode",info.getUserInfo().getInviteCode());//邀请码
        Hawk.put("infoPerfection",info.getInfoPerfection());//信息是否完善
        Hawk.put("techPerfection",info.getTechPerfection());//技术是否完善
        Hawk.put("isAuth",info.getUserInfo().getIsAuth());//是否认证
        Hawk.put("phone",info.getUserInfo().getPhone());//我的电话
        // The field contents are saved so that initView can prefill them on the next visit.
        Hawk.put("user_name",ed_phone.getText().toString());
        Hawk.put("user_pass",ed_pwd.getText().toString());
        // The boolean push setting is stored as 1 for true and 0 for false.
        int is_jpush = info.getUserInfo().isIsPush() == true ? 1 : 0;
        Hawk.put("is_jpush",is_jpush);//是否打开极光 0 否 1 是


        SharedPreferencesUtils.init(LoginActivity.this).putString("phone",ed_phone.getText().toString());

        // Both success paths reset loginType to -1 and openid to an empty string.
        SharedPreferencesUtils.init(LoginActivity.this).putInt("loginType", -1);
        SharedPreferencesUtils.init(LoginActivity.this).putString("openid", "");
        // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing back in
        // MainActivity does not return to this screen.
        startActivity(new Intent(LoginActivity.this,MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        Map<String,String> header = new HashMap<>();
        // For a token "abc" the header value is "Bearer abc", and it is set for all later
        // SuperHttp requests.
        header.put("Authorization","Bearer "+ SharedPreferencesUtils.init(LoginActivity.this).getString("token"));
        SuperHttp.config().globalHeaders(header);
        finish();

    }

    @Override
    public void LoginFail(int errorCode, String msg) {
        // The server's bad-credentials message is replaced with a plain wrong-account-or-password
        // toast; any other message is shown as received.
        if (msg != null && msg.equals("坏的凭证")){
            Toast.makeText(LoginActivity.this, "账号密码错误", Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_SHORT).show();
        }
    }




    //--------------------------第三方登录-----------------

    private void authorization(SHARE_MEDIA share_media, final int flag1){

        // The platform result comes back through onActivityResult, which hands it to UMShareAPI;
        // that in turn fires this listener.
        UMShareAPI.get(this).getPlatformInfo(this, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.d("LoginActivity", "onStart 授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                Log.d("LoginActivity", "onComplete 授权完成");
                // Of these values only openid, name and iconurl are kept in fields; keys missing
                // from the map yield null.
                String uid = data.get("uid");
                 openid = data.get("openid");
                String unionid = data.get("unionid");
                String access_token = data.get("access_token");
                String refresh_token = data.get("refresh_token");
                String expires_in = data.get("expires_in");//过期时间
                 wecharName = data.get("name");//用户名
                String gender = data.get("gender");
                wecharImg = data.get("iconurl");//头像

                // flag1 becomes "1" or "2" here, and the current coordinates and IP are sent along
                // with the openid.
                phonePresenter.LoginBindPhoneList(openid, String.valueOf(flag1),false,String.valueOf(longitude),
                        String.valueOf(latitude),IpGetUtil.getIPAddress(LoginActivity.this));

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Log.d("LoginActivity", "onError 授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Log.d("LoginActivity", "onCancel 授权取消");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this hand-off the UMAuthListener callbacks for WeChat and QQ authorization would
        // never fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void LoginBindPhoneSuccess(QQLoginBean info) {
        Log.d("kkkk", "LoginSuccess: "+ info);

        SharedPreferencesUtils.init(this).putString("token",info.getAccess_token());
        Hawk.put("token",info.getAccess_token());
        Hawk.put("userId",info.getUserId());
        Hawk.put("isVip",info.getVipLevel());
        Hawk.put("isExpert",info.getIsExpert());
        Hawk.put("inviteCode",info.getUserInfo().getInviteCode());//邀请码
        Hawk.put("infoPerfection",info.getInfoPerfection());//信息是否完善
        Hawk.put("isAuth",info.getUserInfo().getIsAuth());//是否认证
        Hawk.put("phone",info.getUserInfo().getPhone());//我的电话

        SharedPreferencesUtils.init(LoginActivity.this).putInt("loginType", -1);
        SharedPreferencesUtils.init(LoginActivity.this).putString("openid", "");
        startActivity(new Intent(LoginActivity.this,MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        Map<String,String> header = new HashMap<>();
        header.put("Authorization","Bearer "+ SharedPreferencesUtils.init(LoginActivity.this).getString("token"));
        SuperHttp.config().globalHeaders(header);
    }

    @Override
    public void LoginBindPhoneFail(int errorCode, String msg) {
        // Every failure, whatever its errorCode, opens the binding screen with the openid,
        // platform code, avatar URL and display name.
        startActivity(new Intent(LoginActivity.this, LoginBindMobileNumberActivity.class)
                .putExtra("openid",openid)
                .putExtra("loginType",flag)
                .putExtra("wecharImg",wecharImg)
                .putExtra("wecharName",wecharName));
    }

    private void getPower() {
        // The location client is created and started only after Acp reports the permission as
        // granted.
        Acp.getInstance(this).request(new AcpOptions.Builder()
                .setPermissions(
                        android.Manifest.permission.ACCESS_FINE_LOCATION)
                .build(), new AcpListener() {
            @Override
            public void onGranted() {
                // The callback runs for each fix and overwrites the fields and Hawk entries with
                // the newest values.
                AMapLocationUtils = new AMapLocationUtils(getContext(), new AMapLocationUtils.MapLocationOnClick() {
                    @Override
                    public void location(AMapLocation aMapLocation) {
                        longitude = aMapLocation.getLongitude();
                        latitude = aMapLocation.getLatitude();
                        district = aMapLocation.getDistrict();
                        // Appending "" turns a null result into the text "null"; district has no
                        // such append and may stay null.
                        cityCode = aMapLocation.getCityCode()+"";
                        AdCode = aMapLocation.getAdCode()+ "";
                        city = aMapLocation.getCity()+ "";
                        province = aMapLocation.getProvince()+"";
                        address = aMapLocation.getAddress()+"";
                        Hawk.put("longitude",longitude);
                        Hawk.put("latitude",latitude);
                        Hawk.put("district",district);
                        Hawk.put("city",city);
                        Hawk.put("province",province);
                        Hawk.put("cityCode",cityCode);
                        Hawk.put("adCode",AdCode);
                        Hawk.put("address",address);

                    }
                });
                // startLocation is called only after the client is built, and it is stopped and
                // destroyed in onDestroy.
                AMapLocationUtils.startLocation();
            }

            @Override
            public void onDenied(List<String> permissions) {
                Toast.makeText(LoginActivity.this, "未开启定位权限,请手动到设置去开启权限",
                        Toast.LENGTH_LONG).show();
                // After a refusal the activity asks once more through the framework dialog, using
                // request code 200.
                locationPermission();
            }
        });

    }
    public void locationPermission() {
        // The request is made only while the permission is still missing.
        if (ContextCompat.checkSelfPermission(this,  Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{ Manifest.permission.ACCESS_FINE_LOCATION}, 200);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 200 is handled; a grant here shows nothing, while a refusal repeats
        // the settings hint.
        if (requestCode == 200) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else {
                //提示用户开启权限
                Toast.makeText(this, "未开启定位权限,请手动到设置去开启权限",
                        Toast.LENGTH_LONG).show();
            }
        }
    }

}
