/*
 * Runs the screen where a user posts or edits a demand: type, title, phone, location, description,
 * an expedited switch, an optional voice note, and either photos or videos in a three-column grid.
 * Demand types load from DemandTypeListPresenter, and an edit starts from the DemandDetailsBean
 * intent extra, which fills the form and the grid. On submit, new media go to OSS one file at a
 * time through chained AliOssUtil callbacks. The order is audio first, then videos and their
 * generated covers, or else photos. Each success appends a URL to shared comma-joined strings, and
 * the final callback calls AddDemandList when publishId is empty or EditDemandList otherwise.
 */
package com.soldanor.gzq.mould.activity.release;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.soldanor.gzq.mould.network.AddDemand.AddDemandPresenter;
import com.soldanor.gzq.mould.network.AddDemand.IAddDemandView;
import com.soldanor.gzq.mould.network.DemandDetails.DemandDetailsBean;
import com.soldanor.gzq.mould.network.DemandTypeList.DemandTypeListBean;
import com.soldanor.gzq.mould.network.DemandTypeList.DemandTypeListPresenter;
import com.soldanor.gzq.mould.network.DemandTypeList.IDemandTypeListView;
import com.soldanor.gzq.mould.util.AliOssUtil;
import com.soldanor.gzq.mould.util.audiorecoder.AudioRecoderUtils;
import com.soldanor.gzq.mould.util.audiorecoder.PopupWindowFactory;
import com.soldanor.gzq.mould.util.audiorecoder.TimeUtils;
import com.soldanor.gzq.mould.util.bean.PhotoNormalBean;
import com.soldanor.gzq.mould.util.photo.SelectPhoneVideoUtil;
import com.soldanor.gzq.mould.util.popupwindow.PopupWindowsBean;
import com.soldanor.gzq.mould.util.popupwindow.SHContextMenu;
import com.soldanor.gzq.mould.weight.dialog.DialogFragmentDataCallback;
import com.soldanor.gzq.mould.weight.dialog.TakePhotoBottomDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.jungle.mediaplayer.base.SimpleMediaPlayerListener;
import com.jungle.mediaplayer.base.VideoInfo;
import com.jungle.mediaplayer.player.BaseMediaPlayer;
import com.jungle.mediaplayer.player.SystemImplMediaPlayer;
import com.jungle.mediaplayer.recorder.RecordPermissionRequester;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.hawk.Hawk;
import com.suke.widget.SwitchButton;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

/*发布需求*/
public class ReleaseDemandActivity extends ToolbarBaseActivity implements IDemandTypeListView, IAddDemandView, DialogFragmentDataCallback,RecordPermissionRequester{

    /**
     * Subscription to PhotoSelectEvent created in obtainData; it is disposed in onDestroy so the
     * lambda stops touching this activity's list and views.
     */
    private Disposable busDisposable;

    @BindView(R.id.activity_release_remand_tv_type)
    TextView tv_type;
    @BindView(R.id.activity_release_remand_tv_title)
    EditText tv_title;
    @BindView(R.id.activity_release_remand_tv_number)
    EditText tv_number;
    @BindView(R.id.activity_release_remand_tv_location)
    TextView tv_location;
    @BindView(R.id.activity_release_remand_tv_description)
    EditText tv_description;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.ll_audio)
    LinearLayout llAudio;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.activity_release_remand_layout_fast)
    LinearLayout layout_fast;
    @BindView(R.id.activity_release_remand_tv_fast)
    TextView tv_fast;
    @BindView(R.id.activity_release_remand_sw_btn)
    SwitchButton swBtn;
    @BindView(R.id.tv_audio)
    TextView tvAudio;
    @BindView(R.id.rl222)
    LinearLayout rl;
    @BindView(R.id.rl_water)
    RelativeLayout rlWater;
    @BindView(R.id.tv_supply_next)
    TextView tv_supply_next;
    private RecyclerView rv_photo_list;
    /**
     * Replaced by a new instance in several places; each instance is built over the same datas
     * list and the same onclick handler.
     */
    private ReleaseInfoPhotoAdapter adapter;
    /**
     * Filled by DemandTypeListSuccess and handed by reference to shContextMenu, so a menu index
     * picks the same entry from this list.
     */
    List<PopupWindowsBean> listType=new ArrayList<>();

    DemandTypeListPresenter typeListPresenter;
    AddDemandPresenter demandPresenter;
    /**
     * Defaults used when Hawk has no stored coordinates; with them both location strings become
     * "120.0,30.0", since a double concatenates with its decimal part.
     */
    double longitude=120,latitude=30;
    String district="";
    SHContextMenu shContextMenu;
    FWorkDialog fWorkDialog;
    /**
     * Read from Hawk; a value below 90 makes AddDemandSuccess show the profile dialog instead of
     * finishing.
     */
    double infoPerfection;
    /**
     * Returned unchanged through the DialogFragmentDataCallback getters.
     */
    String CommentText ="";
    String CommentHintText ="";
    /**
     * typeId stays -1 until a type is picked, the type list arrives, or edit data sets it, and it
     * is sent as String.valueOf(typeId). textType records the field that setCommentText last
     * targeted.
     */
    int textType=-1,typeId=-1;
    String isExpedited="2";//是否加急，1加急，2不加急
    SelectPhoneVideoUtil selectPhoneVideoUtil;
    TakePhotoBottomDialog takePhotoBottomDialog;
    /**
     * Fixed at the stored coordinates; only workLocation is replaced by the map picker.
     */
    String publishLocation ="";//发布位置
    String workLocation="";//工作位置
    /**
     * datas backs the grid. An item with flag true is the add tile, and every other item carries a
     * local path or, when isOld, a remote URL. New items go in at index 0, so the add tile stays
     * last. datasImg, datasVideo and datasVideoFirst are queues that the upload methods consume
     * from the front.
     */
    private List<String> datasGet=new ArrayList<>();
    private List<PhotoNormalBean> datas = new ArrayList<>();
    private List<String> datasImg=new ArrayList<>();
    private List<String> datasVideo=new ArrayList<>();
    private List<String> datasVideoFirst=new ArrayList<>();
    /**
     * Comma-joined remote URLs built up while uploading. Each entry is followed by a comma, and
     * the final step trims the last one before submitting.
     */
    String videoStr="";
    String imgStr="";
    String videoStrFirst="";

    String videoPath;
    /**
     * 1 when photos came in the intent, 2 when a video did or was picked, 3 when editing, -1
     * otherwise. Only 3 lets onClick submit old media without uploading.
     */
    int dataType=-1;
    DemandDetailsBean demandData; //  编辑需求的时候得数据
    int isEdit=-1; //  是否是编辑
    private AudioRecoderUtils mAudioRecoderUtils;
    private PopupWindowFactory mPop;
    private ImageView mImageView;
    private TextView mTextView;
    /**
     * filePaths is the local recording, and an empty value means nothing new to upload.
     * filePathsUpload is the remote audio URL, either from the edited demand or set by
     * upLoadAudio, and it is the one sent to the presenter.
     */
    String filePaths="",filePathsUpload="";
    /**
     * Built at field initialisation with this activity, used to play the last recording when the
     * hold button is released, and stopped in onDestroy.
     */
    BaseMediaPlayer mMediaPlayer = new SystemImplMediaPlayer(this);
    /**
     * Whole seconds of the last recording. The cast applies before the division, so 4500 ms gives
     * 4.
     */
    int timeSec;
    /**
     * Empty means a new demand, so submit paths call AddDemandList. Any other value, set only from
     * demandData, routes them to EditDemandList.
     */
    String publishId="";
    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_release_remand);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("发布需求");
        // Pans the window rather than resizing it when the keyboard opens, so the form layout
        // keeps its size.
        getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        fWorkDialog=new FWorkDialog(this);
        typeListPresenter=new DemandTypeListPresenter(this,this);
        demandPresenter=new AddDemandPresenter(this,this);
        selectPhoneVideoUtil = new SelectPhoneVideoUtil(this);
        takePhotoBottomDialog=new TakePhotoBottomDialog(this);
        // The result arrives asynchronously in DemandTypeListSuccess or DemandTypeListFail.
        typeListPresenter.DemandTypeListList(true);
        // rv_photo_list is created here and used by obtainData to attach the adapter, so
        // obtainData depends on this setup.
        rv_photo_list = (RecyclerView) findViewById(R.id.rv_photo_list);
        rv_photo_list.setLayoutManager(new GridLayoutManager(this,3,GridLayoutManager.VERTICAL,false));

        shContextMenu = new SHContextMenu(this);
        // The same list instance is given now while it is still empty; DemandTypeListSuccess fills
        // it later.
        shContextMenu.setItemList(listType);
        shContextMenu.setOnItemSelectListener(new SHContextMenu.OnItemSelectListener() {

            @Override
            public void onItemSelect(int which) {
                // which indexes listType, so the shown name and typeId come from one entry.
                tv_type.setText(listType.get(which).getStrName());
                typeId=listType.get(which).getTypeId();
            }
        });

        // Each stored value replaces its default only when Hawk returns non-null for that key.
        if(Hawk.get("longitude")!=null){
            longitude=Hawk.get("longitude");
        }
        if(Hawk.get("latitude")!=null){
            latitude=Hawk.get("latitude");
        }
        if(Hawk.get("district")!=null){
            district=Hawk.get("district");
        }
        // Both locations start as "longitude,latitude" from the values above.
        publishLocation=longitude+","+latitude;
        workLocation=longitude+","+latitude;
        tv_location.setText(district+"");

        if(Hawk.get("infoPerfection")!=null){
            infoPerfection=Hawk.get("infoPerfection");
        }

        swBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked){
                // The switch state maps to the string flag sent to the presenter: checked gives
                // "1", unchecked "2".
                if(isChecked==true){
                    isExpedited="1";
                }else{
                    isExpedited="2";
                }
            }
        });

        /*录音*/
        layout_fast.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.activity_release_remand_layout_fast) {
                    // Stops the scroll view from intercepting the gesture while the button is
                    // held, so this listener still receives ACTION_UP. Interception is allowed
                    // again on release.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // Shows the microphone popup centred over rl for as long as the finger
                            // stays down.
                            mPop.showAtLocation(rl, Gravity.CENTER, 0, 0);
                            tv_fast.setText("正在录制语音");
                            // The finished file path arrives later through the onStop callback set
                            // below.
                            mAudioRecoderUtils.startRecord();
                            break;
                        case MotionEvent.ACTION_UP:
                            // filePaths is read before stopRecord runs, so this plays the
                            // recording from an earlier press, if any, not the one just made.
                            if (!TextUtils.isEmpty(filePaths)) {
                                mMediaPlayer.addPlayerListener(new SimpleMediaPlayerListener() {
                                    // 视频已开始播放
                                    @Override
                                    public void onStartPlay() {

                                    }

                                    // 加载失败
                                    @Override
                                    public void onLoadFailed() {

                                    }
                                });
                                mMediaPlayer.play(new VideoInfo(filePaths));
                            }

                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            // Ends the recording; onStop then stores the path and shows the
                            // duration.
                            mAudioRecoderUtils.stopRecord();
                            mPop.dismiss();
                            tv_fast.setText("按住说话补充需求");
                            break;
                    }
                }
                // Returning true consumes every event, which keeps the down and up events of one
                // press in this listener.
                return true;
            }
        });

        /*录音*/
        View view2  = View.inflate(this, R.layout.layout_microphone, null);
        // The popup wraps the layout_microphone view, whose icon and time label the recorder
        // callback updates during recording.
        mPop = new PopupWindowFactory(this, view2);
        //录音显示Pop
        mImageView = (ImageView) view2.findViewById(R.id.iv_recording_icon);
        mTextView = (TextView) view2.findViewById(R.id.tv_recording_time);
        mAudioRecoderUtils = new AudioRecoderUtils();
        //录音回调
        mAudioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {
            @Override
            public void onUpdate(double db, long time) {
                //根据分贝值来设置录音时话筒图标的上下波动
                mImageView.getDrawable().setLevel((int) (db * 6000.0 / 100 + 3000.0));
                mTextView.setText(TimeUtils.long2String(time));
            }

            @Override
            public void onStop(String filePath,long time) {
                // An empty path keeps the previous recording.
                if (!TextUtils.isEmpty(filePath)) {
                    filePaths=filePath;
                }
                mTextView.setText(TimeUtils.long2String(0));
                llAudio.setVisibility(View.VISIBLE);
                // The duration label shows whole seconds, for example "4s" for 4500 ms.
                timeSec= (int) time/1000;
                tvAudio.setText(timeSec+"s");
            }
        });


        llAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rlWater stays visible while the audio plays and is hidden in onCompletion. The
                // scroll brings the bottom of the form into view.
                rlWater.setVisibility(View.VISIBLE);
                scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                try {
                    // A new platform MediaPlayer is created on each click; it is a local that
                    // shadows the field of the same name.
                    MediaPlayer mMediaPlayer=new MediaPlayer();
                    // Prefers the remote URL over the local file, so after upLoadAudio, or in edit
                    // mode, the uploaded audio is played.
                    if(!"".equals(filePathsUpload)){
                        mMediaPlayer.setDataSource(filePathsUpload);
                    }else{
                        mMediaPlayer.setDataSource(filePaths);
                    }
                    // prepare is synchronous, so it blocks until the source, local or remote, is
                    // ready to start.
                    mMediaPlayer.prepare();
                    mMediaPlayer.start();
                    mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            Log.d("tag", "播放完毕");
                            rlWater.setVisibility(View.GONE);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

       // The stored phone is used only when present and not the literal string "null".
       if(Hawk.get("phone")!=null&&!"null".equals(Hawk.get("phone"))){
           String Stelephone = (String) Hawk.get("phone");
           tv_number.setText(Stelephone);
       }
    }
    @Override
    protected void obtainData() {
        // These extras decide how the grid starts. A demandData extra later overrides dataType
        // with 3.
        dataType =  getIntent().getIntExtra("dataType",-1);
        demandData = (DemandDetailsBean)getIntent().getSerializableExtra("demandData");
        isEdit =  getIntent().getIntExtra("isEdit",-1);
        // The add tile goes in first; every later insert at index 0 leaves it as the last cell.
        PhotoNormalBean photoBean = new PhotoNormalBean();
        photoBean.setFlag(true);
        photoBean.setStrPath("");
        datas.add(photoBean);
        if(dataType==1){
            // Inserting each at index 0 reverses the order: a list ["a","b"] becomes [b, a, add
            // tile].
            datasGet = getIntent().getStringArrayListExtra("photoList");
            for (int i = 0; i < datasGet.size(); i++) {
                PhotoNormalBean photoBean2 = new PhotoNormalBean();
                photoBean2.setFlag(false);
                photoBean2.setStrPath(datasGet.get(i));
                datas.add(0,photoBean2);
            }
        }else if(dataType==2){
            // Only one video path is taken from the intent.
            videoPath = getIntent().getStringExtra("video");
            PhotoNormalBean photoBean3 = new PhotoNormalBean();
            photoBean3.setFlag(false);
            photoBean3.setStrPath(videoPath);
            datas.add(0,photoBean3);
        }

        // The adapter reports deletes and add taps through the onclick field.
        adapter = new ReleaseInfoPhotoAdapter(this,datas,R.layout.item_photo,onclick);
        rv_photo_list.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        if(demandData!=null){
            // Forcing 3 enables the submit branch that sends the old URL strings when nothing new
            // was added.
            dataType=3;
            publishId=demandData.getPublishId()+"";
            tv_type.setText(demandData.getDemandTypeTitle()+"");
            typeId=demandData.getDemandType();
            tv_title.setText(demandData.getDemandTitle()+"");
            swBtn.setChecked(demandData.getIsExpedited()==1?true:false);
            tv_number.setText(demandData.getDemandMobile()+"");
            tv_description.setText(demandData.getDemandDescription());
            // The server's audio URL goes to filePathsUpload while filePaths stays empty, so
            // submit doesn't upload it again unless a new recording is made.
            if(demandData.getDemandAudio()!=null&&!"".equals(demandData.getDemandAudio())){
                filePathsUpload=demandData.getDemandAudio();
                llAudio.setVisibility(View.VISIBLE);
            }

            // Old photos and an old video cover are mutually exclusive here. The cover is only
            // loaded when the photo string is empty. The cover is marked isOld, so on submit its
            // URL goes into videoStrFirst and the old video's URL into videoStr.
            if(!"".equals(demandData.getDemandPhotos())){
                // Each old photo URL is marked isOld so submit copies it into imgStr without
                // uploading. Adding at index 0 reverses them: "u1,u2" ends up as [u2, u1, ...].
                String[] addArr=demandData.getDemandPhotos().split(",");
                for (int i = 0; i < addArr.length; i++) {
                    PhotoNormalBean photoBean4 = new PhotoNormalBean();
                    photoBean4.setFlag(false);
                    photoBean4.setStrPath(addArr[i]);
                    photoBean4.setIsOld(true);
                    datas.add(0,photoBean4);
                }
            }else{
                // The cover's URL is later matched against getDemandFirstVideoPhotos in onClick to
                // bring the old video URL back in.
                if(!"".equals(demandData.getDemandFirstVideoPhotos())){
                    PhotoNormalBean photoBean5 = new PhotoNormalBean();
                    photoBean5.setFlag(false);
                    photoBean5.setIsOld(true);
                    photoBean5.setStrPath(demandData.getDemandFirstVideoPhotos());
                    datas.add(0,photoBean5);
                }
            }
            adapter.notifyDataSetChanged();
        }

        // Each selected path rebuilds and reattaches the adapter inside the loop, so a batch of n
        // paths creates n adapters. The subscription is disposed in onDestroy.
        busDisposable = RxBus.getDefault().toObservable(PhotoSelectEvent.class).subscribe(event -> {
            // Each entry is cast to String and placed ahead of existing items.
            for (int i = 0; i < event.getList().size(); i++) {
                PhotoNormalBean photoBean6 = new PhotoNormalBean();
                photoBean6.setFlag(false);
                photoBean6.setStrPath((String) event.getList().get(i));
                datas.add(0,photoBean6);
                adapter = new ReleaseInfoPhotoAdapter(this,datas,R.layout.item_photo,onclick);
                rv_photo_list.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void DemandTypeListSuccess(List<DemandTypeListBean> t) {
        for (int i = 0; i <t.size() ; i++) {
            if(!"全部".equals(t.get(i).getTheme())){//过滤掉全部
                PopupWindowsBean popupWindowsBean=new PopupWindowsBean();
                popupWindowsBean.setStrName(t.get(i).getTheme());
                popupWindowsBean.setTypeId(t.get(i).getId());
                listType.add(popupWindowsBean);
            }
        }

        // A new demand preselects the first remaining type. An edit keeps the demand's own type,
        // even when the list holds it too.
        if(listType.size()>0){
            if(demandData==null){
                typeId=listType.get(0).getTypeId();
                tv_type.setText(listType.get(0).getStrName());
            }else{
                typeId=demandData.getDemandType();
                tv_type.setText(demandData.getDemandTypeTitle());
            }

        }
        // Passes the same list instance again after it has been filled.
        shContextMenu.setItemList(listType);
    }

    @Override
    public void DemandTypeListFail(int code, String message) {
        tv_supply_next.setEnabled(true);
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void AddDemandSuccess(String result) {
        // Re-enables the button that the upload branches disabled.
        tv_supply_next.setEnabled(true);
        Toast.makeText(this,"发布成功，等待审核~",Toast.LENGTH_SHORT).show();
        // Below 90 the activity stays open with the profile dialog; otherwise it closes.
        if(infoPerfection<90){
            fWorkDialog.expertDialog("提示", "请您完善资料，我们将更精确推送给更专业的人", "前往完善信息");
        }else{
            finish();
        }
    }

    @Override
    public void AddDemandFail(int code, String message) {
        tv_supply_next.setEnabled(true);
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }

    /**
     * Title, number and description ids are bound here but have no case below, so clicks on them
     * do nothing.
     */
    @OnClick({R.id.activity_release_remand_tv_type, R.id.activity_release_remand_tv_title,R.id.activity_release_remand_tv_number,
    R.id.activity_release_remand_tv_description,R.id.tv_supply_next,R.id.ll_location})
    public void onClick( View view){
        switch (view.getId()) {
            case R.id.activity_release_remand_tv_type:
                shContextMenu.showMenu(tv_type);
                break;
            case R.id.ll_location:
                // Opens the map picker directly if the permission is held; otherwise it asks
                // first.
                locationPermission();
                break;
            case R.id.tv_supply_next:
                // Fields are checked in this order, and only the first empty one is reported.
                if(TextUtils.isEmpty(tv_type.getText().toString())){
                    Toast.makeText(this,"请选择需求类型",Toast.LENGTH_SHORT).show();
                }else if(TextUtils.isEmpty(tv_title.getText().toString())){
                    Toast.makeText(this,"标题不能为空",Toast.LENGTH_SHORT).show();
                }else if(TextUtils.isEmpty(tv_number.getText().toString())){
                    Toast.makeText(this,"联系电话不能为空",Toast.LENGTH_SHORT).show();
                }else if(TextUtils.isEmpty(tv_description.getText().toString())){
                    Toast.makeText(this,"需求描述不能为空",Toast.LENGTH_SHORT).show();
                }else{
                    // These lists and the URL strings are rebuilt on every submit.
                    datasVideo.clear();
                    datasImg.clear();
                    datasVideoFirst.clear();
                    imgStr = "";
                    videoStr = "";
                    videoStrFirst = "";
                    Log.d("print-->", "onClick: "+workLocation);
                    Log.d("print-->", "onClick: "+publishLocation);
                    // Walks the whole grid. The add tile, with flag true, matches no branch and is
                    // skipped.
                    for (int i = 0; i <datas.size() ; i++) {
                        // New items (flag false, isOld false) are split into videos and images by
                        // extension. Old items already have remote URLs and go straight into
                        // imgStr; the old video's cover brings the video with it.
                        if(datas.get(i).isFlag()==false&&datas.get(i).isOld()==false){//不是新增的状态
                            // Only ".mp4" paths count as video; every other new file is treated as
                            // an image.
                            if (isVideo(datas.get(i).getStrPath())) {
                                datasVideo.add(datas.get(i).getStrPath());
                            }else{
                                datasImg.add(datas.get(i).getStrPath());
                            }
                        }else if(datas.get(i).isFlag()==false&&datas.get(i).isOld()==true
                                &&datas.get(i).getStrPath().equals(demandData.getDemandFirstVideoPhotos())){//老视频
                            videoStrFirst+=datas.get(i).getStrPath()+",";
                            videoStr+=demandData.getDemandVideos()+",";
                        }else if(datas.get(i).isFlag()==false&&datas.get(i).isOld()==true){//老数据
                            // Old photo URLs are reused as they are and never uploaded again.
                            imgStr+=datas.get(i).getStrPath()+",";
                        }
                    }

                    // Nothing new and nothing old means there is nothing to submit.
                    if (datasVideo.size() == 0&&datasImg.size()==0&&"".equals(imgStr+videoStr)) {
                        Toast.makeText(ReleaseDemandActivity.this,"请上传照片或者视频",Toast.LENGTH_SHORT).show();
                    } else if(datasVideo.size() == 0&&datasImg.size()==0&&!"".equals(imgStr+videoStr)&&dataType ==3&&TextUtils.isEmpty(filePaths)){
                        if("".equals(publishId)){
                            demandPresenter.AddDemandList(String.valueOf(typeId),tv_number.getText().toString(),publishLocation,workLocation,tv_description.getText().toString(),
                                    isExpedited,videoStr,videoStrFirst,imgStr,filePathsUpload,tv_title.getText().toString(),true);
                        }else{
                            demandPresenter.EditDemandList(String.valueOf(typeId),tv_number.getText().toString(),publishLocation,workLocation,tv_description.getText().toString(),
                                    isExpedited,videoStr,videoStrFirst,imgStr,filePathsUpload,tv_title.getText().toString(),true,publishId);
                        }
                    }else if (datasVideo.size() > 0&&datasImg.size() > 0) {
                        Toast.makeText(ReleaseDemandActivity.this,"不能同时上传视频和照片,请删除视频或图片",Toast.LENGTH_SHORT).show();
                    } else {
                        // The button is disabled until a presenter or upload callback re-enables
                        // it. With no new recording, videos go first, else photos. With a
                        // recording, upLoadAudio runs first and continues with videos or photos
                        // from its callback.
                        if(TextUtils.isEmpty(filePaths)){
                            tv_supply_next.setEnabled(false);
                            if (datasVideo.size() > 0) {
                                //有视频的话上传视频
                                upLoadVideo();
                            }else if(datasImg.size()>0){
                                upLoadPhoto();
                            }
                        }else if(!TextUtils.isEmpty(filePaths)){
                            upLoadAudio();
                        }
                    }
                }
                break;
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
    public void setCommentText(String text, int textType) {
        // 1 fills the title, 2 the phone, 3 the description; other values are only stored.
        this.textType=textType;
        if(textType==1){
            tv_title.setText(text);
        }else if(textType==2){
            tv_number.setText(text);
        }else if(textType==3){
            tv_description.setText(text);
        }
    }


    /**
     * 用于判断是否是视频，根据后缀 由于视频和图片都可以多选，所以需要判断
     */
    public boolean isVideo(String file) {
        // The check ignores case, so "clip.MP4" counts as video and "clip.mov" does not.
        if ("".equals(file)) return false;
        if (file.toLowerCase().endsWith(".mp4")) {
            return true;
        }
        return false;
    }
    /**
     * Uploads datasImg one file at a time, recursing from each success callback until the list is
     * empty. Then it trims the trailing comma from imgStr and submits. A failed upload ends the
     * chain with a message and enables the submit button again.
     */
    public void upLoadPhoto() {
        if (datasImg.size() == 0) {

            if("".equals(publishId)){//添加
                // Trims the trailing comma, for example "u1,u2," becomes "u1,u2". A string of
                // length 0 or 1 becomes empty.
                if(imgStr.length()>1){
                    imgStr=imgStr.substring(0,imgStr.length()-1);
                }else {
                    imgStr="";
                }
                demandPresenter.AddDemandList(String.valueOf(typeId),tv_number.getText().toString(),publishLocation,workLocation,tv_description.getText().toString(),
                        isExpedited,videoStr,videoStrFirst,imgStr,filePathsUpload,tv_title.getText().toString(),true);
            }else{
                if(imgStr.length()>1){
                    imgStr=imgStr.substring(0,imgStr.length()-1);
                }else {
                    imgStr="";
                }
                demandPresenter.EditDemandList(String.valueOf(typeId),tv_number.getText().toString(),publishLocation,workLocation,tv_description.getText().toString(),
                        isExpedited,videoStr,videoStrFirst,imgStr,filePathsUpload,tv_title.getText().toString(),true,publishId);
            }
            return;
        }
        // The object key embeds the current time in milliseconds. The trailing argument passes 1
        // for images here and 2 for videos and audio.
        new AliOssUtil(this,"xmj/photo/" + System.currentTimeMillis() + ".jpg", datasImg.get(0),1){
            @Override
            public void _onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The public URL is the OSS base from UrlConstants plus the object key of the
                // finished upload.
                String objectUrl=UrlConstants.ossFiles("https://oss-bucket.example/")+request.getObjectKey();
                // The head is removed only after it uploads, so a failure leaves the queue as it
                // was.
                datasImg.remove(0);
                imgStr+=objectUrl+",";
                upLoadPhoto();
            }

            @Override
            public void _onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                tv_supply_next.setEnabled(true);
                Toast.makeText(ReleaseDemandActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
            }

        };

    }

    /**
     * Uploads datasVideo one file at a time like upLoadPhoto. After each upload it saves a frame
     * of the uploaded video as a local cover in datasVideoFirst. When the queue empties it trims
     * videoStr and hands over to upLoadVideoFirst.
     */
    public void upLoadVideo() {
        if (datasVideo.size() == 0) {
            // At least one URL with a trailing comma was appended before the queue emptied, so
            // this trims only that comma.
            videoStr=videoStr.substring(0,videoStr.length()-1);
            upLoadVideoFirst();
            return;
        }
        new AliOssUtil(this,"xmj/video/" + System.currentTimeMillis() + ".mp4", datasVideo.get(0),2){
            @Override
            public void _onSuccess(PutObjectRequest request, PutObjectResult result) {
                String objectUrl=UrlConstants.ossFiles("https://oss-bucket.example/")+request.getObjectKey();
                //这里生成一个缩略图
                Bitmap mbitmap = getVideoThumb(objectUrl);
                // The returned path is queued for upLoadVideoFirst.
                String saveTo= FileUtil.saveBitmap("JCamera", mbitmap);
                datasVideoFirst.add(saveTo);
                datasVideo.remove(0);
                videoStr+=objectUrl+",";
                upLoadVideo();
            }

            @Override
            public void _onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                tv_supply_next.setEnabled(true);
                Toast.makeText(ReleaseDemandActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
            }
        };
    }

    /**
     * Uploads the saved covers in order, appends their URLs to videoStrFirst, and then submits as
     * an add or an edit according to publishId.
     */
    public void upLoadVideoFirst() {
        if (datasVideoFirst.size() == 0) {

            if("".equals(publishId)){
                // videoStrFirst ends with a comma here because each uploaded video queued one
                // cover; the trim removes it.
                videoStrFirst=videoStrFirst.substring(0,videoStrFirst.length()-1);
                demandPresenter.AddDemandList(String.valueOf(typeId),tv_number.getText().toString(),publishLocation,workLocation,tv_description.getText().toString(),
                        isExpedited,videoStr,videoStrFirst,imgStr,filePathsUpload,tv_title.getText().toString(),true);
            }else{
                videoStrFirst=videoStrFirst.substring(0,videoStrFirst.length()-1);
                demandPresenter.EditDemandList(String.valueOf(typeId),tv_number.getText().toString(),publishLocation,workLocation,tv_description.getText().toString(),
                        isExpedited,videoStr,videoStrFirst,imgStr,filePathsUpload,tv_title.getText().toString(),true,publishId);
            }
            return;
        }

        new AliOssUtil(this,"xmj/videoFirst/" + System.currentTimeMillis() + ".jpg", datasVideoFirst.get(0),1){
            @Override
            public void _onSuccess(PutObjectRequest request, PutObjectResult result) {
                String objectUrl=UrlConstants.ossFiles("https://oss-bucket.example/")+request.getObjectKey();
                datasVideoFirst.remove(0);
                videoStrFirst+=objectUrl+",";
                upLoadVideoFirst();
            }

            @Override
            public void _onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                tv_supply_next.setEnabled(true);
                Toast.makeText(ReleaseDemandActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
            }
        };

    }

    /**
     * Uploads the recording, stores its URL in filePathsUpload, then continues with videos, else
     * photos. With neither, it submits at once, which covers an edit whose only new item is a
     * recording.
     */
    public void upLoadAudio() {
        // The audio key uses an upper-case ".AAC" suffix.
        new AliOssUtil(this,"xmj/audio/" + System.currentTimeMillis() + ".AAC", filePaths,2){
            @Override
            public void _onSuccess(PutObjectRequest request, PutObjectResult result) {
                filePathsUpload=UrlConstants.ossFiles("https://oss-bucket.example/")+request.getObjectKey();
                if (datasVideo.size() > 0) {
                    upLoadVideo();
                }else if(datasImg.size()>0){
                    upLoadPhoto();
                }else{
                    if("".equals(publishId)){//添加
                        demandPresenter.AddDemandList(String.valueOf(typeId),tv_number.getText().toString(),publishLocation,workLocation,tv_description.getText().toString(),
                                isExpedited,videoStr,videoStrFirst,imgStr,filePathsUpload,tv_title.getText().toString(),true);
                    }else if(!"".equals(publishId)){//编辑
                        demandPresenter.EditDemandList(String.valueOf(typeId),tv_number.getText().toString(),publishLocation,workLocation,tv_description.getText().toString(),
                                isExpedited,videoStr,videoStrFirst,imgStr,filePathsUpload,tv_title.getText().toString(),true,publishId);
                    }
                }
            }

            @Override
            public void _onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                tv_supply_next.setEnabled(true);
                Toast.makeText(ReleaseDemandActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
            }

        };

    }

    /**
     * Reads from a path or network URL, with an empty header map, and returns the frame
     * MediaMetadataRetriever picks when no time is given.
     */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path, new HashMap<String, String>());
        return retriever.getFrameAtTime();
    }

    /**
     * Receives delete and add taps from every adapter instance, since each one gets this same
     * object.
     */
    ReleaseInfoPhotoAdapter.SelectPhotoDeleteOnclick onclick = new ReleaseInfoPhotoAdapter.SelectPhotoDeleteOnclick() {
        @Override
        public void deletePhotoOnclick(int position, int index,PhotoNormalBean item) {
            // Removes by index; if that empties the list, the add tile is restored so the grid
            // keeps a cell to tap.
            datas.remove(index);

            if(datas.size()==0){
                PhotoNormalBean photoBean = new PhotoNormalBean();
                photoBean.setFlag(true);
                photoBean.setStrPath("");
                datas.add(photoBean);
            }
            adapter.notifyDataSetChanged();

        }

        @Override
        public void addPhotoOnclick() {
            // An add tile at index 0 means the grid holds no media, so the photo or video dialog
            // opens. Otherwise only more images can be picked, up to nine items: with 3 photos
            // plus the tile, 9 - 4 + 1 = 6.
            if(datas.get(0).isFlag()){
                takePhotoBottomDialog.show(getSupportFragmentManager());
                selectPhoneVideoUtil.share(4,takePhotoBottomDialog,selectList);
           }else{
                MultiImageSelector.create().count(9-datas.size()+1).start(ReleaseDemandActivity.this,1);
            }

        }
    };

    @Override
    protected void onDestroy() {
        // Disposed first so no event adds to datas after the lists are cleared below.
        if (busDisposable != null) {
            busDisposable.dispose();
        }
        super.onDestroy();
        if (mMediaPlayer != null) mMediaPlayer.stop();
        datasGet.clear();
        datas.clear();
        datasImg.clear();
        datasVideo.clear();
    }

    /**
     * Passed to selectPhoneVideoUtil when the bottom dialog opens, and replaced by the
     * PictureSelector result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    public void requestRecordPermission(String[] permissions, Callback callback) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any OK result with data ends at the return below, so the map and code-43 branches run
        // only for other result codes.
        if (data != null && resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // Picked images go ahead of existing items, and a fresh adapter is attached over
                // the same list.
                ArrayList<String> resultph = data.getStringArrayListExtra(MultiImageSelector.EXTRA_RESULT);
                List<String> datasSelect = new ArrayList<>();
                datasSelect.addAll(resultph);
                for (int i = 0; i < datasSelect.size(); i++) {
                    PhotoNormalBean photoBean2 = new PhotoNormalBean();
                    photoBean2.setFlag(false);
                    photoBean2.setStrPath(datasSelect.get(i));
                    datas.add(0,photoBean2);
                }
                adapter = new ReleaseInfoPhotoAdapter(this,datas,R.layout.item_photo,onclick);
                rv_photo_list.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                selectList = (List<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                dataType=2;
                videoPath=selectList.get(0).getPath();
                datas.clear();
                PhotoNormalBean photoBean5 = new PhotoNormalBean();
                photoBean5.setFlag(false);
                photoBean5.setStrPath(videoPath);
                datas.add(0,photoBean5);
                adapter.notifyDataSetChanged();
            }
            return;
        }

        if(requestCode==BaseConstants.MAP_CODE&&data!=null){
            Bundle bundle = data.getExtras();
            // The picked point replaces workLocation only; publishLocation keeps the stored
            // coordinates.
            workLocation= bundle.getString("point");
            district= bundle.getString("district");
            tv_location.setText(district+"");
        }else if(data != null && resultCode == 43 && requestCode == 43) {//视频
            Bundle bundle = data.getExtras();
            dataType=2;
            videoPath=bundle.getString("video");
            datas.clear();
            PhotoNormalBean photoBean7 = new PhotoNormalBean();
            photoBean7.setFlag(false);
            photoBean7.setStrPath(videoPath);
            datas.add(0,photoBean7);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * 权限申请
     */
    public void locationPermission() {
        //Android 6.0需要动态获取权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Request code 200 is matched in onRequestPermissionsResult, which opens the map once
            // the permission is granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
        } else {
            Intent intent=new Intent().setClass(this, MapSelectActivity.class);
            startActivityForResult(intent,BaseConstants.MAP_CODE);
        }
    }

   @Override
   public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
       super.onRequestPermissionsResult(requestCode, permissions, grantResults);
       // A grant opens the map picker as the original tap would have; a denial only shows a
       // message.
       if (requestCode == 200) {
           //重新打开
           if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
               Intent intent=new Intent().setClass(this, MapSelectActivity.class);
               startActivityForResult(intent,BaseConstants.MAP_CODE);
           } else {
               Toast.makeText(this,"未开启定位权限,请手动到设置去开启权限",Toast.LENGTH_LONG).show();
           }
       }
   }
}
