/*
 * Shows a SuppyActivityDetailsBean as a video thumbnail in a RecyclerView row: the constructor
 * finds the thumbnail and play icon once, and bindViewHolder loads the image with Glide.
 */
package com.soldanor.gzq.mould.util.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.util.bean.SuppyActivityDetailsBean;
import com.shehuan.niv.NiceImageView;

public class VideoTopicHolder extends TypeAbstractViewHolder<SuppyActivityDetailsBean> {
    Context mContext;

    public NiceImageView headImg;
    /**
     * Never assigned here, so it stays null.
     */
    public LinearLayout layout;
    public ImageView img_play;

    public VideoTopicHolder(View itemView,Context context) {
        super(itemView);
        mContext = context;
        headImg=itemView. findViewById(R.id. item_suppy_activity_details_video_img);
        img_play =itemView. findViewById(R.id. item_suppy_activity_details_video_img_play);
    }

    @Override
    public void bindViewHolder(SuppyActivityDetailsBean bean) {
        // Only the thumbnail is set; img_play keeps its layout state, and getImgPath must be a
        // decimal integer used as a resource id.
        Glide.with(mContext).load(Integer.valueOf(bean.getImgPath())).into(headImg);
    }
}
