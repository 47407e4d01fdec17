/*
 * Binds one history-release item per row, writing its content, creation time and three counters
 * (views, collections, shares) into TextViews, with no click handling.
 */
package com.soldanor.gzq.mould.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.adapter.base.BaseAdapter;
import com.soldanor.gzq.mould.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.network.ExpertsListHistoryRelease.ExpertsListHistoryReleaseBean;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class ExpertListHistoryReleaseAdapter extends BaseAdapter<ExpertsListHistoryReleaseBean> {

    /**
     * layoutRes must contain the fragment_history_release_item_text_* ids looked up in
     * onBindViewHolder, or the setText calls run on a null view.
     */
    public ExpertListHistoryReleaseAdapter(@NonNull Context context, @NonNull List<ExpertsListHistoryReleaseBean> data, int layoutRes) {
        super(context, data, layoutRes);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, ExpertsListHistoryReleaseBean data, int i) {


        NiceImageView fragment_history_release_item_text_img_icon = holder.itemView.findViewById(R.id.fragment_history_release_item_text_img_icon);//头像
        TextView fragment_history_release_item_text_tv_content = holder.itemView.findViewById(R.id.fragment_history_release_item_text_tv_content);//内容
        TextView fragment_history_release_item_text_tv_time = holder.itemView.findViewById(R.id.fragment_history_release_item_text_tv_time);////时间
        TextView fragment_history_release_item_text_tv_see_num = holder.itemView.findViewById(R.id.fragment_history_release_item_text_tv_see_num);////查看数量
        TextView fragment_history_release_item_text_tv_collection_num = holder.itemView.findViewById(R.id.fragment_history_release_item_text_tv_collection_num);

        TextView fragment_history_release_item_text_tv_share_num = holder.itemView.findViewById(R.id.fragment_history_release_item_text_tv_share_num);


        // Content is set as it comes, so a null content leaves the view empty.
        fragment_history_release_item_text_tv_content.setText(data.getContent());
        // The time is shown as received, with no formatting. The "" prefix here and on the
        // counters makes setText get text rather than a number it would treat as a resource id,
        // and a null value shows as the word null.
        fragment_history_release_item_text_tv_time.setText(""+data.getCreate_time());
        fragment_history_release_item_text_tv_see_num.setText(""+data.getScan_count());

        fragment_history_release_item_text_tv_collection_num.setText(""+data.getCollection());
        fragment_history_release_item_text_tv_share_num.setText(""+data.getShare_count());


    }

}
