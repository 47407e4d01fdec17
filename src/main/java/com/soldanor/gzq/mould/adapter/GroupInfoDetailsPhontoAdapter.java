/*
 * Shows a grid of image URL strings with Glide and opens the Mango viewer at the tapped index.
 * Each tap rebuilds the shared images list from every string in the base adapter's listData, so
 * the viewer always receives the full current set.
 */
package com.soldanor.gzq.mould.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.adapter.base.BaseAdapter;
import com.soldanor.gzq.mould.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.util.image.ImageSelectListener;
import com.soldanor.gzq.mould.util.image.Mango;
import com.soldanor.gzq.mould.util.image.MultiplexImage;
import com.shehuan.niv.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class GroupInfoDetailsPhontoAdapter extends BaseAdapter<String> {


    /**
     * Reused across taps and cleared before each rebuild, so entries from earlier taps never pile
     * up.
     */
    private List<MultiplexImage> images =  new ArrayList<>();

    public GroupInfoDetailsPhontoAdapter(@NonNull Context context, @NonNull List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final String data, final int position) {
        NiceImageView niv_photo = (NiceImageView) holder.getView(R.id.niv_photo);

        Glide.with(mContext).load(data).into(niv_photo);

        niv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                images.clear();
                for(int i = 0;i<listData.size();i++){
                    // Each URL is wrapped with the same constant 1.
                    images.add(new MultiplexImage(listData.get(i),1));
                }

                Mango.setImages(images);
                // The position captured when the row was bound; it selects the image the viewer
                // opens on.
                Mango.setPosition(position);
                Mango.setImageSelectListener(new ImageSelectListener() {
                    @Override
                    public void select(int position) {
                        // The viewer's selection is only logged; nothing in the adapter changes.
                        Log.d("Mango", "select: " + position);
                    }
                });
                Mango.open(mContext);


            }
        });






    }
}
