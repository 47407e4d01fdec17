/*
 * Adapts DisplayCityModel entries to the IndexableLayout list. The library asks for two kinds of
 * row: title rows holding an index letter and content rows holding a city name, and this adapter
 * inflates and fills each kind. Both holder types look up their TextView once, so binding only
 * sets text.
 */
package com.soldanor.gzq.mould.activity.home.cityCopy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldanor.gzq.mould.R;

import me.yokeyword.indexablerv.IndexableAdapter;

public class SelectCityAdapter extends IndexableAdapter<DisplayCityModel> {
    private LayoutInflater layoutInflater;

    public SelectCityAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // Title rows use item_city_code_index. onBindTitleViewHolder casts back to IndexVH, so the
        // layout and holder type must stay paired.
        View view = layoutInflater.inflate(R.layout.item_city_code_index, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        // Content rows use item_city_code and are always bound as ContentVH.
        View view = layoutInflater.inflate(R.layout.item_city_code, parent, false);
        return new ContentVH(view);

    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        IndexVH vh = (IndexVH) holder;
        vh.tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, DisplayCityModel entity) {
        ContentVH vh = (ContentVH) holder;
        // Only the name is displayed. The entity's other fields are read by the content click
        // listener that SelectCityCopyActivity sets on this adapter.
        vh.tv_country.setText(entity.getName());
    }


    /**
     * 内容ViewHolder
     */
    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tv_country;

        public ContentVH(View itemView) {
            super(itemView);
            tv_country = (TextView) itemView.findViewById(R.id.tv_country);
        }
    }

    /**
     * 索引ViewHolder
     */
    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }
}
