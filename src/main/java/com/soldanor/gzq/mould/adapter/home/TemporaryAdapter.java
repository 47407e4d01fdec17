/*
 * Binds job-post rows showing an avatar, a nickname, a relative creation time, a salary range, the
 * post, the distance and the district, and opens a detail screen chosen by the type given to the
 * constructor. Every displayed field is set in both branches of its condition, so recycled rows
 * never show stale values. Salary, distance and the top flag each have a special case: a
 * negotiable label when both salary bounds are 0, kilometres or metres by distance, and a flag
 * image only for topped posts.
 */
package com.soldanor.gzq.mould.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.home.RecruitmentDetailsActivity;
import com.soldanor.gzq.mould.adapter.base.BaseAdapter;
import com.soldanor.gzq.mould.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.bean.home.TemporaryBean;
import com.soldanor.gzq.mould.fragment.home.JobHuntingDetailsActivity;
import com.soldanor.gzq.mould.util.home.TimeUtils;

import java.util.List;

public class TemporaryAdapter  extends BaseAdapter<TemporaryBean.ContentBean> {
    double longitude;
    double latitude;
    //type决定点击条目后跳转的详情页
    int type;

    /**
     * type is kept for the click handler: 1 selects the recruitment detail screen, and every other
     * value selects the job-hunting detail screen.
     */
    public TemporaryAdapter(@NonNull Context context, @NonNull List<TemporaryBean.ContentBean> data, int layoutResId, double longitude, double latitude,int type) {
        super(context, data, layoutResId);
        this.longitude = longitude;
        this.latitude = latitude;
        this.type= type;
    }
    @Override
    public void onBindViewHolder(BaseViewHolder holder, final TemporaryBean.ContentBean data, int position) {
        // Views are looked up on each bind rather than cached in the holder.
        ImageView item_my_collection_offers_img_avatar = holder.itemView.findViewById(R.id.item_my_collection_offers_img_avatar);
        TextView item_my_collection_offers_tv_num = holder.itemView.findViewById(R.id.item_my_collection_offers_tv_nickname);
        TextView item_my_collection_offers_tv_time = holder.itemView.findViewById(R.id.item_my_collection_offers_tv_time);
        TextView item_my_collection_offers_tv_money = holder.itemView.findViewById(R.id.item_my_collection_offers_tv_money);
        TextView item_my_collection_offers_tv_post = holder.itemView.findViewById(R.id.item_my_collection_offers_tv_post);
        TextView item_my_collection_offers_tv_distance = holder.itemView.findViewById(R.id.item_my_collection_offers_tv_distance);
        TextView item_my_collection_offers_tv_city = holder.itemView.findViewById(R.id.item_my_collection_offers_tv_city);
        ImageView iv_flag = holder.itemView.findViewById(R.id.iv_flag);
        LinearLayout ll_location = holder.itemView.findViewById(R.id.ll_location);
        // TextUtils.isEmpty treats null and "" alike, and both load the bundled default icon,
        // replacing any image a recycled row showed.
        if(!TextUtils.isEmpty(data.getAvatar())){
            Glide.with(mContext).load(data.getAvatar()).into(item_my_collection_offers_img_avatar);
        }else {
            Glide.with(mContext).load(R.mipmap.ic_base_default_icon).into(item_my_collection_offers_img_avatar);
        }
        item_my_collection_offers_tv_num.setText(data.getNickname());

        item_my_collection_offers_tv_time.setText(TimeUtils.formatSomeAgoTwo(data.getCreateTime()));

        // The negotiable text appears only when both bounds are 0; a 0 lower bound with a nonzero
        // upper bound still shows a range, e.g. 0 and 300 give "0-300/天".
        if(data.getApplyMinSalary()==0&&data.getApplyMaxSalary()==0){
            item_my_collection_offers_tv_money.setText("薪资面议");
        }else {
            item_my_collection_offers_tv_money.setText(data.getApplyMinSalary()+"-"+data.getApplyMaxSalary()+"/天");

        }
        // The flag uses the top icon only for topped posts; GONE otherwise also removes its space
        // from the row.
        if(data.isIsTopping())
        {
            iv_flag.setVisibility(View.VISIBLE);
             iv_flag.setImageResource(R.drawable.icon_top);
        }else{
            iv_flag.setVisibility(View.GONE);
        }

        item_my_collection_offers_tv_post.setText(data.getApplyPost());
        // Above 1000 the value is shown in km with two decimals: 1234 divided by 10 rounds to 123,
        // and 123/100d gives "1.23km". Exactly 1000 falls to the metre branch and shows "1000.0m".
        if(data.getDistance()>1000){
            item_my_collection_offers_tv_distance.setText(Math.round(data.getDistance()/10)/100d+"km");

        }else{
            // Rounds to two decimals in metres, e.g. 856 times 100 is 85600, and dividing by 100d
            // gives "856.0m".
            item_my_collection_offers_tv_distance.setText( Math.round(data.getDistance()*100)/100d+"m");

        }
        item_my_collection_offers_tv_city.setText(data.getDistrict());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // type is read when the click happens; 1 passes the publish id as jobId to
               // RecruitmentDetailsActivity, while 2 and any other value both open
               // JobHuntingDetailsActivity and differ only in the title extra.
               if(type==1){
                   mContext.startActivity(new Intent(mContext,RecruitmentDetailsActivity.class).putExtra("jobId",data.getPublishId()));
               }else if(type==2){
                   mContext.startActivity(new Intent(mContext, JobHuntingDetailsActivity.class)
                           .putExtra("title","求职详情").putExtra("jobId",data.getPublishId()));

               }else{
                   mContext.startActivity(new Intent(mContext, JobHuntingDetailsActivity.class)
                           .putExtra("title","求职详情(临时工)").putExtra("jobId",data.getPublishId()));
               }


            }
        });
    }

}
