/*
 * Row holder for MyCollectionBean items in the location style; no views are looked up, so headImg
 * and the TextViews remain null.
 */
package com.soldanor.gzq.mould.util.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.soldanor.gzq.mould.util.bean.MyCollectionBean;
import com.shehuan.niv.NiceImageView;

public class MyCollectionLocationHolder extends TypeAbstractViewHolder<MyCollectionBean> {
    Context mContext;

    public NiceImageView headImg;
    private TextView tv_title, tv_text, tv_name;

    public MyCollectionLocationHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    /**
     * Writes nothing to the row, which keeps its layout contents.
     */
    @Override
    public void bindViewHolder(MyCollectionBean bean) {
    }
}
