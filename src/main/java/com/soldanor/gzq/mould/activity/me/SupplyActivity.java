/*
 * Collects a supplier application, uploads its photos and hands everything to
 * SupplyProtocolActivity. The supply types come from user/getSupplyClassList; supplyClassList
 * fills listType, the list the popup menu reads from, and a menu pick stores supplyClassId. Each
 * photo slot is kept in two parallel arrays. Picking a photo puts its local file in paths and
 * clears urls. uploadNext then uploads every pending path one at a time, moving each result into
 * urls, and opens the agreement page when none is left. A photo that uploaded in an earlier
 * attempt is not uploaded again.
 */
package com.soldanor.gzq.mould.activity.me;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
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
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.app.constant.UrlConstants;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.bean.home.SupplyClassBean;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.soldanor.gzq.mould.util.AliOssUtil;
import com.soldanor.gzq.mould.util.popupwindow.PopupWindowsBean;
import com.soldanor.gzq.mould.util.popupwindow.SHContextMenu;
import com.gyf.barlibrary.ImmersionBar;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;
import com.shehuan.niv.NiceImageView;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * First step of the supplier application. The supply type is picked from user/getSupplyClassList;
 * a user who is not verified yet ("isAuth" 0) also fills in the company name, real name, ID number
 * and the ID and licence photos, which are uploaded here. Everything then goes on to
 * SupplyProtocolActivity; its result code 2 closes this screen too.
 */
public class SupplyActivity extends ToolbarBaseActivity {
    /**
     * Request code for the agreement page; only its result code 2 closes this screen.
     */
    private static final int PROTOCOL_CODE = 36;
    /**
     * Picker request codes 1, 2 and 3 map to array indices 0, 1 and 2 in onActivityResult.
     */
    private static final int PICK_ZHENG = 1;
    private static final int PICK_FAN = 2;
    private static final int PICK_LICENSE = 3;

    @BindView(R.id.ll_supply_type)
    LinearLayout ll_supply_type;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.activity_supply_tv_type)
    TextView tv_type;
    @BindView(R.id.activity_supply_ed_company_name)
    TextView ed_company_name;
    @BindView(R.id.activity_supply_ed_company_nickname)
    TextView ed_company_nickname;
    @BindView(R.id.activity_supply_ed_company_idcard)
    TextView ed_company_idcard;
    @BindView(R.id.activity_supply_img_idcard_photo_zheng)
    NiceImageView img_idcard_photo_zheng;
    @BindView(R.id.activity_supply_img_idcard_photo_fan)
    NiceImageView img_idcard_photo_fan;
    @BindView(R.id.activity_supply_img_idcard_photo_business_license)
    NiceImageView img_idcard_photo_business_license;

    /**
     * Read from the intent in obtainData; a missing extra counts as 0, which means unverified.
     */
    int isAuth;
    /**
     * Empty until a menu item is picked; next refuses to continue while it is empty.
     */
    String supplyClassId = "";
    SHContextMenu shContextMenuType;
    /**
     * The menu is given this same list, and supplyClassList refills it.
     */
    List<PopupWindowsBean> listType = new ArrayList<>();
    /**
     * Index 0 ID front, 1 ID back, 2 business licence: picked local files and their OSS URLs.
     */
    private final String[] paths = {"", "", ""};
    /**
     * A non-empty entry means that slot is already uploaded; hasPhoto accepts either a pending
     * file or an uploaded URL.
     */
    private final String[] urls = {"", "", ""};

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_supply);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("申请供应商");
        shContextMenuType = new SHContextMenu(this);
        shContextMenuType.setItemList(listType);
        shContextMenuType.setOnItemSelectListener(new SHContextMenu.OnItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                // position indexes listType, the list the menu was given.
                tv_type.setText(listType.get(position).getStrName());
                supplyClassId = String.valueOf(listType.get(position).getTypeId());
            }
        });
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void obtainData() {
        isAuth = getIntent().getIntExtra("isAuth", 0);
        // Only an unverified user has to give the company and identity details here.
        llCompany.setVisibility(isAuth == 0 ? View.VISIBLE : View.GONE);
        supplyClassList();
    }

    @OnClick({R.id.ll_supply_type, R.id.activity_supply_ed_company_name, R.id.activity_supply_ed_company_nickname,
            R.id.activity_supply_ed_company_idcard, R.id.activity_supply_img_idcard_photo_zheng,
            R.id.activity_supply_img_idcard_photo_fan, R.id.activity_supply_img_idcard_photo_business_license,
            R.id.tv_supply_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_supply_type:
                // An empty list means the types have not loaded yet or failed to load, so the tap
                // loads them again instead of opening an empty menu.
                if (listType.isEmpty()) {
                    supplyClassList();
                } else {
                    shContextMenuType.showMenu(tv_type);
                }
                break;
            case R.id.activity_supply_ed_company_name:
            case R.id.activity_supply_ed_company_nickname:
            case R.id.activity_supply_ed_company_idcard:
                // Plain text fields: a tap only moves the focus there.
                view.requestFocus();
                break;
            case R.id.activity_supply_img_idcard_photo_zheng:
                // One photo per slot; a new pick replaces the old one.
                MultiImageSelector.create().count(1).start(this, PICK_ZHENG);
                break;
            case R.id.activity_supply_img_idcard_photo_fan:
                MultiImageSelector.create().count(1).start(this, PICK_FAN);
                break;
            case R.id.activity_supply_img_idcard_photo_business_license:
                MultiImageSelector.create().count(1).start(this, PICK_LICENSE);
                break;
            case R.id.tv_supply_next:
                next();
                break;
        }
    }

    private void next() {
        if (TextUtils.isEmpty(supplyClassId)) {
            Toast.makeText(this, "请选择供应类型", Toast.LENGTH_SHORT).show();
            return;
        }
        // Verified users skip the company and identity checks and go straight to uploading.
        if (isAuth == 0) {
            if (TextUtils.isEmpty(ed_company_name.getText().toString().trim())) {
                Toast.makeText(this, "公司名称不能为空", Toast.LENGTH_SHORT).show();
                return;
            } else if (TextUtils.isEmpty(ed_company_nickname.getText().toString().trim())) {
                Toast.makeText(this, "真实姓名不能为空", Toast.LENGTH_SHORT).show();
                return;
            } else if (TextUtils.isEmpty(ed_company_idcard.getText().toString().trim())) {
                Toast.makeText(this, "身份证号不能为空", Toast.LENGTH_SHORT).show();
                return;
            } else if (!hasPhoto(0) || !hasPhoto(1)) {
                Toast.makeText(this, "请上传身份证正反面照", Toast.LENGTH_SHORT).show();
                return;
            } else if (!hasPhoto(2)) {
                Toast.makeText(this, "请上传营业执照", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        uploadNext();
    }

    private boolean hasPhoto(int index) {
        return !TextUtils.isEmpty(paths[index]) || !TextUtils.isEmpty(urls[index]);
    }

    /**
     * Uploads the picked photos one at a time and then opens the agreement page.
     */
    private void uploadNext() {
        // Finds the first slot with a local file still to upload; for paths {"", "b.jpg", "c.jpg"}
        // next is 1.
        int next = -1;
        for (int i = 0; i < paths.length; i++) {
            if (!TextUtils.isEmpty(paths[i])) {
                next = i;
                break;
            }
        }
        // No pending file is left, so every picked photo has a URL by now.
        if (next == -1) {
            // TechWriteInfoActivity only gets "type" from the agreement page, so the class id
            // travels under both keys.
            startActivityForResult(new Intent(this, SupplyProtocolActivity.class)
                    .putExtra("type", supplyClassId)
                    .putExtra("supplyClassId", supplyClassId)
                    .putExtra("companyName", ed_company_name.getText().toString().trim())
                    .putExtra("nickname", ed_company_nickname.getText().toString().trim())
                    .putExtra("idcard", ed_company_idcard.getText().toString().trim())
                    .putExtra("photo_zheng", urls[0])
                    .putExtra("photo_fan", urls[1])
                    .putExtra("photo_business", urls[2])
                    .putExtra("isAuth", isAuth), PROTOCOL_CODE);
            return;
        }
        // A final copy of the index, so the upload callbacks can use it.
        final int index = next;
        new AliOssUtil(this, "xmj/photo/" + System.currentTimeMillis() + ".jpg", paths[index], 1) {
            @Override
            public void _onSuccess(PutObjectRequest request, PutObjectResult result) {
                urls[index] = UrlConstants.ossFiles("https://oss-bucket.example/") + request.getObjectKey();
                // Clearing the path marks the slot as done, so the next call moves on: three
                // picked photos mean three uploads and then the agreement page.
                paths[index] = "";
                uploadNext();
            }

            @Override
            public void _onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // The path stays set on failure, so the next tap on "next" retries from this slot,
                // while the slots that uploaded keep their URLs.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(SupplyActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        };
    }

    /**
     * Loads the supply types for the type menu.
     */
    private void supplyClassList() {
        SuperHttp.get("user/getSupplyClassList")
                .request(new SimpleCallBack<HttpResult<List<SupplyClassBean>>>() {
                    @Override
                    public void onSuccess(HttpResult<List<SupplyClassBean>> result) {
                        // Cleared first so that a reload does not list the types twice.
                        listType.clear();
                        // Null data leaves the menu empty, and a later tap on the type row loads
                        // again.
                        if (result.getData() != null) {
                            for (SupplyClassBean bean : result.getData()) {
                                PopupWindowsBean popupWindowsBean = new PopupWindowsBean();
                                popupWindowsBean.setStrName(bean.getTitle());
                                popupWindowsBean.setTypeId(bean.getId());
                                listType.add(popupWindowsBean);
                            }
                        }
                        // The list is handed to the menu again after it has been refilled.
                        shContextMenuType.setItemList(listType);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // The context is checked before the toast is shown.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handled before the result check, because the agreement page's result may carry no data.
        if (requestCode == PROTOCOL_CODE) {
            if (resultCode == 2) {
                finish();
            }
            return;
        }
        // Picker results need RESULT_OK and data; a cancelled pick changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        List<String> picked = data.getStringArrayListExtra(MultiImageSelector.EXTRA_RESULT);
        if (picked == null || picked.isEmpty()) {
            return;
        }
        NiceImageView target;
        int index;
        if (requestCode == PICK_ZHENG) {
            index = 0;
            target = img_idcard_photo_zheng;
        } else if (requestCode == PICK_FAN) {
            index = 1;
            target = img_idcard_photo_fan;
        } else if (requestCode == PICK_LICENSE) {
            index = 2;
            target = img_idcard_photo_business_license;
        } else {
            return;
        }
        // Only the first path is used; clearing the URL makes uploadNext upload the new photo
        // instead of keeping the old upload.
        paths[index] = picked.get(0);
        urls[index] = "";
        Glide.with(this).load(paths[index]).into(target);
    }
}
