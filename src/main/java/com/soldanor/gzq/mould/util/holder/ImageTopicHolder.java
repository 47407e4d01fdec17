/*
 * Shows one SuppyActivityDetailsBean as an image in a RecyclerView row: the constructor finds the
 * NiceImageView once, and bindViewHolder loads the bean's image into it with Glide.
 */
package com.soldanor.gzq.mould.util.holder;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.util.bean.SuppyActivityDetailsBean;
import com.shehuan.niv.NiceImageView;

public class ImageTopicHolder extends TypeAbstractViewHolder<SuppyActivityDetailsBean> {
    Context mContext;

    public NiceImageView headImg;

    public ImageTopicHolder(View itemView,Context context) {
        super(itemView);
        mContext = context;
        headImg=itemView. findViewById(R.id. item_suppy_activity_details_img);
    }

    @Override
    public void bindViewHolder(SuppyActivityDetailsBean bean) {
        // getImgPath must hold a decimal integer, which Glide loads as a resource id; non-numeric
        // text throws NumberFormatException.
        Glide.with(mContext).load(Integer.valueOf(bean.getImgPath())).into(headImg);
    }
}
