/*
 * Posts a new supply listing or edits an existing one, collecting contact phone, title,
 * description, a type, a work location and either photos or one video. Media lives in the datas
 * list shared with the grid adapter; items are inserted at index 0 so the add tile stays last. On
 * submit the media is split into kept server URLs and new local files. New files are uploaded one
 * at a time through chained AliOssUtil callbacks that append URLs to imgStr, videoStr and
 * videoStrFirst. The last step calls PostSupplyPresenter to post or edit, depending on whether
 * publishId is empty. Types come from DemandTypeListPresenter into the popup menu, and the
 * location starts from Hawk values until the map picker replaces it.
 */
package com.soldanor.gzq.mould.activity.release;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.cjt2325.cameralibrary.util.FileUtil;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.app.constant.BaseConstants;
import com.soldanor.gzq.mould.app.constant.UrlConstants;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.activity.home.MapSelectActivity;
import com.soldanor.gzq.mould.adapter.ReleaseInfoPhotoAdapter;
import com.soldanor.gzq.mould.app.RxBus;
import com.soldanor.gzq.mould.app.event.PhotoSelectEvent;
import com.soldanor.gzq.mould.dialog.FWorkDialog;
import com.soldanor.gzq.mould.network.DemandTypeList.DemandTypeListBean;
import com.soldanor.gzq.mould.network.DemandTypeList.DemandTypeListPresenter;
import com.soldanor.gzq.mould.network.DemandTypeList.IDemandTypeListView;
import com.soldanor.gzq.mould.network.PostSupply.IPostSupplyView;
import com.soldanor.gzq.mould.network.PostSupply.PostSupplyPresenter;
import com.soldanor.gzq.mould.network.SupplyDetails.SupplyDetailsListBean;
import com.soldanor.gzq.mould.util.AliOssUtil;
import com.soldanor.gzq.mould.util.CommonUtil;
import com.soldanor.gzq.mould.util.bean.PhotoNormalBean;
import com.soldanor.gzq.mould.util.photo.SelectPhoneVideoUtil;
import com.soldanor.gzq.mould.util.popupwindow.PopupWindowsBean;
import com.soldanor.gzq.mould.util.popupwindow.SHContextMenu;
import com.soldanor.gzq.mould.weight.dialog.DialogFragmentDataCallback;
import com.soldanor.gzq.mould.weight.dialog.TakePhotoBottomDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.hawk.Hawk;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * 发布供应
 */
public class ReleaseSupplyActivity extends ToolbarBaseActivity implements IPostSupplyView, IDemandTypeListView, DialogFragmentDataCallback {

    /**
     * Subscription to PhotoSelectEvent on RxBus, made in obtainData and disposed in onDestroy so
     * later events no longer reach this screen's views.
     */
    private Disposable busDisposable;

    /**
     * ButterKnife binds these views; the three EditTexts are read and checked on submit and can
     * also be filled through setCommentText.
     */
    @BindView(R.id.activity_release_supply_tv_description)
    EditText ed_description;
    @BindView(R.id.activity_release_supply_tv_phone)
    EditText ed_phone;
    @BindView(R.id.activity_release_supply_tv_title)
    EditText ed_title;
    @BindView(R.id.activity_release_supply_tv_location)
    TextView tv_location;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.activity_release_remand_tv_type)
    TextView tv_type;
    @BindView(R.id.tv_supply_next)
    TextView tv_supply_next;
    @BindView(R.id.rv_photo_list)
    RecyclerView rv_photo_list;

    PostSupplyPresenter postSupplyPresenter;
    /**
     * Defaults used when Hawk has no stored coordinates; with both defaults initView builds the
     * string "120.0,30.0".
     */
    double longitude = 120f;
    double latitude = 30f; //需要传服务器
    String CommentText = ""; //监听返回回来的参数
    String CommentHintText = ""; //监听值和提示语
    int textType = -1;  //区分被改变的数据
    String district = "";

    ///上传图片视屏凭证
    private List<String> datasGet = new ArrayList<>();
    /**
     * Backing list for the photo grid, passed to the adapter; an entry with flag true is the add
     * tile, and isOld marks URLs that came from the server.
     */
    private List<PhotoNormalBean> datas = new ArrayList<>();

    private ReleaseInfoPhotoAdapter adapter;
    /**
     * Upload queues rebuilt on each submit; every upload method takes index 0 and removes it only
     * on success.
     */
    private List<String> datasImg = new ArrayList<>();
    private List<String> datasVideo = new ArrayList<>();
    private List<String> datasVideoFirst = new ArrayList<>();
    /**
     * Comma-terminated URL lists that are sent to the presenter once the trailing comma is
     * dropped.
     */
    String videoStr = "";
    String imgStr = "";
    String videoStrFirst = "";
    /**
     * 1 means photos arrived by intent, 2 a video, 3 editing an existing supply; the edit-only
     * submit branch needs 3.
     */
    int dataType = -1;
    /**
     * Stays -1 until the type list loads or the user picks from the menu.
     */
    int typeId = -1;
    FWorkDialog fWorkDialog;
    SelectPhoneVideoUtil selectPhoneVideoUtil;
    String videoPath;
    //底部dialog
    TakePhotoBottomDialog takePhotoBottomDialog;
    String publishLocation = "";
    String workLocation = "";
    /**
     * Read from Hawk; after a successful post a value below 90 shows a prompt dialog instead of
     * closing the screen.
     */
    double techPerfection;
    SupplyDetailsListBean supplyDetailsListBean;
    DemandTypeListPresenter typeListPresenter;
    /**
     * Empty for a new supply; when set, every submit path calls EditSupplyList with it instead of
     * PostSupplyList.
     */
    String publishId = "";

    /**
     * The same list object is handed to shContextMenu in initView and filled later in
     * DemandTypeListSuccess.
     */
    List<PopupWindowsBean> listType = new ArrayList<>();

    /**
     * Passed to selectPhoneVideoUtil.share and replaced by the PictureSelector result for request
     * code 188.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    SHContextMenu shContextMenu;


    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_release_supply);
    }


    /**
     * Sets up the window, helpers and presenters, starts the type list request and seeds both
     * locations from Hawk before any user input.
     */
    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        setToolbarCenterTv("发布供应");
        //解决输入框和软键盘的冲突问题
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        selectPhoneVideoUtil = new SelectPhoneVideoUtil(this);
        takePhotoBottomDialog = new TakePhotoBottomDialog(this);
        fWorkDialog = new FWorkDialog(this);

        typeListPresenter = new DemandTypeListPresenter(this, this);
        // The result arrives asynchronously in DemandTypeListSuccess or DemandTypeListFail.
        typeListPresenter.DemandTypeListList(true);


        if (Hawk.get("longitude") != null) {
            longitude = (double) Hawk.get("longitude");
        }
        if (Hawk.get("latitude") != null) {
            latitude = (double) Hawk.get("latitude");
        }

        if (Hawk.get("district") != null) {
            district = (String) Hawk.get("district");
        }

        // Both locations start equal; only workLocation changes, when the map picker returns a
        // point.
        publishLocation = longitude + "," + latitude;
        workLocation = longitude + "," + latitude;

        tv_location.setText("" + district);

        postSupplyPresenter = new PostSupplyPresenter(this, this);
        shContextMenu = new SHContextMenu(this);
        // listType is still empty here, so the menu shows nothing until the type list arrives.
        shContextMenu.setItemList(listType);
        shContextMenu.setOnItemSelectListener(new SHContextMenu.OnItemSelectListener() {
            @Override
            public void onItemSelect(int index) {
                // index points into listType, so the displayed name and typeId always come from
                // the same entry.
                tv_type.setText(listType.get(index).getStrName());
                typeId = listType.get(index).getTypeId();
            }
        });

        if (Hawk.get("techPerfection") != null) {
            techPerfection = (double) Hawk.get("techPerfection");
        }
    }


    /**
     * Builds the grid with one add tile, then prepends media from the intent or from the supply
     * being edited, and listens for photos picked elsewhere.
     */
    @Override
    protected void obtainData() {

        dataType = getIntent().getIntExtra("dataType", -1);

        supplyDetailsListBean = (SupplyDetailsListBean) getIntent().getSerializableExtra("supplyDetailsListBean");

        // Add tile: flag true and an empty path; it stays last because every other entry is
        // inserted at index 0.
        PhotoNormalBean photoNormalBean = new PhotoNormalBean();
        photoNormalBean.setFlag(true);
        photoNormalBean.setStrPath("");
        datas.add(photoNormalBean);

        // Three columns, scrolling vertically.
        rv_photo_list.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        adapter = new ReleaseInfoPhotoAdapter(this, datas, R.layout.item_photo, onclick);
        rv_photo_list.setAdapter(adapter);
        // A shot from the camera screen: dataType 1 with "photoList", 2 with "video".
        if (dataType == 1 || dataType == 2) {
            // Each path is inserted at index 0, so the order reverses: photoList [a, b] gives
            // datas [b, a, add tile].
            datasGet = dataType == 1 ? getIntent().getStringArrayListExtra("photoList")
                    : new ArrayList<>(Collections.singletonList(getIntent().getStringExtra("video")));
            for (int i = 0; i < datasGet.size(); i++) {
                PhotoNormalBean p = new PhotoNormalBean();
                p.setFlag(false);
                p.setStrPath(datasGet.get(i));
                datas.add(0, p);
            }
        }
        //编辑过来的
        if (supplyDetailsListBean != null && !"".equals(supplyDetailsListBean)) {
            // Marks edit mode for the submit check; a non-empty publishId turns every later
            // submission into an edit.
            dataType = 3;
            publishId = supplyDetailsListBean.getPublishId() + "";
            tv_type.setText("" + supplyDetailsListBean.getSupplyTypeTitle());
            // Prefers the supply's own contact info and falls back to the account phone when that
            // is null or empty.
            if (supplyDetailsListBean.getSupplyContactInfo() != null && !"".equals(supplyDetailsListBean.getSupplyContactInfo())) {
                ed_phone.setText("" + supplyDetailsListBean.getSupplyContactInfo());
            } else {
                ed_phone.setText("" + supplyDetailsListBean.getPhone());
            }
            ed_title.setText(supplyDetailsListBean.getSupplyTitle());
            ed_description.setText(supplyDetailsListBean.getSupplyDesc());
            //编辑换成后台传过来的集合图片
            if (!"".equals(supplyDetailsListBean.getSupplyPhotos())) {
                // Each comma-separated URL becomes an isOld entry, which submit sends back as it
                // is without uploading.
                String[] str = supplyDetailsListBean.getSupplyPhotos().split(",");
                for (int i = 0; i < str.length; i++) {
                    PhotoNormalBean p = new PhotoNormalBean();
                    p.setFlag(false);
                    p.setStrPath(str[i]);
                    p.setIsOld(true);
                    datas.add(0, p);
                }
            } else if (!"".equals(supplyDetailsListBean.getSupplyFirstVideoPhotos())) {
                //视频
                PhotoNormalBean p = new PhotoNormalBean();
                p.setFlag(false);
                p.setIsOld(true);
                // The cover URL is stored as the path; on submit it matches
                // getSupplyFirstVideoPhotos, which brings in getSupplyVideos too.
                p.setStrPath(supplyDetailsListBean.getSupplyFirstVideoPhotos());
                datas.add(0, p);
            }

            adapter.notifyDataSetChanged();
        }


        //获取到图片
        busDisposable = RxBus.getDefault().toObservable(PhotoSelectEvent.class).subscribe(phoneSelectEvent -> {
            for (int i = 0; i < phoneSelectEvent.getList().size(); i++) {
                PhotoNormalBean pp = new PhotoNormalBean();
                pp.setFlag(false);
                pp.setStrPath((String) phoneSelectEvent.getList().get(i));
                datas.add(0, pp);
                adapter = new ReleaseInfoPhotoAdapter(this, datas, R.layout.item_photo, onclick);
                rv_photo_list.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        });
        // Runs after the edit fill, so a stored phone other than the text "null" replaces the
        // contact shown from the edited supply.
        if (Hawk.get("phone") != null && !"null".equals(Hawk.get("phone"))) {
            ed_phone.setText((CharSequence) Hawk.get("phone"));
        }
    }

    @Override
    protected void initEvent() {

    }


    /**
     * Callbacks from grid items: delete removes by index in datas, add opens a picker chosen by
     * what the grid already holds.
     */
    ReleaseInfoPhotoAdapter.SelectPhotoDeleteOnclick onclick = new ReleaseInfoPhotoAdapter.SelectPhotoDeleteOnclick() {
        @Override
        public void deletePhotoOnclick(int pos, int relDatasPos, PhotoNormalBean bean) {
            datas.remove(relDatasPos);
            // If removal empties the list, an add tile is put back so the grid always keeps
            // something to tap.
            if (datas.size() == 0) {
                PhotoNormalBean photoNormalBean = new PhotoNormalBean();
                photoNormalBean.setFlag(true);
                photoNormalBean.setStrPath("");
                datas.add(photoNormalBean);
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void addPhotoOnclick() {
            // A leading add tile means no media is shown yet, so the bottom dialog offers a choice
            // through selectPhoneVideoUtil.
            if (datas.get(0).isFlag()) {
                takePhotoBottomDialog.show(getSupportFragmentManager());
                selectPhoneVideoUtil.share(4, takePhotoBottomDialog, selectList);
            } else {
                //去掉摄像头的位置
                MultiImageSelector
                        .create()
                        .count(9 - datas.size() + 1)
                        .start(ReleaseSupplyActivity.this, 1);
            }
        }
    };


    /**
     * Only location, submit and type have cases; a click on any other listed id does nothing.
     */
    @OnClick({R.id.tv_supply_next, R.id.activity_release_supply_tr_name, R.id.activity_release_supply_tv_title, R.id.activity_release_remand_tv_type, R.id.activity_release_supply_tv_description, R.id.ll_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_location:
                locationPermission();
                break;
            case R.id.tv_supply_next:
                // Checks run in order phone, title, description, and the first empty one stops
                // submission with its own message.
                if (TextUtils.isEmpty(ed_phone.getText().toString())) {
                    if (getContext() != null) {
                        Toast.makeText(getContext(), "联系方式不能为空", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                if (TextUtils.isEmpty(ed_title.getText().toString())) {
                    if (getContext() != null) {
                        Toast.makeText(getContext(), "标题不能为空", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                if (TextUtils.isEmpty(ed_description.getText().toString())) {
                    if (getContext() != null) {
                        Toast.makeText(getContext(), "供应描述不能为空", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                //区分视频和图片
                datasVideo.clear();
                datasImg.clear();
                datasVideoFirst.clear();
                imgStr = "";
                videoStr = "";
                videoStrFirst = "";

                // The add tile (flag true) is skipped. Old entries already hold remote URLs, so
                // they are appended straight to imgStr with a trailing comma; the old video's
                // cover brings the video with it. New local files are split into video or image
                // lists by extension.
                for (int i = 0; i < datas.size(); i++) {
                    // isOld entries exist only after the edit branch of obtainData, so
                    // supplyDetailsListBean is set whenever this comparison runs.
                    if (datas.get(i).isFlag() || datas.get(i).isOld()) {
                        if (!datas.get(i).isFlag() && datas.get(i).isOld()
                                && datas.get(i).getStrPath().equals(supplyDetailsListBean.getSupplyFirstVideoPhotos())) {
                            videoStrFirst += datas.get(i).getStrPath() + ",";
                            videoStr += supplyDetailsListBean.getSupplyVideos() + ",";
                        } else if (!datas.get(i).isFlag() && datas.get(i).isOld()) {
                            imgStr += datas.get(i).getStrPath() + ",";
                        }
                    } else {
                        //区分视频和图片
                        if (isVideo(datas.get(i).getStrPath())) {
                            datasVideo.add(datas.get(i).getStrPath());
                        } else {
                            datasImg.add(datas.get(i).getStrPath());
                        }
                    }
                }

                // At least one new file or one kept server photo or video is required.
                if (datasVideo.size() == 0 && datasImg.size() == 0 && "".equals(imgStr + videoStr)) {
                    Toast.makeText(this, "请上传照片或者视频", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Edit mode with nothing new to upload: the kept server URLs are sent as they are,
                // without the upload chain.
                if (datasVideo.size() ==0&&datasImg.size() ==0 && !"".equals(imgStr + videoStr) && dataType == 3) {  //编辑进来
                    //说明在编辑，不用再传视屏,只需要传后台给的图片，视频和第一帧
                    if ("".equals(publishId)) {
                        // The kept strings still end in a comma here, since the trimming steps are
                        // only in the upload methods.
                        postSupplyPresenter.PostSupplyList(ed_title.getText().toString(), publishLocation, workLocation,
                                ed_description.getText().toString(), ed_phone.getText().toString(), videoStrFirst, videoStr,
                                imgStr, true, typeId);
                    } else {
                        postSupplyPresenter.EditSupplyList(ed_title.getText().toString(), publishLocation, workLocation,
                                ed_description.getText().toString(), ed_phone.getText().toString(), videoStrFirst, videoStr,
                                imgStr, true, typeId, publishId);
                    }

                    return;
                }
                //视频和照片不能同时上传
                if (datasVideo.size() > 0 && datasImg.size() > 0) {
                    // Mixed new media stops here without disabling the button, so the user can
                    // delete items and submit again.
                    Toast.makeText(this, "不能同时上传视频和照片,请删除全部视频或图片", Toast.LENGTH_SHORT).show();
                } else if (datasVideo.size() > 0 || datasImg.size() > 0) {
                    // Disabled for the whole upload chain. PostSupplySuccess, PostSupplyFail or
                    // a failed upload enable it again.
                    tv_supply_next.setEnabled(false);
                    // Videos go first, then their covers in upLoadVideoFirst; photo-only
                    // submissions go straight to upLoadPhoto.
                    if (datasVideo.size() > 0) {
                        upLoadVideo();
                    } else {
                        upLoadPhoto();
                    }
                }
                break;
            case R.id.activity_release_remand_tv_type:
                // The menu lists listType, which is empty until the type request succeeds.
                shContextMenu.showMenu(tv_type);
                break;
        }
    }


    @Override
    public void PostSupplySuccess(String message) {
        // Enabled again before deciding whether to close, so the button works if the prompt dialog
        // keeps the screen open.
        tv_supply_next.setEnabled(true);
        if (getContext() != null) {
            Toast.makeText(getContext(), "发布成功,等待审核", Toast.LENGTH_SHORT).show();
        }
        // A profile score under 90 leaves the screen open behind the prompt; otherwise the screen
        // finishes at once.
        if (techPerfection < 90) {
            fWorkDialog.expertDialog("提示", "温馨提示，请您完善资料，我们将更精确推送给更专业的人。", "完善企业信息");
        } else {
            finish();
        }
    }

    @Override
    public void PostSupplyFail(int code, String message) {
        // Enabled again so the same form can be resubmitted; the server's message is shown as
        // given.
        tv_supply_next.setEnabled(true);
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public String getCommentText() {
        return CommentText;
    }

    @Override
    public String getCommentHintText() {
        return CommentHintText;
    }

    /**
     * Types 1 to 3 write phone, title and description; any other type is only recorded in
     * textType.
     */
    @Override
    public void setCommentText(String s, int type) {
        textType = type;
        if (type == 1) {
            //手机号
            ed_phone.setText(s);
        } else if (type == 2) {
            ed_title.setText(s);
        } else if (type == 3) {
            ed_description.setText(s);
        }

    }

    /**
     * Matches a lowercase ".mp4" suffix, so "clip.MP4" is true, "a.mov" false and an empty string
     * false.
     */
    public boolean isVideo(String url) {
        boolean video = false;
        if (!"".equals(url)) {
            String m = url.toLowerCase();
            if (m.endsWith(".mp4")) {
                video = true;
            } else {
                video = false;
            }
        }
        return video;
    }


    //上传图片
    public void upLoadPhoto() {
        //上传图片
        if (datasImg.size() == 0) {
            //最后上传服务器
            if (imgStr.length() > 1) {
                // Drops the trailing comma: "u1,u2," becomes "u1,u2", and a string of one
                // character or less becomes empty.
                imgStr = imgStr.substring(0, imgStr.length() - 1);
            } else {
                imgStr = "";
            }
            if ("".equals(publishId)) {
                postSupplyPresenter.PostSupplyList(ed_title.getText().toString(), publishLocation, workLocation,
                        ed_description.getText().toString(), ed_phone.getText().toString(), videoStrFirst, videoStr,
                        imgStr, true, typeId);
            } else {
                postSupplyPresenter.EditSupplyList(ed_title.getText().toString(), publishLocation, workLocation,
                        ed_description.getText().toString(), ed_phone.getText().toString(), videoStrFirst, videoStr,
                        imgStr, true, typeId, publishId);
            }
            return;
        }
        // Each call uploads the head of datasImg under a millisecond-stamped key; a success
        // removes it and recurses, so files go in list order.
        String addImgPath = "xmj/photo/" + System.currentTimeMillis() + ".jpg";
        String headImgPath = datasImg.get(0);
        new AliOssUtil(ReleaseSupplyActivity.this, addImgPath, headImgPath, 1) {
            @Override
            public void _onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The stored URL is the UrlConstants prefix followed by the object key, such as
                // the prefix plus "xmj/photo/<millis>.jpg".
                String absPath = UrlConstants.ossFiles("https://upload-bucket.example/") + request.getObjectKey();
                datasImg.remove(0);
                imgStr += absPath + ",";
                upLoadPhoto();
            }

            @Override
            public void _onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // The chain stops here with the failed file still at the head; the next submit
                // clears and rebuilds every queue.
                tv_supply_next.setEnabled(true);
                Toast.makeText(ReleaseSupplyActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
            }
        };
    }


    //上传视频
    public void upLoadVideo() {
        //上传视频
        if (datasVideo.size() == 0) {
            //去掉最后一个,
            videoStr = videoStr.substring(0, videoStr.length() - 1);
            // videoStr was just trimmed, which needs at least one success first; here the saved
            // covers are uploaded before submitting.
            upLoadVideoFirst();
            return;
        }
        // Videos use key prefix xmj/video and pass 2 as the last argument, while photos and covers
        // pass 1.
        String addImgPath = "xmj/video/" + System.currentTimeMillis() + ".mp4";
        String headImgPath = datasVideo.get(0);
        new AliOssUtil(ReleaseSupplyActivity.this, addImgPath, headImgPath, 2) {
            @Override
            public void _onSuccess(PutObjectRequest request, PutObjectResult result) {
                String absPath = UrlConstants.ossFiles("https://upload-bucket.example/") + request.getObjectKey();
                // The cover is read from the uploaded remote URL, saved as a local bitmap file,
                // and queued for upLoadVideoFirst.
                String judge_path = FileUtil.saveBitmap("JCamera", getVideoThumb(absPath));
                datasVideoFirst.add(judge_path);
                datasVideo.remove(0);
                videoStr += absPath + ",";
                upLoadVideo();
            }

            @Override
            public void _onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                tv_supply_next.setEnabled(true);
                Toast.makeText(ReleaseSupplyActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
            }
        };
    }

    /**
     * Uploads the saved first frames in order, then submits: a new supply, or the edit of the one
     * in publishId.
     */
    public void upLoadVideoFirst() {
        //上传视频第一帧
        if (datasVideoFirst.size() == 0) {
            //去掉最后一个,
            videoStrFirst = videoStrFirst.substring(0, videoStrFirst.length() - 1);

            // videoStrFirst has already lost its trailing comma; imgStr is sent as it stands.
            if ("".equals(publishId)) {
                postSupplyPresenter.PostSupplyList(ed_title.getText().toString(), publishLocation, workLocation,
                        ed_description.getText().toString(), ed_phone.getText().toString(), videoStrFirst, videoStr,
                        imgStr, true, typeId);
            } else {
                postSupplyPresenter.EditSupplyList(ed_title.getText().toString(), publishLocation, workLocation,
                        ed_description.getText().toString(), ed_phone.getText().toString(), videoStrFirst, videoStr,
                        imgStr, true, typeId, publishId);
            }
            return;
        }
        // Same one-at-a-time pattern as upLoadPhoto, with keys under xmj/videoFirst.
        String addImgPath = "xmj/videoFirst/" + System.currentTimeMillis() + ".jpg";
        String headImgPath = datasVideoFirst.get(0);
        new AliOssUtil(ReleaseSupplyActivity.this, addImgPath, headImgPath, 1) {
            @Override
            public void _onSuccess(PutObjectRequest request, PutObjectResult result) {
                String absPath = UrlConstants.ossFiles("https://upload-bucket.example/") + request.getObjectKey();
                datasVideoFirst.remove(0);
                videoStrFirst += absPath + ",";
                upLoadVideoFirst();
            }

            @Override
            public void _onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                tv_supply_next.setEnabled(true);
                Toast.makeText(ReleaseSupplyActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
            }
        };
    }


    /**
     * 截取视频第一帧
     *
     * @param path String
     * @return bitmap
     */

    public static Bitmap getVideoThumb(String path) {
        // The header-map overload of setDataSource takes a URL; getFrameAtTime with no time lets
        // the retriever pick the frame.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path, new HashMap<String, String>());
        return media.getFrameAtTime();
    }


    /**
     * Disposes the bus subscription before super.onDestroy so no further PhotoSelectEvent reaches
     * the views.
     */
    @Override
    protected void onDestroy() {
        if (busDisposable != null) {
            busDisposable.dispose();
        }
        super.onDestroy();
        datasGet.clear();
        datas.clear();
        datasImg.clear();
        datasVideo.clear();
    }


    /**
     * Request 1 is the multi-image picker, 188 the PictureSelector video, MAP_CODE the map picker,
     * and 43 a returned video.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null && resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // Paths are prepended one by one, so they show in reverse order above the earlier
                // items.
                ArrayList selectedPaths = data.getStringArrayListExtra("select_result");

                List<String> mJPaths = new ArrayList<>();
                mJPaths.addAll(selectedPaths);

                for (int i = 0; i < mJPaths.size(); i++) {

                    PhotoNormalBean photoNormalBean = new PhotoNormalBean();
                    photoNormalBean.setFlag(false);
                    photoNormalBean.setStrPath(mJPaths.get(i));
                    datas.add(0, photoNormalBean);

                }
                adapter.notifyDataSetChanged();
            } else if (requestCode == 188) {
                // 图片、视频、音频选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                dataType = 2;
                // Only the first picked entry is used; datas is cleared, leaving that video as the
                // single grid item with no add tile.
                videoPath = selectList.get(0).getPath();

                datas.clear();
                PhotoNormalBean photoNormalBean = new PhotoNormalBean();
                photoNormalBean.setFlag(false);
                photoNormalBean.setStrPath(videoPath);
                datas.add(0, photoNormalBean);


                adapter.notifyDataSetChanged();
            }
        } else if (data != null && requestCode == BaseConstants.MAP_CODE) {
            Bundle extras = data.getExtras();
            // Replaces only workLocation; publishLocation keeps the coordinates read in initView.
            workLocation = extras.getString("point");
            district = extras.getString("district");
            tv_location.setText("" + district);
        } else if (data != null && resultCode == 43 && requestCode == 43) {
            Bundle bundle = data.getExtras();
            dataType = 2;
            videoPath = bundle.getString("video");

            datas.clear();
            PhotoNormalBean photoNormalBean = new PhotoNormalBean();
            photoNormalBean.setFlag(false);
            photoNormalBean.setStrPath(videoPath);
            datas.add(0, photoNormalBean);


            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Builds the type menu from the server list and picks the starting type, which is matched by
     * title for an edited supply.
     */
    @Override
    public void DemandTypeListSuccess(List<DemandTypeListBean> list) {
        Log.d("print-->", "DemandTypeListSuccess: " + list);

        // "全部" (all) is left out of the choices. The first remaining type becomes the default, so
        // typeId is set before the user picks; an edited supply keeps its own type, found by its title.
        for (int i = 0; i < list.size(); i++) {
            if (!CommonUtil.equals(list.get(i).getTheme(), "全部")) {
                PopupWindowsBean p = new PopupWindowsBean();
                p.setStrName(list.get(i).getTheme());
                p.setTypeId(list.get(i).getId());
                listType.add(p);
            }
        }

        // Example: themes [全部, A id 5, B id 7] give listType [A, B]; an edited supply titled B
        // ends with typeId 7, otherwise 5.
        if (!CommonUtil.isEmpty(listType)) {
            typeId = listType.get(0).getTypeId();
            tv_type.setText(listType.get(0).getStrName());
            // The null check in the loop condition skips matching for new posts, and if titles
            // repeat, the last match wins.
            for (int i = 0; supplyDetailsListBean != null && i < listType.size(); i++) {
                if (CommonUtil.equals(listType.get(i).getStrName(), supplyDetailsListBean.getSupplyTypeTitle())) {
                    typeId = listType.get(i).getTypeId();
                    tv_type.setText(listType.get(i).getStrName());
                }
            }
        }
        shContextMenu.setItemList(listType);
    }

    @Override
    public void DemandTypeListFail(int code, String message) {
        // typeId keeps its earlier value and the menu stays empty.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }


    /**
     * 动态获取定位权限
     */
    public void locationPermission() {
        // When already granted, the map picker opens; otherwise the request with code 200
        // continues in onRequestPermissionsResult.
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            //已授权，直接打开地图选点
            Intent intent = new Intent().setClass(this, MapSelectActivity.class);
            startActivityForResult(intent, BaseConstants.MAP_CODE);
        } else {
            //申请权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            // A grant opens the same map picker; a denial only shows a toast and does not ask
            // again.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent().setClass(this, MapSelectActivity.class);
                startActivityForResult(intent, BaseConstants.MAP_CODE);
            } else {
                Toast.makeText(this, "未开启定位权限,请手动到设置去开启权限", Toast.LENGTH_LONG).show();
            }
        }
    }
}
