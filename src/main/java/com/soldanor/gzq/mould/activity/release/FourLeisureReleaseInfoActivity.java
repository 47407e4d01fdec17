/*
 * Runs a form for publishing a listing and submits it through releaseInfoPresenter.
 * typePresenter's reply fills a popup menu of types, and the chosen type decides which cards are
 * shown and whether media is required. Photos and videos live in the grid list datas, where an
 * entry flagged true is the "add" tile; new media is inserted at index 0 ahead of that tile. On
 * release the form is checked, datas is split into photo and video queues, and each queue is
 * uploaded one object at a time. Only after the last upload is the request sent. The success
 * callback closes the screen; a failed upload or a failed request turns the release button back
 * on.
 */
package com.soldanor.gzq.mould.activity.release;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cjt2325.cameralibrary.util.FileUtil;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.app.constant.BaseConstants;
import com.soldanor.gzq.mould.app.constant.UrlConstants;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.activity.home.MapSelectActivity;
import com.soldanor.gzq.mould.adapter.ReleaseInfoPhotoAdapter;
import com.soldanor.gzq.mould.app.RxBus;
import com.soldanor.gzq.mould.app.event.PhotoSelectEvent;
import com.soldanor.gzq.mould.network.FourLeisureReleaseInfo.FourLeisureReleaseInfoPresenter;
import com.soldanor.gzq.mould.network.FourLeisureReleaseInfo.IFourLeisureReleaseInfoView;
import com.soldanor.gzq.mould.network.FourLeisureType.FourLeisureTypeBean;
import com.soldanor.gzq.mould.network.FourLeisureType.FourLeisureTypePresenter;
import com.soldanor.gzq.mould.network.FourLeisureType.IFourLeisureTypeView;
import com.soldanor.gzq.mould.util.AliOssUtil;
import com.soldanor.gzq.mould.util.CommonUtil;
import com.soldanor.gzq.mould.util.audiorecoder.TimeUtils;
import com.soldanor.gzq.mould.util.base.BaseUtil;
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
import com.zyp.cardview.YcCardView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * Acts as the view for both presenters and as the DialogFragmentDataCallback, which reads
 * CommentText and CommentHintText and writes text back through setCommentText using a numeric
 * field selector.
 */
public class FourLeisureReleaseInfoActivity extends ToolbarBaseActivity implements IFourLeisureReleaseInfoView, IFourLeisureTypeView, DialogFragmentDataCallback {

    /**
     * Set in obtainData and disposed in onDestroy before super, so photo events stop touching
     * datas and the adapter once the screen is gone.
     */
    private Disposable busDisposable;

    @BindView(R.id.activity_four_leisure_release_info_tv_title)
    EditText tv_title;
    @BindView(R.id.activity_four_leisure_release_info_tv_phone)
    EditText tv_phone;
    @BindView(R.id.activity_four_leisure_release_info_tv_type)
    TextView tv_type;
    @BindView(R.id.activity_four_leisure_release_info_tv_time_start)
    TextView tv_time_start;
    @BindView(R.id.activity_four_leisure_release_info_tv_time_end)
    TextView tv_time_end;
    @BindView(R.id.activity_four_leisure_release_info_tv_work_experience)
    EditText tv_work_experience;
    @BindView(R.id.activity_four_leisure_release_info_tv_description)
    EditText  tv_description;
    @BindView(R.id.activity_four_leisure_release_info_tv_location)
    TextView  tv_location;
    /**
     * Release button: disabled while an upload chain runs, re-enabled by any upload failure or by
     * a failed release request.
     */
    @BindView(R.id.activity_four_leisure_release_info_tv_release)
    TextView  tv_supply_next;
    /**
     * cv_job_info and cv_job_experience are shown only for the "闲客" type, and cv_xianzhi_desc only
     * for the others; the type menu callback switches them.
     */
    @BindView(R.id.cv_job_info)
    YcCardView cv_job_info;
    @BindView(R.id.cv_job_experience)
    YcCardView  cv_job_experience;
    /**
     * For types other than "闲客", the media upload paths send this field's text as the description
     * instead of tv_description.
     */
    @BindView(R.id.activity_four_leisure_release_xianzhi_desc)
    EditText activity_four_leisure_release_xianzhi_desc;
    @BindView(R.id.cv_xianzhi_desc)
    YcCardView cv_xianzhi_desc;



    /**
     * Rebuilt by initEven on every tap of a date field, so its range always reflects the date
     * chosen on the other field.
     */
    private TimePickerView pvTime;
    //RecyclerView
    private RecyclerView rv_photo_list;
    private ReleaseInfoPhotoAdapter adapter;

    FourLeisureReleaseInfoPresenter releaseInfoPresenter;
    private FourLeisureTypePresenter typePresenter;
    //根据类型筛选框
    SHContextMenu shContextMenu;
    //标题数据
    List<PopupWindowsBean> listType = new ArrayList<>();
    //照片选择相关

    SelectPhoneVideoUtil selectPhoneVideoUtil;
    //底部弹出select选择视频拍摄
    TakePhotoBottomDialog takePhotoBottomDialog;
    //输入框文字
    String CommentText = "";
    /**
     * Returned as-is by the dialog callback getters; both start empty.
     */
    String CommentHintText = "";
    //添加类型
    String strTitleId;
    //添加开始时间
    String strStartTime;
    //添加结束时间
    String strEndTime;
    //时间选择器
    Date maxData,minData;
    /**
     * "1" while the start date is being picked, "2" for the end date; onClick sets it before
     * initEven, which reads it both for the range and in the select callback.
     */
    String strTypeOpen;
    //输入框类型1，标题
    int textType = -1;
    //经纬度
    double longitude = 120;
    /**
     * Fallback position when Hawk holds no stored longitude or latitude; initView joins the two as
     * "longitude,latitude".
     */
    double latitude = 30;

    /**
     * Paths passed in with the "photoList" extra when dataType is 1.
     */
    private List<String> datasGet = new ArrayList<>();
    /**
     * Backing list of the photo grid, shared with the adapter; deleting, adding and replacing all
     * edit it in place and then notify or rebuild the adapter.
     */
    private List<PhotoNormalBean> datas = new ArrayList<>();

    //选中的视频或者照片
    private List<String> datasImg = new ArrayList<>();
    /**
     * Filled from datas on each release press and emptied from the front as uploads succeed.
     */
    private List<String> datasVideo = new ArrayList<>();
    /**
     * Local paths of thumbnails saved after each video upload, in the same order as the videos,
     * then uploaded by upLoadVideoFirst.
     */
    private List<String> datasVideoFirst = new ArrayList<>();
    /**
     * videoStr, imgStr and videoStrFirst build up comma-joined uploaded URLs, each with a trailing
     * comma that is trimmed before the request is sent.
     */
    String videoStr = "";
    String imgStr = "";
    String videoStrFirst = "";
    //获取传过来的视频或者照片
    String videoPath;
    /**
     * 1 means the intent carried photos under "photoList", 2 means one video under "video"; any
     * other value starts with only the add tile.
     */
    int dataType = -1;
    //是否可见
    String isOpen = "";
    /**
     * publishLocation stays at the stored position, while workLocation is replaced by the "point"
     * value returned from MapSelectActivity.
     */
    String publishLocation = "";
    //工作地址
    String workLocation = "";
    //区
    String district="";
    //判断类型  true 为闲客
    boolean isPeople = true;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_four_leisure_release_info);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("发布四闲");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (Hawk.get("longitude")!=null){
            longitude = (double) Hawk.get("longitude");
        }
        if (Hawk.get("latitude")!=null){
            latitude = (double) Hawk.get("latitude");
        }
        if (Hawk.get("district")!=null){
            district = (String) Hawk.get("district");
        }
        // With no stored values the doubles concatenate as "120.0,30.0".
        publishLocation = longitude+","+latitude;
        workLocation = longitude+","+latitude;
        tv_location.setText(""+district);
        selectPhoneVideoUtil = new SelectPhoneVideoUtil(this);
        takePhotoBottomDialog = new TakePhotoBottomDialog(this);
        releaseInfoPresenter = new FourLeisureReleaseInfoPresenter(this, this);
        typePresenter = new FourLeisureTypePresenter(this, this);
        //照片选择相关
        rv_photo_list = (RecyclerView) findViewById(R.id.activity_four_leisure_release_info_rv);
        // Three columns, vertical scrolling.
        rv_photo_list.setLayoutManager(new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false));

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {
        // Starts the type request; FourLeisureTypeSuccess later refills listType and hands it to
        // the menu again.
        typePresenter.FourLeisureTypeList(true);
        //初始类型数据
        shContextMenu = new SHContextMenu(this);
        shContextMenu.setItemList(listType);
        //选择回调
        shContextMenu.setOnItemSelectListener(new SHContextMenu.OnItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                tv_type.setText(listType.get(position).getStrName());
                strTitleId = String.valueOf(listType.get(position).getTypeId());
                // Only the exact name "闲客" counts as the people type; any other name hides the job
                // cards and shows the other description card.
                if (listType.get(position).getStrName().equals("闲客")) {
                    isPeople = true;
                    cv_job_experience.setVisibility(View.VISIBLE);
                    cv_job_info.setVisibility(View.VISIBLE);
                    cv_xianzhi_desc.setVisibility(View.GONE);
                } else {
                    isPeople = false;
                    cv_job_experience.setVisibility(View.GONE);
                    cv_job_info.setVisibility(View.GONE);
                    cv_xianzhi_desc.setVisibility(View.VISIBLE);
                }
            }
        });
        //接收的照片或视频
        dataType = getIntent().getIntExtra("dataType",-1);
        //添加图片
        PhotoNormalBean photoNormalBean = new PhotoNormalBean();
        // The add tile: flag true and an empty path, created first so that preloaded media
        // inserted at index 0 lands ahead of it.
        photoNormalBean.setFlag(true);
        photoNormalBean.setStrPath("");
        datas.add(photoNormalBean);
        if (dataType==1){

            // Each path is inserted at index 0, so the order reverses: photoList [a, b] gives
            // datas [b, a, add tile].
            datasGet = getIntent().getStringArrayListExtra("photoList");
            for (int i = 0;i<datasGet.size();i++){
                PhotoNormalBean photoNormalBeans = new PhotoNormalBean();
                photoNormalBeans.setFlag(false);
                photoNormalBeans.setStrPath(datasGet.get(i));
                datas.add(0,photoNormalBeans);
            }
        }else if (dataType==2){
            videoPath = getIntent().getStringExtra("video");
            PhotoNormalBean photoNormalBeans = new PhotoNormalBean();
            photoNormalBeans.setFlag(false);
            photoNormalBeans.setStrPath(videoPath);
            datas.add(0,photoNormalBeans);
        }
        adapter = new ReleaseInfoPhotoAdapter(FourLeisureReleaseInfoActivity.this, datas, R.layout.item_photo, onclick);
        rv_photo_list.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Each selected path rebuilds the adapter inside the loop. The last rebuild is what shows.
        // The subscription is disposed in onDestroy.
        busDisposable = RxBus.getDefault().toObservable(PhotoSelectEvent.class).subscribe(event -> {
            for (int i = 0; i < event.getList().size(); i++) {
                PhotoNormalBean photoNormalBeans = new PhotoNormalBean();
                photoNormalBeans.setFlag(false);
                photoNormalBeans.setStrPath(event.getList().get(i));
                datas.add(0, photoNormalBeans);
                adapter = new ReleaseInfoPhotoAdapter(FourLeisureReleaseInfoActivity.this, datas, R.layout.item_photo, onclick);
                rv_photo_list.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        });

        // Stored phone values of null or the literal string "null" leave the field empty.
        if (Hawk.get("phone")!=null){
            if (!"null".equals(Hawk.get("phone"))){
                tv_phone.setText((CharSequence) Hawk.get("phone"));
            }
        }

    }

    //日期选择器初始
    protected  void initEven(){
        // Builds the picker so the two dates can't cross: the end picker starts no earlier than
        // the chosen start date, else today, and the start picker ends no later than the chosen
        // end date, else at a fixed far-off bound.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        if(minData!=null&&strTypeOpen.equals("2")){
            // Date.getYear counts from 1900, hence the +1900; months are 0-based in both Date and
            // Calendar, so they pass through unchanged.
            startDate.set(minData.getYear()+1900,minData.getMonth(),minData.getDate());
        }else{
            // With no start date chosen, the lower bound is today.
            startDate.set(selectedDate.get(Calendar.YEAR),selectedDate.get(Calendar.MONTH),selectedDate.get(Calendar.DAY_OF_MONTH));
        }
        Calendar endDate2 = Calendar.getInstance();
        if (maxData!=null&&strTypeOpen.equals("1")){
            endDate2.set(maxData.getYear()+1900,maxData.getMonth(),maxData.getDate());
        }else {
            endDate2.set(2100,0,23);
        }
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The choice is formatted as yyyy-MM-dd for display and the request, and the Date
                // is kept so the next initEven can bound the other picker.
                if (strTypeOpen.equals("1")){
                    minData = date;
                    strStartTime = TimeUtils.getTime(date,"yyyy-MM-dd");
                    tv_time_start.setText(TimeUtils.getTime(date,"yyyy-MM-dd"));
                }else {
                    maxData = date;
                    strEndTime = TimeUtils.getTime(date,"yyyy-MM-dd");
                    tv_time_end.setText(TimeUtils.getTime(date,"yyyy-MM-dd"));
                }

            }
        }).setDate(selectedDate).setRangDate(startDate,endDate2).build();
    }
    //相册选择回调
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Grid callbacks: delete and add come from the adapter's tiles and edit datas directly.
     */
    ReleaseInfoPhotoAdapter.SelectPhotoDeleteOnclick onclick = new ReleaseInfoPhotoAdapter.SelectPhotoDeleteOnclick() {
        @Override
        public void deletePhotoOnclick(int ppostion,int postion, PhotoNormalBean photoNormalBeans) {
            // Removes by the second index argument; if the list ends up empty, a fresh add tile is
            // put back so the grid never shows nothing.
            datas.remove(postion);
            //如果相册为空
            if (datas.size()==0){
                PhotoNormalBean photoNormalBean = new PhotoNormalBean();
                photoNormalBean.setFlag(true);
                photoNormalBean.setStrPath("");
                datas.add(photoNormalBean);
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void addPhotoOnclick() {
            // If the head of datas is the add tile, nothing is chosen yet, so the photo/video
            // dialog opens; otherwise only more images may be picked.
            if (datas.get(0).isFlag()){
                takePhotoBottomDialog.show(getSupportFragmentManager());
                selectPhoneVideoUtil.share(4,takePhotoBottomDialog,selectList);
            }else {
                // Caps the total at nine: with three photos plus the add tile, size is 4 and 9 - 4
                // + 1 = 6 more may be picked; results return under request code 1.
                MultiImageSelector.create()
                        .count(9-datas.size()+1).start(FourLeisureReleaseInfoActivity.this,1);
            }

        }
    };

    @OnClick({2131296370, 2131296374, 2131296373, 2131296369, 2131296372, 2131296371, 2131296375, 2131296367,
            2131297251})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_four_leisure_release_info_tv_time_start:
                BaseUtil.closeKeyboard(this);
                // Set before initEven, since both the picker range and its select callback depend
                // on which field opened it.
                strTypeOpen = "1";
                initEven();
                pvTime.show();
                break;
            case R.id.activity_four_leisure_release_info_tv_time_end:
                BaseUtil.closeKeyboard(this);
                strTypeOpen = "2";
                initEven();
                pvTime.show();
                break;
            case R.id.activity_four_leisure_release_info_tv_type:
                shContextMenu.showMenu(tv_type);
                break;
            case R.id.activity_four_leisure_release_info_tv_release:
                // Checks run in order and stop at the first empty field with a toast: title,
                // phone, start date, end date, then work experience for "闲客" only.
                if (TextUtils.isEmpty(tv_title.getText().toString())) {
                    if (getContext() != null) {
                        Toast.makeText(getContext(), "标题不能为空", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }

                if (TextUtils.isEmpty(tv_phone.getText().toString())) {
                    if (getContext() != null) {
                        Toast.makeText(getContext(), "联系方式不能为空", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }

                if (TextUtils.isEmpty(tv_time_start.getText().toString())) {
                    if (getContext() != null) {
                        Toast.makeText(getContext(), "开始时间未选择", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }

                if (TextUtils.isEmpty(tv_time_end.getText().toString())) {
                    if (getContext() != null) {
                        Toast.makeText(getContext(), "结束时间未选择", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }

                if (TextUtils.isEmpty(tv_work_experience.getText().toString())&&tv_type.getText().toString().equals("闲客")) {
                    if (getContext() != null) {
                        Toast.makeText(getContext(), "工作经验不能为空", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }

                // Rebuilds the upload queues from the grid every time release is pressed, so a
                // second press after a failure starts from the current selection and empty URL
                // strings.
                datasVideo.clear();
                datasImg.clear();
                datasVideoFirst.clear();
                imgStr = "";
                videoStr = "";
                videoStrFirst = "";
                // The add tile is skipped by its flag; each other path goes to the video queue if
                // it ends in .mp4, else to the photo queue.
                for (int i = 0;i<datas.size();i++){
                    if (!datas.get(i).isFlag()){
                        if (isVideo(datas.get(i).getStrPath())){
                            datasVideo.add(datas.get(i).getStrPath());
                        }else {
                            datasImg.add(datas.get(i).getStrPath());
                        }
                    }
                }

                // "闲客" may be released with no media; every other type needs at least one item.
                // Neither may mix photos and videos.
                if (CommonUtil.equals("闲客",tv_type.getText().toString().trim())) {
                    if (datasVideo.size() > 0 && datasImg.size() > 0) {
                        Toast.makeText(FourLeisureReleaseInfoActivity.this, "不能同时上传视频和照片,请删除全部视频或图片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Disabled before uploading so a double tap can't start two upload chains.
                    // Success finishes the activity; a failed upload or release turns the button
                    // back on.
                    tv_supply_next.setEnabled(false);
                    if (datasVideo.size() > 0) {
                        upLoadVideo();
                    } else if (datasImg.size() > 0) {
                        upLoadPhoto();
                    } else {
                        // With no media, the request is sent at once with the URL strings still
                        // empty from the reset above.
                        releaseInfoPresenter.FourLeisureReleaseInfoList(strTitleId, tv_title.getText().toString(), tv_phone.getText().toString(), strStartTime, strEndTime, tv_work_experience.getText().toString(), tv_description.getText().toString(), imgStr, videoStrFirst, videoStr, true, isOpen, publishLocation, workLocation);
                    }
                }else {
                    if (datasVideo.size()==0&&datasImg.size()==0){
                        Toast.makeText(this, "请上传照片或者视频", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (datasVideo.size() > 0 && datasImg.size() > 0) {
                        Toast.makeText(FourLeisureReleaseInfoActivity.this, "不能同时上传视频和照片,请删除全部视频或图片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    tv_supply_next.setEnabled(false);
                    if (datasVideo.size() > 0) {
                        upLoadVideo();
                    } else{
                        upLoadPhoto();
                    }
                }

                break;
                case R.id.ll_location:
                    locationPermission();
                break;
        }
    }

    /**
     * Only reached after the request succeeds; the button stays disabled because the screen
     * closes.
     */
    @Override
    public void FourLeisureReleaseInfoSuccess(String result) {
        if (getContext() != null) {
            Toast.makeText(getContext(), "发布成功,等待审核", Toast.LENGTH_SHORT).show();
        }
        finish();
    }

    @Override
    public void FourLeisureReleaseInfoFail(int code, String msg) {
        // Re-enabled so the user can press release again, which rebuilds the queues from the grid.
        tv_supply_next.setEnabled(true);
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void FourLeisureTypeSuccess(List<FourLeisureTypeBean> list) {
        // Replaces the menu items with the server list and preselects the first type as the
        // default title id.
        listType.clear();
        for (int i = 0; i < list.size(); i++) {
            PopupWindowsBean popupWindowsBean = new PopupWindowsBean();
            popupWindowsBean.setStrName(list.get(i).getTitle());
            popupWindowsBean.setTypeId(list.get(i).getId());
            listType.add(popupWindowsBean);
        }
        tv_type.setText(listType.get(0).getStrName());
        strTitleId = String.valueOf(listType.get(0).getTypeId());
        shContextMenu.setItemList(listType);

    }

    @Override
    public void FourLeisureTypeFail(int code, String msg) {
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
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

    @Override
    public void setCommentText(String str, int ii) {
        // 1 to 4 select title, phone, work experience and description; any other value is stored
        // but changes no field.
        textType = ii;
        if (textType == 1) {
            tv_title.setText(str);
        }else if (textType==2){
            tv_phone.setText(str);
        }else if (textType==3){
            tv_work_experience.setText(str);
        }else if (textType==4){
            tv_description.setText(str);
        }

    }

    //判断是否是视频
    public boolean isVideo(String url) {
        // The check is on the extension alone, case-insensitive: "clip.MP4" is a video, "clip.mov"
        // and "" are not.
        if ("".equals(url) || !url.toLowerCase().endsWith(".mp4")) {
            //不是视频
            return false;
        }
        return true;
    }
    //上传照片
    public void upLoadPhoto(){
        // End of the chain: trims the trailing comma ("u1,u2," becomes "u1,u2"), then sends the
        // request with the description field that matches the chosen type.
        if (datasImg.size()==0){
            if (imgStr.length()>1){
                imgStr = imgStr.substring(0,imgStr.length()-1);
            }else {
                imgStr = "";
            }
            if (CommonUtil.equals("闲客",tv_type.getText().toString().trim())){
                releaseInfoPresenter.FourLeisureReleaseInfoList(strTitleId, tv_title.getText().toString(), tv_phone.getText().toString(), strStartTime, strEndTime, tv_work_experience.getText().toString(), tv_description.getText().toString(), imgStr, videoStrFirst, videoStr, true,isOpen,publishLocation,workLocation);
            }else {
                releaseInfoPresenter.FourLeisureReleaseInfoList(strTitleId, tv_title.getText().toString(), tv_phone.getText().toString(), strStartTime, strEndTime, tv_work_experience.getText().toString(), activity_four_leisure_release_xianzhi_desc.getText().toString(), imgStr, videoStrFirst, videoStr, true,isOpen,publishLocation,workLocation);
            }
            return;
        }
        // Uploads run one at a time. Each success removes the head of datasImg and calls this
        // method again, so the request goes out only after the list is empty. A failure stops
        // the chain there and turns the release button back on.
        new AliOssUtil(this, "xmj/photo/" + System.currentTimeMillis() + ".jpg", datasImg.get(0),1) {
            @Override
            public void _onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The public URL is the base passed to UrlConstants.ossFiles plus the stored
                // object key.
                String path = UrlConstants.ossFiles("https://modelworld.oss-cn-hangzhou.aliyuncs.com/") + request.getObjectKey();
                datasImg.remove(0);
                imgStr = imgStr + path + ",";
                upLoadPhoto();
            }

            @Override
            public void _onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                tv_supply_next.setEnabled(true);
                Toast.makeText(FourLeisureReleaseInfoActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
            }
        };
    }

    //上传视频
    public void upLoadVideo() {
        // Only reached after at least one video upload, since onClick calls this only with a
        // non-empty queue, so videoStr ends in a comma to trim; the chain then moves on to the
        // thumbnails.
        if (datasVideo.size() == 0) {
            videoStr = videoStr.substring(0, videoStr.length() - 1);
            upLoadVideoFirst();
            return;
        }

        new AliOssUtil(this, "xmj/video/" + System.currentTimeMillis() + ".mp4", datasVideo.get(0),2) {
            @Override
            public void _onSuccess(PutObjectRequest request, PutObjectResult result) {
                String path = UrlConstants.ossFiles("https://modelworld.oss-cn-hangzhou.aliyuncs.com/") + request.getObjectKey();
                // A frame is taken from the uploaded video's URL, saved locally through FileUtil,
                // and its path queued for upLoadVideoFirst.
                Bitmap bitmapFirst = getVideoThumb(path);
                String pathFrist = FileUtil.saveBitmap("JCamera",bitmapFirst);
                datasVideoFirst.add(pathFrist);
                datasVideo.remove(0);
                videoStr = videoStr + path + ",";
                upLoadVideo();
            }

            @Override
            public void _onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                tv_supply_next.setEnabled(true);
                Toast.makeText(FourLeisureReleaseInfoActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
            }
        };
    }

    //上传视频首帧
    public void upLoadVideoFirst() {
        // Thumbnails upload in queue order, so videoStrFirst lists its URLs in the same order as
        // videoStr; once the queue is empty, the trimmed string goes into the request.
        if (datasVideoFirst.size() == 0) {
            videoStrFirst = videoStrFirst.substring(0, videoStrFirst.length() - 1);
            if (CommonUtil.equals("闲客",tv_type.getText().toString().trim())){
                releaseInfoPresenter.FourLeisureReleaseInfoList(strTitleId, tv_title.getText().toString(), tv_phone.getText().toString(), strStartTime, strEndTime, tv_work_experience.getText().toString(), tv_description.getText().toString(), imgStr, videoStrFirst, videoStr, true,isOpen,publishLocation,workLocation);
            }else {
                releaseInfoPresenter.FourLeisureReleaseInfoList(strTitleId, tv_title.getText().toString(), tv_phone.getText().toString(), strStartTime, strEndTime, tv_work_experience.getText().toString(), activity_four_leisure_release_xianzhi_desc.getText().toString(), imgStr, videoStrFirst, videoStr, true,isOpen,publishLocation,workLocation);
            }
            return;
        }
        // Thumbnails are stored as .jpg under their own prefix and use the same type argument as
        // photos.
        new AliOssUtil(this, "xmj/videoFirst/" + System.currentTimeMillis() + ".jpg", datasVideoFirst.get(0),1) {
            @Override
            public void _onSuccess(PutObjectRequest request, PutObjectResult result) {
                String path = UrlConstants.ossFiles("https://modelworld.oss-cn-hangzhou.aliyuncs.com/") + request.getObjectKey();
                datasVideoFirst.remove(0);
                videoStrFirst = videoStrFirst + path + ",";
                upLoadVideoFirst();
            }

            @Override
            public void _onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                tv_supply_next.setEnabled(true);
                Toast.makeText(FourLeisureReleaseInfoActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
            }
        };
    }

    /*
 * 获取视频第一帧图片
 * */
    public static Bitmap getVideoThumb(String path) {
        // Reads from a path or URL with an empty header map; the no-argument getFrameAtTime
        // returns a frame of the retriever's choosing.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path, new HashMap<String, String>());
        return media.getFrameAtTime();
    }

    @Override
    protected void onDestroy() {
        if (busDisposable != null) {
            busDisposable.dispose();
        }
        super.onDestroy();
        // Empties the lists after super; the bus subscription is already disposed by then.
        datasGet.clear();
        datas.clear();
        datasImg.clear();
        datasVideo.clear();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode,Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        // RESULT_OK covers code 1, image-picker paths added at the front before rebuilding the
        // adapter, and code 188, where the picker's first item replaces the whole grid with no add
        // tile.
        if (resultCode==RESULT_OK){
            if (requestCode==1){
               ArrayList<String>  path = data.getStringArrayListExtra("select_result");

                List<String> lists = new ArrayList<>();
                lists.addAll(path);
                for (int i = 0;i < lists.size();i++){
                    PhotoNormalBean photoNormalBeans = new PhotoNormalBean();
                    photoNormalBeans.setFlag(false);
                    photoNormalBeans.setStrPath(lists.get(i));
                    datas.add(0,photoNormalBeans);
                }
                adapter = new ReleaseInfoPhotoAdapter(FourLeisureReleaseInfoActivity.this, datas, R.layout.item_photo, onclick);
                rv_photo_list.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }else if(requestCode==188){
                selectList = PictureSelector.obtainMultipleResult(data);
                dataType = 2;
                videoPath = selectList.get(0).getPath();
                datas.clear();
                PhotoNormalBean photoNormalBeans = new PhotoNormalBean();
                photoNormalBeans.setFlag(false);
                photoNormalBeans.setStrPath(videoPath);
                datas.add(0,photoNormalBeans);
                adapter.notifyDataSetChanged();
            }
        }else if (data!=null&&requestCode==BaseConstants.MAP_CODE){
            Bundle bundle = data.getExtras();
            // The map screen returns "point", which replaces workLocation, and "district", which
            // is shown in tv_location.
            workLocation = bundle.getString("point");
            district = bundle.getString("district");
            tv_location.setText(""+district);
        }else if (data!=null&&resultCode==43 &&requestCode == 43){
            // Code 43 in both request and result carries one video under "video"; like code 188,
            // it clears the grid and shows only that video.
            Bundle bundle = data.getExtras();
            dataType = 2;
            videoPath = bundle.getString("video");
            datas.clear();
            PhotoNormalBean photoNormalBeans = new PhotoNormalBean();
            photoNormalBeans.setFlag(false);
            photoNormalBeans.setStrPath(videoPath);
            datas.add(0,photoNormalBeans);
            adapter.notifyDataSetChanged();
        }
    }

    //定位权限
    public void locationPermission(){
        //获取位置权限
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED) {
            // Request code 200 is matched in onRequestPermissionsResult; once permission is
            // granted, the map screen opens under BaseConstants.MAP_CODE.
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.ACCESS_FINE_LOCATION},200);
        }else {
            startActivityForResult(new Intent().setClass(this, MapSelectActivity.class), BaseConstants.MAP_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode==200){
            // An empty grant array counts as refused, and a long toast asks the user to turn on
            // location in settings.
            if (grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
                startActivityForResult(new Intent().setClass(this, MapSelectActivity.class), BaseConstants.MAP_CODE);
            }else {
                Toast.makeText(this, "未开启定位权限,请手动到设置去开启权限", Toast.LENGTH_LONG).show();
            }
        }
    }
}
