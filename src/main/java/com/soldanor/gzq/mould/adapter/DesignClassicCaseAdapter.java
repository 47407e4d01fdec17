/*
 * Shows a designer's classic cases through BaseQuickAdapter. Each card loads the first cover image
 * with Glide and shows the presentation text. A tap opens DesginerClassicCaseActivity with the
 * whole case item.
 */
package com.soldanor.gzq.mould.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.home.DesginerClassicCaseActivity;
import com.soldanor.gzq.mould.bean.home.DesignDetailBean;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class DesignClassicCaseAdapter extends BaseQuickAdapter<DesignDetailBean.UserCaseList, BaseViewHolder> {
    public DesignClassicCaseAdapter(int layoutResId, @Nullable List<DesignDetailBean.UserCaseList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DesignDetailBean.UserCaseList item) {
        NiceImageView imageView=helper.itemView.findViewById(R.id.item_classic_case_fragment_img_icon);
        TextView tvContent=helper.itemView.findViewById(R.id.item_classic_case_fragment_tv_content);

        // The cover is a comma-separated list and only the first image is shown, so "a.jpg,b.jpg"
        // loads a.jpg. An empty cover clears the recycled image.
        if (!TextUtils.isEmpty(item.getCover())){
            String [] itmePic = item.getCover().split(",");
            // split keeps a leading empty entry, so a cover of ",b.jpg" loads an empty string
            // rather than b.jpg.
            Glide.with(mContext).load(itmePic[0]).into(imageView);
        }else {
            // The cast selects Glide's String overload of load, since a bare null would match
            // several overloads.
            Glide.with(mContext).load((String) null).into(imageView);
        }

        // An empty presentation clears the previous row's text.
        if (!TextUtils.isEmpty(item.getPresentation())){
            tvContent.setText(item.getPresentation());
        }else {
            tvContent.setText("");
        }


        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole item is sent under the "data1" extra, so its type has to be something
                // an Intent can carry.
                mContext.startActivity(new Intent().putExtra("data1",item)
                        .setClass(mContext, DesginerClassicCaseActivity.class));
            }
        });

    }
}
