/*
 * Shows six kinds of collected items in one RecyclerView by laying six lists end to end in a fixed
 * order. The constructor builds two structures. types holds one view-type entry per displayed row,
 * and mPositions holds each type's starting offset in that flat sequence. getItemViewType and
 * getItemCount read types. onBindViewHolder subtracts the starting offset from the adapter
 * position to get the index inside that type's own list. types only grows through addlistBytype,
 * so row counts follow the list sizes at the time each list was added.
 */
package com.soldanor.gzq.mould.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.util.bean.MyCollectionBean;
import com.soldanor.gzq.mould.util.holder.MyCollectionDesignHolder;
import com.soldanor.gzq.mould.util.holder.MyCollectionLocationHolder;
import com.soldanor.gzq.mould.util.holder.MyCollectionOffersHolder;
import com.soldanor.gzq.mould.util.holder.MyCollectionQuestionHolder;
import com.soldanor.gzq.mould.util.holder.MyCollectionTextHolder;
import com.soldanor.gzq.mould.util.holder.MyCollectionVideoHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the view-type codes. Each code maps to one source list and one holder class in the
     * two switches below.
     */
    public static final int type_one = 1;
    public static final int type_two = 2;
    public static final int type_three = 3;
    public static final int type_four = 4;
    public static final int type_five = 5;
    public static final int type_six = 6;

    List<MyCollectionBean> listOne = new ArrayList<>();
    List<MyCollectionBean> listTwo = new ArrayList<>();
    List<MyCollectionBean> listThree = new ArrayList<>();
    List<MyCollectionBean> listFour = new ArrayList<>();
    List<MyCollectionBean> listFive = new ArrayList<>();
    List<MyCollectionBean> listSix = new ArrayList<>();

    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * One entry per displayed row, holding that row's view type.
     */
    private List<Integer> types = new ArrayList();
    /**
     * Maps a view type to the flat position of its first row.
     */
    private Map<Integer, Integer> mPositions = new HashMap<>();

    public MyCollectionAdapter(Context context, List<MyCollectionBean> one, List<MyCollectionBean> two, List<MyCollectionBean> three, List<MyCollectionBean> four, List<MyCollectionBean> five, List<MyCollectionBean> six) {
        layoutInflater = LayoutInflater.from(context);
        listOne = one;
        listTwo = two;
        listThree = three;
        listFour = four;
        listFive = five;
        listSix = six;
        mContext = context;

        // The call order sets the display order, because each call takes the current size of types
        // as that type's starting offset. For example, list sizes 2, 0 and 3 for types one to
        // three give offsets 0, 2 and 2, and types becomes [1, 1, 3, 3, 3].
        addlistBytype(type_one, one);
        addlistBytype(type_two, two);
        addlistBytype(type_three, three);
        addlistBytype(type_four, four);
        addlistBytype(type_five, five);
        addlistBytype(type_six, six);

    }

    /**
     * The offset is recorded before any rows are appended. An empty list therefore gets the same
     * offset as the next type and adds no rows.
     */
    public void addlistBytype(int type, List list) {
        mPositions.put(type, types.size());
        for (int i = 0; i < list.size(); i++) {
            types.add(type);
        }


    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, which returns only codes that were passed to
        // addlistBytype.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case type_one:
                holder = new MyCollectionQuestionHolder(layoutInflater.inflate(R.layout.item_my_collection_question, parent, false), mContext);
                break;
            case type_two:
                holder = new MyCollectionOffersHolder(layoutInflater.inflate(R.layout.item_my_collection_offers, parent, false), mContext);
                break;
            case type_three:
                holder = new MyCollectionTextHolder(layoutInflater.inflate(R.layout.fragment_history_release_item_text, parent, false), mContext);
                break;
            case type_four:
                holder = new MyCollectionDesignHolder(layoutInflater.inflate(R.layout.fragment_history_release_item_design, parent, false), mContext);
                break;
            case type_five:
                holder = new MyCollectionLocationHolder(layoutInflater.inflate(R.layout.fragment_history_release_item_location, parent, false),mContext);
                break;
            case type_six:
                holder = new MyCollectionVideoHolder(layoutInflater.inflate(R.layout.fragment_history_release_item_video, parent, false),mContext);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        // With the offsets from the example above, position 3 has type 3, so the index is 3 - 2 =
        // 1, the second element of listThree.
        int index = position - mPositions.get(itemViewType);
        switch (itemViewType) {
            case type_one:
                ((MyCollectionQuestionHolder) holder).bindViewHolder(listOne.get(index));
                break;
            case type_two:
                ((MyCollectionOffersHolder) holder).bindViewHolder(listTwo.get(index));
                break;
            case type_three:
                ((MyCollectionTextHolder) holder).bindViewHolder(listThree.get(index));
                break;
            case type_four:
                ((MyCollectionDesignHolder) holder).bindViewHolder(listFour.get(index));
                break;
            case type_five:
                ((MyCollectionLocationHolder) holder).bindViewHolder(listFive.get(index));
                break;
            case type_six:
                ((MyCollectionVideoHolder) holder).bindViewHolder(listSix.get(index));
                break;
            default:
                break;
        }
    }


    @Override
    public int getItemViewType(int position) {
        // types holds exactly getItemCount entries, so any position the RecyclerView asks about is
        // within range.
        return types.get(position);
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

}
