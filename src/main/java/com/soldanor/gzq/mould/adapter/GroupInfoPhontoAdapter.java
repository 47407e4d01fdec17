/*
 * Shows PhotoNormalBean paths in a grid with Glide. Tapping a photo opens the Mango viewer over
 * all paths, starting at the tapped position. The type field controls a delete badge: only types 1
 * and 2 show it. The three-argument constructor leaves type at -1, so the badge stays hidden.
 * Tapping the badge reports the position and type to SelectPhotoDeleteOnclick; the adapter removes
 * nothing itself, so removal and refresh fall to the callback's owner.
 */
package com.soldanor.gzq.mould.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.adapter.base.BaseAdapter;
import com.soldanor.gzq.mould.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.util.bean.PhotoNormalBean;
import com.soldanor.gzq.mould.util.image.ImageSelectListener;
import com.soldanor.gzq.mould.util.image.Mango;
import com.soldanor.gzq.mould.util.image.MultiplexImage;
import com.shehuan.niv.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class GroupInfoPhontoAdapter extends BaseAdapter<PhotoNormalBean> {

    List<PhotoNormalBean> listData;
    /**
     * Reused across taps and cleared before each rebuild.
     */
    private List<MultiplexImage> images =  new ArrayList<>();
    /**
     * Stays -1 for adapters made by the three-argument constructor, which hides the delete badge.
     */
    int type = -1;
    /**
     * Null with the three-argument constructor; that case is covered because the badge is GONE
     * then, and a gone view gets no taps.
     */
    SelectPhotoDeleteOnclick onclick;

    public GroupInfoPhontoAdapter(@NonNull Context context, @NonNull List<PhotoNormalBean> list, int layoutId) {
        super(context, list, layoutId);
        listData = list;
    }

    public GroupInfoPhontoAdapter(@NonNull Context context, @NonNull List<PhotoNormalBean> list, int layoutId, int type, SelectPhotoDeleteOnclick onclick) {
        super(context, list, layoutId);
        listData = list;
        this.type = type;
        this.onclick = onclick;
    }

    public interface SelectPhotoDeleteOnclick {
        /**
         * Receives the bound position and the adapter's type, so one handler can tell apart
         * several adapters that share it.
         */
        void deletePhotoOnclick(int postion, int type);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final PhotoNormalBean data, final int position) {
        NiceImageView niv_photo = (NiceImageView) holder.getView(R.id.niv_photo);
        ImageView item_photo_img_cha = (ImageView) holder.getView(R.id.item_photo_img_cha);
        // For example type 1 or 2 shows the badge, while -1 or any other value hides it;
        // visibility is set on every bind because views are recycled.
        if(type != 1 && type != 2){
            item_photo_img_cha.setVisibility(View.GONE);
        }else {
            item_photo_img_cha.setVisibility(View.VISIBLE);
        }


        Glide.with(mContext).load(data.getStrPath()).into(niv_photo);

        niv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                images.clear();
                for(int i = 0;i<listData.size();i++){
                    // Each path is wrapped with the same constant 1, in list order, so viewer
                    // indices match adapter positions.
                    images.add(new MultiplexImage(listData.get(i).getStrPath(),1));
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
        });


        item_photo_img_cha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured at bind time; after the owner removes an item, the rows
                // must be rebound, or later badges report stale positions.
                onclick.deletePhotoOnclick(position,type);
            }
        });




    }
}
