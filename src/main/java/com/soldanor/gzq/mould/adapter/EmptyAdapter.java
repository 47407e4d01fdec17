/*
 * Adapter over a list of strings whose bind step does nothing. Rows keep exactly what the layout
 * defines, and the items never change them.
 */
package com.soldanor.gzq.mould.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.soldanor.gzq.mould.adapter.base.BaseAdapter;
import com.soldanor.gzq.mould.adapter.base.BaseViewHolder;

import java.util.List;

public class EmptyAdapter extends BaseAdapter<String> {

    public EmptyAdapter(@NonNull Context context, @NonNull List<String> list, int resLayout) {
        super(context, list, resLayout);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, String item, int position) {

    }
}
