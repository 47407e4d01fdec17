/*
 * Binds rows of a list of the user's own published posts. A single requestType, fixed at
 * construction, decides which layout fields are filled and which detail screen a tap opens, for
 * every row alike. convert first handles the optional selection checkbox, then runs at most one
 * branch per type: demands, supplies, recruitment, experience articles, videos, questions, circle
 * posts or idle items. In selection mode a row tap updates the shared selectPosition field,
 * rebinds the whole list and reports the choice through PositionCallBack. Otherwise each branch
 * installs a listener that starts its detail activity with the item's publish id. Photo fields
 * arrive as comma-separated strings, split either to load the first image or to feed a nested
 * three-column grid.
 */
package com.soldanor.gzq.mould.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.soldanor.gzq.mould.adapter.home.NewGroupInfoDetailsPhontoAdapter;
import com.soldanor.gzq.mould.fragment.home.JobHuntingDetailsActivity;
import com.soldanor.gzq.mould.network.MyPublish.MyPublishBean;
import com.soldanor.gzq.mould.util.CommonUtil;
import com.soldanor.gzq.mould.util.LeftSlideView;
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
 * 我的发布
 */

public class MyReleaseItemAdapter extends BaseQuickAdapter<MyPublishBean.ContentBean, BaseViewHolder> {
    private LeftSlideView mMenu = null;
    /**
     * Set by the constructor and read on every bind, so all rows of one adapter share one branch.
     * It must match layoutResId, because each branch looks up the view ids of its own layout. With
     * a mismatched layout, findViewById returns null and the first call on that view throws.
     */
    int requestType;//发布类型
    /**
     * When true, the checkbox shows and row taps toggle selection instead of opening a detail
     * screen. The type branches attach their own listeners only when it is false.
     */
    boolean isShowCb = false;
    /**
     * Adapter position of the last tapped row, starting at 0. Together with an item's isClick
     * flag, it decides the one row whose checkbox is drawn checked.
     */
    int selectPosition;
    /**
     * Receives each selection change. It is called directly in the tap handler, so it has to be
     * assigned before any row is tapped in selection mode.
     */
    PositionCallBack positionCallBack;
    /**
     * Holds only the photo adapter made by the latest question or idle bind; each such bind
     * replaces it with a new instance for its own grid.
     */
    NewGroupInfoDetailsPhontoAdapter phontoAdapter;



    /**
     * layoutResId goes to the base adapter as the row layout for every item. A requestType that
     * matches no branch in convert, such as 7, leaves rows with only the checkbox bound.
     */
    public MyReleaseItemAdapter(@Nullable List<MyPublishBean.ContentBean> data, int layoutResId, int requestType,boolean isShowCb) {
        super(layoutResId, data);
        this.requestType = requestType;
        this.isShowCb = isShowCb;
    }

    /**
     * Binds one row by requestType. The row is recycled, so any view changed on one path and not
     * reset on another keeps its old state. The free badge in type 9 and the photo grid and player
     * visibility in type 11 are therefore reset on every bind.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final MyPublishBean.ContentBean item) {

        // BaseViewHolder.setGone shows the view when the flag is true and sets it GONE otherwise,
        // so the checkbox appears only in selection mode.
        helper.setGone(R.id.cb_item,isShowCb);
        CheckBox cbItem= helper.getView(R.id.cb_item);
        // Both conditions are needed because items keep their isClick flag after another row is
        // chosen; the position check keeps every row except the latest tapped one unchecked.
        if (item.getIsClick() && selectPosition==helper.getPosition()){
            cbItem.setChecked(true);
        }else {
            cbItem.setChecked(false);
        }
        // A listener set here replaces any listener from an earlier bind of this recycled row. The
        // type branches below add theirs only outside selection mode, so each row ends up with
        // exactly one listener.
        if (isShowCb){
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is read at tap time rather than at bind time, so it reflects
                    // where the holder currently sits.
                    int position=helper.getPosition();
                    // A tap on a row other than the selected one always selects it.
                    item.setIsClick(position!=selectPosition || !item.getIsClick());
                    selectPosition=position;
                    // Rebinding all rows unchecks the previously selected row, whose position no
                    // longer equals selectPosition.
                    notifyDataSetChanged();

                    // Example: with selectPosition 2 and row 2 checked, tapping row 2 clears
                    // isClick and reports -1. Tapping row 5 next sets isClick and reports 5. The
                    // item's status is passed in both cases.
                    if (item.getIsClick()){
                        positionCallBack.positionCallBack(selectPosition,item.getStatus());/*同时传角标和status*/

                    }else {
                        positionCallBack.positionCallBack(-1,item.getStatus());/*同时传角标和status*/
                    }

                }
            });
        }





        /*求租*/
        if (requestType==1){

            // Demand rows: title, cover, coloured type badge, relative time and location, with a
            // tap opening the demand details.
            NiceImageView itemTwoImgDemand = (NiceImageView) helper.itemView.findViewById(R.id.item_home_demand_icon);
            TextView itemTwoTvTitle = (TextView) helper.itemView.findViewById(R.id.item_home_demand_tv_title);
            TextView itemTwoTvType = (TextView) helper.itemView.findViewById(R.id.item_home_demand_tv_type);
            TextView itemTwoTvDistance = (TextView) helper.itemView.findViewById(R.id.item_home_demand_tv_distance);
            TextView itemTwoTvTime = (TextView) helper.itemView.findViewById(R.id.item_home_demand_tv_time);

            itemTwoTvTitle.setText("" + item.getDemandTitle());

            // Photos take priority over the video photo field; only when both strings are null or
            // empty does the default icon load, so every bind reloads the cover.
            if (TextUtils.isEmpty(item.getDemandPhotos()) && TextUtils.isEmpty(item.getDemandFirstVideoPhotos())){
                Glide.with(mContext).load(R.mipmap.ic_base_default_icon).into(itemTwoImgDemand);
            }else {
                if (!TextUtils.isEmpty(item.getDemandPhotos())){
                    // Only the first comma-separated entry is shown; for example, "a.jpg,b.jpg"
                    // loads "a.jpg".
                    String[] list = item.getDemandPhotos().split(",");
                    Glide.with(mContext).load(list[0]).into(itemTwoImgDemand);
                }else {
                    String[] list = item.getDemandFirstVideoPhotos().split(",");
                    Glide.with(mContext).load(list[0]).into(itemTwoImgDemand);
                }
            }

            String type = item.getDemandTypeTitle();

            // Known type titles map to coloured badge shapes, and any other non-empty title falls
            // back to gray. An empty title hides the badge, so a recycled row cannot keep the
            // previous one.
            if (!CommonUtil.isEmpty(type)){
                itemTwoTvType.setVisibility(View.VISIBLE);
                if (CommonUtil.equals("加工",type)){
                    itemTwoTvType.setBackgroundResource(R.drawable.shape_item_demand_green);
                }else if (CommonUtil.equals("模具",type)){
                    itemTwoTvType.setBackgroundResource(R.drawable.shape_item_demand_zong);
                }else if (CommonUtil.equals("编程",type)){
                    itemTwoTvType.setBackgroundResource(R.drawable.shape_item_demand_blue);
                }else if (CommonUtil.equals("设计",type)){
                    itemTwoTvType.setBackgroundResource(R.drawable.shape_item_demand_red);
                }else if (CommonUtil.equals("外购",type)){
                    itemTwoTvType.setBackgroundResource(R.drawable.shape_item_demand_origin);
                }else {
                    itemTwoTvType.setBackgroundResource(R.drawable.shape_item_demand_gray);
                }
                itemTwoTvType.setText(""+item.getDemandTypeTitle());
            }else {
                itemTwoTvType.setVisibility(View.GONE);
            }



            itemTwoTvTime.setText(TimeUtils.formatSomeAgoTwo( item.getCreateTime() ));
            // City and district are joined with no separator; a null part prints as "null" through
            // string concatenation.
            itemTwoTvDistance.setText(item.getCity()+item.getDistrict());

            if (!isShowCb) {
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen receives the publish id under the key demandId.
                        mContext.startActivity(new Intent(mContext, DemandDetailsActivity.class).putExtra("demandId", item.getPublishId()));
                    }
                });
            }

            /*供应*/
        } else if(requestType==2)
        {

            // Supply rows: company logo and name, a cover chosen with the same photo-then-video
            // rule as demands, title, time and location.
            NiceImageView itemTwoImgPhotos = (NiceImageView) helper.itemView.findViewById(R.id.fragment_history_release_item_location_img_photos);
            NiceImageView itemTwoImgLogo = (NiceImageView) helper.itemView.findViewById(R.id.fragment_history_release_item_location_img_logo);
            TextView itemTwoTvTechName = (TextView) helper.itemView.findViewById(R.id.fragment_history_release_item_location_tv_tech_name);
            TextView itemTwoTvTitle = (TextView) helper.itemView.findViewById(R.id.fragment_history_release_item_location_tv_title);
            TextView itemTwoTvDistance = (TextView) helper.itemView.findViewById(R.id.fragment_history_release_item_location_tv_distance);
            TextView itemTwoTvTime = (TextView) helper.itemView.findViewById(R.id.fragment_history_release_item_location_tv_time);
            LinearLayout linearLayout = (LinearLayout) helper.itemView.findViewById(R.id.ll_location);

            itemTwoTvTime.setText(TimeUtils.formatSomeAgoTwo( item.getCreateTime() ));

            if (!("").equals(itemTwoImgLogo)) {
                Glide.with(mContext).load(item.getTechLogo()).into(itemTwoImgLogo);
            }

            if (TextUtils.isEmpty(item.getSupplyPhotos()) && TextUtils.isEmpty(item.getSupplyFirstVideoPhotos())){
                Glide.with(mContext).load(R.mipmap.ic_base_default_icon).into(itemTwoImgPhotos);
            }else {
                if (!TextUtils.isEmpty(item.getSupplyPhotos())){
                    String[] list = item.getSupplyPhotos().split(",");
                    Glide.with(mContext).load(list[0]).into(itemTwoImgPhotos);
                }else {
                    String[] list = item.getSupplyFirstVideoPhotos().split(",");
                    Glide.with(mContext).load(list[0]).into(itemTwoImgPhotos);
                }
            }

            // Prefixing an empty string turns a null tech name into the text "null" instead of
            // passing null to setText.
            itemTwoTvTechName.setText("" + item.getTechName());
            itemTwoTvTitle.setText(item.getSupplyTitle() );
            itemTwoTvDistance.setText("" + item.getCity() + item.getDistrict());
            if (!isShowCb) {

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Supply details read the publish id under the key id.
                        mContext.startActivity(new Intent(mContext, SupplyActivityDetails.class).putExtra("id", item.getPublishId()));
                    }
                });
            }


            /*各类招聘*/
        }else if (requestType==3||requestType==4||requestType==5||requestType==6)
        {



            // One layout serves all four recruitment and job-seeking types; only the tap target
            // differs between them.
            ImageView itemThrImgAvatar = (ImageView) helper.itemView.findViewById(R.id.item_my_collection_offers_img_avatar);
            TextView itemThrTvNickname = (TextView) helper.itemView.findViewById(R.id.item_my_collection_offers_tv_nickname);
            TextView itemThrTvTime = (TextView) helper.itemView.findViewById(R.id.item_my_collection_offers_tv_time);
            TextView itemThrTvMoney = (TextView) helper.itemView.findViewById(R.id.item_my_collection_offers_tv_money);
            TextView itemThrTvPost = (TextView) helper.itemView.findViewById(R.id.item_my_collection_offers_tv_post);
            TextView itemThrTvDistance = (TextView) helper.itemView.findViewById(R.id.item_my_collection_offers_tv_distance);
            TextView itemThrTvCity = (TextView) helper.itemView.findViewById(R.id.item_my_collection_offers_tv_city);
            LinearLayout linearLayout = (LinearLayout) helper.itemView.findViewById(R.id.ll_location);

            // Both outcomes load something into the avatar view, so a recycled row never shows
            // another item's avatar.
            if (!TextUtils.isEmpty(item.getAvatar())) {
                Glide.with(mContext).load(item.getAvatar()).into(itemThrImgAvatar);
            }else {
                Glide.with(mContext).load(R.mipmap.ic_base_default_icon).into(itemThrImgAvatar);
            }
            itemThrTvNickname.setText(item.getNickname());
            itemThrTvTime.setText(TimeUtils.formatSomeAgoTwo(item.getCreateTime()));

            // Only when both bounds are 0 does the negotiable text show. For example, 5000 and
            // 8000 give "5000-8000/月", while 0 and 8000 give "0-8000/月".
            if (item.getRecruitMinSalary()==0 && item.getRecruitMaxSalary()==0){
                itemThrTvMoney.setText("薪资面议");

            }else {
                itemThrTvMoney.setText(item.getRecruitMinSalary() + "-" + item.getRecruitMaxSalary() + "/"+ "月");
            }
            itemThrTvPost.setText(item.getRecruitPost());
            itemThrTvDistance.setText(item.getCity() + item.getDistrict());
            itemThrTvCity.setText(item.getCity());

            if (!isShowCb) {
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Types 5 and 6 open the same job-hunting screen and differ only in the
                        // title extra.
                        if (requestType == 3) { /*全职招聘详情*/
                            mContext.startActivity(new Intent(mContext, RecruitmentDetailsActivity.class).putExtra("jobId", item.getPublishId()));
                        } else if (requestType == 5) {/*全职求职详情*/
                            mContext.startActivity(new Intent(mContext, JobHuntingDetailsActivity.class).putExtra("title", "求职详情").putExtra("jobId", item.getPublishId()));
                        } else if (requestType == 6) {/*临时工跳转求职详情*/
                            mContext.startActivity(new Intent(mContext, JobHuntingDetailsActivity.class).putExtra("title", "求职详情(临时工)").putExtra("jobId", item.getPublishId()));
                        }
                    }
                });
            }
            /*经验心得*/
        }else if (requestType==8){

            // Experience rows: first photo or default icon, title, creation time and the see,
            // collection and share counters.
            NiceImageView itemFourNivItemDemand = (NiceImageView) helper.itemView.findViewById(R.id.niv_item_demand);
            TextView itemFourTvTitle = (TextView) helper.itemView.findViewById(R.id.item_skill_data_tv_title);
            TextView itemFourTvTime = (TextView) helper.itemView.findViewById(R.id.item_skill_data_tv_time);
            TextView itemFourTvSeeNum = (TextView) helper.itemView.findViewById(R.id.item_skill_data_tv_see_num);
            TextView itemFourTvCollectionNum = (TextView) helper.itemView.findViewById(R.id.item_skill_data_tv_collection_num);
            TextView itemFourTvShareNum = (TextView) helper.itemView.findViewById(R.id.item_skill_data_tv_share_num);


            // An empty photo string loads the default icon; otherwise only the first
            // comma-separated photo is shown.
            if (TextUtils.isEmpty( item.getInfoPhotos())){
                Glide.with(mContext).load(R.mipmap.ic_base_default_icon).into(itemFourNivItemDemand);
            }else {
                String[] list = item.getInfoPhotos().split(",");
                Glide.with(mContext).load(list[0]).into(itemFourNivItemDemand);
            }
            itemFourTvTitle.setText(item.getInfoTitle());
            // The creation time is shown as its raw value turned into text, without the relative
            // formatting used by the branches above.
            itemFourTvTime.setText(""+item.getCreateTime());
            itemFourTvSeeNum.setText(""+item.getSeeNum());
            itemFourTvCollectionNum.setText(""+item.getCollectionNum());
            itemFourTvShareNum.setText(""+item.getShareNum());

            if (!isShowCb) {

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The publish id is sent as a string under the key publishId.
                        mContext.startActivity(new Intent().putExtra("publishId",""+item.getPublishId()).setClass(mContext,SkillDataDetailActivity.class));
                    }
                });
            }
/*视频*/
        }else if (requestType==9){
            // Video rows: a cover, title, play count and a rotated free badge.
            NiceImageView niceImageView = (NiceImageView) helper.itemView.findViewById(R.id.item_videos_img);
            TextView tvTitle = (TextView) helper.itemView.findViewById(R.id.item_videos_tv_title);
            TextView tvPlayNum = (TextView) helper.itemView.findViewById(R.id.item_videos_tv_play_num);
            RotateTextView rotateTextView = (RotateTextView) helper.itemView.findViewById(R.id.activity_apply_design_item_recommend_tv);
            // The badge view is rotated 45 degrees on every bind, before its background is chosen.
            rotateTextView.setmDegrees(45);
            // Only free items get the free badge background. Priced items have it cleared, so a
            // recycled row cannot keep a badge from an earlier free item.
            if (item.getInfoPrice() == 0) {
                rotateTextView.setBackgroundResource(R.drawable.icon_free);
            }else {
                rotateTextView.setBackgroundResource(0);
            }

            tvTitle.setText(item.getInfoTitle());
            // Example: a see count of 12 shows "12次观看".
            tvPlayNum.setText(item.getSeeNum() + "次观看");
            // The cover loads the whole FirstVideoPhotos string as one model, without the comma
            // split used by other branches.
            Glide.with(mContext).load(item.getFirstVideoPhotos()).into(niceImageView);
            if (!isShowCb) {

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The publish id goes to the video screen as a string under the key
                        // videoId.
                        mContext.startActivity(new Intent().putExtra("videoId", "" + item.getPublishId()).setClass(mContext, VideoDetailsActivity.class));
                    }
                });
            }
            /*技术问答*/
        }else if (requestType==10){

            // Question rows: asker avatar and name, reward, title, question text, counters, and
            // then either a photo grid or a video player.
            NiceImageView niceImageView= (NiceImageView) helper.itemView.findViewById(R.id.niv_header);
            // With a null avatar a null model is loaded, which clears the image the recycled view
            // last showed.
            if (item.getAvatar()!=null){
                Glide.with(mContext).load(item.getAvatar()).into(niceImageView);
            }else {
                Glide.with(mContext).load((String) null).into(niceImageView);
            }

            helper.setText(R.id.tv_nickName,item.getNickname());

            // Example: a reward amount of 50 shows "悬赏50模豆".
            helper.setText(R.id.tv_reward_money,"悬赏"+item.getQuizRewardAmount()+"模豆");
            helper.setText(R.id.tv_title_type,item.getQuizTitle());
            helper.setText(R.id.tv_title, item.getQuiz());

            helper.setText(R.id.tv_share_num,""+item.getShareNum());
            helper.setText(R.id.tv_collection_num,""+item.getCollectionNum());

            helper.setText(R.id.tv_comment_num,item.getCommentNum()+"人回答问题");

            RecyclerView rvPhotos = (RecyclerView) helper.itemView.findViewById(R.id.rv_list);
            final NiceVideoPlayer videoPlayer = (NiceVideoPlayer) helper.getView(R.id.nice_video_player);
            // Both media views are hidden first, so each bind starts from a known state and then
            // shows at most one of them.
            rvPhotos.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.GONE);


            // Photos take priority; the video is considered only when the photo string is null or
            // empty.
            if (item.getPhotos()==null|| "".equals(item.getPhotos())){
                String videoStr= item.getVideos();
                if (!CommonUtil.isEmpty(videoStr)){
                    rvPhotos.setVisibility(View.GONE);
                    videoPlayer.setVisibility(View.VISIBLE);

                    // If the manager's current player is this recycled view, it is released before
                    // setUp. This stops the previous row's playback instead of leaving it attached
                    // to the new item.
                    if (videoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                    }

                    videoPlayer.setUp(videoStr, null);
                    // A new controller is built on every bind, and Glide loads its cover image
                    // straight from the video URL.
                    TxVideoPlayerController controller = new TxVideoPlayerController(mContext);
                    controller.setTitle("视频播放");
                    Glide.with(mContext).load(videoStr).into(controller.imageView());
                    videoPlayer.setController(controller);

                }else {
                    rvPhotos.setVisibility(View.GONE);
                    videoPlayer.setVisibility(View.GONE);
                }

            }else {
                rvPhotos.setVisibility(View.VISIBLE);
                videoPlayer.setVisibility(View.GONE);

                // String.split drops trailing empty entries, so a photo string of only commas such
                // as "," yields zero paths and the size check hides the grid. A string like
                // "a,b,c" yields three paths and fills one grid row.
                String[] images=item.getPhotos().split(",");
                final List<String> pathList=new ArrayList<>();
                for (int i = 0; i < images.length; i++) {
                    pathList.add(images[i]);
                }

                if (pathList.size()>0){
                    rvPhotos.setVisibility(View.VISIBLE);
                }else {
                    rvPhotos.setVisibility(View.GONE);
                }

                // A new layout manager and adapter are set on every bind, replacing whatever the
                // recycled grid held.
                rvPhotos.setLayoutManager(new GridLayoutManager(mContext, 3,
                        GridLayoutManager.VERTICAL, false));
                phontoAdapter = new NewGroupInfoDetailsPhontoAdapter(R.layout.item_photo, pathList, mContext);
                rvPhotos.setNestedScrollingEnabled(true);
                rvPhotos.setAdapter(phontoAdapter);
                phontoAdapter.notifyDataSetChanged();
            }

            if (!isShowCb) {

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The publish id is sent as a string under the key id.
                        mContext.startActivity(new Intent().putExtra("id", "" + item.getPublishId()).setClass(mContext, QuestionDetailsActivity.class));
                    }
                });
            }

            /*圈子*/
        }else if (requestType==11){
            // Circle rows: theme text, author with VIP and expert badges, counters, and then
            // either a photo grid or a video player.
            TextView textView = (TextView) helper.getView(R.id.item_group_info_tv_content);
            TextView nickname = (TextView) helper.getView(R.id.item_group_info_tv_nickname);
            TextView shareNum = (TextView) helper.getView(R.id.item_group_info_tv_shareNum);
            TextView itemGroupInfoTvSeeNum = (TextView) helper.getView(R.id.item_group_info_tv_seeNum);
            NiceImageView itemGroupInfoImagAvatar = (NiceImageView) helper.getView(R.id.item_group_info_imag_avatar);
            ImageView itemGroupInfoImgZhuan = (ImageView) helper.getView(R.id.item_group_info_img_zhuan);
            ImageView itemGroupInfoImgV = (ImageView) helper.getView(R.id.item_group_info_img_v);

            textView.setText(item.getLifeTheme());
            nickname.setText(item.getNickname());
            shareNum.setText(""+item.getShareNum());
            itemGroupInfoTvSeeNum.setText(""+item.getSeeNum());
            Glide.with(mContext).load(item.getAvatar()).into(itemGroupInfoImagAvatar);


            // Each badge shows for any value above zero and hides otherwise, so both are set on
            // every bind.
            if (item.getIsVip()>0) {
                itemGroupInfoImgV.setVisibility(View.VISIBLE);
            }else {
                itemGroupInfoImgV.setVisibility(View.GONE);
            }
            if (item.getIsExpert()>0) {
                itemGroupInfoImgZhuan.setVisibility(View.VISIBLE);
            }else {
                itemGroupInfoImgZhuan.setVisibility(View.GONE);
            }

            // Like the question branch, this grid and the player are hidden first, so a recycled
            // row cannot keep the grid or video from a previous item.
            RecyclerView photosRecyclerView = (RecyclerView)helper.getView(R.id.item_group_info_rv);
            photosRecyclerView.setVisibility(View.GONE);
            helper.setGone(R.id.nice_video_player, false);
            List<PhotoNormalBean> mPhotoNormalBeans=new ArrayList<>();

            if (!TextUtils.isEmpty(item.getLifePhotos())) {
                // Arrays.asList wraps the split array as a fixed-size list. Each path is then
                // wrapped in a PhotoNormalBean, the item type GroupInfoPhontoAdapter takes.
                List<String> photosList= Arrays.asList(item.getLifePhotos().split(","));
                photosRecyclerView.setVisibility(View.VISIBLE);
                for (int i = 0; i < photosList.size(); i++) {
                    PhotoNormalBean mPhotoNormalBean=new PhotoNormalBean();
                    mPhotoNormalBean.setStrPath(photosList.get(i));
                    mPhotoNormalBeans.add(mPhotoNormalBean);
                }
                photosRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3,
                        GridLayoutManager.VERTICAL, false));
                // This grid uses GroupInfoPhontoAdapter, so the shared phontoAdapter field keeps
                // whatever the last question or idle bind stored.
                GroupInfoPhontoAdapter adapter = new GroupInfoPhontoAdapter(mContext,mPhotoNormalBeans, R.layout.item_photo);
                photosRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }else {
                // The video is used only when there are no photos; with neither, both views stay
                // hidden from the reset above.
                if (item.getVideos() != null && !"".equals(item.getVideos())) {
                    final NiceVideoPlayer niceVideoPlayer = (NiceVideoPlayer) helper.itemView.findViewById(R.id.nice_video_player);
                    photosRecyclerView.setVisibility(View.GONE);
                    niceVideoPlayer.setVisibility(View.VISIBLE);
                    niceVideoPlayer.setUp(item.getVideos(), null);
                    TxVideoPlayerController controller = new TxVideoPlayerController(mContext);
                    controller.setTitle("视频播放");
                    Glide.with(mContext).load(item.getVideos()).into(controller.imageView());
                    niceVideoPlayer.setController(controller);
                }
            }

            if (!isShowCb) {

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The publish id goes to the circle details screen under the key groupId.
                        mContext.startActivity(new Intent(mContext, GroupInfoDetailsActivity.class).putExtra("groupId",item.getPublishId()));
                    }
                });
            }

            /*闲置分享*/
        }else if (requestType==12){
            // Idle-item rows: avatar with badges, nickname, title, type title, counters and an
            // optional photo grid.
            NiceImageView itemFiveImgAvatar = (NiceImageView) helper.itemView.findViewById(R.id.item_activity_four_leuisure_layout_img_avatar);
            ImageView itemFiveImgV = (ImageView) helper.itemView.findViewById(R.id.activity_group_info_details_img_v);
            ImageView itemFiveImgZhuan = (ImageView) helper.itemView.findViewById(R.id.activity_group_info_details_img_zhuan);
            TextView itemFiveTvNickname = (TextView) helper.itemView.findViewById(R.id.item_activity_four_leuisure_layout_tv_nickname);
            TextView itemFiveTvTitle = (TextView) helper.itemView.findViewById(R.id.item_activity_four_leuisure_layout_tv_title);
            TextView itemFiveTvType = (TextView) helper.itemView.findViewById(R.id.dialog_reward_tv_pay);
            TextView itemFiveTvShareNum = (TextView) helper.itemView.findViewById(R.id.item_activity_four_leuisure_layout_tv_share_num);
            TextView itemFiveTvCollection = (TextView) helper.itemView.findViewById(R.id.item_activity_four_leuisure_layout_tv_collection);
            RecyclerView itemFiveRvPhoto = (RecyclerView) helper.itemView.findViewById(R.id.rv_photo);

            // With these options, black shows while the avatar loads, blue if loading fails, and
            // red when the avatar value is null.
            RequestOptions options = new RequestOptions()
                    .placeholder(new ColorDrawable(Color.BLACK))
                    .error(new ColorDrawable(Color.BLUE))
                    .fallback(new ColorDrawable(Color.RED));
            Glide.with(mContext).load(item.getAvatar()).apply(options).into(itemFiveImgAvatar);
            itemFiveTvNickname.setText(item.getNickname());
            itemFiveTvTitle.setText(item.getIdleTitle());
            itemFiveTvType.setText(item.getIdleTypeTitle());
            itemFiveTvShareNum.setText(""+item.getShareNum());
            itemFiveTvCollection.setText(""+item.getCollectionNum());



            // Each badge hides only when its flag equals 0; any other value shows it.
            if (item.getIsExpert() == 0) {
                itemFiveImgZhuan.setVisibility(View.GONE);
            } else {
                itemFiveImgZhuan.setVisibility(View.VISIBLE);
            }
            if (item.getIsVip() == 0) {
                itemFiveImgV.setVisibility(View.GONE);
            } else {
                itemFiveImgV.setVisibility(View.VISIBLE);
            }
            // The photo grid is hidden when there are no photos, so a recycled row cannot keep
            // the previous item's grid.
            if (item.getIdlePhotos() != null && !"".equals(item.getIdlePhotos())) {

                // The split follows the same rules as the question branch: a string of only commas
                // gives zero paths and the grid is hidden.
                String[] images=item.getIdlePhotos().split(",");
                final List<String> pathList=new ArrayList<>();
                for (int i = 0; i < images.length; i++) {
                    pathList.add(images[i]);
                }


                if (pathList.size()>0){
                    itemFiveRvPhoto.setVisibility(View.VISIBLE);
                }else {
                    itemFiveRvPhoto.setVisibility(View.GONE);
                }

                itemFiveRvPhoto.setLayoutManager(new GridLayoutManager(mContext, 3,
                        GridLayoutManager.VERTICAL, false));
                // The new adapter replaces the shared field, so the field always refers to the
                // grid of the most recent question or idle bind.
                phontoAdapter = new NewGroupInfoDetailsPhontoAdapter(R.layout.item_photo, pathList, mContext);

                itemFiveRvPhoto.setNestedScrollingEnabled(true);
                itemFiveRvPhoto.setAdapter(phontoAdapter);
                phontoAdapter.notifyDataSetChanged();
            }else {
                itemFiveRvPhoto.setVisibility(View.GONE);
            }

            if (!isShowCb) {
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both the id and the idle type title are sent as strings; a null title is
                        // sent as the text "null".
                        mContext.startActivity(new Intent(mContext, FourLeisureShareDetailsActivity.class)
                                .putExtra("id",""+item.getPublishId())
                                .putExtra("type",""+item.getIdleTypeTitle()));
                    }
                });
            }

        }


    }

    /**
     * Implemented by the host to learn the selection. position is the selected row's adapter
     * position, or -1 after the selected row is tapped again; status is the tapped item's status
     * either way.
     */
    public interface PositionCallBack {
        void positionCallBack(int position,int status);
    }
}
