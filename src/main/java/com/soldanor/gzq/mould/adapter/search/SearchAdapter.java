/*
 * Lists plain strings, each row with a text and a delete icon. A tap on the icon is reported by
 * position to an optional OnDeleteClickListener, and the adapter itself removes nothing from its
 * data.
 */
package com.soldanor.gzq.mould.adapter.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.adapter.base.BaseAdapter;
import com.soldanor.gzq.mould.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchAdapter extends BaseAdapter<String> {
    private   OnDeleteClickListener listener;

    public SearchAdapter(@NonNull Context context, @NonNull List<String> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, String s, int position) {
        TextView tvShop = holder.getView(R.id.tv_shop);
        tvShop.setText(s);
        ImageView ivDelete = holder.getView(R.id.iv_delete);
        // The lambda captures the position from this bind. After the owner removes an entry, the
        // remaining rows report correct indices only once they are bound again. With no listener
        // set, the tap does nothing.
        ivDelete.setOnClickListener(view -> {
            if (listener != null){
                listener.delete(position);
            }
        });
    }

    public  void setOnDeleteClickListener(OnDeleteClickListener listener){
        this.listener = listener;
    }
    public interface OnDeleteClickListener{
        void delete(int position);
    }
}
