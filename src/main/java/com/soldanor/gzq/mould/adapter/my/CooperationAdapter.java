/*
 * Binds cooperation records: the designer's name and logo, the creation time, supplier names, VIP
 * and expert badges taken from the userInfo object, a follow label, the process state, and a phone
 * icon that opens the dialer. Each item needs non-null getUserDesigner() and getUserInfo(),
 * because binding reads both without checks.
 */
package com.soldanor.gzq.mould.adapter.my;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.bean.my.CooperationBean;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class CooperationAdapter extends BaseQuickAdapter<CooperationBean.ContentBean, BaseViewHolder> {


    public CooperationAdapter(int layoutResId, @Nullable List<CooperationBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final CooperationBean.ContentBean item) {
        holder.setText(R.id.tv_nickName, item.getUserDesigner().getName());
        holder.setText(R.id.tv_time, "合作时间：" + item.getCreateTime());
        holder.setText(R.id.tv_steelName, "钢材供应商：" + item.getSteelName() );
        // The project title, model supplier and accessory supplier share tv_cooperation_type,
        // so they are joined into one text.
        holder.setText(R.id.tv_cooperation_type, "合作项目：" + item.getTitle()
                + "\n模型供应商：" + item.getModelName()
                + "\n配件供应商：" + item.getAccessoryName() );
        NiceImageView niv_header = holder.getView(R.id.niv_header);
        Glide.with(mContext).load( item.getUserDesigner().getLogo()).into(niv_header);
        // With this BaseViewHolder, setGone(id, true) shows the badge and false removes it; any
        // isVip above 0 counts, e.g. 2 shows it, while 0 or a negative value hides it.
        if (item.getUserInfo().getIsVip() > 0) {
            holder.setGone(R.id.iv_is_vip, true);
        } else {
            holder.setGone(R.id.iv_is_vip, false);
        }
        // Same rule for the expert badge: a value above 0 shows it, and anything else removes it.
        if (item.getUserInfo().getIsExpert() > 0) {
            holder.setGone(R.id.iv_is_zhuan, true);
        } else {
            holder.setGone(R.id.iv_is_zhuan, false);
        }
        // Both branches set the label, so a recycled row always shows its own follow state.
        if (item.isIsAttention()) {
            holder.setText(R.id.tv_is_follow, "已关注");
        } else {
            holder.setText(R.id.tv_is_follow, "未关注");
        }
        holder.setText(R.id.tv_status, item.getProcessState());
        holder.getView(R.id.iv_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);//调用系统的拨号服务实现电话功能，不需要在主动添加permission
                // The phone value is appended to the tel: scheme unencoded; ACTION_DIAL only fills
                // in the dialer, and the user still places the call.
                Uri data = Uri.parse("tel:" + item.getUserInfo().getPhone());
                intent.setData(data);
                mContext.startActivity(intent);
            }
        });
    }
}
