/*
 * Screen for publishing a material listing. The user enters a title, price and description and
 * attaches either images or videos, shown in a three-column grid backed by datas, with a
 * placeholder tile for adding more. Entries come from the launching intent in obtainData, from
 * RxBus PhotoSelectEvent messages and from onActivityResult. On submit, onClick validates the
 * fields, splits datas into an image or video queue, and starts a chain of uploads where each
 * success removes the head of the queue and calls the same method again. Images go to the
 * presenter once their queue empties; videos first also upload a saved first frame for each video.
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
import com.cjt2325.cameralibrary.util.FileUtil;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.app.constant.UrlConstants;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.adapter.ReleaseInfoPhotoAdapter;
import com.soldanor.gzq.mould.app.RxBus;
import com.soldanor.gzq.mould.app.event.PhotoSelectEvent;
import com.soldanor.gzq.mould.network.SharingTechnology.ISharingTechnologyView;
import com.soldanor.gzq.mould.network.SharingTechnology.SharingTechnologyPresenter;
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

/**
 * @Description : 发布资料
 */
public class ReleaseDataActivity extends ToolbarBaseActivity implements ISharingTechnologyView {

    /**
     * Kept so onDestroy can dispose the photo-selection subscription.
     */
    private Disposable busDisposable;

    @BindView(R.id.tv_supply_next)
    TextView tv_supply_next;
    /**
     * 资料名称
     */
    @BindView(R.id.activity_release_data_tv_title)
    EditText ed_title;
    /**
     * 资料价格
     */
    @BindView(R.id.activity_release_data_tv_money)
    EditText ed_money;
    /**
     * 资料描述
     */
    @BindView(R.id.activity_release_data_tv_description)
    EditText ed_description;
    private RecyclerView rv_photo_list;
    private ReleaseInfoPhotoAdapter adapter;
    /**
     * Paths from the launching intent's photoList extra, used when dataType is 1.
     */
    private List<String> datasGet = new ArrayList<>();
    /**
     * Grid contents. Media are always inserted at index 0, so the placeholder tile, when present,
     * stays last.
     */
    private List<PhotoNormalBean> datas = new ArrayList<>();
    /**
     * These three lists are work queues: onClick fills them and the upload methods drain them from
     * the front.
     */
    private List<String> datasImg = new ArrayList<>();
    private List<String> datasVideo = new ArrayList<>();
    /**
     * Local paths of saved first-frame bitmaps, one per uploaded video, in video order. They are
     * uploaded after every video has finished.
     */
    private List<String> datasVideoFirst = new ArrayList<>();

    /**
     * Comma-joined remote URLs built up during upload. The trailing comma is stripped before they
     * are sent.
     */
    String videoStr = "";
    String imgStr = "";
    String videoStrFirst = "";
    /**
     * 1 when the intent brought images, 2 for a video, -1 when the extra is absent.
     * onActivityResult sets it to 2 when a video is chosen.
     */
    int dataType = -1;
    SharingTechnologyPresenter sharingTechnologyPresenter;
    /**
     * Built as "longitude,latitude"; string concatenation turns a null value into the text null.
     */
    String publishLocation = "";
    TakePhotoBottomDialog takePhotoBottomDialog;
    SelectPhoneVideoUtil selectPhoneVideoUtil;
    String videoPath;
    /**
     * Media chosen through PictureSelector. Handed to selectPhoneVideoUtil.share and replaced on
     * request code 188.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_release_data);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .init();
        setToolbarCenterTv("发布资料");
        //软键盘弹出时平移窗口
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The presenter reports back through SharingTechnologySuccess and SharingTechnologyFail on
        // this activity.
        sharingTechnologyPresenter = new SharingTechnologyPresenter(this, this);
        selectPhoneVideoUtil = new SelectPhoneVideoUtil(this);
        takePhotoBottomDialog = new TakePhotoBottomDialog(this);
        rv_photo_list = (RecyclerView) findViewById(R.id.rv_photo_list);
        rv_photo_list.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));

        publishLocation = Hawk.get("longitude") + "," + Hawk.get("latitude");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {
        // Read before the list is built, so the placeholder and any preloaded media are in place
        // when the adapter is first attached.
        dataType = getIntent().getIntExtra("dataType", -1);
        PhotoNormalBean photoNormalBean = new PhotoNormalBean();
        // Placeholder tile: a true flag and an empty path mark it as the add button rather than as
        // media.
        photoNormalBean.setFlag(true);
        photoNormalBean.setStrPath("");
        datas.add(photoNormalBean);
        if (dataType == 1) {
            //图片
            datasGet = getIntent().getStringArrayListExtra("photoList");
            // Each path goes to index 0, so the intent's order is reversed in the grid: [a, b]
            // gives [b, a, placeholder].
            for (int j = 0; j < datasGet.size(); j++) {
                PhotoNormalBean photoNormalBean1 = new PhotoNormalBean();
                photoNormalBean1.setFlag(false);
                photoNormalBean1.setStrPath(datasGet.get(j));
                datas.add(0, photoNormalBean1);
            }
        } else if (dataType == 2) {
            //视频
            videoPath = getIntent().getStringExtra("video");
            PhotoNormalBean photoNormalBean2 = new PhotoNormalBean();
            photoNormalBean2.setFlag(false);
            photoNormalBean2.setStrPath(videoPath);
            datas.add(0, photoNormalBean2);
        }
        // onclick routes the adapter's add and delete taps back to this activity.
        adapter = new ReleaseInfoPhotoAdapter(this, datas, R.layout.item_photo, onclick);
        rv_photo_list.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Every selection event rebuilds the adapter once per added path. The subscription is
        // disposed in onDestroy.
        busDisposable = RxBus.getDefault().toObservable(PhotoSelectEvent.class)
                .subscribe(photoSelectEvent -> {
                    // Each entry is cast to String, so the event list must hold path strings.
                    for (int j = 0; j < photoSelectEvent.getList().size(); j++) {
                        PhotoNormalBean photoNormalBean1 = new PhotoNormalBean();
                        photoNormalBean1.setFlag(false);
                        photoNormalBean1.setStrPath((String) photoSelectEvent.getList().get(j));
                        datas.add(0, photoNormalBean1);
                        adapter = new ReleaseInfoPhotoAdapter(this, datas, R.layout.item_photo, onclick);
                        rv_photo_list.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 照片删除与添加的点击事件
     */
    ReleaseInfoPhotoAdapter.SelectPhotoDeleteOnclick onclick
            = new ReleaseInfoPhotoAdapter.SelectPhotoDeleteOnclick() {
        // Removes the tapped entry. If that empties the list, a new placeholder is added, so the
        // grid is never left empty.
        @Override
        public void deletePhotoOnclick(int type, int mPosition, PhotoNormalBean photoNormalBean) {
            datas.remove(mPosition);
            if (datas.size() == 0) {
                PhotoNormalBean photoNormalBean1 = new PhotoNormalBean();
                photoNormalBean1.setFlag(true);
                photoNormalBean1.setStrPath("");
                datas.add(photoNormalBean1);
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void addPhotoOnclick() {
            // Index 0 has the flag only when the list is just the placeholder, because every media
            // insert goes ahead of it. Otherwise the picker limit counts the placeholder back in:
            // with three images datas.size() is 4, so 9 - 4 + 1 = 6 more may be chosen, returned
            // under request code 1.
            if (datas.get(0).isFlag()) {
                //只有加号图片,弹出拍照/选择对话框

                takePhotoBottomDialog.show(getSupportFragmentManager());
                selectPhoneVideoUtil.share(4, takePhotoBottomDialog, selectList);

            } else {
                //有多张图片,打开图库
                MultiImageSelector.create()
                        .count(9 - datas.size() + 1) // 最多选择 - 已经添加的
                        .start(ReleaseDataActivity.this, 1);
            }

        }
    };

    @OnClick({R.id.tv_supply_next})
    public void onClick(View view) {
        // Only the publish button is bound, so the switch has a single case.
        switch (view.getId()) {
            //发布数据按钮
            case R.id.tv_supply_next:
                // The checks run in the order title, money, description; the first empty field
                // shows its toast and stops the publish.
                if (TextUtils.isEmpty(ed_title.getText().toString())) {
                    Toast.makeText(getContext(), "发布的标题不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(ed_money.getText().toString())) {
                    Toast.makeText(getContext(), "金额不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(ed_description.getText().toString())) {
                    Toast.makeText(getContext(), "发布的内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Cleared on every press, so a retry after a failed publish does not send the same
                // paths twice.
                datasVideo.clear();
                datasImg.clear();
                datasVideoFirst.clear();
                imgStr = "";
                videoStr = "";
                videoStrFirst = "";
                // Placeholders are skipped, and each real path is sorted into a queue by isVideo.
                for (int i = 0; i < datas.size(); i++) {
                    //不为默认就是有数据
                    if (!datas.get(i).isFlag()) {
                        //判断是否是视频
                        if (isVideo(datas.get(i).getStrPath())) {
                            datasVideo.add(datas.get(i).getStrPath());
                        } else {
                            datasImg.add(datas.get(i).getStrPath());
                        }
                    }
                }
                // After this check and the next, exactly one queue is non-empty, so exactly one
                // upload chain runs.
                if (datasVideo.size() == 0 && datasImg.size() == 0) {
                    Toast.makeText(this, "请上传照片或者视频", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (datasVideo.size() > 0 && datasImg.size() > 0) {
                    Toast.makeText(this, "不能同时上传视频和照片,请删除全部视频或图片", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Disabled until the presenter reports success or failure, or an upload fails.
                tv_supply_next.setEnabled(false);

                if (datasVideo.size() > 0) {
                    //上传视频
                    upLoadVideo();
                } else {
                    //上传图片
                    upLoadPhoto();
                }
                break;
        }
    }

    /**
     * 判断是否是视频
     */
    public boolean isVideo(String path) {
        // Matching is case-insensitive on a .mp4 suffix: "clip.MP4" counts as video, while
        // "clip.mov" is sent as an image.
        if (!"".equals(path) && path.toLowerCase().endsWith(".mp4")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uploads datasImg one file per call. Each success appends the URL and a comma to imgStr, then
     * calls this method again, so uploads run strictly in sequence. When the queue is empty,
     * "u1,u2," becomes "u1,u2" and the presenter is called.
     */
    public void upLoadPhoto() {
        if (datasImg.size() == 0) {
            // Guards the substring call: a length of 0 or 1 holds no URL, so the value is reset to
            // empty.
            if (imgStr.length() > 1) {
                imgStr = imgStr.substring(0, imgStr.length() - 1);
            } else {
                imgStr = "";
            }
            // videoStr and videoStrFirst are empty here, since onClick cleared them and the image
            // chain never fills them.
            sharingTechnologyPresenter.SharingTechnologyList(ed_title.getText().toString(), ed_money.getText().toString(), ed_description.getText().toString(),
                    videoStr, imgStr, videoStrFirst, true, publishLocation);
            return;
        }

        // Uploads the head of the queue under a key made of a folder, the current time in
        // milliseconds and an extension.
        new AliOssUtil(this, "xmj/photo/" + System.currentTimeMillis() + ".jpg", datasImg.get(0), 1) {
            @Override
            public void _onSuccess(PutObjectRequest request, PutObjectResult result) {
                //图片资源地址
                String photoUrl = UrlConstants.ossFiles("https://storage-bucket.example/") + request.getObjectKey();
                // The head is removed only after success, so a failure leaves it queued. The next
                // press of the button rebuilds the queue in any case.
                datasImg.remove(0);
                //拼接字符串到服务器
                imgStr = imgStr + photoUrl + ",";
                //递归
                upLoadPhoto();

            }

            @Override
            public void _onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // A failure ends the chain: the button is re-enabled and nothing reaches the
                // presenter.
                tv_supply_next.setEnabled(true);
                Toast.makeText(ReleaseDataActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
            }
        };
    }

    /**
     * Same sequential pattern as upLoadPhoto, except that each successful video also queues a
     * first-frame image in datasVideoFirst. Once the video queue is empty, upLoadVideoFirst takes
     * over.
     */
    public void upLoadVideo() {
        if (datasVideo.size() == 0) {
            // Reached only after at least one video has succeeded, because onClick enters with a
            // non-empty queue. videoStr therefore ends with a comma to strip.
            videoStr = videoStr.substring(0, videoStr.length() - 1);
            upLoadVideoFirst();
            return;
        }
        new AliOssUtil(this, "xmj/video/" + System.currentTimeMillis() + ".mp4", datasVideo.get(0), 2) {
            // The frame is read from the uploaded remote URL, not from the local file. It is then
            // saved locally so it can be uploaded in turn.
            @Override
            public void _onSuccess(PutObjectRequest request, PutObjectResult result) {
                //视频资源数据
                String videoUrl = UrlConstants.ossFiles("https://storage-bucket.example/") + request.getObjectKey();
                //从视频地址获取第一帧图片
                Bitmap bitmap = getVideoThumb(videoUrl);
                //保存到本地
                String strUrl = FileUtil.saveBitmap("JCamera", bitmap);
                //记录待上传的第一帧图片
                datasVideoFirst.add(strUrl);
                // Dequeued after the frame path is recorded, which keeps datasVideoFirst in the
                // same order as the uploaded videos.
                datasVideo.remove(0);
                //拼接字符串到服务器
                videoStr = videoStr + videoUrl + ",";
                //递归
                upLoadVideo();

            }

            @Override
            public void _onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                tv_supply_next.setEnabled(true);
                Toast.makeText(ReleaseDataActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
            }
        };
    }

    /**
     * Uploads the saved frames in order, appending each URL to videoStrFirst. When the queue
     * empties, it strips the trailing comma and sends title, price, description, both video
     * strings and the empty imgStr.
     */
    public void upLoadVideoFirst() {
        if (datasVideoFirst.size() == 0) {
            videoStrFirst = videoStrFirst.substring(0, videoStrFirst.length() - 1);
            sharingTechnologyPresenter.SharingTechnologyList(ed_title.getText().toString(), ed_money.getText().toString(), ed_description.getText().toString(),
                    videoStr, imgStr, videoStrFirst, true, publishLocation);
            return;
        }
        new AliOssUtil(this, "xmj/videoFirst/" + System.currentTimeMillis() + ".jpg", datasVideoFirst.get(0), 1) {
            @Override
            public void _onSuccess(PutObjectRequest request, PutObjectResult result) {
                //第一帧图片资源地址
                String thmubail = UrlConstants.ossFiles("https://storage-bucket.example/") + request.getObjectKey();
                datasVideoFirst.remove(0);
                //拼接字符串到服务器
                videoStrFirst = videoStrFirst + thmubail + ",";
                //递归
                upLoadVideoFirst();
            }

            @Override
            public void _onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                tv_supply_next.setEnabled(true);
                Toast.makeText(ReleaseDataActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
            }
        };
    }

    /**
     * 获取视频第一帧
     */
    public static Bitmap getVideoThumb(String path) {
        // The header-map overload of setDataSource is the one that accepts a network URL; here no
        // extra headers are given.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path, new HashMap<String, String>());
        // With no time argument, the retriever chooses a representative frame itself.
        return media.getFrameAtTime();

    }

    /**
     * Publish accepted: re-enable the button and close the screen.
     */
    @Override
    public void SharingTechnologySuccess(String success) {
        tv_supply_next.setEnabled(true);
        Toast.makeText(getContext(), "发布成功,等待审核通过", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void SharingTechnologyFail(int code, String message) {
        // The form stays filled, so the user can press publish again after reading the server's
        // message.
        tv_supply_next.setEnabled(true);
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Disposed before teardown, so no later selection event can modify datas or the adapter.
        if (busDisposable != null) {
            busDisposable.dispose();
        }
        super.onDestroy();
        datasGet.clear();
        datas.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the multi-image picker opened from addPhotoOnclick. Its paths are
        // prepended in the same way as the intent's photos.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // 获取返回的图片列表
                List<String> tmpList = data.getStringArrayListExtra("select_result");
                List<String> mtList = new ArrayList<>();
                mtList.addAll(tmpList);
                for (int j = 0; j < mtList.size(); j++) {
                    PhotoNormalBean photoNormalBean1 = new PhotoNormalBean();
                    photoNormalBean1.setFlag(false);
                    photoNormalBean1.setStrPath(mtList.get(j));
                    datas.add(0, photoNormalBean1);
                }
                // A fresh adapter is attached here, while the video branches below reuse the
                // existing one.
                adapter = new ReleaseInfoPhotoAdapter(this, datas, R.layout.item_photo, onclick);
                rv_photo_list.setAdapter(adapter);
                adapter.notifyDataSetChanged();

            } else if (requestCode == 188) {

                // A chosen video replaces everything, placeholder included, so the grid shows just
                // that one entry. Only the first result is used.
                selectList = PictureSelector.obtainMultipleResult(data);
                dataType = 2;

                videoPath = selectList.get(0).getPath();
                datas.clear();
                PhotoNormalBean photoNormalBean1 = new PhotoNormalBean();
                photoNormalBean1.setFlag(false);
                photoNormalBean1.setStrPath(videoPath);
                datas.add(0, photoNormalBean1);
                adapter.notifyDataSetChanged();
            }
        }

        // Checked separately from RESULT_OK. A returned video likewise replaces the whole grid
        // with the path from its video extra.
        if (data != null && resultCode == 43 && requestCode == 43) {
            //得到路径后将视频文件放在集合中去
            Bundle bdl = data.getExtras();
            dataType = 2;
            videoPath = bdl.getString("video");
            datas.clear();
            PhotoNormalBean photoNormalBean1 = new PhotoNormalBean();
            photoNormalBean1.setFlag(false);
            photoNormalBean1.setStrPath(videoPath);
            datas.add(0, photoNormalBean1);
            adapter.notifyDataSetChanged();
        }
    }
}
