/*
 * Shows the photos and videos picked for a post as a grid of thumbnails. An item whose flag is set
 * is drawn as the upload icon and acts as an add button; other items show a delete mark and, for
 * .mp4 paths, a play icon. Taps go to SelectPhotoDeleteOnclick for adding or deleting, open
 * VideoPlayDetailsActivity for a video, or hand the image paths to Mango's viewer starting at the
 * tapped position. listData keeps the list passed to the constructor so click handlers can read
 * other items and the size.
 */
package com.soldanor.gzq.mould.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.common.VideoPlayDetailsActivity;
import com.soldanor.gzq.mould.adapter.base.BaseAdapter;
import com.soldanor.gzq.mould.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.util.bean.PhotoNormalBean;
import com.soldanor.gzq.mould.util.image.ImageSelectListener;
import com.soldanor.gzq.mould.util.image.Mango;
import com.soldanor.gzq.mould.util.image.MultiplexImage;
import com.shehuan.niv.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class ReleaseInfoPhotoAdapter extends BaseAdapter<PhotoNormalBean> {
    /**
     * Reused for each preview; it is cleared before being refilled, so repeated taps do not stack
     * paths.
     */
    private List<MultiplexImage> images = new ArrayList<>();
    List<PhotoNormalBean> listData;
    SelectPhotoDeleteOnclick onclick;
    Activity mContext;

    public ReleaseInfoPhotoAdapter(@NonNull Activity context, @NonNull List<PhotoNormalBean> listData,
                                   int layoutId, SelectPhotoDeleteOnclick onclick) {
        super(context, listData, layoutId);
        this.mContext = context;
        this.listData = listData;
        this.onclick = onclick;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, PhotoNormalBean bean, final int position) {
        NiceImageView imageView = (NiceImageView) holder.getView(R.id.niv_photo);

        ImageView item_photo_cha = holder.itemView.findViewById(R.id.item_photo_img_cha);
        ImageView item_photo_play = holder.itemView.findViewById(R.id.item_photo_img_play);

        // The flagged item gets no delete mark, so it cannot be removed through this adapter.
        if (bean.isFlag()) {
            item_photo_cha.setVisibility(View.GONE);
            Glide.with(mContext).load(R.mipmap.ic_base_default_upload_photo).into(imageView);
        } else {
            item_photo_cha.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(bean.getStrPath()).into(imageView);
        }

        // A null or empty path never gets a play icon; here isVideo is only reached with a
        // non-empty path.
        if (listData.get(position).getStrPath() != null && !"".equals(listData.get(position).getStrPath())) {
            //如果视频，显示播放按钮
            if (isVideo(listData.get(position).getStrPath())) {
                item_photo_play.setVisibility(View.VISIBLE);
            } else {
                item_photo_play.setVisibility(View.GONE);
            }
        } else {
            item_photo_play.setVisibility(View.GONE);
        }

        //删除图片
        item_photo_cha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the list size along with the position and item so the callback can decide
                // on the removal; the adapter itself does not change listData.
                onclick.deletePhotoOnclick(listData.size(), position, listData.get(position));
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (bean.isFlag()) {
                    onclick.addPhotoOnclick();
                } else {
                    //预览图片,还是布局播放
                    if (isVideo(listData.get(position).getStrPath())) {
                        mContext.startActivity(new Intent(mContext, VideoPlayDetailsActivity.class)
                                .putExtra("videoPath", listData.get(position).getStrPath())
                        );
                        Log.d("videoPATH'", "onClick: " + listData.get(position).getStrPath());
                    } else {  //预览图片
                        images.clear();
                        // Every item except the last goes to the viewer; e.g. with four entries,
                        // the paths at 0 to 2 are shown, and the tapped position indexes into that
                        // list.
                        for (int i = 0; i < listData.size() - 1; i++) {
                            images.add(new MultiplexImage(listData.get(i).getStrPath(), 1));
                        }
                        Mango.setImages(images);
                        Mango.setPosition(position);
                        Mango.setImageSelectListener(new ImageSelectListener() {
                            @Override
                            public void select(int position) {
                                Log.d("Mango", "select: " + position);
                            }
                        });
                        Mango.open(mContext);
                    }

                }
            }
        });

    }

    /**
     * Case-insensitive check that the path ends in .mp4, so "clip.MP4" counts and other video
     * extensions do not; the empty string returns false.
     */
    public boolean isVideo(String url) {
        if ("".equals(url)) {
            return false;
        }
        String mp4 = ".mp4";
        String lowerCase = url.toLowerCase();
        return lowerCase.endsWith(mp4);
    }


    public interface SelectPhotoDeleteOnclick {
        void deletePhotoOnclick(int count, int selectItemPosition, PhotoNormalBean Bean);

        void addPhotoOnclick();
    }
}
