/*
 * Row holder for MyCollectionBean items in the question style: the constructor finds the image and
 * three TextViews once, so binding would not need to search the row again.
 */
package com.soldanor.gzq.mould.util.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.util.bean.MyCollectionBean;
import com.shehuan.niv.NiceImageView;

public class MyCollectionQuestionHolder extends TypeAbstractViewHolder<MyCollectionBean> {
    Context mContext;

    public NiceImageView headImg;
    private TextView tv_title, tv_text, tv_name;

    public MyCollectionQuestionHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
        // The image view is looked up under the same id that ImageTopicHolder uses.
        headImg=itemView. findViewById(R.id. item_suppy_activity_details_img);
        tv_title= itemView.findViewById(R.id. item_my_collection_question_tv_title);
        tv_text=itemView. findViewById(R.id. item_my_collection_question_tv_text);
        tv_name=itemView. findViewById(R.id. item_my_collection_question_tv_name);
    }

    /**
     * Nothing is written to the looked-up views, so they keep what the layout defines.
     */
    @Override
    public void bindViewHolder(MyCollectionBean bean) {
    }
}
