/*
 * Lets the user write a post with either photos or videos and publish it. The chosen media are
 * kept in datas, where a flagged item with an empty path acts as the add tile; the list is filled
 * from launch extras, a PhotoSelectEvent bus subscription and picker results. Submitting sorts the
 * chosen paths into images and videos and uploads them one at a time to OSS. Each success callback
 * appends the object's URL to a comma-joined string and calls the same method again. Images go
 * straight to the presenter when done, while each video first has a frame saved as a thumbnail,
 * and those thumbnails are uploaded the same way before the presenter call.
 */
package com.soldanor.gzq.mould.activity.release;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.soldanor.gzq.mould.app.constant.UrlConstants;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.adapter.ReleaseInfoPhotoAdapter;
import com.soldanor.gzq.mould.app.RxBus;
import com.soldanor.gzq.mould.app.event.PhotoSelectEvent;
import com.soldanor.gzq.mould.network.AddMoving.AddMovingPresenter;
import com.soldanor.gzq.mould.network.AddMoving.IAddMovingView;
import com.soldanor.gzq.mould.util.AliOssUtil;
import com.soldanor.gzq.mould.util.bean.PhotoNormalBean;
import com.soldanor.gzq.mould.util.photo.SelectPhoneVideoUtil;
import com.soldanor.gzq.mould.weight.dialog.TakePhotoBottomDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.hawk.Hawk;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

public class ReleaseInfoActivity extends ToolbarBaseActivity implements IAddMovingView {

    /**
     * Subscription to PhotoSelectEvent made in obtainData and disposed in onDestroy.
     */
    private Disposable busDisposable;


    private AddMovingPresenter movingPresenter;

    @BindView(R.id.activity_release_info_ed_text)
    EditText ed_text;
    @BindView(R.id.activity_release_info_tv_submit)
    TextView tv_submit;


    private ReleaseInfoPhotoAdapter adapter;
    private RecyclerView rv_photo_list;
    /**
     * Paths passed in the launching intent when dataType is 1.
     */
    private List<String> datasGet = new ArrayList<>();
    /**
     * Items shown in the grid. Chosen media are inserted at index 0 so the add tile, when present,
     * stays last.
     */
    private List<PhotoNormalBean> datas = new ArrayList<>();
    /**
     * Image and video paths waiting to be uploaded. Each upload removes the head, so these drain
     * to empty as a submit progresses.
     */
    private List<String> datasImg = new ArrayList<>();
    private List<String> datasVideo = new ArrayList<>();

    /**
     * Comma-joined URLs of uploaded videos and images, trimmed of the final comma before they are
     * sent.
     */
    String videoStr = "";
    String imgStr = "";


    String videoStrFirst = "";  //第一帧
    /**
     * Local paths of the thumbnails saved after each video upload, uploaded in turn by
     * upLoadVideoFirst.
     */
    private List<String> datasVideoFirst = new ArrayList<>();


    String videoPath;
    /**
     * 1 for photos from the intent, 2 for a video, -1 when the intent gives neither. Later video
     * picks set it to 2.
     */
    int dataType = -1;

    /**
     * Longitude and latitude read from Hawk and joined with a comma, sent with the post.
     */
    String publishLocation = "";

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_release_info);
    }


    SelectPhoneVideoUtil selectPhoneVideoUtil;
    TakePhotoBottomDialog takePhotoBottomDialog;

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("发布动态");
        rv_photo_list = (RecyclerView) findViewById(R.id.rv_photo_list);
        // Three-column vertical grid for the media tiles.
        rv_photo_list.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        selectPhoneVideoUtil = new SelectPhoneVideoUtil(this);
        takePhotoBottomDialog = new TakePhotoBottomDialog(this);
        publishLocation = Hawk.get("longitude") + "," + Hawk.get("latitude");
    }

    @Override
    protected void obtainData() {
        movingPresenter = new AddMovingPresenter(this, this);
        dataType = getIntent().getIntExtra("dataType", -1);
        // The add tile has flag true and an empty path. It is added first so that media inserted
        // later land in front of it.
        PhotoNormalBean photoNormalBean = new PhotoNormalBean();
        photoNormalBean.setFlag(true);
        photoNormalBean.setStrPath("");
        datas.add(photoNormalBean);


        if (dataType == 1) {
            // Each photo goes to index 0, so the order reverses: [a, b] becomes [b, a, tile].
            datasGet = getIntent().getStringArrayListExtra("photoList");
            for (int i = 0; i < datasGet.size(); i++) {
                PhotoNormalBean photoNormalBeanSelect = new PhotoNormalBean();
                photoNormalBeanSelect.setFlag(false);
                photoNormalBeanSelect.setStrPath(datasGet.get(i));
                datas.add(0, photoNormalBeanSelect);
            }
        } else if (dataType == 2) {

            videoPath = getIntent().getStringExtra("video");

            PhotoNormalBean photoNormalBeanSelect = new PhotoNormalBean();
            photoNormalBeanSelect.setFlag(false);
            photoNormalBeanSelect.setStrPath(videoPath);
            datas.add(0, photoNormalBeanSelect);
        }

        adapter = new ReleaseInfoPhotoAdapter(this, datas, R.layout.item_photo, onclick);
        rv_photo_list.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        // Bus events add more paths at the front, and a new adapter is set after each path so the
        // grid redraws.
        busDisposable = RxBus.getDefault().toObservable(PhotoSelectEvent.class).subscribe(photoSelectEvent -> {

            for (int i = 0; i < photoSelectEvent.getList().size(); i++) {

                PhotoNormalBean photoNormalBeanSelect = new PhotoNormalBean();
                photoNormalBeanSelect.setFlag(false);
                photoNormalBeanSelect.setStrPath(photoSelectEvent.getList().get(i));
                datas.add(0, photoNormalBeanSelect);

                adapter = new ReleaseInfoPhotoAdapter(ReleaseInfoActivity.this, datas, R.layout.item_photo, onclick);
                rv_photo_list.setAdapter(adapter);
                adapter.notifyDataSetChanged();

            }


        });


    }


    private List<LocalMedia> selectList = new ArrayList<>();

    ReleaseInfoPhotoAdapter.SelectPhotoDeleteOnclick onclick = new ReleaseInfoPhotoAdapter.SelectPhotoDeleteOnclick() {
        @Override
        public void deletePhotoOnclick(int parentPosition, int position, PhotoNormalBean photoNormalBean) {
            datas.remove(position);
            if (datas.size() == 0) {
                PhotoNormalBean photoNormalBeanDefault = new PhotoNormalBean();
                photoNormalBeanDefault.setFlag(true);
                photoNormalBeanDefault.setStrPath("");
                datas.add(photoNormalBeanDefault);
            }
            adapter.notifyDataSetChanged();

        }

        @Override
        public void addPhotoOnclick() {
            // Item 0 is the tile only when nothing has been chosen. In that case the bottom dialog
            // opens and is handed to selectPhoneVideoUtil with selectList; otherwise only more
            // photos can be added, through the multi image selector with request code 1.
            if (datas.get(0).isFlag()) {
                takePhotoBottomDialog.show(getSupportFragmentManager());

                selectPhoneVideoUtil.share(4, takePhotoBottomDialog, selectList);
            } else {
                // With the tile last, datas.size() minus one is the number already chosen. So
                // three photos plus the tile give 9 - 4 + 1 = 6 more allowed.
                MultiImageSelector.create()
                        .count((9 - datas.size() + 1))
                        .start(ReleaseInfoActivity.this, 1);

            }
        }
    };


    @Override
    protected void initEvent() {


    }

    @Override
    public void AddMovingSuccess(String data) {
        // Submit disables the button while the upload chain runs, so it is re-enabled here and in
        // AddMovingFail.
        tv_submit.setEnabled(true);
        Toast.makeText(ReleaseInfoActivity.this, "发布成功，等待审核~", Toast.LENGTH_SHORT).show();
        finish();

    }

    @Override
    public void AddMovingFail(int error_code, String reason) {
        tv_submit.setEnabled(true);
        Toast.makeText(ReleaseInfoActivity.this, reason, Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.activity_release_info_tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_release_info_tv_submit:
                if (TextUtils.isEmpty(ed_text.getText().toString())) {
                    Toast.makeText(ReleaseInfoActivity.this, "输入要发布的内容不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // Resets the queues and strings so that a retry after a failed upload starts
                    // from the full list, not from what was left over.
                    datasVideo.clear();
                    datasImg.clear();
                    datasVideoFirst.clear();
                    imgStr = "";
                    videoStr = "";
                    videoStrFirst = "";

                    // Only items with flag false are media, so the tile is skipped.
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
                        Toast.makeText(ReleaseInfoActivity.this, "请上传照片或者视频", Toast.LENGTH_SHORT).show();
                    } else {

                        if (datasVideo.size() == 0 && datasImg.size() == 0) {
                            Toast.makeText(ReleaseInfoActivity.this, "请上传照片或者视频", Toast.LENGTH_SHORT).show();
                        } else {


                            // A post carries either images or videos. A mix is rejected before any
                            // upload starts.
                            if (datasVideo.size() > 0 && datasImg.size() > 0) {
                                Toast.makeText(ReleaseInfoActivity.this, "不能同时上传视频和照片,请删除全部视频或图片", Toast.LENGTH_SHORT).show();
                            } else {
                                // Stays disabled until a failure callback or the presenter's
                                // result re-enables it, which blocks a second submit while uploads
                                // run.
                                tv_submit.setEnabled(false);
                                if (datasVideo.size() > 0) {
                                    upLoadVideo();
                                } else {
                                    upLoadPhoto();
                                }


                            }
                        }
                    }


                }
                break;
        }
    }


    public boolean isVideo(String url) {
        // True only for a non-empty path ending in .mp4 in any case, for example clip.MP4. Every
        // other path is treated as an image.
        return !"".equals(url) && url.toLowerCase().endsWith(".mp4");
    }

    public void upLoadPhoto() {
        // The recursion ends once the queue is empty. The trailing comma is then cut, so "u1,u2,"
        // becomes "u1,u2", and the post goes to the presenter with the text as both of its first
        // two arguments.
        if (datasImg.size() == 0) {

            if (imgStr.length() > 1) {
                imgStr = imgStr.substring(0, imgStr.length() - 1);
            } else {
                imgStr = "";
            }

            movingPresenter.AddMovingList(ed_text.getText().toString(), ed_text.getText().toString(), videoStr, imgStr, videoStrFirst, true, publishLocation);
        } else {

            // The object key is a fixed prefix plus the current time in milliseconds. Uploads are
            // sequential, so each one starts only after the previous one has returned.
            String photoName = "xmj/photo/" + System.currentTimeMillis() + ".jpg";
            new AliOssUtil(ReleaseInfoActivity.this, photoName, datasImg.get(0), 1) {
                @Override
                public void _onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // The public URL is the OSS files base plus the request's object key.
                    String photoUrl = UrlConstants.ossFiles("https://media-bucket.example/") + request.getObjectKey();


                    // Dropping the head before recursing makes the next call upload the following
                    // image.
                    datasImg.remove(0);
                    imgStr += photoUrl + ",";


                    upLoadPhoto();

                }

                @Override
                public void _onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // A failure stops the chain. The next submit rebuilds the queues from datas in
                    // any case.
                    tv_submit.setEnabled(true);
                    Toast.makeText(ReleaseInfoActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                }
            };
        }
    }

    public void upLoadVideo() {
        if (datasVideo.size() == 0) {

            // This is reached only after at least one video succeeded, so videoStr is non-empty
            // and ends with a comma.
            videoStr = videoStr.substring(0, videoStr.length() - 1);

            upLoadVideoFirst();


        } else {
            String movingVideoName = "xmj/video/" + System.currentTimeMillis() + ".mp4";
            new AliOssUtil(ReleaseInfoActivity.this, movingVideoName, datasVideo.get(0), 2) {
                @Override
                public void _onSuccess(PutObjectRequest request, PutObjectResult result) {
                    String photoUrl = UrlConstants.ossFiles("https://media-bucket.example/") + request.getObjectKey();

                    datasVideo.remove(0);
                    // A frame is read from the uploaded URL and saved to a local file under
                    // JCamera. Its path is then queued for upload.
                    String videoFirst = FileUtil.saveBitmap("JCamera", getVideoThumb(photoUrl));
                    datasVideoFirst.add(videoFirst);
                    videoStr += photoUrl + ",";

                    upLoadVideo();

                }

                @Override
                public void _onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    tv_submit.setEnabled(true);
                    Toast.makeText(ReleaseInfoActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                }
            };
        }
    }


    public void upLoadVideoFirst() {
        if (datasVideoFirst.size() == 0) {


            // Each video queued one thumbnail, so this string is non-empty here. imgStr is still
            // empty, because images and videos are never submitted together.
            videoStrFirst = videoStrFirst.substring(0, videoStrFirst.length() - 1);

            movingPresenter.AddMovingList(ed_text.getText().toString(), ed_text.getText().toString(), videoStr, imgStr, videoStrFirst, true, publishLocation);


        } else {

            // Thumbnails use their own key prefix, again made unique per call by the millisecond
            // timestamp.
            String photoName = "xmj/videoFirst/" + System.currentTimeMillis() + ".jpg";
            new AliOssUtil(ReleaseInfoActivity.this, photoName, datasVideoFirst.get(0), 1) {
                @Override
                public void _onSuccess(PutObjectRequest request, PutObjectResult result) {
                    String photoUrl = UrlConstants.ossFiles("https://media-bucket.example/") + request.getObjectKey();


                    datasVideoFirst.remove(0);
                    videoStrFirst += photoUrl + ",";


                    upLoadVideoFirst();

                }

                @Override
                public void _onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    tv_submit.setEnabled(true);
                    Toast.makeText(ReleaseInfoActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                }
            };
        }
    }


    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy, so bus events stop reaching the lists and adapter after
        // teardown.
        if (busDisposable != null) {
            busDisposable.dispose();
        }
        super.onDestroy();
        datasGet.clear();
        datas.clear();
        datasImg.clear();
        datasVideo.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are handled only with RESULT_OK. Request 1 is the multi image selector,
        // and 188 is the PictureSelector video pick.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 1:
                    List<String> mSelectPath = data.getStringArrayListExtra("select_result");

                    List<String> mSelectPathList = new ArrayList<>();
                    // The result is copied into a new list, then each path is inserted at the
                    // front, as with the intent photos.
                    mSelectPathList.addAll(mSelectPath);
                    for (int i = 0; i < mSelectPathList.size(); i++) {

                        PhotoNormalBean photoNormalBeanSelect = new PhotoNormalBean();
                        photoNormalBeanSelect.setFlag(false);
                        photoNormalBeanSelect.setStrPath(mSelectPathList.get(i));
                        datas.add(0, photoNormalBeanSelect);
                    }

                    adapter = new ReleaseInfoPhotoAdapter(ReleaseInfoActivity.this, datas, R.layout.item_photo, onclick);
                    rv_photo_list.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                    break;
                case 188:// 视频选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);


                    // A picked video replaces everything, the add tile included, with one item
                    // holding the first selected path.
                    dataType = 2;
                    videoPath = selectList.get(0).getPath();

                    datas.clear();
                    PhotoNormalBean photoNormalBeanSelect = new PhotoNormalBean();
                    photoNormalBeanSelect.setFlag(false);
                    photoNormalBeanSelect.setStrPath(videoPath);
                    datas.add(0, photoNormalBeanSelect);

                    adapter.notifyDataSetChanged();

                    break;
            }
        }
        // Handled apart from the RESULT_OK block. When both the result and request codes are 43,
        // the extras carry a video path under "video", which replaces the list the same way.
        if (data != null) {
            if (resultCode == 43) {//选择视频
                if (requestCode == 43) {// 视频选择结果回调
                    Bundle bundle = data.getExtras();
                    dataType = 2;
                    videoPath = bundle.getString("video");

                    datas.clear();
                    PhotoNormalBean photoNormalBeanSelect = new PhotoNormalBean();
                    photoNormalBeanSelect.setFlag(false);
                    photoNormalBeanSelect.setStrPath(videoPath);
                    datas.add(0, photoNormalBeanSelect);
                    adapter.notifyDataSetChanged();

                }
            }
        }
    }


    /**
     * Reads a frame with MediaMetadataRetriever. The headers overload accepts a network URL, as
     * used after upload, and getFrameAtTime() with no time returns a representative frame chosen
     * by the retriever.
     */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();

        media.setDataSource(path, new HashMap<String, String>());
        return media.getFrameAtTime();


    }


}
