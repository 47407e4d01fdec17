/*
 * Shows each item of an untyped list as an image in the row's NiceImageView, leaving it to Glide
 * to load whatever the item is.
 */
package com.soldanor.gzq.mould.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.adapter.base.BaseAdapter;
import com.soldanor.gzq.mould.adapter.base.BaseViewHolder;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class PhotoAdapter extends BaseAdapter<Object> {

    public PhotoAdapter(@NonNull Context context, @NonNull List<Object> listData, int layoutId) {
        super(context, listData, layoutId);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, Object bean, int position) {
        NiceImageView niv = (NiceImageView) holder.getView(R.id.niv_photo);
        // The item goes unchanged to Glide's load(Object), so its runtime type decides how Glide
        // resolves it.
        Glide.with(mContext).load(bean).into(niv);
    }
}
