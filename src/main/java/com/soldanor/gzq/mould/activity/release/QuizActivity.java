/*
 * Lets the user compose and submit a question with an expert type, a deadline, a reward amount, a
 * title, a body text, and either photos or videos. Media paths are kept in `datas` with an
 * add-tile placeholder. Items come from the launch intent, from RxBus photo events and from
 * activity results. On submit the fields are validated and the media are split into image and
 * video lists. Files are uploaded to OSS one at a time through chained callbacks, building
 * comma-separated URL strings; for videos a frame is also extracted and uploaded. The result is
 * passed to `PostQuestionPresenter`, whose success or failure callback re-enables the submit
 * button.
 */
package com.soldanor.gzq.mould.activity.release;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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
import com.soldanor.gzq.mould.app.constant.UrlConstants;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.adapter.ReleaseInfoPhotoAdapter;
import com.soldanor.gzq.mould.app.RxBus;
import com.soldanor.gzq.mould.app.event.PhotoSelectEvent;
import com.soldanor.gzq.mould.dialog.FWorkDialog;
import com.soldanor.gzq.mould.network.PostQuestion.IPostQuestionView;
import com.soldanor.gzq.mould.network.PostQuestion.PostQuestionPresenter;
import com.soldanor.gzq.mould.util.AliOssUtil;
import com.soldanor.gzq.mould.util.base.BaseUtil;
import com.soldanor.gzq.mould.util.bean.PhotoNormalBean;
import com.soldanor.gzq.mould.util.photo.SelectPhoneVideoUtil;
import com.soldanor.gzq.mould.weight.dialog.DialogFragmentDataCallback;
import com.soldanor.gzq.mould.weight.dialog.TakePhotoBottomDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.hawk.Hawk;

import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

//提交问题
public class QuizActivity extends ToolbarBaseActivity implements IPostQuestionView, DialogFragmentDataCallback {

    /**
     * Subscription to `PhotoSelectEvent`s made in `obtainData`; it is disposed in `onDestroy` so
     * later events no longer touch `datas` or the adapter.
     */
    private Disposable busDisposable;

    @BindView(R.id.activity_quiz_tv_expert_type)
    TextView tv_expert_type;
    @BindView(R.id.activity_quiz_tv_time)
    TextView tv_time;

    @BindView(R.id.activity_quiz_tv_title)
    EditText tv_title;
    @BindView(R.id.activity_quiz_tv_question)
    EditText tv_question;

    @BindView(R.id.activity_quiz_tv_moeny)
    EditText tv_moeny;
    @BindView(R.id.activity_quiz_tv_margin)
    TextView tv_margin;
    /**
     * Built in `initEvent` and shown when the deadline field is tapped; its callback fills both
     * `strTime` and `tv_time`.
     */
    private TimePickerView pvTime;
    String title; //专家类型传递过来的
    String titleId;//专家类型传递过来的  专家id
    /**
     * When the launch intent sets this to 1, the expert title and id arrive already chosen instead
     * of being picked through `CheckExpertListActivity`.
     */
    int typeIntent = -1;
    @BindView(R.id.tv_supply_next)
    TextView tv_supply_next;  //下一步

    private RecyclerView rv_photo_list;
    private ReleaseInfoPhotoAdapter adapter;


    /**
     * Returned unchanged through the `DialogFragmentDataCallback` getters; nothing in this class
     * assigns a new value.
     */
    String CommentText="";
    String CommentHintText="";
    int textType=-1; //1金额     2接悬赏金额    3问题   其他标题
    FWorkDialog fWorkDialog;//dialog 弹框
    TakePhotoBottomDialog takePhotoBottomDialog;//相册 视频 底部Dialog
    /**
     * Paths handed over by the launch intent; only used to seed `datas` and cleared in
     * `onDestroy`.
     */
    private List<String> datasGet = new ArrayList<>();
    /**
     * Grid model: real media entries have flag false and a path, and a flag-true entry with an
     * empty path is the add tile. New media are inserted at index 0, so the add tile stays last.
     */
    private List<PhotoNormalBean> datas = new ArrayList<>();
    /**
     * Work queues for the upload chains; each successful upload removes index 0, so the lists are
     * empty once a chain finishes.
     */
    private List<String> datasImg = new ArrayList<>();        //上传图片集合
    private List<String> datasVideo = new ArrayList<>();      //上传视频集合
    /**
     * Filled by `upLoadVideo` with local paths of the saved video frames, one per uploaded video,
     * then drained by `upLoadVideoFirst`.
     */
    private List<String> datasVideoFirst = new ArrayList<>();//上传视频第一帧集合
    /**
     * Comma-joined OSS URLs built up during uploads; the trailing comma is cut off before posting.
     */
    String videoStr = "";  //视频
    String imgStr = "";  //图片
    String videoStrFirst = "";//视频第一帧
    String publishLocation = "";//发布位置
    SelectPhoneVideoUtil selectPhoneVideoUtil;
    String videoPath;
    int dataType = -1;//  2 ：视频
    /**
     * Result of the `PictureSelector` pick; only its first entry's path is used as the video.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Formatted deadline string passed to the presenter; validation checks `tv_time` instead,
     * which is set together with it.
     */
    String strTime;//截止时间
    private int quizType;
    PostQuestionPresenter postQuestionPresenter;


    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_quiz);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        setToolbarCenterTv("提问题");
        selectPhoneVideoUtil = new SelectPhoneVideoUtil(this);
        takePhotoBottomDialog = new TakePhotoBottomDialog(this);
        // `ADJUST_PAN` pans the window to keep the focused input visible instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        postQuestionPresenter = new PostQuestionPresenter(this, this);
        fWorkDialog = new FWorkDialog(this);
        rv_photo_list = (RecyclerView) findViewById(R.id.rv_photo_list);
        rv_photo_list.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        // Location is sent as "longitude,latitude" built from values stored in Hawk.
        publishLocation = Hawk.get("longitude") + "," + Hawk.get("latitude");

    }

    @Override
    protected void obtainData() {
        // Defaults to 1 when the caller gives no "quizType"; the value is passed through unchanged
        // to `PostQuestionList`.
        quizType = getIntent().getIntExtra("quizType", 1);

        typeIntent = getIntent().getIntExtra("typeIntent", -1);
        if (typeIntent == 1) {
            title = getIntent().getStringExtra("title");
            titleId = getIntent().getStringExtra("titleId");
            tv_expert_type.setText(title);
        }

        // The add tile is added first so that media inserted at index 0 below land before it.
        PhotoNormalBean bean = new PhotoNormalBean();
        bean.setFlag(true);
        bean.setStrPath("");
        datas.add(bean);
        // A shot from the camera screen: dataType 1 with "photoList", 2 with "video".
        dataType = getIntent().getIntExtra("dataType", -1);
        if (dataType == 1 || dataType == 2) {
            datasGet = dataType == 1 ? getIntent().getStringArrayListExtra("photoList")
                    : new ArrayList<>(Collections.singletonList(getIntent().getStringExtra("video")));
            // Each path is inserted at index 0, so the order is reversed: `photoList` [a, b] gives
            // `datas` [b, a, add tile].
            for (int i = 0; i < datasGet.size(); i++) {
                PhotoNormalBean photoBean = new PhotoNormalBean();
                photoBean.setFlag(false);
                photoBean.setStrPath(datasGet.get(i));
                datas.add(0, photoBean);
            }
        }
        adapter = new ReleaseInfoPhotoAdapter(QuizActivity.this, datas, R.layout.item_photo, onclick);
        rv_photo_list.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Each path in the event goes to the front of `datas`, and the adapter is rebuilt and
        // re-attached after every single insertion.
        busDisposable = RxBus.getDefault().toObservable(PhotoSelectEvent.class).subscribe(photoSelectEvent -> {
            for (int i=0;i<photoSelectEvent.getList().size();i++){
                PhotoNormalBean photoBean = new PhotoNormalBean();
                photoBean.setFlag(false);
                photoBean.setStrPath((String) photoSelectEvent.getList().get(i));
                datas.add(0, photoBean);
                adapter = new ReleaseInfoPhotoAdapter(QuizActivity.this, datas, R.layout.item_photo, onclick);
                rv_photo_list.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Grid callbacks for the remove and add actions on the photo tiles.
     */
    ReleaseInfoPhotoAdapter.SelectPhotoDeleteOnclick onclick = new ReleaseInfoPhotoAdapter.SelectPhotoDeleteOnclick() {

        @Override
        public void deletePhotoOnclick(int pos, int position, PhotoNormalBean photoNormalBean) {
            // `position` indexes `datas` directly. If the list becomes empty, a fresh add tile is
            // added so the user can still pick media.
            datas.remove(position);
            if (datas.size() == 0) {
                PhotoNormalBean bean = new PhotoNormalBean();
                bean.setFlag(true);
                bean.setStrPath("");
                datas.add(bean);
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void addPhotoOnclick() {
            // The first entry is the add tile only when no media are present. In that case the
            // photo/video bottom dialog is offered; otherwise only more images can be picked.
            if (datas.get(0).isFlag()) {
                takePhotoBottomDialog.show(getSupportFragmentManager());
                selectPhoneVideoUtil.share(4, takePhotoBottomDialog, selectList);
            } else {
                // The add tile counts as one slot, so the count keeps the total at nine: 3 photos
                // plus the tile gives 9 - 4 + 1 = 6 more.
                MultiImageSelector.create()
                        .count(9 - datas.size() + 1)
                        .start(QuizActivity.this, 1);
            }
        }
    };

    @Override
    protected void initEvent() {

        // The picker starts at the current time and cannot go earlier; the end of the range is set
        // to a fixed far-future day.
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2900, 0, 23);

        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                strTime = String.valueOf(getTime(date));
                tv_time.setText(getTime(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(selectedDate, endDate)
                .build();
    }

    @OnClick({R.id.activity_quiz_tv_expert_type, R.id.activity_quiz_tv_time, R.id.tv_supply_next,
            R.id.activity_quiz_tv_moeny, R.id.activity_quiz_tv_margin, R.id.activity_quiz_tv_title,
            R.id.activity_quiz_tv_question})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_quiz_tv_expert_type://提问专家类型
                // Request code 1 is also used by `MultiImageSelector`; `onActivityResult` tells
                // the two apart by result code (2 here, `RESULT_OK` there).
                Intent intent = new Intent();
                intent.putExtra("type", 1);
                intent.setClass(this, CheckExpertListActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.activity_quiz_tv_time://截止时间
                BaseUtil.closeKeyboard(this);
                pvTime.show();
                break;
            case R.id.tv_supply_next://提问
                // Checks run in this order and stop at the first failure, each showing its own
                // toast.
                if (TextUtils.isEmpty(titleId)) {
                    if (getContext()!=null) {
                        Toast.makeText(getContext(), "专家类型未选择", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                if (TextUtils.isEmpty(tv_moeny.getText().toString())) {
                    if (getContext()!=null) {
                        Toast.makeText(getContext(), "悬赏金额不能为空", Toast.LENGTH_SHORT).show();
                    }
                    return;
                } else {
                    // Amounts from 1 to 4 are rejected; 0 is allowed and gets the confirmation
                    // dialog below. For example, "3" is refused, while "0" and "5" pass this
                    // check.
                    if (Integer.parseInt(tv_moeny.getText().toString()) > 0 && Integer.parseInt(tv_moeny.getText().toString()) < 5) {
                        if (getContext()!=null) {
                            Toast.makeText(getContext(), "悬赏金额不能小于5", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                }
                if (TextUtils.isEmpty(tv_time.getText().toString())) {
                    if (getContext()!=null) {
                        Toast.makeText(getContext(), "截止点未选择", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                if (TextUtils.isEmpty(tv_title.getText().toString())) {
                    if (getContext()!=null) {
                        Toast.makeText(getContext(), "输入标题不能为空", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                if (TextUtils.isEmpty(tv_question.getText().toString())) {
                    if (getContext()!=null) {
                        Toast.makeText(getContext(), "发布的问题不能为空", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                // These lists are rebuilt from datas on every submit, because a previous upload
                // chain removes items from them as it goes; the URL strings start empty again.
                datasVideo.clear();
                datasImg.clear();
                datasVideoFirst.clear();
                imgStr = "";
                videoStr = "";
                videoStrFirst = "";
                // Add-tile entries are skipped; paths ending in .mp4 go to the video queue and all
                // others to the image queue.
                for (int i = 0; i < datas.size(); i++) {
                    if (!datas.get(i).isFlag()) {
                        if (isVideo(datas.get(i).getStrPath())) {
                            datasVideo.add(datas.get(i).getStrPath());
                        } else {
                            datasImg.add(datas.get(i).getStrPath());
                        }
                    }
                }
                if (datasVideo.size() == 0 && datasImg.size() == 0) {
                    Toast.makeText(this, "请选择发布视频或者照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A question carries either videos or images, never both, so mixing them blocks
                // submission.
                if (datasVideo.size() > 0 && datasImg.size() > 0) {
                    Toast.makeText(this, "不能同时上传视频和照片,请删除全部视频或图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With a zero reward the user must answer the dialog. A false callback value
                // submits as is; a true value resets the field to "0" and puts the cursor after it
                // without submitting.
                if (Integer.parseInt(tv_moeny.getText().toString())==0){
                    fWorkDialog.rewardDialog("提示", "如添加悬赏模豆您将获得更专业的回答。", "确定", new FWorkDialog.FworkCallBack() {
                        @Override
                        public void fworkCallBack(boolean o) {
                            if (!o){
                                putData();
                            }else{
                                tv_moeny.setText("0");
                                tv_moeny.setSelection("0".length());
                            }
                        }
                    });
                }else{
                    putData();
                }
                break;
        }
    }

    /**
     * Uploads run before posting: videos take priority, and the image chain is used only when
     * there are no videos.
     */
    private void putData(){
        if (datasVideo.size() > 0 || datasImg.size() > 0) {
            // The submit button is disabled while uploads run and enabled again in
            // PostQuestionSuccess, PostQuestionFail or when an upload fails.
            tv_supply_next.setEnabled(false);
            //视频
            if (datasVideo.size() > 0) {
                upLoadVideo();
            } else {
                upLoadPhoto();
            }
        } else {
            // With no media, all three URL strings are sent empty.
            imgStr = "";
            videoStr = "";
            videoStrFirst = "";
            postQuestionPresenter.PostQuestionList(tv_moeny.getText().toString(), strTime, tv_title.getText().toString(), tv_question.getText().toString(), imgStr, videoStrFirst, videoStr, titleId, true, publishLocation, quizType);
        }
    }

    @Override
    public void PostQuestionSuccess(String msg) {
        // The button was disabled in `putData`; re-enabling it allows another try if `finish` is
        // not reached.
        tv_supply_next.setEnabled(true);
        if (getContext()!=null) {
            Toast.makeText(getContext(), "发布成功，待审核。超时未指定悬赏，将随机分配。", Toast.LENGTH_SHORT).show();
        }
        finish();
    }

    @Override
    public void PostQuestionFail(int code, String msg) {
        tv_supply_next.setEnabled(true);
        // This server message additionally opens a dialog offering a top-up, and the message is
        // toasted in every case.
        if (msg.equals("模豆不够！")){
            fWorkDialog.expertDialog1("提示", "模豆余额不足，请前往充值", "前往充值");
        }
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Result from the expert list: `titleId` is stored as the text form of an int extra,
            // so a missing key gives "0" rather than an empty string.
            if (requestCode == 1 && resultCode == 2) {
                Bundle bundle = data.getExtras();
                title = bundle.getString("title");
                titleId = bundle.getInt("titleId") + "";
                tv_expert_type.setText(title);
            }
            if (resultCode == RESULT_OK) {
                if (requestCode == 1) {
                    // Picked image paths are each put at the front of `datas`, keeping the add
                    // tile last, and a new adapter is attached.
                    ArrayList<String> path = data.getStringArrayListExtra("select_result");
                    List<String> arrList = new ArrayList<>();
                    arrList.addAll(path);
                    for (int i = 0; i < arrList.size(); i++) {
                        PhotoNormalBean bean = new PhotoNormalBean();
                        bean.setFlag(false);
                        bean.setStrPath(arrList.get(i));
                        datas.add(0, bean);
                    }
                    adapter = new ReleaseInfoPhotoAdapter(QuizActivity.this, datas, R.layout.item_photo, onclick);
                    rv_photo_list.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else if (requestCode == 188) {
                    // A video picked through `PictureSelector` replaces all grid entries,
                    // including the add tile, with that single video.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    dataType = 2;
                    videoPath = selectList.get(0).getPath();
                    datas.clear();
                    PhotoNormalBean bean = new PhotoNormalBean();
                    bean.setFlag(false);
                    bean.setStrPath(videoPath);
                    datas.add(0, bean);
                    adapter.notifyDataSetChanged();
                }
            }
            // Result code 43 together with request code 43 delivers a recorded video under
            // "video", handled the same way as the picker result.
            if (resultCode == 43) {
                if (requestCode == 43) {
                    Bundle bundle = data.getExtras();
                    dataType = 2;
                    videoPath = bundle.getString("video");
                    datas.clear();
                    PhotoNormalBean bean = new PhotoNormalBean();
                    bean.setFlag(false);
                    bean.setStrPath(videoPath);
                    datas.add(0, bean);
                    adapter.notifyDataSetChanged();
                }
            }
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
    public void setCommentText(String commentText, int type) {
        // Stores the type, then routes the text to one field per the `textType` codes.
        textType=type;
        if (type==1){
            tv_moeny.setText(commentText);
        }else if (type==2){
            tv_margin.setText(commentText);
        }else if (type==3){
            tv_question.setText(commentText);
        }else{
            tv_title.setText(commentText);
        }
    }

    //将选取时间转换成时间戳
   public static long getTimeStamp(String timeStr, String pattern) {
        // Parses with the given pattern; on a `ParseException` the trace is printed and 0 is
        // returned.
        SimpleDateFormat simpleDateformat = new SimpleDateFormat(pattern);
        try {
            Date date = simpleDateformat.parse(timeStr);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 将时间格式化为字符串
     */
    private String getTime(Date data) {
        // Formats as "yyyy-MM-dd HH:mm:ss" in the default time zone, with a 24-hour clock.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = format.format(data);
        return time;
    }

    /**
     * 判断文件是否为视频
     */
    public boolean isVideo(String file_of_dir) {
        // Only the extension is checked, ignoring case: "clip.MP4" counts as a video, while
        // "clip.mov" and "" do not.
        if ("".equals(file_of_dir)) {
            return false;
        }
        if (file_of_dir.toLowerCase().endsWith(".mp4")) {
            return true;
        }
        return false;
    }

    //上传阿里云图片
    public void upLoadPhoto() {
        // Each call uploads the head of `datasImg`; its success callback removes it, appends the
        // URL and comma, and calls this method again. When the queue is empty, the trailing comma
        // is removed and the question is posted. For example, two images give "u1,u2," and then
        // "u1,u2".
        if (datasImg.size() == 0) {
            if (imgStr.length() > 1) {
                imgStr = imgStr.substring(0, imgStr.length() - 1);
            } else {
                imgStr = "";
            }
            postQuestionPresenter.PostQuestionList(tv_moeny.getText().toString(), strTime, tv_title.getText().toString(), tv_question.getText().toString(), imgStr, videoStrFirst, videoStr, titleId, true, publishLocation, quizType);
        } else {
            // Object key from the current time in milliseconds; the local path is the queue head,
            // and type 1 is passed for images.
            new AliOssUtil(QuizActivity.this, "xmj/photo/" + System.currentTimeMillis() + ".jpg", datasImg.get(0), 1) {
                @Override
                public void _onSuccess(PutObjectRequest request, PutObjectResult result) {
                    String url = UrlConstants.ossFiles("https://modelworld.oss-cn-hangzhou.aliyuncs.com/") + request.getObjectKey();
                    datasImg.remove(0);
                    imgStr = imgStr + url + ",";
                    upLoadPhoto();

                }

                @Override
                public void _onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // A failed upload ends the chain and re-enables the button. Items still queued
                    // are discarded, because submit rebuilds the queues from `datas`.
                    tv_supply_next.setEnabled(true);
                    Toast.makeText(QuizActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                }
            };
        }
    }

    /**
     * 上传阿里云视频
     */
    public void upLoadVideo() {
        // This point is reached only after at least one video succeeded, so `videoStr` ends with a
        // comma that is removed here. The chain then moves on to the video frames.
        if (datasVideo.size() == 0) {
            videoStr = videoStr.substring(0, videoStr.length() - 1);
            upLoadVideoFirst();
        } else {
            new AliOssUtil(QuizActivity.this, "xmj/video/" + System.currentTimeMillis() + ".mp4", datasVideo.get(0), 2) {
                @Override
                public void _onSuccess(PutObjectRequest request, PutObjectResult result) {
                    String url = UrlConstants.ossFiles("https://modelworld.oss-cn-hangzhou.aliyuncs.com/") + request.getObjectKey();
                    // The frame is read from the uploaded URL rather than the local file, saved
                    // under "JCamera", and its local path is queued for upload.
                    Bitmap bitmap = getVideoThumb(url);
                    String f = FileUtil.saveBitmap("JCamera", bitmap);
                    datasVideoFirst.add(f);
                    datasVideo.remove(0);
                    videoStr = videoStr + url + ",";
                    upLoadVideo();

                }

                @Override
                public void _onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    tv_supply_next.setEnabled(true);
                    Toast.makeText(QuizActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                }
            };
        }
    }

    /**
     * 上传视频第一帧
     */
    public void upLoadVideoFirst() {
        // Same pattern as `upLoadPhoto` for the saved frames. It starts with one frame per video,
        // so `videoStrFirst` has a trailing comma to cut before posting.
        if (datasVideoFirst.size() == 0) {
            videoStrFirst = videoStrFirst.substring(0, videoStrFirst.length() - 1);
            postQuestionPresenter.PostQuestionList(tv_moeny.getText().toString(), strTime, tv_title.getText().toString(), tv_question.getText().toString(), imgStr, videoStrFirst, videoStr, titleId, true, publishLocation, quizType);
        } else {
            // Frames go under their own key prefix as .jpg files, with upload type 1 as for
            // photos.
            new AliOssUtil(QuizActivity.this, "xmj/videoFirst/" + System.currentTimeMillis() + ".jpg", datasVideoFirst.get(0), 1) {
                @Override
                public void _onSuccess(PutObjectRequest request, PutObjectResult result) {
                    String url = UrlConstants.ossFiles("https://modelworld.oss-cn-hangzhou.aliyuncs.com/") + request.getObjectKey();
                    datasVideoFirst.remove(0);
                    videoStrFirst = videoStrFirst + url + ",";
                    upLoadVideoFirst();

                }

                @Override
                public void _onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    tv_supply_next.setEnabled(true);
                    Toast.makeText(QuizActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                }
            };
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing before the teardown stops further bus events from adding to `datas`.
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
     * Reads a frame through `MediaMetadataRetriever`, using the path as a data source with an
     * empty header map. `getFrameAtTime()` with no argument lets the retriever pick the frame.
     */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path, new HashMap());
        return media.getFrameAtTime();
    }
}
