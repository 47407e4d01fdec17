/*
 * Shows two lists in one RecyclerView, with every listOne item first and then every listTwo item.
 * The constructor fills types with one view type per position and records in mPositions where each
 * type's block starts. On bind, the position's type picks the holder class, and subtracting that
 * type's start offset gives the index into the matching list. Item counts are fixed at
 * construction unless addlistBytype is called again.
 */
package com.soldanor.gzq.mould.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.util.bean.SuppyActivityDetailsBean;
import com.soldanor.gzq.mould.util.holder.ImageTopicHolder;
import com.soldanor.gzq.mould.util.holder.VideoTopicHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SupplyActivityDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //需要显示的2种不同XML视图对应的类型值。
    public static final int type_one = 1;
    public static final int type_two = 2;

    List<SuppyActivityDetailsBean> listOne=new ArrayList<>();  // type 1
    List<SuppyActivityDetailsBean> listTwo= new ArrayList<>();// type 2

    private Context mContext;
    /**
     * One entry per adapter position, so its size is the item count.
     */
    private List<Integer> types = new ArrayList<>();
    /**
     * Maps each view type to the first position of its block. For 3 images and 2 videos, types is
     * [1,1,1,2,2] and this map is {1:0, 2:3}.
     */
    private Map<Integer, Integer> mPositions = new HashMap<>();
    private LayoutInflater layoutInflater;

    public SupplyActivityDetailsAdapter(Context context,List<SuppyActivityDetailsBean> listOne,List<SuppyActivityDetailsBean> listTwo) {
        layoutInflater = LayoutInflater.from(context);
        this.listOne=listOne;
        this.listTwo=listTwo;
        this.mContext = context;
        addlistBytype(type_one,listOne);
        addlistBytype(type_two,listTwo);
    }

    /**
     * 记录该类型的起始位置，并为集合中每一项添加对应的类型
     *
     * @param type 对应的类型
     * @param list 对应的集合
     */
    public void addlistBytype(int type, List list) {
        // The start is stored before the type is appended, so it equals the block's first
        // position. Calling again with the same type overwrites that start.
        mPositions.put(type, types.size());
        for (int i = 0; i < list.size(); i++) {
            types.add(type);
        }
    }

    /**
     * 根据类型 返回不同的自定义ViewHolder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case type_one:
                return new ImageTopicHolder(layoutInflater.inflate(R.layout.item_suppy_activity_details_img, parent, false),mContext); //type 1
            case type_two:
                return new VideoTopicHolder(layoutInflater.inflate(R.layout.item_suppy_activity_details_video, parent, false),mContext); //type 2
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // For the example above, position 4 has type 2, so pos is 4−3=1 and listTwo.get(1) is
        // bound.
        int pos = position - mPositions.get(type);
        switch (type) {
            case type_one:
                ((ImageTopicHolder) holder).bindViewHolder(listOne.get(pos));
                break;
            case type_two:
                ((VideoTopicHolder) holder).bindViewHolder(listTwo.get(pos));
                break;

        }
    }

    @Override
    public int getItemViewType(int position) {
        return types.get(position); //需要返回布局类型
    }


    @Override
    public int getItemCount() {
        return types.size();
    }


}
