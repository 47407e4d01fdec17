/*
 * Binds each post of a typed list: avatar, name, title, type label, share and collection counts,
 * expert and VIP badges, and a pin flag. The media area shows either a NiceVideoPlayer with its
 * own TxVideoPlayerController or a nested three-column grid of photos built from a comma-separated
 * string, and hides both when neither is present. Tapping the row opens
 * FourLeisureShareDetailsActivity with the post's publish id and type title. Releasing a touch on
 * the photo grid does the same, because it forwards to the row click.
 */
package com.soldanor.gzq.mould.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.home.FourLeisureShareDetailsActivity;
import com.soldanor.gzq.mould.adapter.home.NewGroupInfoDetailsPhontoAdapter;
import com.soldanor.gzq.mould.network.FourLeisureTypeList.FourLeisureTypeListBean;
import com.shehuan.niv.NiceImageView;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.ArrayList;
import java.util.List;

public class FreeMachineFragmentAdapter extends BaseQuickAdapter<FourLeisureTypeListBean.ContentBean, BaseViewHolder> {
    public FreeMachineFragmentAdapter(int layoutResId, @Nullable List<FourLeisureTypeListBean.ContentBean> data) {
        super(layoutResId, data);
    }
     /**
      * Replaced by a new NewGroupInfoDetailsPhontoAdapter on each photo-row bind, so after
      * scrolling it refers only to the grid bound last.
      */
     NewGroupInfoDetailsPhontoAdapter phontoAdapter;

    @Override
    protected void convert(BaseViewHolder holder, FourLeisureTypeListBean.ContentBean data) {
        NiceImageView item_activity_four_leuisure_layout_img_avatar=holder.itemView.findViewById(R.id.item_activity_four_leuisure_layout_img_avatar);
        ImageView item_gz_icon=holder.itemView.findViewById(R.id.activity_group_info_details_img_v);//VIP图标
        ImageView item_llny_icon=holder.itemView.findViewById(R.id.activity_group_info_details_img_zhuan);//专家图标
        TextView item_activity_four_leuisure_layout_tv_nickname=holder.itemView.findViewById(R.id.item_activity_four_leuisure_layout_tv_nickname);// 用户名
        TextView item_activity_four_leuisure_layout_tv_title=holder.itemView.findViewById(R.id.item_activity_four_leuisure_layout_tv_title);// 标题
        TextView dialog_reward_tv_pay=holder.itemView.findViewById(R.id.dialog_reward_tv_pay);// 类型
        TextView item_activity_four_leuisure_layout_tv_share_num=holder.itemView.findViewById(R.id.item_activity_four_leuisure_layout_tv_share_num);////分享数
        TextView item_activity_four_leuisure_layout_tv_collection=holder.itemView.findViewById(R.id.item_activity_four_leuisure_layout_tv_collection);//// 收藏数
        ImageView iv_flag=holder.itemView.findViewById(R.id.iv_flag);//// 置顶标
        RecyclerView item_activity_four_leuisure_layout_list_img = holder.itemView.findViewById(R.id.rv_photo);//图片集合
        NiceVideoPlayer item_activity_four_leuisure_video=holder.itemView.findViewById(R.id.nice_video_player);//视频
        // Black shows while the avatar loads, blue on a failed load, and red when the avatar URL
        // is null.
        RequestOptions options1 = new RequestOptions()
                .placeholder(new ColorDrawable(Color.BLACK))
                .error(new ColorDrawable(Color.BLUE))
                .fallback(new ColorDrawable(Color.RED));
        Glide.with(mContext).load(data.getAvatar()).apply(options1).into(item_activity_four_leuisure_layout_img_avatar);
        item_activity_four_leuisure_layout_tv_nickname.setText(data.getNickname());
        item_activity_four_leuisure_layout_tv_title.setText(data.getIdleTitle());
        dialog_reward_tv_pay.setText(data.getIdleTypeTitle());
        // The leading "" makes setText receive text instead of a number it would treat as a
        // resource id; the trailing "" adds nothing.
        item_activity_four_leuisure_layout_tv_share_num.setText(""+data.getShareNum()+"");
        item_activity_four_leuisure_layout_tv_collection.setText(""+data.getCollectionNum());
        // Badges are switched by visibility rather than by image: 0 hides a badge and any other
        // value shows it, and both badges are set on every bind so recycled rows do not keep old
        // badges.
        if (data.getIsExpert()==0){
            item_llny_icon.setVisibility(View.GONE);
        }else {
            item_llny_icon.setVisibility(View.VISIBLE);
        }
        if (data.getIsVip()==0){
            item_gz_icon.setVisibility(View.GONE);
        }else {
            item_gz_icon.setVisibility(View.VISIBLE);
        }
        // With a video present the grid is hidden. The other branches hide the video player, and
        // a row with neither hides both.
        if (data.getIdleVideos()!=null&&!"".equals(data.getIdleVideos())){
            item_activity_four_leuisure_layout_list_img.setVisibility(View.GONE);
            item_activity_four_leuisure_video.setVisibility(View.VISIBLE);
            // A new controller is built on each bind, and the same video URL is handed to Glide as
            // the source for the controller's cover image.
            item_activity_four_leuisure_video.setUp(data.getIdleVideos(), null);
            TxVideoPlayerController controller = new TxVideoPlayerController(mContext);
            controller.setTitle("视频播放");
            Glide.with(mContext).load(data.getIdleVideos()).into(controller.imageView());
            item_activity_four_leuisure_video.setController(controller);
        }else if (data.getIdlePhotos()!=null&&!"".equals(data.getIdlePhotos())){
            item_activity_four_leuisure_video.setVisibility(View.GONE);
            // Splitting "a.jpg,b.jpg" yields two entries, one grid row. A string made only of
            // commas, such as ",", yields zero entries because split drops trailing empty strings,
            // and the size check below then hides the grid.
            String[] imgs = data.getIdlePhotos().split(",");
            List<String> imglist = new ArrayList<>();
            for (int i = 0;i<imgs.length;i++){
                imglist.add(imgs[i]);
            }
            if (imglist.size()>0){
                item_activity_four_leuisure_layout_list_img.setVisibility(View.VISIBLE);
            }else {
                item_activity_four_leuisure_layout_list_img.setVisibility(View.GONE);
            }
            // A new three-column layout manager and adapter are attached on every bind, so the
            // grid shows this post's photos and not those of the row the view was recycled from.
            item_activity_four_leuisure_layout_list_img.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
            phontoAdapter = new NewGroupInfoDetailsPhontoAdapter(R.layout.item_photo, imglist, mContext);
            item_activity_four_leuisure_layout_list_img.setNestedScrollingEnabled(true);
            item_activity_four_leuisure_layout_list_img.setAdapter(phontoAdapter);
            phontoAdapter.notifyDataSetChanged();
            // Returning false leaves the grid's own touch handling intact; only ACTION_UP is
            // forwarded, so a tap anywhere on the grid opens the same details screen as the row.
            item_activity_four_leuisure_layout_list_img.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP)
                        holder.itemView.performClick();//RecyclerView消耗掉了Item的点击事件，需要手动performClick()
                    return false;
                }
            });
        }else {
            item_activity_four_leuisure_layout_list_img.setVisibility(View.GONE);
            item_activity_four_leuisure_video.setVisibility(View.GONE);
        }
        // Pinned posts (isIsTopping true) show iv_flag; all others hide it, which resets recycled
        // rows.
        boolean isTopping=data.isIsTopping();
        if (isTopping==true){
            iv_flag.setVisibility(View.VISIBLE);
        }else {
            iv_flag.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both extras are sent as Strings: a publish id of 42 goes in as "42", and a null
                // type title as "null".
                mContext.startActivity(new Intent(mContext, FourLeisureShareDetailsActivity.class).putExtra("id",""+data.getPublishId()).putExtra("type",""+data.getIdleTypeTitle()));

            }
        });
    }
}
