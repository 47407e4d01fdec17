package com.soldanor.gzq.mould.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.me.SupplyActivityDetails;
import com.soldanor.gzq.mould.adapter.base.BaseAdapter;
import com.soldanor.gzq.mould.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.network.MessageList.MessageListBean;
import com.soldanor.gzq.mould.network.MessageRead.EasyMessageCopyRead;
import com.soldanor.gzq.mould.util.CommonUtil;
import com.shehuan.niv.NiceImageView;

import java.util.List;

/**
 * Notification list with a read marker. Tapping a row reports it as read and then opens its
 * details.
 */
public class MessageLightUpNotificationListAdapter extends BaseAdapter<MessageListBean.ContentBean> implements EasyMessageCopyRead.IsAreadyRead {

    Context mContext;
    private int clickPosition;

    public MessageLightUpNotificationListAdapter(@NonNull Context context, @NonNull List<MessageListBean.ContentBean> datas, int layoutResId) {
        super(context, datas, layoutResId);
        this.mContext = context;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final MessageListBean.ContentBean data, final int position) {

        clickPosition = position;

        easyMessageRead = new EasyMessageCopyRead(mContext, this);

        ImageView redSpot = holder.itemView.findViewById(R.id.iv_red_spot);
        // Only isRead == 1 hides the red spot; any other value shows it.
        if (data.getIsRead() == 1) {
            redSpot.setVisibility(View.GONE);
        } else {
            redSpot.setVisibility(View.VISIBLE);
        }

        NiceImageView iconImg = holder.itemView.findViewById(R.id.item_light_up_notice_img_icon);
        TextView nicknameTv = holder.itemView.findViewById(R.id.item_light_up_notice_tv_nickname);
        TextView contentTv = holder.itemView.findViewById(R.id.item_light_up_notice_tv_content);
        TextView timeTv = holder.itemView.findViewById(R.id.item_light_up_notice_tv_time);

        contentTv.setText(data.getContent());
        timeTv.setText(data.getCreateTime() + "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remember which item was clicked so isAlreadyRead marks the right one
                clickPosition = position;
                // The read report goes out before the details screen opens. Its result arrives in
                // isAlreadyRead.
                easyMessageRead.noticeRead(data.getId() + "");
                SupplyActivityDetails.startActivity(mContext, data.getId());
            }
        });
    }

    /**
     * Recreated on every bind, with this adapter as its read callback.
     */
    EasyMessageCopyRead easyMessageRead;

    @Override
    public void isAlreadyRead() {
        // Marks the item at clickPosition as read and redraws the whole list so its red spot
        // disappears. An empty list is left as it is.
        List<MessageListBean.ContentBean> list = getListData();
        if (!CommonUtil.isEmpty(list)) {
            MessageListBean.ContentBean data = list.get(clickPosition);
            data.setIsRead(1);
        }
        notifyDataSetChanged();
    }
}
