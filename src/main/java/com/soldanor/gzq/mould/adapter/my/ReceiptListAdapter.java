/*
 * Binds receipt-list rows showing a name, an expertise line, an avatar, and a phone icon that
 * opens the system dialer filled in with the row's mobile number.
 */
package com.soldanor.gzq.mould.adapter.my;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.bean.my.ReceiptBean;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class ReceiptListAdapter extends BaseQuickAdapter<ReceiptBean.ContentBean, BaseViewHolder> {

    public ReceiptListAdapter(int layoutResId, @Nullable List<ReceiptBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ReceiptBean.ContentBean item) {
        holder.setText(R.id.tv_name, item.getName());
        // The expertise text follows a fixed prefix.
        holder.setText(R.id.tv_content, "擅长：" + item.getExpertise());
        NiceImageView niv_header = holder.getView(R.id.niv_header);
        ImageView iv_phone = holder.getView(R.id.iv_phone);
        // A null or empty avatar loads a null model, which clears the image a recycled row showed.
        if (item.getAvatar() != null && !"".equals(item.getAvatar())) {
            Glide.with(mContext).load(item.getAvatar()).into(niv_header);
        } else {
            Glide.with(mContext).load((String) null).into(niv_header);
        }
        // The listener captures this item, so a recycled row dials the number of the bean it was
        // last bound to.
        iv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);//调用系统的拨号服务实现电话功能，不需要在主动添加permission
                // The mobile value is placed after the tel: scheme without encoding; the dialer
                // only shows it, and the user still places the call.
                Uri data = Uri.parse("tel:" + item.getMobile());
                intent.setData(data);
                mContext.startActivity(intent);
            }
        });
    }
}
