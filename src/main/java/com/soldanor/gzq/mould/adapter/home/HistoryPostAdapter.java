/*
 * Binds a mixed list of history posts to a RecyclerView, choosing a row layout by each item's
 * numeric type: demands, supplies, job posts, skill data, skill videos, questions, group or
 * daily-life posts, and idle shares. The constructor registers each type code with a layout, and
 * `convert` looks up the child views for that layout and fills them from one
 * `HistoryPostBean.ContentBean`. `convert` also sets a click listener that opens the matching
 * detail activity with the post's `publishId`. Rows are recycled, so every branch sets visibility
 * in both directions. Each view shows only what the current bean provides.
 */
package com.soldanor.gzq.mould.adapter.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.home.DemandDetailsActivity;
import com.soldanor.gzq.mould.activity.home.FourLeisureShareDetailsActivity;
import com.soldanor.gzq.mould.activity.home.QuestionDetailsActivity;
import com.soldanor.gzq.mould.activity.home.RecruitmentDetailsActivity;
import com.soldanor.gzq.mould.activity.home.SkillDataDetailActivity;
import com.soldanor.gzq.mould.activity.home.VideoDetailsActivity;
import com.soldanor.gzq.mould.activity.me.SupplyActivityDetails;
import com.soldanor.gzq.mould.activity.release.GroupInfoDetailsActivity;
import com.soldanor.gzq.mould.adapter.GroupInfoPhontoAdapter;
import com.soldanor.gzq.mould.bean.home.HistoryPostBean;
import com.soldanor.gzq.mould.fragment.home.JobHuntingDetailsActivity;
import com.soldanor.gzq.mould.util.CommonUtil;
import com.soldanor.gzq.mould.util.RotateTextView;
import com.soldanor.gzq.mould.util.bean.PhotoNormalBean;
import com.soldanor.gzq.mould.util.home.TimeUtils;
import com.shehuan.niv.NiceImageView;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Extends the multi-item adapter from the BaseRecyclerViewAdapterHelper library, which picks a
 * layout for each position from the item's type code. The layout comes from the mapping registered
 * through `addItemType` in the constructor.
 */
public class HistoryPostAdapter extends BaseMultiItemQuickAdapter<HistoryPostBean.ContentBean, BaseViewHolder> {
    /**
     * Set once by the constructor and read on every bind. It decides whether the shared
     * display-time label is shown for all rows.
     */
    boolean isShowTime=false;
    /**
     * The list passed in becomes the adapter's data. The type-to-layout registrations below must
     * be complete before the list is first drawn, because a type code with no registered layout
     * has no view to inflate.
     */
    public HistoryPostAdapter(List<HistoryPostBean.ContentBean> data , boolean isShowTime) {
        super(data);
        this.isShowTime=isShowTime;
        // Type codes are keys, not positions, so registration order does not matter. For example,
        // 7 is registered after 8 and 9.
        addItemType(1,R.layout.item_home_demand);   //发布需求
        addItemType(2, R.layout.fragment_history_release_item_location);     //技术供应
        addItemType(3,R.layout.item_my_collection_offers);   //普通的招聘
        // Types 3, 5 and 6 share one layout, so a single switch branch in `convert` fills all
        // three. Only the click target differs between them.
        addItemType(5, R.layout.item_my_collection_offers);    // 普通的求职
        addItemType(6, R.layout.item_my_collection_offers);     //临时工
        addItemType(8, R.layout.item_skill_data);       //技能资料
        addItemType(9, R.layout.item_videos);          //技能视频
        // Types 7 and 8 both use the skill-data layout, and the two switch cases fill it the same
        // way.
        addItemType(7, R.layout.item_skill_data);       //技能资料
        addItemType(10, R.layout.item_skill_question); //技能问题
        addItemType(11, R.layout.item_group_info);        //每日生活/圈子资讯
        addItemType(12, R.layout.item_activity_four_leuisure_layout);        //4闲分享
    }

    /**
     * Called for each visible position, including when a recycled holder is reused. Anything a
     * branch leaves unset keeps the value from the row that last used that view.
     */
    @Override
    protected void convert(BaseViewHolder holder, HistoryPostBean.ContentBean bean) {
        // The display-time label is looked up before the switch, so every registered layout is
        // expected to include `tv_display_time`.
        TextView tv_display= (TextView) holder.itemView.findViewById(R.id.tv_display_time);

        // Both branches are needed. Without the GONE branch, a recycled row would keep the time
        // text from an earlier bind.
        if (isShowTime) {
            tv_display.setVisibility(View.VISIBLE);
            tv_display.setText(bean.getDisplay());
        }else{
            tv_display.setVisibility(View.GONE);
        }
        // The view type of the holder selects the branch. It comes from the item type that the
        // base adapter read for this position.
        switch (holder.getItemViewType()) {
            case 1://需求：标题，首张照片（没有照片时取视频首张截图），类型，时间，距离
                NiceImageView demand_icon = (NiceImageView)holder.itemView.findViewById(R.id.item_home_demand_icon);
                TextView demand_tv_title = (TextView) holder.itemView.findViewById(R.id.item_home_demand_tv_title);
                TextView demand_tv_type = (TextView)holder.itemView.findViewById(R.id.item_home_demand_tv_type);
                TextView demand_tv_distance = (TextView)holder.itemView.findViewById(R.id.item_home_demand_tv_distance);
                TextView demand_tv_time = (TextView)holder.itemView.findViewById(R.id.item_home_demand_tv_time);

                demand_tv_title.setText(bean.getDemandTitle()+"");

                // Image choice follows a fixed order: a default icon when both photo fields are
                // empty, otherwise the first photo, and only when there are no photos the first
                // video screenshot.
                if (TextUtils.isEmpty(bean.getDemandPhotos())&& TextUtils.isEmpty(bean.getDemandFirstVideoPhotos())){
                    Glide.with(mContext).load(R.mipmap.ic_base_default_icon).into(demand_icon);
                } else if (!TextUtils.isEmpty(bean.getDemandPhotos())){
                    // The photo field is a comma-separated list of URLs, and only the first entry
                    // is shown as the thumbnail.
                    String[]  photo = bean.getDemandPhotos().split(",");
                    Glide.with(mContext).load(photo[0]).into(demand_icon);
                }else {
                    String[]  photo=  bean.getDemandFirstVideoPhotos().split(",");
                    Glide.with(mContext).load(photo[0]).into(demand_icon);
                }
              // When the type title is null, neither the background nor the text is changed. A
              // recycled row then keeps the badge from its previous item.
              if (bean.getDemandTypeTitle()!=null){
                  // Five known type titles each get their own colored badge background, and any
                  // other title falls through to the gray one.
                  if ("加工".equals(bean.getDemandTypeTitle())) {
                      demand_tv_type.setBackgroundResource(R.drawable.shape_item_demand_green);
                  } else if (bean.getDemandTypeTitle().equals("模具")) {
                      demand_tv_type.setBackgroundResource(R.drawable.shape_item_demand_zong);
                  } else if (bean.getDemandTypeTitle().equals("编程")){
                      demand_tv_type.setBackgroundResource(R.drawable.shape_item_demand_blue);
                  } else if (bean.getDemandTypeTitle().equals("设计")) {
                      demand_tv_type.setBackgroundResource(R.drawable.shape_item_demand_red);
                  } else if (bean.getDemandTypeTitle().equals("外购")) {
                      demand_tv_type.setBackgroundResource(R.drawable.shape_item_demand_origin);
                  }else {
                      demand_tv_type.setBackgroundResource(R.drawable.shape_item_demand_gray);
                  }
                  demand_tv_type.setText(bean.getDemandTypeTitle()+"");
              }

                // The creation time is passed to `TimeUtils.formatSomeAgoTwo`, and the formatted
                // result is shown in place of the raw value.
                demand_tv_time.setText(TimeUtils.formatSomeAgoTwo(bean.getCreateTime()));

                // Distances above 1000 are shown in km with two decimals. For example, 2340
                // divided by 10 is 234, which rounds to 234, and 234.0 divided by 100 gives
                // "2.34km".
                if (bean.getDistance() > 1000) {
                    // Dividing by 10, rounding, and then dividing by 100 keeps two decimal places
                    // of the km value. The cast to double makes the last division produce a
                    // fraction rather than truncate.
                    double distance = (double) Math.round(bean.getDistance()/10);
                    demand_tv_distance.setText(distance / 100 + "km");
                } else {
                    double distance = (double) Math.round(bean.getDistance() * 100);
                    demand_tv_distance.setText(distance / 100 + "m");
                }

                // The listener closes over this bind's bean and is replaced on every bind. A tap
                // therefore always opens the post the row currently shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mContext.startActivity(new Intent(mContext, DemandDetailsActivity.class)
                                .putExtra("demandId", bean.getPublishId()));
                    }
                });
                break;
            case 2://技术供应：首张照片（没有照片时取视频首张截图），logo，名称，标题，时间，距离

                NiceImageView ima_photos=(NiceImageView)holder.itemView.findViewById(R.id.fragment_history_release_item_location_img_photos);
                NiceImageView img_logo=(NiceImageView)holder.itemView.findViewById(R.id.fragment_history_release_item_location_img_logo);
                TextView tv_tech_name=(TextView)holder.itemView.findViewById(R.id.fragment_history_release_item_location_tv_tech_name);
                TextView tv_title=(TextView)holder.itemView.findViewById(R.id.fragment_history_release_item_location_tv_title);
                TextView tv_distance=(TextView)holder.itemView.findViewById(R.id.fragment_history_release_item_location_tv_distance);
                TextView tv_time=(TextView)holder.itemView.findViewById(R.id.fragment_history_release_item_location_tv_time);

                // Supply rows show a relative creation time produced by the same formatter as
                // demand rows.
                tv_time.setText(TimeUtils.formatSomeAgoTwo(bean.getCreateTime()));

                if (!"".equals(img_logo)){
                    Glide.with(mContext).load(bean.getTechLogo()).into(img_logo);
                }
                // Follows the same fallback order as demand rows, using the supply photo and
                // video-screenshot fields: default icon, then first photo, then first video
                // screenshot.
                if (TextUtils.isEmpty(bean.getSupplyPhotos())&& TextUtils.isEmpty(bean.getSupplyFirstVideoPhotos())){
                    Glide.with(mContext).load(R.mipmap.ic_base_default_icon).into(ima_photos);
                } else if (!TextUtils.isEmpty(bean.getSupplyPhotos())){
                    String[]  photo = bean.getSupplyPhotos().split(",");
                    Glide.with(mContext).load(photo[0]).into(ima_photos);
                }else {
                    String[]  photo=  bean.getSupplyFirstVideoPhotos().split(",");
                    Glide.with(mContext).load(photo[0]).into(ima_photos);
                }

                // Appending `""` turns a null tech name into the text "null" instead of passing
                // null to `setText`.
                tv_tech_name.setText(bean.getTechName()+"");
                tv_title.setText(bean.getSupplyTitle());
                // Unlike demand rows, no rounding is applied here. The km text is simply the
                // result of `getDistance()/1000`, so its precision depends on the getter's numeric
                // type.
                if(bean.getDistance()>1000){
                    tv_distance.setText(bean.getDistance()/1000+"km");
                }else{
                    tv_distance.setText(bean.getDistance()+"m");
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext, SupplyActivityDetails.class).putExtra("id", bean.getPublishId()));
                    }
                });

                break;
            // Temporary-worker, job-seeking and recruitment posts share one layout. Case labels
            // stacked without `break` fall through to the common body under case 3.
            case 6:  //临时工部分
            case 5: //求职部分
            case 3: //普通的招聘部分

                final ImageView img_avatar = (ImageView)holder.itemView.findViewById(R.id.item_my_collection_offers_img_avatar);
                TextView item_my_collection_offers_tv_nickname = (TextView)holder.itemView.findViewById(R.id.item_my_collection_offers_tv_nickname);
                TextView tv_time_recent=(TextView)holder.itemView.findViewById(R.id.item_my_collection_offers_tv_time);
                TextView item_my_collection_offers_tv_money = (TextView)holder.itemView.findViewById(R.id.item_my_collection_offers_tv_money);
                TextView item_my_collection_offers_tv_post = (TextView)holder.itemView.findViewById(R.id.item_my_collection_offers_tv_post);
                TextView item_my_collection_offers_tv_distance=(TextView)holder.itemView.findViewById(R.id.item_my_collection_offers_tv_distance);
                TextView item_my_collection_offers_tv_city = (TextView)holder.itemView.findViewById(R.id.item_my_collection_offers_tv_city);
                LinearLayout ll_location = (LinearLayout)holder.itemView.findViewById(R.id.ll_location);
                // A missing avatar loads the default icon instead of skipping the load. This
                // prevents a recycled row from showing another user's avatar.
                if (!TextUtils.isEmpty(bean.getAvatar())) {
                    Glide.with(mContext).load(bean.getAvatar()).into(img_avatar);
                } else {
                    Glide.with(mContext).load(R.mipmap.ic_base_default_icon).into(img_avatar);
                }
                item_my_collection_offers_tv_nickname.setText(bean.getNickname());
                tv_time_recent.setText(TimeUtils.formatSomeAgoTwo(bean.getCreateTime()));
                // When the minimum and maximum salary are both 0, fixed negotiable-salary text is
                // shown instead of the range.
                if (bean.getRecruitMinSalary() == 0 && bean.getRecruitMaxSalary() == 0) {
                    item_my_collection_offers_tv_money.setText("薪资面议");
                } else {
                    // Otherwise the text is `min-max/月`. For example, 5000 and 8000 display as
                    // "5000-8000/月".
                    item_my_collection_offers_tv_money.setText(bean.getRecruitMinSalary() + "-" + bean.getRecruitMaxSalary() + "/月");
                }
                item_my_collection_offers_tv_post.setText(bean.getRecruitPost());
                // Distance is shown with the same threshold and unrounded division as supply rows.
                if (bean.getDistance() > 1000) {
                    item_my_collection_offers_tv_distance.setText(bean.getDistance() / 1000 + "km");
                } else {
                    item_my_collection_offers_tv_distance.setText(bean.getDistance() + "m");
                }
                item_my_collection_offers_tv_city.setText(bean.getCity());
                // The listener chooses its target from `getType()` on the bean, not from the
                // holder's view type.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 3 opens recruitment details. Types 5 and 6 both open job-hunting
                        // details and differ only in the title extra. Any other value does nothing
                        // on tap.
                        if(bean.getType() == 3 ){
                            mContext.startActivity(new Intent(mContext, RecruitmentDetailsActivity.class)
                                    .putExtra("jobId",bean.getPublishId()));

                        } else  if(bean.getType() == 5 ){
                            mContext.startActivity(new Intent(mContext, JobHuntingDetailsActivity.class)
                                    .putExtra("title","求职详情")
                                    .putExtra("jobId",bean.getPublishId()));

                        } else if(bean.getType() == 6 ){
                            mContext.startActivity(new Intent(mContext, JobHuntingDetailsActivity.class)
                                    .putExtra("title","求职详情(临时工)")
                                    .putExtra("jobId",bean.getPublishId()));

                        }
                    }
                });
                break;
            // Type 7 shows the first info photo or the default icon, the title, the raw creation
            // time, and the view, collection and share counts.
            case 7: //技能资料 type 7
                NiceImageView niv_item_demand = (NiceImageView)holder.itemView.findViewById(R.id.niv_item_demand);
                TextView item_skill_data_tv_title = (TextView)holder.itemView.findViewById(R.id.item_skill_data_tv_title);
                TextView item_skill_data_tv_time = (TextView)holder.itemView.findViewById(R.id.item_skill_data_tv_time);
                TextView item_skill_data_tv_see_num = (TextView)holder.itemView.findViewById(R.id.item_skill_data_tv_see_num);
                TextView item_skill_data_tv_collection_num = (TextView)holder.itemView.findViewById(R.id.item_skill_data_tv_collection_num);
                TextView item_skill_data_tv_share_num = (TextView)holder.itemView.findViewById(R.id.item_skill_data_tv_share_num);

                if (TextUtils.isEmpty(bean.getInfoPhotos())) {
                    Glide.with(mContext).load(R.mipmap.ic_base_default_icon).into(niv_item_demand);
                } else {
                    String[] images = bean.getInfoPhotos().split(",");
                    Glide.with(mContext).load(images[0]).into(niv_item_demand);
                }

                item_skill_data_tv_title.setText(bean.getInfoTitle());
                // The creation time is shown as its raw value plus `""`, unlike the other types,
                // which format it with `TimeUtils`.
                item_skill_data_tv_time.setText(bean.getCreateTime() + "");
                item_skill_data_tv_see_num.setText(bean.getSeeNum() + "");
                item_skill_data_tv_collection_num.setText(bean.getCollectionNum() + "");
                item_skill_data_tv_share_num.setText(bean.getShareNum() + "");

                // Skill-data details receive the publish id as a String extra under `publishId`,
                // because of the `+ ""` concatenation.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent().putExtra("publishId", bean.getPublishId() + "").setClass(mContext, SkillDataDetailActivity.class));
                    }
                });

                break;
            // Type 8 fills the same skill-data layout, using the same fields and the same click
            // target as type 7.
            case 8://技能资料 type 8
                NiceImageView niv_item_demand2 = (NiceImageView)holder.itemView.findViewById(R.id.niv_item_demand);
                TextView skill_data_tv_title2 = (TextView)holder.itemView.findViewById(R.id.item_skill_data_tv_title);
                TextView skill_data_tv_time2 = (TextView)holder.itemView.findViewById(R.id.item_skill_data_tv_time);
                TextView skill_data_tv_see_num2 = (TextView)holder.itemView.findViewById(R.id.item_skill_data_tv_see_num);
                TextView skill_data_tv_collection_num2 = (TextView)holder.itemView.findViewById(R.id.item_skill_data_tv_collection_num);
                TextView skill_data_tv_share_num2 = (TextView)holder.itemView.findViewById(R.id.item_skill_data_tv_share_num);

                if (TextUtils.isEmpty(bean.getInfoPhotos())) {
                    Glide.with(mContext).load(R.mipmap.ic_base_default_icon).into(niv_item_demand2);
                } else {
                    String[] images = bean.getInfoPhotos().split(",");
                    Glide.with(mContext).load(images[0]).into(niv_item_demand2);
                }

                skill_data_tv_title2.setText(bean.getInfoTitle());
                skill_data_tv_time2.setText(bean.getCreateTime() + "");
                skill_data_tv_see_num2.setText(bean.getSeeNum() + "");
                skill_data_tv_collection_num2.setText(bean.getCollectionNum() + "");
                skill_data_tv_share_num2.setText(bean.getShareNum() + "");

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent().putExtra("publishId", bean.getPublishId() + "").setClass(mContext, SkillDataDetailActivity.class));
                    }
                });

                break;
            // Skill-video rows show a corner badge, the title, a play count and a cover image
            // taken from the first video-screenshot URL.
            case 9: //技能视频 type 9
                NiceImageView item_videos_img = (NiceImageView)holder.itemView.findViewById(R.id.item_videos_img);
                TextView item_videos_tv_title = (TextView)holder.itemView.findViewById(R.id.item_videos_tv_title);
                TextView item_videos_tv_play_num = (TextView)holder.itemView.findViewById(R.id.item_videos_tv_play_num);
                RotateTextView recommend_reward2 = ( RotateTextView)holder.itemView.findViewById(R.id.activity_apply_design_item_recommend_tv);

                // The badge view is rotated 45 degrees through the custom `RotateTextView` setter
                // before its background is chosen.
                recommend_reward2.setmDegrees(45);
                // A price of exactly 0 shows the free badge, and any other price shows the pay
                // badge.
                if (bean.getInfoPrice() == 0) {
                    recommend_reward2.setBackgroundResource(R.drawable.icon_free);
                } else {
                    recommend_reward2.setBackgroundResource(R.drawable.icon_pay);
                }
                item_videos_tv_title.setText(bean.getInfoTitle());
                item_videos_tv_play_num.setText(bean.getSeeNum() + "次观看");

                // With no screenshot, the default icon is shown. Otherwise the first entry of the
                // comma-separated list becomes the cover.
                if (TextUtils.isEmpty(bean.getFirstVideoPhotos())) {
                    Glide.with(mContext).load(R.mipmap.ic_base_default_icon).into(item_videos_img);
                } else {
                    String[] images = bean.getFirstVideoPhotos().split(",");
                    Glide.with(mContext).load(images[0]).into(item_videos_img);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent().putExtra("videoId", bean.getPublishId() + "").setClass(mContext, VideoDetailsActivity.class));
                    }
                });
                break;
            // Question rows show the asker's avatar, nickname, reward, title, question text and
            // counts. Below that they show either a photo grid or a single video player, never
            // both.
            case 10://技能问题 type 10  问答问题
                NiceImageView img = (NiceImageView) holder.itemView.findViewById(R.id.niv_header);
                // The avatar is loaded only when it is non-null. For a null avatar the image view
                // keeps whatever it held before.
                if (bean.getAvatar() != null) {
                    Glide.with(mContext).load(bean.getAvatar()).into(img);
                }
                holder.setText(R.id.tv_nickName, bean.getNickname());
                holder.setText(R.id.tv_reward_money, "悬赏"+ bean.getQuizRewardAmount() + "模豆");
                holder.setText(R.id.tv_title_type, bean.getQuizTitle());
                holder.setText(R.id.tv_title, bean.getQuiz());
                holder.setText(R.id.tv_share_num, bean.getShareNum()+"");
                holder.setText(R.id.tv_collection_num, bean.getCollectionNum()+"");
                holder.setText(R.id.tv_comment_num, bean.getCommentNum() + "人回答问题");
                RecyclerView recyclerView = holder.itemView.findViewById(R.id.rv_list);
                NiceVideoPlayer niceVideoPlayer = (NiceVideoPlayer) holder.getView(R.id.nice_video_player);
                // Both media views are hidden first. Each branch below then reveals at most one of
                // them, so a recycled row never shows stale media.
                recyclerView.setVisibility(View.GONE);
                niceVideoPlayer.setVisibility(View.GONE);
                // Photos take priority. The video URL is read only when the photo field is null or
                // empty.
                if (bean.getPhotos() !=null && !"".equals(bean.getPhotos())) {
                    recyclerView.setVisibility(View.VISIBLE);
                    niceVideoPlayer.setVisibility(View.GONE);

                    // Splitting can still produce zero entries. For example, "," splits into an
                    // empty array, which leaves `photos` empty.
                    String[] photosList = bean.getPhotos().split(",");
                    List<String> photos = new ArrayList<>();
                    for (int i = 0; i < photosList.length; i++) {
                        photos.add(photosList[i]);
                    }
                    // This check is what hides the grid in the zero-entry case above, even though
                    // the grid was just made visible.
                    if (photos.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                    }
                    // A new three-column vertical grid manager is attached on every bind,
                    // replacing the one from the holder's previous use.
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
                    // A new photo adapter is built for each bind and stored in the shared field.
                    // That field therefore refers only to the adapter of the most recently bound
                    // photo row.
                    phontoAdapter = new NewGroupInfoDetailsPhontoAdapter(R.layout.item_photo, photos, mContext);
                    recyclerView.setNestedScrollingEnabled(true);
                    recyclerView.setAdapter(phontoAdapter);

                    phontoAdapter.notifyDataSetChanged();
                }else {
                    // Reached only when there are no photos. An empty video URL hides both media
                    // views.
                    String videoUrl = bean.getVideos();
                    if (!CommonUtil.isEmpty(videoUrl)) {
                        recyclerView.setVisibility(View.GONE);
                        niceVideoPlayer.setVisibility(View.VISIBLE);

                        // If this player is the one the `NiceVideoPlayerManager` singleton
                        // currently tracks, it is released before being pointed at a new URL.
                        // Without this, a reused row could keep playing the previous item's video.
                        if (niceVideoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                        }
                        // The player is set up with the video URL and a null headers map, and then
                        // given a new `TxVideoPlayerController`.
                        niceVideoPlayer.setUp(videoUrl, null);
                        TxVideoPlayerController controller = new TxVideoPlayerController(mContext);
                        controller.setTitle("视频播放");
                        // The controller's cover image is loaded by Glide from the same URL as the
                        // video.
                        Glide.with(mContext).load(bean.getVideos()).into(controller.imageView());
                        niceVideoPlayer.setController(controller);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        niceVideoPlayer.setVisibility(View.GONE);

                    }
                }
                break;

            // Group-info and daily-life rows show content, nickname, counts, avatar, VIP and
            // expert marks, and then either a photo grid or a video.
            case 11://   圈子资讯、   每日生活
                TextView tv_content = holder.getView(R.id.item_group_info_tv_content);
                TextView tv_nickName = holder.getView(R.id.item_group_info_tv_nickname);
                TextView tv_share = holder.getView(R.id.item_group_info_tv_shareNum);
                TextView tv_see = holder.getView(R.id.item_group_info_tv_seeNum);
                NiceImageView tv_avatar = holder.getView(R.id.item_group_info_imag_avatar);

                ImageView img_zhuan = holder.getView(R.id.item_group_info_img_zhuan);
                ImageView img_v = holder.getView(R.id.item_group_info_img_v);
                tv_content.setText(bean.getLifeTheme());
                tv_nickName.setText(bean.getNickname());
                tv_share.setText(bean.getShareNum() + "");
                tv_see.setText(bean.getSeeNum() + "");
                Glide.with(mContext).load(bean.getAvatar()).into(tv_avatar);
                // Each mark is shown only when its flag is above 0. Both branches are set so
                // recycled rows are corrected.
                if (bean.getIsVip() > 0) {
                    img_v.setVisibility(View.VISIBLE);
                } else {
                    img_v.setVisibility(View.GONE);
                }
                if (bean.getIsExpert() > 0) {
                    img_zhuan.setVisibility(View.VISIBLE);
                } else {
                    img_zhuan.setVisibility(View.GONE);
                }
                // As in question rows, both media views start hidden, and at most one is revealed
                // below.
                RecyclerView item_group_info_rv = holder.getView(R.id.item_group_info_rv);
                NiceVideoPlayer nice_video_player = (NiceVideoPlayer) holder.itemView.findViewById(R.id.nice_video_player);
                item_group_info_rv.setVisibility(View.GONE);
                nice_video_player.setVisibility(View.GONE);
                Log.d("print-->","convert: ");

                // `CommonUtil.isEmpty` decides between photos and video. A non-empty photo string
                // always shows the grid, even if splitting yields no entries.
                if (!CommonUtil.isEmpty(bean.getLifePhotos())) {

                    // Each URL is wrapped in a `PhotoNormalBean` through `setStrPath`, because
                    // `GroupInfoPhontoAdapter` takes that bean type rather than plain strings.
                    List<PhotoNormalBean> result = new ArrayList<>();
                    String[] photosList = bean.getLifePhotos().split(",");
                    List<String> urls = Arrays.asList(photosList);
                    item_group_info_rv.setVisibility(View.VISIBLE);
                    for (int i = 0; i < urls.size(); i++) {
                        PhotoNormalBean item = new PhotoNormalBean();
                        item.setStrPath(urls.get(i));
                        result.add(item);
                    }
                    // A new grid manager and a local `GroupInfoPhontoAdapter` are created for each
                    // bind. Unlike the other photo rows, this adapter is not stored in the shared
                    // field.
                    item_group_info_rv.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
                    GroupInfoPhontoAdapter adapter = new GroupInfoPhontoAdapter(mContext, result, R.layout.item_photo);
                    item_group_info_rv.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }else {
                    // The video path mirrors the question row. It hides the grid, shows the
                    // player, releases it if it is the current player, and sets up a new
                    // controller whose cover is loaded from the video URL.
                    String videoUrl = bean.getLifeVideos();
                    if (!CommonUtil.isEmpty(videoUrl)) {
                        item_group_info_rv.setVisibility(View.GONE);
                        nice_video_player.setVisibility(View.VISIBLE);

                        if (nice_video_player == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                        }
                        nice_video_player.setUp(videoUrl, null);
                        TxVideoPlayerController controller = new TxVideoPlayerController(mContext);
                        controller.setTitle("视频播放");
                        Glide.with(mContext).load(videoUrl).into(controller.imageView());
                        nice_video_player.setController(controller);
                    } else {
                        item_group_info_rv.setVisibility(View.GONE);
                        nice_video_player.setVisibility(View.GONE);
                    }
                }

                // A group-info row dispatches on the bean's own `getType()` across every type
                // code. It can therefore open any kind of detail screen, not only group details.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each type uses the extra key its detail screen reads. Depending on the
                        // branch, the publish id is sent either as is or converted to a String
                        // with `+ ""`.
                        int type = bean.getType();
                        if (type == 1) { //需求
                            mContext.startActivity(new Intent().putExtra("demandId", bean.getPublishId()).setClass(mContext, DemandDetailsActivity.class));
                        } else if (type == 2) { //供应
                            mContext.startActivity( new Intent().putExtra("id", bean.getPublishId()).setClass(mContext, SupplyActivityDetails.class));
                        } else if (type == 3) { //招聘
                            mContext.startActivity(new Intent().putExtra("jobId", bean.getPublishId()).setClass(mContext, RecruitmentDetailsActivity.class));
                        } else if (type == 5 || type == 4) { //求职
                            mContext.startActivity(new Intent().putExtra("jobId", bean.getPublishId())
                                    .putExtra("title", "求职详情").setClass(mContext, JobHuntingDetailsActivity.class));
                        } else if (type == 6) { //临时工
                            mContext.startActivity( new Intent().putExtra("jobId", bean.getPublishId())
                                    .putExtra("title", "求职详情(临时工)").setClass(mContext, JobHuntingDetailsActivity.class));
                        } else if (type == 8 || type == 7) { //技能资料 type 7 8
                            mContext.startActivity(new Intent().putExtra("publishId", bean.getPublishId()).setClass(mContext, SkillDataDetailActivity.class));
                        } else if (type == 9) { //技能视频 type 9
                            // Types 9 and 10 send the id as a String. Type 11 opens group-info
                            // details under `groupId`. Type 12 also passes the idle type title.
                            mContext.startActivity( new Intent().putExtra("videoId",bean.getPublishId() + "").setClass(mContext, VideoDetailsActivity.class));
                        } else if (type == 10) { //技能问题 type 10   问答问题
                            mContext.startActivity( new Intent().putExtra("id", bean.getPublishId() + "").setClass(mContext, QuestionDetailsActivity.class));
                        } else if (type == 11) { //  圈子资讯、   每日生活
                            mContext.startActivity(new Intent().putExtra("groupId", bean.getPublishId()).setClass(mContext, GroupInfoDetailsActivity.class));
                        } else if (type == 12) { // 4、 闲 分享
                            mContext.startActivity(new Intent().putExtra("id", bean.getPublishId())
                                    .putExtra("type", bean.getIdleTypeTitle() + "").setClass(mContext, FourLeisureShareDetailsActivity.class));
                        }
                    }
                });

                break;
            // Idle-share rows show the avatar, nickname, title, type title, share and collection
            // counts, VIP and expert marks, and an optional photo grid.
            case 12: //4、闲 type 12

                final NiceImageView iv_avatar = holder.itemView.findViewById(R.id.item_activity_four_leuisure_layout_img_avatar);
                final ImageView img_v1 = holder.itemView.findViewById(R.id.activity_group_info_details_img_v);
                final ImageView img_zhuan1 = holder.itemView.findViewById(R.id.activity_group_info_details_img_zhuan);

                final TextView tv_nickname = holder.itemView.findViewById(R.id.item_activity_four_leuisure_layout_tv_nickname);
                TextView tv_idle_title = holder.itemView.findViewById(R.id.item_activity_four_leuisure_layout_tv_title);
                TextView tv_pay = holder.itemView.findViewById(R.id.dialog_reward_tv_pay);

                TextView tv_sharenum = holder.itemView.findViewById(R.id.item_activity_four_leuisure_layout_tv_share_num);
                TextView tv_collection = holder.itemView.findViewById(R.id.item_activity_four_leuisure_layout_tv_collection);
                final RecyclerView rv_photo = holder.itemView.findViewById(R.id.rv_photo);

                // Glide shows a black drawable while loading and a blue one when the load fails.
                // It shows a red one when the model is null, because the fallback drawable is used
                // for null models.
                RequestOptions options = new RequestOptions()
                        .placeholder(new ColorDrawable(Color.BLACK))
                        .error(new ColorDrawable(Color.BLUE))
                        .fallback(new ColorDrawable(Color.RED));

                // The avatar is loaded with these options, so a null avatar URL shows the red
                // fallback instead of the previous row's image.
                Glide.with(mContext).load(bean.getAvatar()).apply(options).into(iv_avatar);
                tv_nickname.setText(bean.getNickname());
                tv_idle_title.setText(bean.getIdleTitle());
                tv_pay.setText(bean.getIdleTypeTitle());
                tv_sharenum.setText(bean.getShareNum() + "");
                tv_collection.setText(bean.getCollectionNum() + "");
                // Unlike the group-info row, these marks are hidden only when the flag is exactly
                // 0. Any other value, including a negative one, shows them.
                if(bean.getIsExpert()==0){
                    img_zhuan1.setVisibility(View.GONE);
                }else{
                    img_zhuan1.setVisibility(View.VISIBLE);
                }
                if(bean.getIsVip()==0){
                    img_v1.setVisibility(View.GONE);
                }else{
                    img_v1.setVisibility(View.VISIBLE);
                }
                // When there are no photos, rv_photo is hidden, so a recycled row does not show the
                // previous item's grid.
                if (bean.getIdlePhotos() != null && !"".equals(bean.getIdlePhotos())) {

                    // As in question rows, a string such as "," splits into zero entries. The size
                    // check that follows hides the grid in that case.
                    String[] photosList = bean.getIdlePhotos().split(",");
                    List<String> photos = new ArrayList<>();
                    for (int i = 0; i < photosList.length; i++) {
                        photos.add(photosList[i]);
                    }
                    if (photos.size() > 0) {
                        rv_photo.setVisibility(View.VISIBLE);
                    } else {
                        rv_photo.setVisibility(View.GONE);
                    }
                    rv_photo.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
                    // This also replaces the shared adapter field, so the field ends up referring
                    // to the photo adapter of the most recently bound question or idle-share row.
                    phontoAdapter = new NewGroupInfoDetailsPhontoAdapter(R.layout.item_photo, photos, mContext);
                    rv_photo.setNestedScrollingEnabled(true);
                    rv_photo.setAdapter(phontoAdapter);
                    phontoAdapter.notifyDataSetChanged();
                } else {
                    rv_photo.setVisibility(View.GONE);
                }
                // Idle-share details receive both the id and the type title as String extras,
                // through `+ ""` concatenation.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext,FourLeisureShareDetailsActivity.class)
                                .putExtra("id",bean.getPublishId()+"").putExtra("type" ,bean.getIdleTypeTitle()+""));
                    }
                });
                break;
        }
    }

    /**
     * Shared across all rows and reassigned by every question or idle-share bind that has photos.
     * It is not tied to any particular position.
     */
    NewGroupInfoDetailsPhontoAdapter phontoAdapter;
}
