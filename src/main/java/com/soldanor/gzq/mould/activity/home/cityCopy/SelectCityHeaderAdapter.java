/*
 * Supplies the header block of an indexable list from the indexablerv library, showing the current
 * location at the top and eight more city entries beneath it. Each bind looks up the views in the
 * inflated header and attaches a click handler to every one. Each handler reports a fixed position
 * to the caller's OnClickListener. The top view from the latest bind is kept in a field, so
 * setCurrentLocation can change its text directly and trigger a rebind that reads the same stored
 * string.
 */
package com.soldanor.gzq.mould.activity.home.cityCopy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldanor.gzq.mould.R;

import java.util.List;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;

public class SelectCityHeaderAdapter extends IndexableHeaderAdapter {
    /**
     * Returned from getItemViewType as this header's view type for the base adapter.
     */
    private static final int TYPE = 1;
    /**
     * Holds the top view from the most recent bind. It is null until the first bind, which is why
     * setCurrentLocation checks it before writing.
     */
    private TextView tv_city_top;
    private String currentLocation;

    private Context context;


    /**
     * May be null. Every click handler checks it first, so a null listener makes the taps do
     * nothing.
     */
    private OnClickListener onClickListener;

    /**
     * The index, title and data list go straight to the base class. The context is kept only to
     * get a LayoutInflater in onCreateContentViewHolder.
     */
    public SelectCityHeaderAdapter(String index, String title, List datas, String currentLocation, Context context, OnClickListener onClickListener) {
        super(index, title, datas);
        this.context = context;
        this.currentLocation = currentLocation;
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_city_head, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object entity) {
        tv_city_top = (TextView) holder.itemView.findViewById(R.id.tv_city_top);
        // Shows the location string given to the constructor or the latest one passed to
        // setCurrentLocation.
        tv_city_top.setText(currentLocation);
        // The views are looked up again on every bind through holder.itemView rather than cached
        // in VH.
        TextView tv_city_1 = (TextView) holder.itemView.findViewById(R.id.tv_city_1);
        TextView tv_city_2 = (TextView) holder.itemView.findViewById(R.id.tv_city_2);
        TextView tv_city_3 = (TextView) holder.itemView.findViewById(R.id.tv_city_3);
        TextView tv_city_4 = (TextView) holder.itemView.findViewById(R.id.tv_city_4);
        TextView tv_city_5 = (TextView) holder.itemView.findViewById(R.id.tv_city_5);
        TextView tv_city_6 = (TextView) holder.itemView.findViewById(R.id.tv_city_6);
        TextView tv_city_7 = (TextView) holder.itemView.findViewById(R.id.tv_city_7);
        TextView tv_city_8 = (TextView) holder.itemView.findViewById(R.id.tv_city_8);

        // The position passed on matches the view: the top view reports 0 and tv_city_N reports N,
        // so tapping tv_city_3 calls onClick(3). The listener therefore always receives a value
        // from 0 to 8.
        tv_city_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(0);
                }
            }
        });
        tv_city_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(1);
                }
            }
        });
        tv_city_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(2);
                }
            }
        });
        tv_city_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(3);
                }
            }
        });
        tv_city_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(4);
                }
            }
        });
        tv_city_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(5);
                }
            }
        });
        tv_city_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(6);
                }
            }
        });
        tv_city_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(7);
                }
            }
        });
        tv_city_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(8);
                }
            }
        });
    }

    /**
     * Stores the new text in currentLocation, so later binds show it, and writes it to the view
     * once it has been bound.
     */
    public void setCurrentLocation(String currentLocation) {
        this.currentLocation = currentLocation;
        // Before the first bind only the field changes, and that bind picks it up. Once bound,
        // notifyDataSetChanged rebinds, and the rebind reads the same updated field.
        if (tv_city_top != null) {
            tv_city_top.setText(currentLocation);
            notifyDataSetChanged();
        }
    }

    /**
     * Receives 0 for the top location entry, or 1 to 8 for the city entries in layout order.
     */
    public interface OnClickListener {
        void onClick(int position);
    }

    /**
     * Wraps the inflated header view. The bind method reaches its views through itemView.
     */
    private class VH extends RecyclerView.ViewHolder {
        TextView tv_title;

        public VH(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }

    @Override
    public int getItemViewType() {
        return TYPE;
    }

}
