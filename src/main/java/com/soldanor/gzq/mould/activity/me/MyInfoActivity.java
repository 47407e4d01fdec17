/*
 * Shows the user's profile from GetUserInfoPresenter and saves edits through
 * ModifyUserInfoPresenter. Some rows edit directly (sex menu, date picker, avatar picker). Others
 * open an input screen whose result onActivityResult turns into a modify call. The nickname and
 * phone screens save on their own, so their results only trigger a reload. Every successful save
 * reloads the profile, and GetUserInfoSuccess caches phone, invite code, QR code and e-mail in
 * fields the click handlers pass on. newAvatar links an avatar upload to the save result, so the
 * new avatar is announced only after the save succeeds.
 */
package com.soldanor.gzq.mould.activity.me;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.github.ring.CircleProgress;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.activity.home.MapSelectActivity;
import com.soldanor.gzq.mould.activity.login.LoginBindMobileNumberActivity;
import com.soldanor.gzq.mould.app.RxBusPostman;
import com.soldanor.gzq.mould.app.constant.UrlConstants;
import com.soldanor.gzq.mould.app.event.UserInfoUpdataEvent;
import com.soldanor.gzq.mould.bean.my.MeUserInfoBean;
import com.soldanor.gzq.mould.network.GetUserInfo.GetUserInfoPresenter;
import com.soldanor.gzq.mould.network.GetUserInfo.IGetUserInfoView;
import com.soldanor.gzq.mould.network.ModifyUserInfo.IModifyUserInfoView;
import com.soldanor.gzq.mould.network.ModifyUserInfo.ModifyUserInfoPresenter;
import com.soldanor.gzq.mould.util.AliOssUtil;
import com.soldanor.gzq.mould.util.popupwindow.PopupWindowsBean;
import com.soldanor.gzq.mould.util.popupwindow.SHContextMenu;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.shehuan.niv.NiceImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * "My information": the profile from GET user with its completeness ring. Avatar, sex, birthday,
 * QQ, e-mail and location are changed here through PUT user (one field per request, the others
 * sent empty); nickname and phone have their own screens; the rows for verification, resume,
 * expert and studio lead to those applications. Every change reloads the profile; a new nickname
 * or avatar is also posted as a UserInfoUpdataEvent (type 1 / 2) for the "me" tab.
 */
public class MyInfoActivity extends ToolbarBaseActivity implements IGetUserInfoView, IModifyUserInfoView {
    /**
     * Request codes for onActivityResult; each is checked together with the result code its screen
     * returns.
     */
    private static final int PICK_AVATAR = 1;
    private static final int NAME_CODE = 2;
    private static final int QQ_CODE = 3;
    private static final int MAIL_CODE = 4;
    private static final int PHONE_CODE = 32;
    private static final int MAP_CODE = 565;

    @BindView(R.id.activity_my_info_img_icon)
    NiceImageView img_icon;
    @BindView(R.id.circleprogress)
    CircleProgress circleprogress;
    @BindView(R.id.activity_my_info_tv_name)
    TextView tv_name;
    @BindView(R.id.activity_my_info_tv_code)
    TextView tv_code;
    @BindView(R.id.activity_my_info_tv_reputation)
    TextView tv_reputation;
    @BindView(R.id.activity_my_info_tv_sex)
    TextView tv_sex;
    @BindView(R.id.activity_my_info_tv_age)
    TextView tv_age;
    @BindView(R.id.activity_my_info_tv_location)
    TextView tv_location;
    @BindView(R.id.activity_my_info_tv_number)
    TextView tv_numbe;
    @BindView(R.id.activity_my_info_tv_qq)
    TextView tv_qq;
    @BindView(R.id.activity_my_info_tv_mail)
    TextView tv_mail;
    @BindView(R.id.activity_my_info_tv_verified)
    TextView tv_verified;
    @BindView(R.id.activity_my_info_tv_job_description)
    TextView tv_job_description;
    @BindView(R.id.activity_my_info_tv_studio_information)
    TextView tv_studio_information;
    @BindView(R.id.activity_my_info_tv_expert_information)
    TextView tv_expert_information;
    @BindView(R.id.tv_circle_progress)
    TextView tv_circle_progress;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.ll_mail)
    LinearLayout llMail;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.ll_me_info_auth)
    LinearLayout llMeInfoAuth;
    @BindView(R.id.ll_job_detail)
    LinearLayout llJobDetail;

    private GetUserInfoPresenter infoPresenter;
    private ModifyUserInfoPresenter modifyPresenter;
    private SHContextMenu shContextMenuSex;
    private List<PopupWindowsBean> listSex = new ArrayList<>();
    /**
     * Empty until the profile loads and never null afterwards, since GetUserInfoSuccess maps null
     * to empty; the phone row uses emptiness to choose between binding and changing.
     */
    private String phone = "";
    private String inviteCode = "";
    private String qrCode = "";
    private String email = "";
    /**
     * The uploaded avatar being saved, announced once the save succeeds.
     */
    private String newAvatar;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_my_info);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("我的信息");
        infoPresenter = new GetUserInfoPresenter(this, this);
        modifyPresenter = new ModifyUserInfoPresenter(this, this);
        // Menu positions follow this array: position 0 is the first entry, sent as "1", and
        // position 1 is sent as "2".
        String[] sexes = {"男", "女"};
        for (String sex : sexes) {
            PopupWindowsBean bean = new PopupWindowsBean();
            bean.setStrName(sex);
            listSex.add(bean);
        }
        shContextMenuSex = new SHContextMenu(this);
        shContextMenuSex.setItemList(listSex);
        shContextMenuSex.setOnItemSelectListener(new SHContextMenu.OnItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                // "1" is male and "2" female, as the resume form sends them.
                modify(position == 0 ? "1" : "2", "", "", "", "", "", "", "");
            }
        });
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void obtainData() {
        // The loading indicator is stopped in both GetUserInfoSuccess and GetUserInfoFail.
        startLoading();
        infoPresenter.GetUserInfoList(true);
    }

    @OnClick({R.id.ll_phone, R.id.ll_qq, R.id.ll_mail, R.id.ll_location, R.id.ll_me_info_auth, R.id.ll_job_detail,
            R.id.activity_my_info_layout_img_icon, R.id.activity_my_info_layout_modify_name,
            R.id.activity_my_info_layout_sex, R.id.activity_my_info_layout_tv_code,
            R.id.activity_my_info_layout_data_time, R.id.ll_expert, R.id.ll_designer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_my_info_layout_img_icon:
                MultiImageSelector.create().count(1).start(this, PICK_AVATAR);
                break;
            case R.id.activity_my_info_layout_modify_name:
                startActivityForResult(new Intent(this, ModifyUserNameActivity.class)
                        .putExtra("userName", tv_name.getText().toString()), NAME_CODE);
                break;
            case R.id.activity_my_info_layout_sex:
                shContextMenuSex.showMenu(tv_sex);
                break;
            case R.id.activity_my_info_layout_data_time:
                showDatePicker();
                break;
            case R.id.activity_my_info_layout_tv_code:
                startActivity(new Intent(this, MyQrCodeActivity.class)
                        .putExtra("inviteCode", inviteCode)
                        .putExtra("qrCode", qrCode));
                break;
            case R.id.ll_phone:
                // With no phone on file the bind screen opens and no result is expected. Otherwise
                // the change goes through ModifyPhoneActivity, whose result 2 reloads the profile.
                if (TextUtils.isEmpty(phone)) {
                    startActivity(new Intent(this, LoginBindMobileNumberActivity.class).putExtra("intentType", 21));
                } else {
                    startActivityForResult(new Intent(this, ModifyPhoneActivity.class).putExtra("strPhone", phone), PHONE_CODE);
                }
                break;
            case R.id.ll_qq: {
                Intent intent = new Intent(this, MyResumeMessageUploadActivity.class);
                Bundle bundle = new Bundle();
                // The input screen is generic: the hint decides what it asks for, and its answer
                // comes back under "result".
                bundle.putString("hintText", "请输入您的QQ号");
                intent.putExtras(bundle);
                startActivityForResult(intent, QQ_CODE);
                break;
            }
            case R.id.ll_mail:
                // The current e-mail is passed in; the new one returns under "etMail" with
                // ChangeMailActivity.MAIL_RESULT.
                startActivityForResult(new Intent(this, ChangeMailActivity.class).putExtra("emailNum", email), MAIL_CODE);
                break;
            case R.id.ll_location:
                startActivityForResult(new Intent(this, MapSelectActivity.class), MAP_CODE);
                break;
            case R.id.ll_me_info_auth:
                startActivity(new Intent(this, AuthActivity.class));
                break;
            case R.id.ll_job_detail:
                startActivity(new Intent(this, MyResumeActivity.class));
                break;
            case R.id.ll_expert:
                startActivity(new Intent(this, ApplyExpertActivity.class));
                break;
            case R.id.ll_designer:
                startActivity(new Intent(this, AddStudioActivity.class));
                break;
        }
    }

    private void showDatePicker() {
        // The dialog opens thirty years before today, keeping today's month and day.
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at 0, hence month + 1: month 0, day 5 is written as
                // "-01-05" after the four-digit year.
                String date = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
                modify("", "", "", "", "", "", "", date);
            }
        }, c.get(Calendar.YEAR) - 30, c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * PUT user with the fields in the service's order: sex, QQ, e-mail, avatar, nickname,
     * latitude, longitude, date of birth.
     */
    private void modify(String sex, String qq, String mail, String avatar, String nickname,
                        String latitude, String longitude, String dateOfBirth) {
        // Empty arguments are the fields not being changed; callers fill only what they change,
        // and the map result fills both coordinates.
        modifyPresenter.ModifyUserInfoList(sex, qq, mail, avatar, nickname, latitude, longitude, dateOfBirth, true);
    }

    private void uploadAvatar(String path) {
        new AliOssUtil(this, "xmj/photo/" + System.currentTimeMillis() + ".jpg", path, 1) {
            @Override
            public void _onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Stored before the save so ModifyUserInfoSuccess can post it; the part after the
                // prefix is the uploaded object's key.
                newAvatar = UrlConstants.ossFiles("https://oss-bucket.example/") + request.getObjectKey();
                modify("", "", "", newAvatar, "", "", "", "");
            }

            @Override
            public void _onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(MyInfoActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch reads the returned intent, so a result without data, such as a cancel, is
        // ignored.
        if (data == null) {
            return;
        }
        Bundle bundle = data.getExtras();
        if (requestCode == PICK_AVATAR && resultCode == RESULT_OK) {
            List<String> picked = data.getStringArrayListExtra(MultiImageSelector.EXTRA_RESULT);
            if (picked != null && !picked.isEmpty()) {
                uploadAvatar(picked.get(0));
            }
        } else if (bundle == null) {
            return;
        } else if (requestCode == NAME_CODE && resultCode == 2) {
            // ModifyUserNameActivity has saved the nickname already.
            tv_name.setText(bundle.getString("nickname"));
            // Type 1 carries the new nickname to listeners, and the reload then refreshes the rest
            // of the page.
            RxBusPostman.postUserInfoUpdataEvent(new UserInfoUpdataEvent(1, bundle.getString("nickname")));
            infoPresenter.GetUserInfoList(true);
        } else if (requestCode == PHONE_CODE && resultCode == 2) {
            infoPresenter.GetUserInfoList(true);
        } else if (requestCode == QQ_CODE && resultCode == RESULT_OK) {
            // Only a RESULT_OK answer is saved; the QQ number goes in the second slot.
            modify("", bundle.getString("result"), "", "", "", "", "", "");
        } else if (requestCode == MAIL_CODE && resultCode == ChangeMailActivity.MAIL_RESULT) {
            modify("", "", bundle.getString("etMail"), "", "", "", "", "");
        } else if (requestCode == MAP_CODE) {
            // "point" is "longitude,latitude".
            String point = bundle.getString("point");
            if (!TextUtils.isEmpty(point) && point.contains(",")) {
                String[] lngLat = point.split(",");
                // "120.1,30.2" splits into longitude "120.1" and latitude "30.2", passed in
                // latitude-then-longitude order; a point without a comma is ignored.
                modify("", "", "", "", "", lngLat[1], lngLat[0], "");
            }
        }
    }

    @Override
    public void GetUserInfoSuccess(MeUserInfoBean bean) {
        stopLoading();
        MeUserInfoBean.UserInfoBean user = bean.getUserInfo();
        if (user == null) {
            return;
        }
        // Null values become empty strings so the click handlers and isEmpty checks never see
        // null.
        phone = user.getPhone() == null ? "" : user.getPhone();
        inviteCode = user.getInviteCode() == null ? "" : user.getInviteCode();
        qrCode = bean.getQrcode() == null ? "" : bean.getQrcode();
        email = user.getEmail() == null ? "" : user.getEmail();
        // The phone is also written to Hawk storage under "phone" on every successful load.
        Hawk.put("phone", phone);

        Glide.with(this).load(user.getAvatar()).into(img_icon);
        tv_name.setText(user.getNickname());
        tv_code.setText(inviteCode);
        tv_reputation.setText(user.getCreditScore() + "分");
        // String.valueOf turns the sex value into text for comparison; anything other than "1" or
        // "2" shows the not-filled label.
        String sex = String.valueOf(user.getSex());
        tv_sex.setText("1".equals(sex) ? "男" : "2".equals(sex) ? "女" : "未填写");
        tv_age.setText(age(user.getDateOfBirth()));
        tv_location.setText(TextUtils.isEmpty(user.getCity()) ? "未填写" : user.getCity());
        tv_numbe.setText(TextUtils.isEmpty(phone) ? "未绑定" : phone);
        tv_qq.setText(TextUtils.isEmpty(user.getQqNumber()) ? "未填写" : user.getQqNumber());
        tv_mail.setText(TextUtils.isEmpty(email) ? "未填写" : email);

        // Same labels as the "me" tab.
        if (user.getIsAuth() == 0) {
            tv_verified.setText("未认证");
        } else if (user.getIsAuth() == 1) {
            tv_verified.setText("认证中");
        } else if (user.getIsAuth() == 2) {
            tv_verified.setText("个人认证");
        } else {
            // Every value above 2 lands here, not only 3.
            tv_verified.setText("企业认证");
        }
        tv_job_description.setText("查看简历");
        tv_expert_information.setText(user.getIsExpert() > 0 ? "已是专家" : "申请专家");
        tv_studio_information.setText(user.getIsDesigner() > 0 ? "已是设计师" : "申请工作室");

        int percent = 0;
        try {
            // A null completeness becomes "null", which fails to parse and leaves the ring at 0;
            // "66.5" rounds to 67.
            percent = (int) Math.round(Double.parseDouble(String.valueOf(bean.getInfoPerfection())));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The ring and its label always show the same whole percent.
        circleprogress.setProgress(percent);
        tv_circle_progress.setText(percent + "%");
    }

    /**
     * Whole years from a "yyyy-MM-dd" birthday up to today, or "未填写".
     */
    private String age(String dateOfBirth) {
        // Fewer than ten characters cannot hold the yyyy-MM-dd layout that the substrings below
        // read.
        if (TextUtils.isEmpty(dateOfBirth) || dateOfBirth.length() < 10) {
            return "未填写";
        }
        try {
            int year = Integer.parseInt(dateOfBirth.substring(0, 4));
            int month = Integer.parseInt(dateOfBirth.substring(5, 7));
            int day = Integer.parseInt(dateOfBirth.substring(8, 10));
            Calendar now = Calendar.getInstance();
            int age = now.get(Calendar.YEAR) - year;
            int nowMonth = now.get(Calendar.MONTH) + 1;
            // One year is taken off while this year's birthday is still ahead: for a birthday on
            // day 15 of month 8 and today in month 6, the plain year difference is one too high.
            if (nowMonth < month || (nowMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
                age--;
            }
            return age + "岁";
        } catch (NumberFormatException e) {
            // Non-numeric parts in the date are shown as not filled.
            return "未填写";
        }
    }

    @Override
    public void GetUserInfoFail(int status, String message) {
        stopLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void ModifyUserInfoSuccess(String result) {
        Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
        // Only a save started by an avatar upload has newAvatar set; it is cleared so a later,
        // unrelated save does not announce it again.
        if (newAvatar != null) {
            RxBusPostman.postUserInfoUpdataEvent(new UserInfoUpdataEvent(2, newAvatar));
            newAvatar = null;
        }
        infoPresenter.GetUserInfoList(true);
    }

    @Override
    public void ModifyUserInfoFail(int code, String msg) {
        // Cleared on failure so a later successful save of another field does not post the
        // rejected avatar.
        newAvatar = null;
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
