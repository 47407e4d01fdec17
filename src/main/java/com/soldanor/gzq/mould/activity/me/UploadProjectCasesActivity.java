/*
 * Collects a project case (title, description, start and end dates, photos) and submits it through
 * UploadProjectCasesPresenter. Photos come from the image selector result or a PhotoSelectEvent on
 * RxBus, and are kept in datas, whose last entry is an add-photo placeholder. On commit the form
 * is validated, then upLoadPhoto uploads the chosen photos to OSS one at a time. It joins their
 * URLs with commas and only then calls the presenter. The presenter answers through
 * UploadProjectCasesSuccess or UploadProjectCasesFail; on success the result goes back to the
 * caller and the screen closes.
 */
package com.soldanor.gzq.mould.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.adapter.ReleaseInfoPhotoAdapter;
import com.soldanor.gzq.mould.app.RxBus;
import com.soldanor.gzq.mould.app.constant.UrlConstants;
import com.soldanor.gzq.mould.app.event.PhotoSelectEvent;
import com.soldanor.gzq.mould.network.UploadProjectCases.IUploadProjectCasesView;
import com.soldanor.gzq.mould.network.UploadProjectCases.UploadProjectCasesPresenter;
import com.soldanor.gzq.mould.util.AliOssUtil;
import com.soldanor.gzq.mould.util.base.BaseUtil;
import com.soldanor.gzq.mould.util.bean.PhotoNormalBean;
import com.soldanor.gzq.mould.util.home.TimeUtils;
import com.gyf.barlibrary.ImmersionBar;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * Describe: 添加案例
 */

public class UploadProjectCasesActivity extends ToolbarBaseActivity implements IUploadProjectCasesView{

    /**
     * Subscription to PhotoSelectEvent made in obtainData; onDestroy disposes it so the bus stops
     * calling into this finished activity.
     */
    private Disposable busDisposable;

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_open_time)
    TextView tvOpenTime;
    @BindView(R.id.ll_open_time)
    LinearLayout llOpenTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.activity_upload_experience_tv_description)
    EditText tv_description;
    @BindView(R.id.activity_upload_project_cases_tv_commit)
    TextView activityUploadProjectCasesTvCommit;
    @BindView(R.id.rv_photo_list)
    RecyclerView rvPhotoList;
    
    private ReleaseInfoPhotoAdapter adapter;
    /**
     * Backing list of the photo grid: entries with flag false hold a local image path, and the
     * entry with flag true and an empty path is the add tile; new photos are inserted at index 0
     * so that tile stays last.
     */
    private List<PhotoNormalBean> datas = new ArrayList<PhotoNormalBean>();
    /**
     * Queue of local paths still to upload, filled on commit and consumed from the front by
     * upLoadPhoto.
     */
    private List<String> datasImg = new ArrayList();

    UploadProjectCasesPresenter projectCasesPresenter;
    private TimePickerView pvTimeOpen,pvTimeEnd;
    String videoStr = "";
    /**
     * Uploaded photo URLs, each followed by a comma while uploads run; the final comma is cut just
     * before submitting.
     */
    String imgStr = "";
    /**
     * Day strings written by the pickers and sent to the presenter; the validation reads the
     * TextViews, which the pickers set at the same moment.
     */
    String openTime = "";
    String endTime = "";
    /**
     * Read from the "techId" intent extra in initView and passed unchanged with the submission; it
     * is null if the extra is absent.
     */
    String techId = "";

    /**
     * Result code handed to setResult on success, used here in place of RESULT_OK.
     */
    int BACK_CODE = 7;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_upload_project_cases);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        setToolbarCenterTv("添加案例");
    }

    @Override
    protected void initView() {
        techId = this.getIntent().getStringExtra("techId");
        projectCasesPresenter = new UploadProjectCasesPresenter(this,this);

        // Three columns, vertical scrolling, not reversed.
        rvPhotoList.setLayoutManager(new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {
        // Seeds the add tile so the grid starts with one cell that opens the selector.
        PhotoNormalBean photoNormalBean = new PhotoNormalBean();
        photoNormalBean.setFlag(true);
        photoNormalBean.setStrPath("");
        datas.add(photoNormalBean);
        adapter = new ReleaseInfoPhotoAdapter(this,datas, R.layout.item_photo,onclick);
        rvPhotoList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        final UploadProjectCasesActivity activity = this;

        // Each path in the event is inserted at index 0, so the batch ends up in reverse order
        // ahead of older photos, e.g. event [A, B] on [add] gives [B, A, add].
        busDisposable = RxBus.getDefault().toObservable(PhotoSelectEvent.class).subscribe(photoSelectEvent -> {

            for (int i = 0; i < photoSelectEvent.getList().size(); i++) {
                PhotoNormalBean photoNormalBean1 = new PhotoNormalBean();
                photoNormalBean1.setFlag(false);
                photoNormalBean1.setStrPath(photoSelectEvent.getList().get(i));
                datas.add(0,photoNormalBean1);
                adapter = new ReleaseInfoPhotoAdapter(activity,datas, R.layout.item_photo,onclick);
                rvPhotoList.setAdapter(adapter);
                adapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Returns the comma-joined URL string under "photo" and the description under "content" with
     * code BACK_CODE, then closes.
     */
    @Override
    public void UploadProjectCasesSuccess(String s) {
        Toast.makeText(this, "上传成功", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("photo",imgStr);
        bundle.putString("content",tv_description.getText().toString());
        intent.putExtras(bundle);
        // 设置结果，并进行传送
        setResult(BACK_CODE, intent);
        finish();
    }

    @Override
    public void UploadProjectCasesFail(int i, String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.activity_upload_project_cases_tv_commit, R.id.ll_end_time, R.id.ll_open_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_upload_project_cases_tv_commit:
                // Checks run in the order description, end time, start time; the first empty one
                // shows a toast and returns before any upload starts.
                if (TextUtils.isEmpty(tv_description.getText().toString())){
                    Toast.makeText(this, "案例描述不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tvEndTime.getText().toString())){
                    Toast.makeText(this, "请选择结束时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tvOpenTime.getText().toString())){
                    Toast.makeText(this, "请选择开始时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Copies the real photo paths in grid order, skipping the add tile, so datas
                // itself is left intact if the upload fails.
                datasImg.clear();
                for (int i = 0; i < datas.size(); i++) {
                    if(!datas.get(i).isFlag()){
                        datasImg.add(datas.get(i).getStrPath());
                    }
                }
                // Cleared so URLs from an earlier commit attempt are not sent again.
                imgStr = "";
                upLoadPhoto();
                break;
            case R.id.ll_open_time:
                BaseUtil.closeKeyboard(this);
                // Each picker is built on first tap and reused afterwards; neither picker limits
                // its range, so the two dates are not checked against each other.
                if (pvTimeOpen == null) {
                    pvTimeOpen = new TimePickerBuilder(UploadProjectCasesActivity.this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            openTime = TimeUtils.getDataStringDay(date);
                            tvOpenTime.setText("" + openTime);
                        }
                    }).build();
                }
                pvTimeOpen.show();
                break;
            case R.id.ll_end_time:
                BaseUtil.closeKeyboard(this);
                if (pvTimeEnd == null ) {
                    pvTimeEnd = new TimePickerBuilder(UploadProjectCasesActivity.this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            endTime = TimeUtils.getDataStringDay(date);
                            tvEndTime.setText("" + endTime);
                        }
                    }).build();
                }
                pvTimeEnd.show();
                break;
        }
    }

    /**
     * Grid callbacks: delete removes one entry, and add opens the multi-image selector with
     * request code 1, which onActivityResult handles.
     */
    ReleaseInfoPhotoAdapter.SelectPhotoDeleteOnclick onclick =new ReleaseInfoPhotoAdapter.SelectPhotoDeleteOnclick() {
        @Override
        public void deletePhotoOnclick(int flag, int position, PhotoNormalBean data) {
            // If the removal empties the list, the add tile is put back so the grid always keeps a
            // cell to tap.
            datas.remove(position);
            if(datas.size()==0){
                PhotoNormalBean photoNormalBean = new PhotoNormalBean();
                photoNormalBean.setFlag(true);
                photoNormalBean.setStrPath("");
                datas.add(photoNormalBean);
            }
            adapter.notifyDataSetChanged();
        }
        @Override
        public void addPhotoOnclick() {
            // Allowed picks is 10 minus the list size, and the list includes the add tile: with
            // only the tile (size 1) up to 9, with 3 photos plus tile (size 4) up to 6.
            MultiImageSelector.create().count(9-datas.size() + 1).start(UploadProjectCasesActivity.this,1);
        }
    };

    /**
     * Recursive upload chain: each success removes the head of datasImg and calls this method
     * again, so photos go up one by one in order and the presenter is called only once the queue
     * is empty.
     */
    public void upLoadPhoto(){
        if (datasImg.size() == 0){
            // Strips the trailing comma, e.g. "u1,u2," becomes "u1,u2"; with no photos imgStr
            // stays "" and the case is sent without images.
            if (imgStr.length() > 1){
                imgStr = imgStr.substring(0,imgStr.length()-1);
            }else{
                imgStr = "";
            }
            projectCasesPresenter.UploadProjectCasesList(etTitle.getText().toString(), tv_description.getText().toString(), imgStr, true, openTime, endTime, techId);
            return;
        }
        // Uploads the head of the queue under an object key in "xmj/photo/" named by the current
        // time in milliseconds plus ".jpg".
        new AliOssUtil(this, "xmj/photo/"+ System.currentTimeMillis() + ".jpg", datasImg.get(0),1) {

            @Override
            public void _onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The public URL is the OSS base from UrlConstants plus the object key returned in
                // the request.
                String photoStr = UrlConstants.ossFiles("https://oss-bucket.example/") + request.getObjectKey();
                datasImg.remove(0);
                imgStr += photoStr + ",";
                upLoadPhoto();
            }

            // On failure the chain stops: nothing is submitted and a message is shown.
            @Override
            public void _onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // runOnUiThread makes the toast show on the main thread whichever thread delivers
                // the callback; the queue keeps the failed path and the ones after it.
                UploadProjectCasesActivity.this.runOnUiThread(() ->
                        Toast.makeText(UploadProjectCasesActivity.this, "上传失败", Toast.LENGTH_SHORT).show());
            }
        };
    }
    
    /**
     * Handles the multi-image selector launched by addPhotoOnclick with request code 1; a
     * cancelled or other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // 获取返回的图片列表
                List<String> resultImg = data.getStringArrayListExtra("select_result");
                List<String> pathImg = new ArrayList<>();
                pathImg.addAll(resultImg);
                for (int i = 0; i < pathImg.size(); i++) {
                    PhotoNormalBean photoNormalBean1 = new PhotoNormalBean();
                    photoNormalBean1.setFlag(false);
                    photoNormalBean1.setStrPath(pathImg.get(i));
                    // Inserting each path at index 0 reverses the selection ahead of existing
                    // photos, e.g. [A, B] on [C, add] gives [B, A, C, add].
                    datas.add(0,photoNormalBean1);
                }
                adapter = new ReleaseInfoPhotoAdapter(this,datas, R.layout.item_photo,onclick);
                rvPhotoList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (busDisposable != null) {
            busDisposable.dispose();
        }
        super.onDestroy();
    }
}
