/*
 * Binds each MovingBean to a list row: text, avatar, VIP and expert badges, then one of three
 * media states chosen from the photos and videos strings. The states are a three-column photo
 * grid, a video player, or nothing. The grid gets a fresh GroupInfoPhontoAdapter built from the
 * comma-separated photo string. Touches that end on the grid are passed to the row, so tapping a
 * photo also fires the row's click. A row click reads the stored "token", checks it with
 * CheckUtil.isLogin, and opens GroupInfoDetailsActivity with the publish id, or LoginActivity when
 * the check fails. NiceVideoPlayerManager's current player is released whenever this row's player
 * is that player, so a recycled row never keeps playing an earlier item's video.
 */
package com.soldanor.gzq.mould.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.login.LoginActivity;
import com.soldanor.gzq.mould.activity.release.GroupInfoDetailsActivity;
import com.soldanor.gzq.mould.adapter.base.BaseAdapter;
import com.soldanor.gzq.mould.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.network.Moving.MovingBean;
import com.soldanor.gzq.mould.util.CheckUtil;
import com.soldanor.gzq.mould.util.bean.PhotoNormalBean;
import com.heima.easysp.SharedPreferencesUtils;
import com.shehuan.niv.NiceImageView;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GroupInfoAdapter extends BaseAdapter<MovingBean> {
    /**
     * Same list reference that is handed to the base adapter; the media branch reads photos
     * through it by position instead of through data.
     */
    List<MovingBean> listData;

    public GroupInfoAdapter(@NonNull Context context, @NonNull List<MovingBean> list, int layoutId) {
        super(context, list, layoutId);
        listData = list;

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, MovingBean data, final int position) {
        TextView item_group_info_tv_content = (TextView) holder.getView(R.id.item_group_info_tv_content);
        TextView item_group_info_tv_nickname = (TextView) holder.getView(R.id.item_group_info_tv_nickname);
        TextView item_group_info_tv_shareNum = (TextView) holder.getView(R.id.item_group_info_tv_shareNum);
        TextView item_group_info_tv_seeNum = (TextView) holder.getView(R.id.item_group_info_tv_seeNum);
        NiceImageView imag_avatar = (NiceImageView) holder.getView(R.id.item_group_info_imag_avatar);
        ImageView item_group_info_img_zhuan = (ImageView) holder.getView(R.id.item_group_info_img_zhuan);
        ImageView item_group_info_img_v = (ImageView) holder.getView(R.id.item_group_info_img_v);
        item_group_info_tv_content.setText(data.getLifeTheme());
        item_group_info_tv_nickname.setText(data.getNickname());
        // Appending "" hands setText a String; if the count is an int, passing it bare would pick
        // the overload that treats it as a string resource id.
        item_group_info_tv_shareNum.setText(data.getShareNum()+"");
        item_group_info_tv_seeNum.setText(data.getSeeNum()+"");
        Glide.with(mContext).load(data.getAvatar()).into(imag_avatar);

        // The flag must be non-null because equals is called on it; only "1" shows the VIP badge,
        // and any other value hides it, which also resets recycled rows.
        if(data.getIsVip().equals("1")){
            item_group_info_img_v.setVisibility(View.VISIBLE);
        }else{
            item_group_info_img_v.setVisibility(View.GONE);
        }
        // Only "2" shows the expert badge; like the VIP flag, this value must be non-null.
        if(data.getIsExpert().equals("2")){
            item_group_info_img_zhuan.setVisibility(View.VISIBLE);
        }else{
            item_group_info_img_zhuan.setVisibility(View.GONE);
        }

        RecyclerView rv = (RecyclerView) holder.getView(R.id.item_group_info_rv);
        NiceVideoPlayer mVideoPlayer = holder.itemView.findViewById(R.id.nice_video_player);
        // Photos take priority: a non-empty photos string shows the grid and hides the player even
        // if a video is also set.
        if (!TextUtils.isEmpty(listData.get(position).getPhotos())) {
            List<PhotoNormalBean> photoListDate = new ArrayList<>();
            String photos = listData.get(position).getPhotos();
            // For example "a.jpg,b.jpg" yields two PhotoNormalBean entries in that order;
            // String.split drops trailing empty pieces, so "a.jpg," yields one.
            String arr[] = photos.split(",");
            List<String> photoNinDate = Arrays.asList(arr);
            rv.setVisibility(View.VISIBLE);
            for (int i = 0; i < photoNinDate.size(); i++) {
                PhotoNormalBean photoBean = new PhotoNormalBean();
                photoBean.setStrPath(photoNinDate.get(i));
                photoListDate.add(photoBean);
            }
            mVideoPlayer.setVisibility(View.GONE);
            // A new layout manager and adapter are set on every bind, so a recycled row cannot
            // show the previous item's photos.
            rv.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
            GroupInfoPhontoAdapter mAdapter = new GroupInfoPhontoAdapter(mContext,photoListDate,R.layout.item_photo);

            rv.setAdapter(mAdapter);
            rv.setFocusable(false);

            mAdapter.notifyDataSetChanged();

            rv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    // Only ACTION_UP triggers the row click. Returning false leaves the event
                    // unconsumed, so the grid and the photo click listeners still receive it.
                    if (action == MotionEvent.ACTION_UP) {
                        //把点击交给整个条目
                        holder.itemView.performClick();
                    }
                    return false;
                }
            });

        } else {
            // With neither photos nor a video, both the grid and the player are hidden.
            if (data.getVideos() == null || "".equals(data.getVideos())) {
                rv.setVisibility(View.GONE);
                mVideoPlayer.setVisibility(View.GONE);
                // The player in this row may be the one currently playing for a previous item;
                // releasing it stops that playback now that the row shows no video.
                if(mVideoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()){
                    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                }
            } else {
                rv.setVisibility(View.GONE);
                mVideoPlayer.setVisibility(View.VISIBLE);
                // Release happens before setUp so the shared manager no longer points at this
                // player while it is switched to the new URL.
                if(mVideoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()){
                    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                }
                mVideoPlayer.setUp(data.getVideos(), null);
                TxVideoPlayerController controller = new TxVideoPlayerController(mContext);
                controller.setTitle("视频播放");
                // The video URL itself is given to Glide as the source for the controller's cover
                // image.
                Glide.with(mContext).load(data.getVideos()).into(controller.imageView());
                mVideoPlayer.setController(controller);
            }
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read at click time, not bind time, so logging in after the list
                // appears takes effect without rebinding.
                boolean isToken = CheckUtil.isLogin(SharedPreferencesUtils.init(mContext).getString("token"));
                if (isToken) {

                    mContext.startActivity(new Intent(mContext,GroupInfoDetailsActivity.class)
                            .putExtra("groupId",data.getPublishId() ));

                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }



            }
        });




    }
}
