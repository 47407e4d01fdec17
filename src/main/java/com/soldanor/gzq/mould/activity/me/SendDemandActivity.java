/*
 * Collects a quick demand and sends it through AddDemandPresenter once the uploads it needs are
 * done. obtainData asks DemandTypeListPresenter for the types, and DemandTypeListSuccess stores
 * the first publishable id in typeId; send refuses to run until that id is set. send checks the
 * input, fills the upload queue and disables the send button. uploadAudio and uploadPhoto then
 * chain through their AliOssUtil success callbacks: the recording goes first, then each photo in
 * turn, and the last step calls the presenter. Any failure re-enables the button, and so does
 * either presenter callback. The photo grid, the recording state and the two locations are fields
 * that the touch, picker and map callbacks change between sends.
 */
package com.soldanor.gzq.mould.activity.me;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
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
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.app.constant.UrlConstants;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.activity.home.MapSelectActivity;
import com.soldanor.gzq.mould.adapter.ReleaseInfoPhotoAdapter;
import com.soldanor.gzq.mould.app.RxBusPostman;
import com.soldanor.gzq.mould.app.event.HomeDemandRefreshEvent;
import com.soldanor.gzq.mould.network.AddDemand.AddDemandPresenter;
import com.soldanor.gzq.mould.network.AddDemand.IAddDemandView;
import com.soldanor.gzq.mould.network.DemandTypeList.DemandTypeListBean;
import com.soldanor.gzq.mould.network.DemandTypeList.DemandTypeListPresenter;
import com.soldanor.gzq.mould.network.DemandTypeList.IDemandTypeListView;
import com.soldanor.gzq.mould.util.AliOssUtil;
import com.soldanor.gzq.mould.util.audiorecoder.AudioRecoderUtils;
import com.soldanor.gzq.mould.util.bean.PhotoNormalBean;
import com.soldanor.gzq.mould.util.photo.WaveView;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * Quick demand from the home page: a contact number, a description (typed, or spoken by holding
 * the voice button), optional photos and the work place. It is sent as a demand of the first
 * publishable type, titled with the start of the description; the recording and the photos go to
 * OSS first.
 */
public class SendDemandActivity extends ToolbarBaseActivity implements IAddDemandView, IDemandTypeListView {
    /**
     * Request code for the photo selector; onActivityResult matches it against requestCode.
     */
    private static final int PICK_PHOTO = 1;
    /**
     * Request code for MapSelectActivity, which returns the work place.
     */
    private static final int MAP_CODE = 565;
    /**
     * Request code for the location permission dialog, checked in onRequestPermissionsResult.
     */
    private static final int LOCATION_PERMISSION = 200;
    /**
     * Largest number of description characters used as the demand title.
     */
    private static final int TITLE_LENGTH = 20;

    @BindView(R.id.activity_release_remand_tv_number)
    EditText activityReleaseRemandTvNumber;
    @BindView(R.id.activity_release_remand_tv_description)
    EditText activityReleaseRemandTvDescription;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.rv_photo_list)
    RecyclerView rvPhotoList;
    @BindView(R.id.activity_release_remand_tv_fast)
    TextView tv_fast;
    @BindView(R.id.activity_release_remand_layout_fast)
    LinearLayout layout_fast;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rl222)
    LinearLayout rl;
    @BindView(R.id.tv_audio)
    TextView tvAudio;
    @BindView(R.id.ll_audio)
    LinearLayout llAudio;
    @BindView(R.id.wv_one)
    WaveView wvOne;
    @BindView(R.id.view_foot)
    View viewFoot;
    @BindView(R.id.rl_water)
    RelativeLayout rlWater;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    private AddDemandPresenter demandPresenter;
    private DemandTypeListPresenter typeListPresenter;
    private AudioRecoderUtils audioRecoderUtils;
    private ReleaseInfoPhotoAdapter adapter;
    /**
     * Photo grid items; the last one (flag true) is the "add" tile.
     */
    private List<PhotoNormalBean> datas = new ArrayList<>();
    /**
     * Local paths of the photos that still have to be uploaded. send rebuilds it, and uploadPhoto
     * consumes it from the front.
     */
    private List<String> datasImg = new ArrayList<>();
    /**
     * Uploaded photo URLs, each followed by a comma. uploadPhoto trims the last comma before
     * sending, so two photos become "u1,u2".
     */
    private String imgStr = "";
    /**
     * Stays -1 until a type list arrives; send treats -1 as "types not loaded".
     */
    private int typeId = -1;
    /**
     * Stored as "longitude,latitude" text. If a coordinate is missing from Hawk, string
     * concatenation writes "null" in its place.
     */
    private String publishLocation = "";
    /**
     * Starts as the publish position; only a non-empty "point" from the map picker replaces it.
     */
    private String workLocation = "";
    /**
     * Local file of the last recording and, once uploaded, its URL.
     */
    private String audioPath = "";
    /**
     * Cleared whenever a new recording finishes, so send uploads the new file instead of reusing
     * the old URL.
     */
    private String audioUrl = "";

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_send_demand);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("快速发需求");
        demandPresenter = new AddDemandPresenter(this, this);
        typeListPresenter = new DemandTypeListPresenter(this, this);

        Object longitude = Hawk.get("longitude");
        Object latitude = Hawk.get("latitude");
        Object district = Hawk.get("district");
        // Published from and worked at the stored position until the map picker changes the
        // work place.
        publishLocation = longitude + "," + latitude;
        workLocation = publishLocation;
        tvLocation.setText(district == null ? "" : district.toString());
        Object phone = Hawk.get("phone");
        // Hawk may hold the literal text "null", which must not be shown as a phone number.
        if (phone != null && !"null".equals(phone.toString())) {
            activityReleaseRemandTvNumber.setText(phone.toString());
        }

        // Three photos per row.
        rvPhotoList.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        // Seeds the grid with the add tile alone; photos are later inserted in front of it.
        PhotoNormalBean add = new PhotoNormalBean();
        add.setFlag(true);
        add.setStrPath("");
        datas.add(add);
        adapter = new ReleaseInfoPhotoAdapter(this, datas, R.layout.item_photo, onclick);
        rvPhotoList.setAdapter(adapter);
        // The playback row stays hidden until a recording exists, and the wave panel until
        // playback starts.
        llAudio.setVisibility(View.GONE);
        rlWater.setVisibility(View.GONE);

        audioRecoderUtils = new AudioRecoderUtils();
        audioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {
            @Override
            public void onUpdate(double db, long time) {
                // time is divided with integer division, so 2500 shows as 2s.
                tv_fast.setText("正在录制语音 " + time / 1000 + "s");
            }

            @Override
            public void onStop(String filePath, long time) {
                // An empty path keeps the previous recording, if any, together with its URL.
                if (!TextUtils.isEmpty(filePath)) {
                    audioPath = filePath;
                    audioUrl = "";
                    llAudio.setVisibility(View.VISIBLE);
                    // Same whole-second rounding as onUpdate.
                    tvAudio.setText(time / 1000 + "s");
                }
                tv_fast.setText("按住说话补充需求");
            }
        });
    }

    @Override
    protected void initEvent() {
        // Hold to record, release to stop.
        layout_fast.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Stops the parent, such as the scroll view, from taking over the gesture;
                        // otherwise a small drag would turn into a scroll and cancel the
                        // recording.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        tv_fast.setText("正在录制语音");
                        audioRecoderUtils.startRecord();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        // Both release and cancel stop recording, so a recording never keeps
                        // running after the finger leaves.
                        audioRecoderUtils.stopRecord();
                        break;
                }
                // Consuming ACTION_DOWN is what makes the later UP and CANCEL events arrive here.
                return true;
            }
        });
        llAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playAudio();
            }
        });
    }

    @Override
    protected void obtainData() {
        typeListPresenter.DemandTypeListList(true);
    }

    @OnClick({R.id.ll_location, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_location:
                // Asks for fine location first; the map is opened here only if permission is
                // already granted, otherwise from onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION);
                } else {
                    startActivityForResult(new Intent(this, MapSelectActivity.class), MAP_CODE);
                }
                break;
            case R.id.tv_next:
                send();
                break;
        }
    }

    private void send() {
        if (TextUtils.isEmpty(activityReleaseRemandTvNumber.getText().toString().trim())) {
            Toast.makeText(this, "联系电话不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // A recording can stand in for the typed description.
        if (TextUtils.isEmpty(activityReleaseRemandTvDescription.getText().toString().trim()) && TextUtils.isEmpty(audioPath)) {
            Toast.makeText(this, "需求描述不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The type list may not have arrived or may have failed, so the tap asks for it again
        // instead of sending.
        if (typeId == -1) {
            Toast.makeText(this, "需求类型加载中，请稍后再试", Toast.LENGTH_SHORT).show();
            typeListPresenter.DemandTypeListList(true);
            return;
        }
        // Rebuilt on every send because uploadPhoto empties the queue and imgStr holds the URLs of
        // an earlier attempt.
        datasImg.clear();
        imgStr = "";
        for (PhotoNormalBean bean : datas) {
            // The add tile has flag true and no real path, so it is skipped.
            if (!bean.isFlag()) {
                datasImg.add(bean.getStrPath());
            }
        }
        // Blocks a second send while the upload chain runs; uploadFailed, AddDemandSuccess and
        // AddDemandFail re-enable it.
        tvNext.setEnabled(false);
        // A recording that already has a URL from an earlier attempt is not uploaded again, and
        // the chain starts with the photos.
        if (!TextUtils.isEmpty(audioPath) && TextUtils.isEmpty(audioUrl)) {
            uploadAudio();
        } else {
            uploadPhoto();
        }
    }

    private void uploadAudio() {
        // The object key is named after the current time in milliseconds.
        new AliOssUtil(this, "xmj/audio/" + System.currentTimeMillis() + ".AAC", audioPath, 2) {
            @Override
            public void _onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Builds the public URL from the OSS base and the object key, then moves on to the
                // photos.
                audioUrl = UrlConstants.ossFiles("https://oss-bucket.example/") + request.getObjectKey();
                uploadPhoto();
            }

            @Override
            public void _onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                uploadFailed();
            }
        };
    }

    /**
     * Uploads the photos one at a time, then sends the demand.
     */
    private void uploadPhoto() {
        // An empty queue means every photo has been uploaded, or none was picked, so the demand is
        // sent now.
        if (datasImg.isEmpty()) {
            if (imgStr.endsWith(",")) {
                imgStr = imgStr.substring(0, imgStr.length() - 1);
            }
            String description = activityReleaseRemandTvDescription.getText().toString().trim();
            // A 25-character description gives its first 20 characters as the title; an
            // 8-character one is used whole.
            String title = description.length() > TITLE_LENGTH ? description.substring(0, TITLE_LENGTH) : description;
            // A demand with only a recording has no description, so it gets a fixed title.
            if (TextUtils.isEmpty(title)) {
                title = "语音需求";
            }
            demandPresenter.AddDemandList(String.valueOf(typeId), activityReleaseRemandTvNumber.getText().toString().trim(),
                    publishLocation, workLocation, description, "2", "", "", imgStr, audioUrl, title, true);
            return;
        }
        // Uploads only the head of the queue; the next photo starts from the success callback, so
        // photos go one at a time and in grid order.
        new AliOssUtil(this, "xmj/photo/" + System.currentTimeMillis() + ".jpg", datasImg.get(0), 1) {
            @Override
            public void _onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Dropping the head and calling uploadPhoto again walks the queue: with 3 photos
                // there are 3 uploads, and then the send.
                datasImg.remove(0);
                imgStr += UrlConstants.ossFiles("https://oss-bucket.example/") + request.getObjectKey() + ",";
                uploadPhoto();
            }

            @Override
            public void _onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                uploadFailed();
            }
        };
    }

    private void uploadFailed() {
        // Posts the button and toast changes to the UI thread, whichever thread the upload
        // callback runs on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvNext.setEnabled(true);
                Toast.makeText(SendDemandActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Plays the recording; the wave panel shows while it plays.
     */
    private void playAudio() {
        // Uses the uploaded URL when there is one, otherwise the local file.
        String source = TextUtils.isEmpty(audioUrl) ? audioPath : audioUrl;
        if (TextUtils.isEmpty(source)) {
            return;
        }
        try {
            // A new player is made on each tap and released when it finishes.
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(source);
            // prepare blocks until the source is ready, so start can follow at once.
            player.prepare();
            rlWater.setVisibility(View.VISIBLE);
            // Scrolls to the bottom so the wave panel that has just appeared is on screen.
            scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    rlWater.setVisibility(View.GONE);
                    mp.release();
                }
            });
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
            // Hides the wave panel again if the source cannot be opened.
            rlWater.setVisibility(View.GONE);
        }
    }

    /**
     * Callback from the photo adapter for deleting a photo or tapping the add tile.
     */
    ReleaseInfoPhotoAdapter.SelectPhotoDeleteOnclick onclick = new ReleaseInfoPhotoAdapter.SelectPhotoDeleteOnclick() {
        @Override
        public void deletePhotoOnclick(int count, int selectItemPosition, PhotoNormalBean bean) {
            datas.remove(selectItemPosition);
            // If nothing is left, a new add tile is put back so photos can still be added.
            if (datas.isEmpty()) {
                PhotoNormalBean add = new PhotoNormalBean();
                add.setFlag(true);
                add.setStrPath("");
                datas.add(add);
            }
            adapter.notifyDataSetChanged();
        }

        // For example, with 3 photos datas has 4 items, so the selector allows 9 - 4 + 1 = 6 more.
        @Override
        public void addPhotoOnclick() {
            // datas holds the add tile, so 9 - size + 1 is the number of free places.
            MultiImageSelector.create().count(9 - datas.size() + 1).start(SendDemandActivity.this, PICK_PHOTO);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the picker or the map screen is left without a result; neither branch
        // can run then.
        if (data == null) {
            return;
        }
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK) {
            List<String> picked = data.getStringArrayListExtra(MultiImageSelector.EXTRA_RESULT);
            if (picked != null) {
                for (String path : picked) {
                    PhotoNormalBean bean = new PhotoNormalBean();
                    bean.setFlag(false);
                    bean.setStrPath(path);
                    // In front, so the add tile stays last.
                    datas.add(datas.size() - 1, bean);
                }
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == MAP_CODE) {
            Bundle bundle = data.getExtras();
            // An empty "point" leaves both the work place and its label as they were.
            if (bundle != null && !TextUtils.isEmpty(bundle.getString("point"))) {
                workLocation = bundle.getString("point");
                tvLocation.setText(bundle.getString("district"));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION) {
            // grantResults is empty when the permission request is interrupted, so the length is
            // checked before reading it.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(new Intent(this, MapSelectActivity.class), MAP_CODE);
            } else {
                Toast.makeText(this, "未开启定位权限,请手动到设置去开启权限", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void DemandTypeListSuccess(List<DemandTypeListBean> response) {
        // "全部" is a filter, not a type a demand can be published under.
        if (response != null) {
            // The first entry that is not "全部" wins. If the list is null, empty or holds only
            // "全部", typeId keeps its previous value.
            for (DemandTypeListBean bean : response) {
                if (!"全部".equals(bean.getTheme())) {
                    typeId = bean.getId();
                    break;
                }
            }
        }
    }

    @Override
    public void DemandTypeListFail(int e, String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void AddDemandSuccess(String data) {
        // Button re-enabled before the screen closes.
        tvNext.setEnabled(true);
        Toast.makeText(this, "发布成功，等待审核~", Toast.LENGTH_SHORT).show();
        // 5 is the code the home page uses for "reload from the first page".
        RxBusPostman.postHomeDemandRefreshEvent(new HomeDemandRefreshEvent(5));
        finish();
    }

    @Override
    public void AddDemandFail(int errorCode, String msg) {
        tvNext.setEnabled(true);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
