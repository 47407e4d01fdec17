/*
 * Binds a list of search results, all of one category, into a single item layout that holds six
 * sub-layouts, one for each category family. The category code lives in requestType, which is set
 * by the constructor or by refreshRequestType. convert reads it on every bind to decide which
 * sub-layout to show and which fields of the shared result bean to fill. The click listener reads
 * the same field when a row is tapped, to choose which detail screen to open and which id extra to
 * pass. Images come through Glide. Rows of category 12 also drive a shared video player or a
 * nested photo grid.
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
import com.soldanor.gzq.mould.activity.home.RecruitmentDetailsActivity;
import com.soldanor.gzq.mould.activity.home.SkillDataDetailActivity;
import com.soldanor.gzq.mould.activity.home.VideoDetailsActivity;
import com.soldanor.gzq.mould.activity.me.SupplyActivityDetails;
import com.soldanor.gzq.mould.adapter.home.NewGroupInfoDetailsPhontoAdapter;
import com.soldanor.gzq.mould.fragment.home.JobHuntingDetailsActivity;
import com.soldanor.gzq.mould.network.MyPublish.MyPublishBean;
import com.soldanor.gzq.mould.util.CommonUtil;
import com.soldanor.gzq.mould.util.RotateTextView;
import com.soldanor.gzq.mould.util.home.TimeUtils;
import com.shehuan.niv.NiceImageView;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.ArrayList;
import java.util.List;

/**
 * Because one bean type is used for every category, each branch of convert reads only the getters
 * for its own category and ignores the rest.
 */
public class SearchResultAdapter extends BaseQuickAdapter<MyPublishBean.ContentBean, BaseViewHolder> {

    private int requestType;//1为需求,2为供给，3招工,4招聘,5求职,6求职(临时工)，8资料,9视频,12四休
    /**
     * Reassigned on every bind of a category-12 row that has photos, so it only ever refers to the
     * photo grid adapter of the most recently bound such row.
     */
    private NewGroupInfoDetailsPhontoAdapter phontoAdapter;//照片子布局


    /**
     * The requestType must be one of the codes listed on the field for rows to show anything. Any
     * other value leaves all six sub-layouts hidden and makes a row tap do nothing.
     */
    public SearchResultAdapter(@Nullable List<MyPublishBean.ContentBean> data, int type) {
        super(R.layout.item_search_result, data);
        requestType = type;
    }

    /**
     * The category can be switched in place without replacing the adapter. notifyDataSetChanged
     * makes every visible row bind again, so convert and the click handler both pick up the new
     * value.
     */
    public void refreshRequestType(int type) {
        this.requestType = type;
        notifyDataSetChanged();
    }

    /**
     * Runs for each row as it is bound or rebound, so a recycled holder may still show the
     * previous row's state. Every view is therefore reset or written here.
     */
    @Override
    protected void convert(BaseViewHolder helper, final MyPublishBean.ContentBean data) {
        // The item layout contains the views for all six categories at once, so every one of them
        // is looked up on each bind, whichever branch will actually use them.
        LinearLayout layout_need = helper.getView(R.id.layout_need);
        NiceImageView img_need = helper.getView(R.id.img_need);
        TextView tv_need_title = helper.getView(R.id.tv_need_title);
        TextView tv_need_type = helper.getView(R.id.tv_need_type);
        ImageView iv_need_flag = helper.getView(R.id.iv_need_flag);
        TextView tv_need_distance = helper.getView(R.id.tv_need_distance);
        TextView tv_need_release_time = helper.getView(R.id.tv_need_release_time);

        LinearLayout layout_apply = helper.getView(R.id.layout_apply);
        NiceImageView img_apply = helper.getView(R.id.img_apply);
        NiceImageView img_apply_logo = helper.getView(R.id.img_apply_logo);
        TextView tv_apply_company_name = helper.getView(R.id.tv_apply_company_name);
        ImageView iv_apply_flag = helper.getView(R.id.iv_apply_flag);
        TextView tv_apply_title = helper.getView(R.id.tv_apply_title);
        TextView tv_apply_distance = helper.getView(R.id.tv_apply_distance);
        TextView tv_apply_release_time = helper.getView(R.id.tv_apply_release_time);

        LinearLayout layout_recruit = helper.getView(R.id.layout_recruit);
        NiceImageView img_recruit = helper.getView(R.id.img_recruit);
        TextView tv_recruit_company_name = helper.getView(R.id.tv_recruit_company_name);
        TextView tv_recruit_release_time = helper.getView(R.id.tv_recruit_release_time);
        ImageView iv_recruit_flag = helper.getView(R.id.iv_recruit_flag);
        TextView tv_recruit_offer = helper.getView(R.id.tv_recruit_offer);
        TextView tv_recruit_offer_detail = helper.getView(R.id.tv_recruit_offer_detail);
        TextView tv_recruit_distance = helper.getView(R.id.tv_recruit_distance);
        TextView tv_recruit_publish_location = helper.getView(R.id.tv_recruit_publish_location);

        LinearLayout layout_file = helper.getView(R.id.layout_file);
        NiceImageView img_file = helper.getView(R.id.img_file);
        TextView tv_file_name = helper.getView(R.id.tv_file_name);
        ImageView iv_file_flag = helper.getView(R.id.iv_file_flag);
        TextView tv_file_release_time = helper.getView(R.id.tv_file_release_time);
        TextView tv_file_watch_num = helper.getView(R.id.tv_file_watch_num);
        TextView tv_file_collection_num = helper.getView(R.id.tv_file_collection_num);
        TextView tv_file_share_num = helper.getView(R.id.tv_file_share_num);

        LinearLayout layout_video = helper.getView(R.id.layout_video);
        NiceImageView img_video = helper.getView(R.id.img_video);
        RotateTextView tv_video_type = helper.getView(R.id.tv_video_type);
        TextView tv_video_title = helper.getView(R.id.tv_video_title);
        ImageView iv_video_flag = helper.getView(R.id.iv_video_flag);
        TextView tv_video_watch_num = helper.getView(R.id.tv_video_watch_num);

        LinearLayout layout_four = helper.getView(R.id.layout_four);
        NiceImageView img_four = helper.getView(R.id.img_four);
        TextView tv_four_company_name = helper.getView(R.id.tv_four_company_name);
        ImageView iv_four_zhuan = helper.getView(R.id.iv_four_zhuan);
        ImageView iv_four_vip = helper.getView(R.id.iv_four_vip);
        ImageView iv_four_she = helper.getView(R.id.iv_four_she);
        ImageView iv_four_qi = helper.getView(R.id.iv_four_qi);
        ImageView iv_four_flag = helper.getView(R.id.iv_four_flag);
        TextView tv_four_type = helper.getView(R.id.tv_four_type);
        TextView tv_four_title = helper.getView(R.id.tv_four_title);
        NiceVideoPlayer niceVideoPlayer = helper.getView(R.id.nice_video_player);
        RecyclerView rv_photo = helper.getView(R.id.rv_photo);
        TextView tv_four_share = helper.getView(R.id.tv_four_share);
        TextView tv_four_collect = helper.getView(R.id.tv_four_collect);
        TextView tv_comment = helper.getView(R.id.tv_comment);


        //先隐藏所有布局
        layout_need.setVisibility(View.GONE);
        // Hiding all six first matters because holders are recycled. Without it, a sub-layout made
        // visible for one category would stay visible on a row later bound under another.
        layout_apply.setVisibility(View.GONE);
        layout_recruit.setVisibility(View.GONE);//此布局为招工的和招聘的
        layout_file.setVisibility(View.GONE);
        layout_video.setVisibility(View.GONE);
        layout_four.setVisibility(View.GONE);


        // Demand rows: image, title, a coloured type tag, relative time, distance, and a pinned or
        // urgent flag.
        if (requestType == 1) {//需求
            layout_need.setVisibility(View.VISIBLE);
            layout_apply.setVisibility(View.GONE);
            layout_recruit.setVisibility(View.GONE);
            layout_file.setVisibility(View.GONE);
            layout_video.setVisibility(View.GONE);
            layout_four.setVisibility(View.GONE);

            tv_need_title.setText(data.getDemandTitle());

            // Photo fields hold comma-separated URLs and only the first is shown. Demand photos
            // win over the video cover. When both are empty the default icon is loaded. For
            // example, "a.jpg,b.jpg" loads a.jpg.
            if (TextUtils.isEmpty(data.getDemandPhotos()) && TextUtils.isEmpty(data.getDemandFirstVideoPhotos())) {
                Glide.with(mContext).load(R.mipmap.ic_base_default_icon).into(img_need);
            } else {
                if (!TextUtils.isEmpty(data.getDemandPhotos())) {
                    String[] strs = data.getDemandPhotos().split(",");
                    Glide.with(mContext).load(strs[0]).into(img_need);
                } else {
                    String[] strs = data.getDemandFirstVideoPhotos().split(",");
                    Glide.with(mContext).load(strs[0]).into(img_need);
                }
            }

            String typeTitle = data.getDemandTypeTitle();
            // Five fixed type titles each select their own tag background. Any other non-empty
            // title gets the gray background. An empty title hides the tag entirely.
            if (!CommonUtil.isEmpty(typeTitle)) {
                tv_need_type.setVisibility(View.VISIBLE);
                if (CommonUtil.equals("加工", typeTitle)) {
                    tv_need_type.setBackgroundResource(R.drawable.shape_item_demand_green);
                } else if (CommonUtil.equals("模具", typeTitle)) {
                    tv_need_type.setBackgroundResource(R.drawable.shape_item_demand_zong);
                } else if (CommonUtil.equals("编程", typeTitle)) {
                    tv_need_type.setBackgroundResource(R.drawable.shape_item_demand_blue);
                } else if (CommonUtil.equals("设计", typeTitle)) {
                    tv_need_type.setBackgroundResource(R.drawable.shape_item_demand_red);
                } else if (CommonUtil.equals("外购", typeTitle)) {
                    tv_need_type.setBackgroundResource(R.drawable.shape_item_demand_origin);
                } else {
                    tv_need_type.setBackgroundResource(R.drawable.shape_item_demand_gray);
                }
                tv_need_type.setText(data.getDemandTypeTitle());
            } else {
                tv_need_type.setVisibility(View.GONE);
            }

            tv_need_release_time.setText(TimeUtils.formatSomeAgoTwo(data.getCreateTime()));

            // Distances above 1000 are shown in km with two decimals, and anything up to 1000,
            // including exactly 1000, is shown in m. For example, 2345.6 becomes 234.56 after
            // dividing by 10, rounds to 235, and divides by 100 to give "2.35km". In the metre
            // branch, 512.345 times 100 rounds to 51235, which gives "512.35m".
            if (data.getDistance() > 1000) {
                tv_need_distance.setText((double) (Math.round(data.getDistance() / 10)) / 100 + "km");
            } else {
                tv_need_distance.setText((double) (Math.round(data.getDistance() * 100)) / 100 + "m");
            }

            // The pinned flag takes precedence. Only when a row is not pinned does a
            // DemandIsExpedited value of 1 show the urgent icon. Any other value hides the flag.
            if (data.isIsTopping()) {
                iv_need_flag.setVisibility(View.VISIBLE);
                iv_need_flag.setImageResource(R.drawable.icon_top);
            } else {
                if (data.getDemandIsExpedited() == 1) {
                    iv_need_flag.setVisibility(View.VISIBLE);
                    iv_need_flag.setImageResource(R.drawable.icon_emergency);
                } else {
                    iv_need_flag.setVisibility(View.GONE);
                }
            }

        } else if (requestType == 2) {//供给
            layout_need.setVisibility(View.GONE);
            layout_apply.setVisibility(View.VISIBLE);
            layout_recruit.setVisibility(View.GONE);
            layout_file.setVisibility(View.GONE);
            layout_video.setVisibility(View.GONE);
            layout_four.setVisibility(View.GONE);

            tv_apply_release_time.setText(TimeUtils.formatSomeAgoTwo(data.getCreateTime()));

            if (CommonUtil.isEmpty(data.getSupplyPhotos()) && CommonUtil.isEmpty(data.getSupplyFirstVideoPhotos())) {
                Glide.with(mContext).load(R.mipmap.ic_base_default_icon).into(img_apply);
            } else {
                if (!CommonUtil.isEmpty(data.getSupplyPhotos())) {
                    String[] strs = data.getSupplyPhotos().split(",");
                    Glide.with(mContext).load(strs[0]).into(img_apply);
                } else {
                    String[] strs = data.getSupplyFirstVideoPhotos().split(",");
                    Glide.with(mContext).load(strs[0]).into(img_apply);
                }
            }

            // Concatenating with an empty string means a null TechName is displayed as the text
            // "null" rather than being passed to setText as null.
            tv_apply_company_name.setText("" + data.getTechName());

            tv_apply_title.setText(data.getSupplyTitle());

            if (data.getDistance() > 1000) {
                tv_apply_distance.setText((double) (Math.round(data.getDistance() / 10)) / 100 + "km");
            } else {
                tv_apply_distance.setText((double) (Math.round(data.getDistance() * 100)) / 100 + "m");
            }


            if (data.isIsTopping()) {
                iv_apply_flag.setVisibility(View.VISIBLE);
                iv_apply_flag.setImageResource(R.drawable.icon_top);
            } else {
                iv_apply_flag.setVisibility(View.GONE);
            }
        } else if (requestType == 3 || requestType == 4 || requestType == 5 || requestType == 6) {
            /**
             * 3招工,4招聘,5求职,6求职(临时工)
             */
            layout_need.setVisibility(View.GONE);
            layout_apply.setVisibility(View.GONE);
            layout_recruit.setVisibility(View.VISIBLE);//此布局为招工的和招聘的
            layout_file.setVisibility(View.GONE);
            layout_video.setVisibility(View.GONE);
            layout_four.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(data.getAvatar())) {
                Glide.with(mContext)
                        .load(data.getAvatar())
                        .into(img_recruit);
            } else {
                Glide.with(mContext).load(R.mipmap.ic_base_default_icon).into(img_recruit);
            }

            tv_recruit_company_name.setText(data.getNickname());

            tv_recruit_release_time.setText(TimeUtils.formatSomeAgoTwo(data.getCreateTime()));
            // "Negotiable" is shown only when both bounds are 0. If just one bound is zero, the
            // range is printed as it is, for example "0-5000/月".
            if (data.getRecruitMinSalary() == 0 && data.getRecruitMaxSalary() == 0) {
                tv_recruit_offer.setText("薪资面议");
            } else {
                tv_recruit_offer.setText(data.getRecruitMinSalary() + "-" + data.getRecruitMaxSalary() + "/月");
            }
            // Only code 3 reads RecruitPost. Codes 4, 5 and 6 all read ApplyPost.
            if (requestType == 3) {
                tv_recruit_offer_detail.setText(data.getRecruitPost());
            } else {
                tv_recruit_offer_detail.setText(data.getApplyPost());
            }

            if (data.getDistance() > 1000) {
                tv_recruit_distance.setText((double) (Math.round(data.getDistance() / 10)) / 100 + "km");
            } else {
                tv_recruit_distance.setText((double) (Math.round(data.getDistance() * 100)) / 100 + "m");
            }

            tv_recruit_publish_location.setText(data.getCity());

            if (data.isIsTopping()) {
                iv_recruit_flag.setVisibility(View.VISIBLE);
                iv_recruit_flag.setImageResource(R.drawable.icon_top);
            } else {
                iv_recruit_flag.setVisibility(View.GONE);
            }
        } else if (requestType == 8) {//资料

            layout_need.setVisibility(View.GONE);
            layout_apply.setVisibility(View.GONE);
            layout_recruit.setVisibility(View.GONE);
            layout_file.setVisibility(View.VISIBLE);
            layout_video.setVisibility(View.GONE);
            layout_four.setVisibility(View.GONE);

            // Only the first comma-separated info photo is shown. An empty value falls back to the
            // default icon.
            if (TextUtils.isEmpty(data.getInfoPhotos())) {
                Glide.with(mContext).load(R.mipmap.ic_base_default_icon).into(img_file);
            } else {
                String[] strs = data.getInfoPhotos().split(",");
                Glide.with(mContext).load(strs[0]).into(img_file);
            }
            tv_file_name.setText(data.getInfoTitle());
            // Unlike the other categories, the creation time is shown as received, without passing
            // through TimeUtils.
            tv_file_release_time.setText(data.getCreateTime());
            tv_file_watch_num.setText("" + data.getSeeNum());
            tv_file_collection_num.setText("" + data.getCollectionNum());
            tv_file_share_num.setText("" + data.getShareNum());

            if (data.isIsTopping()) {
                iv_file_flag.setVisibility(View.VISIBLE);
                iv_file_flag.setImageResource(R.drawable.icon_top);
            } else {
                iv_file_flag.setVisibility(View.GONE);
            }

        } else if (requestType == 9) {//视频

            layout_need.setVisibility(View.GONE);
            layout_apply.setVisibility(View.GONE);
            layout_recruit.setVisibility(View.GONE);
            layout_file.setVisibility(View.GONE);
            layout_video.setVisibility(View.VISIBLE);
            layout_four.setVisibility(View.GONE);

            tv_video_type.setmDegrees(45);
            // A price of exactly 0 selects the free badge, and any other price selects the paid
            // badge.
            if (data.getInfoPrice() == 0) {
                tv_video_type.setBackgroundResource(R.drawable.icon_free);
            } else {
                tv_video_type.setBackgroundResource(R.drawable.icon_pay);
            }

            tv_video_title.setText(data.getInfoTitle());

            tv_video_watch_num.setText(data.getSeeNum() + "次观看");

            // The cover is loaded straight from FirstVideoPhotos, with no emptiness check or
            // default icon, unlike the other image fields.
            Glide.with(mContext).load(data.getFirstVideoPhotos()).into(img_video);

            if (data.isIsTopping()) {
                iv_video_flag.setVisibility(View.VISIBLE);
                iv_video_flag.setImageResource(R.drawable.icon_top);
            } else {
                iv_video_flag.setVisibility(View.GONE);
            }

        } else if (requestType == 12) {//四休

            layout_need.setVisibility(View.GONE);
            layout_apply.setVisibility(View.GONE);
            layout_recruit.setVisibility(View.GONE);
            layout_file.setVisibility(View.GONE);
            layout_video.setVisibility(View.GONE);
            layout_four.setVisibility(View.VISIBLE);


            // While the avatar loads, black is shown. If the load fails, blue is shown, and if the
            // avatar value is null, red is shown.
            RequestOptions options = new RequestOptions()
                    .placeholder(new ColorDrawable(Color.BLACK))//设置占位图
                    .error(new ColorDrawable(Color.BLUE))//设置错误图片
                    .fallback(new ColorDrawable(Color.RED));//设置请求url为空图片

            Glide.with(mContext)
                    .load(data.getAvatar())
                    .apply(options)
                    .into(img_four);

            tv_four_company_name.setText(data.getNickname());


            tv_four_title.setText(data.getIdleTitle());
            tv_four_type.setText(data.getIdleTypeTitle());
            tv_four_share.setText("" + data.getShareNum());
            tv_four_collect.setText("" + data.getCollectionNum());

            // Any non-zero value counts as set for both the expert badge and the VIP badge.
            if (data.getIsExpert() == 0) {
                iv_four_zhuan.setVisibility(View.GONE);
            } else {
                iv_four_zhuan.setVisibility(View.VISIBLE);
            }

            if (data.getIsVip() == 0) {
                iv_four_vip.setVisibility(View.GONE);
            } else {
                iv_four_vip.setVisibility(View.VISIBLE);
            }

            // A row without photos shows its video if it has one, and otherwise neither the grid
            // nor the player. A row with photos shows only the grid, even if it also has a video.
            if (data.getIdlePhotos() == null || "".equals(data.getIdlePhotos())) {
                String video = data.getIdleVideos();
                if (!CommonUtil.isEmpty(video)) {
                    rv_photo.setVisibility(View.GONE);
                    niceVideoPlayer.setVisibility(View.VISIBLE);
                    // The player manager tracks one current player. If this recycled view is that
                    // player, it is released before setUp points it at this row's video.
                    if (niceVideoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                    }
                    niceVideoPlayer.setUp(video, null);
                    TxVideoPlayerController controller = new TxVideoPlayerController(mContext);
                    controller.setTitle("视频播放");
                    // The controller's cover image is loaded from getVideos, while the player
                    // itself plays getIdleVideos.
                    Glide.with(mContext).load(data.getVideos()).into(controller.imageView());
                    niceVideoPlayer.setController(controller);
                } else {
                    rv_photo.setVisibility(View.GONE);
                    niceVideoPlayer.setVisibility(View.GONE);
                }

            } else {
                // Both views are hidden first, and the grid is shown again below only if the split
                // produced entries. A value of just "," splits into zero entries, so the grid
                // stays hidden.
                rv_photo.setVisibility(View.GONE);
                niceVideoPlayer.setVisibility(View.GONE);
                String photo = data.getIdlePhotos();
                String[] split = photo.split(",");
                List<String> photoData = new ArrayList<>();
                for (int i = 0; i < split.length; i++) {
                    photoData.add(split[i]);
                }
                if (photoData.size() > 0) {
                    rv_photo.setVisibility(View.VISIBLE);
                } else {
                    rv_photo.setVisibility(View.GONE);
                }
                // A new three-column layout manager and a new photo adapter are attached on each
                // bind, so the grid always shows this row's photos rather than those of a recycled
                // row.
                rv_photo.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
                phontoAdapter = new NewGroupInfoDetailsPhontoAdapter(R.layout.item_photo, photoData, mContext);
                rv_photo.setNestedScrollingEnabled(true);
                rv_photo.setAdapter(phontoAdapter);
                phontoAdapter.notifyDataSetChanged();
            }

            rv_photo.setFocusable(false);

            if (data.isIsTopping()) {
                iv_four_flag.setVisibility(View.VISIBLE);
                iv_four_flag.setImageResource(R.drawable.icon_top);
            } else {
                iv_four_flag.setVisibility(View.GONE);
            }

        }

        // The listener is set again on every bind so that it captures this row's bean. requestType
        // is read at tap time, so a later refreshRequestType changes where an already-bound row
        // navigates.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each category sends the publish id under a different extra key. For codes 8, 9
                // and 12 the id is sent as a string.
                if (requestType == 1) {
                    mContext.startActivity(new Intent(mContext, DemandDetailsActivity.class).putExtra("demandId", data.getPublishId()));
                } else if (requestType == 2) {
                    mContext.startActivity(new Intent(mContext, SupplyActivityDetails.class).putExtra("id", data.getPublishId()));
                } else if (requestType == 3) {
                    mContext.startActivity(new Intent(mContext, RecruitmentDetailsActivity.class).putExtra("jobId", data.getPublishId()));
                } else if (requestType == 5) {
                    // Codes 5 and 6 open the same job-hunting detail screen and differ only in the
                    // title extra passed to it.
                    mContext.startActivity(new Intent(mContext, JobHuntingDetailsActivity.class).putExtra("title", "求职详情").putExtra("jobId", data.getPublishId()));
                } else if (requestType == 6) {
                    mContext.startActivity(new Intent(mContext, JobHuntingDetailsActivity.class).putExtra("title", "求职详情(临时工)").putExtra("jobId", data.getPublishId()));
                } else if (requestType == 8) {
                    mContext.startActivity(new Intent().putExtra("publishId", "" + data.getPublishId()).setClass(mContext, SkillDataDetailActivity.class));//资料
                } else if (requestType == 9) {
                    mContext.startActivity(new Intent().putExtra("videoId", "" + data.getPublishId()).setClass(mContext, VideoDetailsActivity.class));//视频
                } else if (requestType == 12) {
                    // Code 12 also passes IdleTypeTitle as the "type" extra. Because it is
                    // concatenated with an empty string, a null title is passed as the text
                    // "null".
                    mContext.startActivity(new Intent(mContext, FourLeisureShareDetailsActivity.class).putExtra("id", data.getPublishId() + "").putExtra("type", data.getIdleTypeTitle() + ""));
                }
            }
        });
    }
}
