package com.soldanor.gzq.mould.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.adapter.base.BaseAdapter;
import com.soldanor.gzq.mould.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.bean.my.BasisListBean;

import java.util.List;

public class VIPInfoAdapter extends BaseAdapter<BasisListBean> {


    public VIPInfoAdapter(@NonNull Context context, @NonNull List<BasisListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, BasisListBean bean, int position) {
        // Binds a VIP package row: the cover image or a bundled default, the package name, and a
        // description built from the price and the vipgive amount.
        ImageView iv_bg = holder.getView(R.id.iv_vip_info_bg);
        // An empty or null cover sets the bundled drawable as the view background instead of
        // loading an image.
        if (StringUtils.isEmpty(bean.getCover())) {
            iv_bg.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_vip_ordinary));
        } else {
            // Otherwise Glide loads the cover URL into the image view itself, not its background.
            Glide.with(mContext)
                    .load(bean.getCover())
                    .into(iv_bg);
        }
        ((TextView) holder.getView(R.id.tv_vip_info_title)).setText(bean.getName());
        ((TextView) holder.getView(R.id.tv_vip_info_desc)).setText(bean.getPrice() + "元送" + bean.getVipgive() + "模豆");

    }
}
