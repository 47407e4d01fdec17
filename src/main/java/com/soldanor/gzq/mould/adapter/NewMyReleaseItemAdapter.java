/*
 * Binds a user's own published entries to list rows. The requestType chosen at construction
 * decides which fields and child views of the row are filled, and which detail screen a tap opens.
 * Each row root is a LeftSlideView, and its delete view reports the row position, publish id and
 * requestType to the hosting Context. The adapter listens to every row's sliding and keeps at most
 * one open row in mMenu; a later tap on a row closes that menu instead of navigating. When
 * isShowCb is set, rows act as a single-choice checkbox list that reports its choice through
 * PositionCallBack.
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
import android.view.ViewGroup;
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
import com.soldanor.gzq.mould.util.DrawableCenterTextView;
import com.soldanor.gzq.mould.util.LeftSlideView;
import com.soldanor.gzq.mould.util.RotateTextView;
import com.soldanor.gzq.mould.util.base.BaseUtil;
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
 * All rows share the one layout given to the constructor, so that layout must contain the child
 * view ids that the matching requestType branch of convert looks up. The row root must be a
 * LeftSlideView, since every bind casts itemView to it.
 */
public class NewMyReleaseItemAdapter
        extends BaseQuickAdapter<MyPublishBean.ContentBean, BaseViewHolder>
        implements LeftSlideView.IonSlidingButtonListener {
    /**
     * Adapter position of the last row tapped in checkbox mode. It starts at 0, so before any tap
     * only the item at position 0 can show as checked, and only if its isClick flag is already
     * set.
     */
    int selectPosition;
    private IonSlidingViewClickListener mIDeleteBtnClickListener;
    /**
     * Longitude and latitude are only forwarded as extras to the demand detail screen; no other
     * branch reads them.
     */
    double longitude;
    double latitude;
    /**
     * Picks the convert branch: values 1 to 6 and 8 to 12 have their own binding, and any other
     * value binds only the shared checkbox, delete and status badge parts. It is also passed as
     * the third argument of onDeleteBtnCilck, so the host knows which kind of entry to delete.
     */
    int requestType;
    /**
     * When true, each row shows its checkbox and a tap on ll_body toggles selection. When false,
     * the checkbox is gone and each branch installs a click listener that navigates instead.
     */
    boolean isShowCb = false;
    /**
     * Receives selection changes in checkbox mode. Only the seven-argument constructor assigns it,
     * and the checkbox tap handler calls it without a null check, so checkbox mode needs that
     * constructor.
     */
    PositionCallBack positionCallBack;

    /**
     * Stores the location, requestType and checkbox flag but no selection callback, which fits
     * lists built with isShowCb false. The data list, possibly null, is handed straight to
     * BaseQuickAdapter.
     */
    public NewMyReleaseItemAdapter(@Nullable List<MyPublishBean.ContentBean> data, int layoutResId, double longitude, double latitude, int requestType, boolean isShowCb) {
        super(layoutResId, data);
        this.longitude = longitude;
        this.latitude = latitude;
        this.requestType = requestType;
        this.isShowCb = isShowCb;
    }

    /**
     * Same as the six-argument constructor, plus the callback that checkbox-mode taps report to.
     */
    public NewMyReleaseItemAdapter(@Nullable List<MyPublishBean.ContentBean> data, int layoutResId, double longitude, double latitude, int requestType, boolean isShowCb, PositionCallBack positionCallBack) {
        super(layoutResId, data);
        this.longitude = longitude;
        this.latitude = latitude;
        this.requestType = requestType;
        this.isShowCb = isShowCb;
        this.positionCallBack = positionCallBack;
    }

    /**
     * Photo grid adapter most recently created by a type 10 or type 12 bind. Each such bind
     * replaces it, so it only ever refers to the last bound row.
     */
    NewGroupInfoDetailsPhontoAdapter phontoAdapter;

    /**
     * Runs for every bind, including rebinds of recycled rows. That is why each item-dependent
     * view is set on both sides of its condition and every listener is installed again, capturing
     * this bind's holder and item. The shared setup (checkbox, delete view, status badge) runs
     * first, then one requestType branch.
     */
    @Override
    protected void convert(BaseViewHolder holder, MyPublishBean.ContentBean data) {
        // BaseViewHolder.setGone shows the view when the flag is true and sets it GONE otherwise,
        // so the checkbox appears only in checkbox mode.
        holder.setGone(R.id.cb_item, isShowCb);
        CheckBox cb_item = holder.getView(R.id.cb_item);
        // The cast requires the Context to implement IonSlidingViewClickListener and throws
        // ClassCastException otherwise. The adapter then registers itself as the row's sliding
        // listener, so opening a row and touching it reach onMenuIsOpen and onDownOrMove.
        mIDeleteBtnClickListener = (IonSlidingViewClickListener) mContext;
        ((LeftSlideView) holder.itemView).setSlidingButtonListener(this);
        DrawableCenterTextView tvDelete = holder.getView(R.id.tv_delete);
        View contentView = holder.getView(R.id.layout_content);
        int screenWidth = BaseUtil.getScreenWidth(mContext);
        //重新设置内容区域的宽度
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        // The content area is given the full screen width regardless of its own measured size. The
        // delete view therefore only becomes visible when the LeftSlideView slides the row over.
        lp.width = screenWidth;
        // The delete tap closes the open menu first, then passes the host the adapter position,
        // the publish id as a string (42 becomes "42") and requestType.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //先关闭
                if (menuIsOpen()) {
                    mMenu.closeMenu();
                }
                //删除
                mIDeleteBtnClickListener.onDeleteBtnCilck(holder.getPosition(), data.getPublishId() + "", requestType);
            }

        });
        // A row is checked only when it is the selected position and its item is flagged. Flags
        // left set on other items are ignored here, so at most one checkbox appears checked.
        if (data.getIsClick()&&selectPosition==holder.getPosition()){
            cb_item.setChecked(true);
        }else {
            cb_item.setChecked(false);
        }
        if (isShowCb) {
            holder.getView(R.id.ll_body).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getPosition();
                    // A tap on a row other than the selected one always selects it.
                    data.setIsClick(position != selectPosition || !data.getIsClick());
                    // notifyDataSetChanged rebinds every row, so the previously selected row
                    // redraws unchecked through the test near the top of convert.
                    selectPosition = position;
                    notifyDataSetChanged();
                    // Worked example: row 3 is selected and checked, and row 3 is tapped again;
                    // its flag clears and -1 is reported. If row 5 is tapped instead, row 5 is
                    // flagged, selectPosition becomes 5, and 5 is reported along with row 5's
                    // status.
                    if (data.getIsClick()){
                        positionCallBack.positionCallBack(selectPosition, data.getStatus());
                    }else {
                        positionCallBack.positionCallBack(-1, data.getStatus());
                    }
                }
            });
        }
        // Statuses 1, 2 and 11 each show their own badge icon; any other status hides the badge.
        // The hide branch matters because recycled rows may still show an earlier badge.
        if (data.getStatus() == 1) {
            holder.setGone(R.id.iv_examine, true);
            holder.setImageResource(R.id.iv_examine, R.mipmap.icon_doing_examine);
        } else if (data.getStatus() == 2) {
            holder.setGone(R.id.iv_examine, true);
            holder.setImageResource(R.id.iv_examine, R.mipmap.icon_pass_examine);
        } else if (data.getStatus() == 11) {
            holder.setGone(R.id.iv_examine, true);
            holder.setImageResource(R.id.iv_examine, R.mipmap.icon_false_examine);
        } else {
            holder.setGone(R.id.iv_examine, false);
        }

        // Demand rows: thumbnail, title, colored type tag, formatted modify time and location.
        if (requestType == 1) {
            NiceImageView icon = holder.itemView.findViewById(R.id.item_home_demand_icon);
            TextView title = holder.itemView.findViewById(R.id.item_home_demand_tv_title);
            TextView type = holder.itemView.findViewById(R.id.item_home_demand_tv_type);
            TextView distance = holder.itemView.findViewById(R.id.item_home_demand_tv_distance);
            TextView time = holder.itemView.findViewById(R.id.item_home_demand_tv_time);

            title.setText(data.getDemandTitle() + "");

            //请求数据
            if ((TextUtils.isEmpty(data.getDemandPhotos()) && TextUtils.isEmpty(data.getDemandFirstVideoPhotos()))) {
                // Photos take priority over video covers, and the default icon is used only when
                // both are empty or null. Only the first comma-separated entry is loaded; for
                // example, "a.jpg,b.jpg" loads "a.jpg".
                Glide.with(mContext).load(R.mipmap.ic_base_default_icon).into(icon);
            } else {
                if (!TextUtils.isEmpty(data.getDemandPhotos())) {
                    String[] imgType = data.getDemandPhotos().split(",");
                    Glide.with(mContext).load(imgType[0]).into(icon);
                } else {
                    String[] imgType = data.getDemandFirstVideoPhotos().split(",");
                    Glide.with(mContext).load(imgType[0]).into(icon);
                }
            }

            // Each known type title maps to its own tag background, and any other non-null title
            // gets the gray one. When the title is null, the type view's background and text are
            // left untouched.
            if (data.getDemandTypeTitle() != null) {
                //按需求类型设置背景
                if ("加工".equals(data.getDemandTypeTitle())) {
                    type.setBackgroundResource(R.drawable.shape_item_demand_green);
                } else if (data.getDemandTypeTitle().equals("模具")) {
                    type.setBackgroundResource(R.drawable.shape_item_demand_zong);
                } else if (data.getDemandTypeTitle().equals("编程")) {
                    type.setBackgroundResource(R.drawable.shape_item_demand_blue);
                } else if (data.getDemandTypeTitle().equals("设计")) {
                    type.setBackgroundResource(R.drawable.shape_item_demand_red);
                } else if (data.getDemandTypeTitle().equals("外购")) {
                    type.setBackgroundResource(R.drawable.shape_item_demand_origin);
                } else {
                    type.setBackgroundResource(R.drawable.shape_item_demand_gray);
                }
                type.setText("" + data.getDemandTypeTitle());
            }

            time.setText(TimeUtils.formatSomeAgoTwo(data.getModifyTime()));
            // City and district are joined with no separator; a null part is written as the text
            // "null".
            distance.setText(data.getCity() + data.getDistrict());
            if (!isShowCb) {
                // In normal mode the first tap after a row was slid open only closes that menu.
                // Only a tap with no open menu starts the demand detail screen, which receives the
                // publish id, the stored coordinates and isEdit 1.
                holder.getView(R.id.ll_body).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //先关闭
                        if (menuIsOpen()) {
                            closeMenu();
                        } else {
                            mContext.startActivity(new Intent(mContext, DemandDetailsActivity.class)
                                    .putExtra("demandId", data.getPublishId())
                                    .putExtra("longitude", longitude)
                                    .putExtra("latitude", latitude)
                                    .putExtra("isEdit", 1)
                            );

                        }
                    }
                });

            }
        } else if (requestType == 2) {
            // Supply rows: thumbnail, company logo, company name, title, formatted time and
            // location.
            NiceImageView icon = holder.itemView.findViewById(R.id.fragment_history_release_item_location_img_photos);
            NiceImageView img_logo = holder.itemView.findViewById(R.id.fragment_history_release_item_location_img_logo);
            TextView tech_name = holder.itemView.findViewById(R.id.fragment_history_release_item_location_tv_tech_name);
            TextView title = holder.itemView.findViewById(R.id.fragment_history_release_item_location_tv_title);
            TextView distance = holder.itemView.findViewById(R.id.fragment_history_release_item_location_tv_distance);
            TextView time = holder.itemView.findViewById(R.id.fragment_history_release_item_location_tv_time);
            LinearLayout ll_location = holder.itemView.findViewById(R.id.ll_location);

            time.setText(TimeUtils.formatSomeAgoTwo(data.getModifyTime()));
            if (!"".equals(img_logo)) {
                Glide.with(mContext).load(data.getTechLogo()).into(img_logo);
            }
            // Uses the same thumbnail rule as demand rows, reading the supply photos and supply
            // video covers instead.
            if ((TextUtils.isEmpty(data.getSupplyPhotos()) && TextUtils.isEmpty(data.getSupplyFirstVideoPhotos()))) {
                Glide.with(mContext).load(R.mipmap.ic_base_default_icon).into(icon);
            } else {
                if (!TextUtils.isEmpty(data.getSupplyPhotos())) {
                    String[] imgType = data.getSupplyPhotos().split(",");
                    Glide.with(mContext).load(imgType[0]).into(icon);
                } else {
                    String[] imgType = data.getSupplyFirstVideoPhotos().split(",");
                    Glide.with(mContext).load(imgType[0]).into(icon);
                }
            }

            // The empty-string prefix turns a null tech name into the text "null" rather than
            // passing null to setText.
            tech_name.setText("" + data.getTechName());
            title.setText(data.getSupplyTitle());

            distance.setText(data.getCity() + data.getDistrict());

            if (!isShowCb) {
                holder.getView(R.id.ll_body).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //先关闭
                        if (menuIsOpen()) {
                            closeMenu();
                        } else {
                            // The supply detail screen receives the publish id under "id" and
                            // isEdit 1.
                            mContext.startActivity(new Intent(mContext, SupplyActivityDetails.class)
                                    .putExtra("id", data.getPublishId())
                                    .putExtra("isEdit", 1)
                            );
                        }


                    }
                });
            }

        } else if (requestType == 3) {
            //招工
            ImageView iv_avatar = holder.itemView.findViewById(R.id.item_my_collection_offers_img_avatar);
            // Recruitment rows, bound to the offers layout: avatar, nickname, time, salary, post
            // and location.
            TextView tv_nickname = holder.itemView.findViewById(R.id.item_my_collection_offers_tv_nickname);
            TextView tv_time = holder.itemView.findViewById(R.id.item_my_collection_offers_tv_time);
            TextView tv_money = holder.itemView.findViewById(R.id.item_my_collection_offers_tv_money);
            TextView tv_post = holder.itemView.findViewById(R.id.item_my_collection_offers_tv_post);
            TextView tv_distance = holder.itemView.findViewById(R.id.item_my_collection_offers_tv_distance);
            TextView tv_city = holder.itemView.findViewById(R.id.item_my_collection_offers_tv_city);
            LinearLayout ll_location = holder.itemView.findViewById(R.id.ll_location);

            //请求数据
            if (!TextUtils.isEmpty(data.getAvatar())) {
                // The avatar URL is loaded when non-empty; otherwise the default icon is loaded,
                // so recycled rows never keep a stale avatar.
                Glide.with(mContext).load(data.getAvatar()).into(iv_avatar);
            } else {
                Glide.with(mContext).load(R.mipmap.ic_base_default_icon).into(iv_avatar);
            }
            tv_nickname.setText(data.getNickname());
            tv_time.setText(TimeUtils.formatSomeAgoTwo(data.getModifyTime()));
            // When both salary bounds are 0, the negotiable label is shown. Otherwise the range is
            // printed as min-max per month: 3000 and 6000 give "3000-6000/月", and a single zero
            // bound still prints, as in "0-6000/月".
            if (data.getRecruitMinSalary() == 0 && data.getRecruitMaxSalary() == 0) {
                //招聘最低薪资（元/月）
                tv_money.setText("薪资面议");
            } else {
                tv_money.setText(data.getRecruitMinSalary() + "-" + data.getRecruitMaxSalary() + "/月");
            }
            tv_post.setText(data.getRecruitPost());
            tv_distance.setText(data.getCity() + data.getDistrict());
            tv_city.setText(data.getCity());


            if (!isShowCb) {
                holder.getView(R.id.ll_body).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //先关闭
                        if (menuIsOpen()) {
                            closeMenu();
                        } else {
                            // The recruitment detail screen receives the publish id under "jobId"
                            // and isEdit 1.
                            mContext.startActivity(new Intent(mContext, RecruitmentDetailsActivity.class)
                                    .putExtra("jobId", data.getPublishId())
                                    .putExtra("isEdit", 1)
                            );
                        }
                    }
                });
            }
        } else if (requestType == 4) {
            // Type 4 binds the same offers layout and recruitment fields as type 3.
            ImageView iv_avatar = holder.itemView.findViewById(R.id.item_my_collection_offers_img_avatar);
            TextView tv_nickname = holder.itemView.findViewById(R.id.item_my_collection_offers_tv_nickname);
            TextView tv_time = holder.itemView.findViewById(R.id.item_my_collection_offers_tv_time);
            TextView tv_money = holder.itemView.findViewById(R.id.item_my_collection_offers_tv_money);
            TextView tv_post = holder.itemView.findViewById(R.id.item_my_collection_offers_tv_post);
            TextView tv_distance = holder.itemView.findViewById(R.id.item_my_collection_offers_tv_distance);
            TextView tv_city = holder.itemView.findViewById(R.id.item_my_collection_offers_tv_city);
            LinearLayout ll_location = holder.itemView.findViewById(R.id.ll_location);

            //请求数据
            if (!TextUtils.isEmpty(data.getAvatar())) {
                Glide.with(mContext).load(data.getAvatar()).into(iv_avatar);
            } else {
                Glide.with(mContext).load(R.mipmap.ic_base_default_icon).into(iv_avatar);
            }
            tv_nickname.setText(data.getNickname());
            tv_time.setText(TimeUtils.formatSomeAgoTwo(data.getModifyTime()));
            if (data.getRecruitMinSalary() == 0 && data.getRecruitMaxSalary() == 0) {
                tv_money.setText("薪资面议");
            } else {
                tv_money.setText(data.getRecruitMinSalary() + "-" + data.getRecruitMaxSalary() + "/月");
            }
            tv_post.setText(data.getRecruitPost());
            tv_distance.setText(data.getCity() + data.getDistrict());
            tv_city.setText(data.getCity());
            if (!isShowCb) {
                // For type 4 a tap only closes an open slide menu; no detail screen is started.
                holder.getView(R.id.ll_body).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //先关闭
                        if (menuIsOpen()) {
                            closeMenu();
                        }
                    }
                });

            }
        } else if (requestType == 5) {
            //找工
            ImageView iv_avatar = holder.itemView.findViewById(R.id.item_my_collection_offers_img_avatar);
            // Types 5 and 6 bind the offers layout from the apply salary and apply post fields
            // instead of the recruit ones.
            TextView tv_nickname = holder.itemView.findViewById(R.id.item_my_collection_offers_tv_nickname);
            TextView tv_time = holder.itemView.findViewById(R.id.item_my_collection_offers_tv_time);
            TextView tv_money = holder.itemView.findViewById(R.id.item_my_collection_offers_tv_money);
            TextView tv_post = holder.itemView.findViewById(R.id.item_my_collection_offers_tv_post);
            TextView tv_distance = holder.itemView.findViewById(R.id.item_my_collection_offers_tv_distance);
            TextView tv_city = holder.itemView.findViewById(R.id.item_my_collection_offers_tv_city);
            LinearLayout ll_location = holder.itemView.findViewById(R.id.ll_location);

            //请求数据
            if (!TextUtils.isEmpty(data.getAvatar())) {
                Glide.with(mContext).load(data.getAvatar()).into(iv_avatar);
            } else {
                Glide.with(mContext).load(R.mipmap.ic_base_default_icon).into(iv_avatar);
            }
            tv_nickname.setText(data.getNickname());
            tv_time.setText(TimeUtils.formatSomeAgoTwo(data.getModifyTime()));
            // Uses the same salary rule as recruitment rows: both apply bounds at 0 show the
            // negotiable label, and anything else prints the min-max range.
            if (data.getApplyMinSalary() == 0 && data.getApplyMaxSalary() == 0) {
                tv_money.setText("薪资面议");
            } else {
                tv_money.setText(data.getApplyMinSalary() + "-" + data.getApplyMaxSalary() + "/月");
            }
            tv_post.setText(data.getApplyPost());
            tv_distance.setText(data.getCity() + data.getDistrict());
            tv_city.setText(data.getCity());
            if (!isShowCb) {
                holder.getView(R.id.ll_body).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //先关闭
                        if (menuIsOpen()) {
                            closeMenu();
                        } else {
                            // The job-hunting detail screen receives the publish id under "jobId",
                            // isEdit 1 and a title extra.
                            mContext.startActivity(new Intent(mContext, JobHuntingDetailsActivity.class)
                                    .putExtra("title", "求职详情")
                                    .putExtra("jobId", data.getPublishId())
                                    .putExtra("isEdit", 1));
                        }
                    }
                });

            }
        } else if (requestType == 6) {
            //找工
            ImageView iv_avatar = holder.itemView.findViewById(R.id.item_my_collection_offers_img_avatar);
            // Type 6 repeats type 5's binding field for field.
            TextView tv_nickname = holder.itemView.findViewById(R.id.item_my_collection_offers_tv_nickname);
            TextView tv_time = holder.itemView.findViewById(R.id.item_my_collection_offers_tv_time);
            TextView tv_money = holder.itemView.findViewById(R.id.item_my_collection_offers_tv_money);
            TextView tv_post = holder.itemView.findViewById(R.id.item_my_collection_offers_tv_post);
            TextView tv_distance = holder.itemView.findViewById(R.id.item_my_collection_offers_tv_distance);
            TextView tv_city = holder.itemView.findViewById(R.id.item_my_collection_offers_tv_city);
            LinearLayout ll_location = holder.itemView.findViewById(R.id.ll_location);

            //请求数据
            if (!TextUtils.isEmpty(data.getAvatar())) {
                Glide.with(mContext).load(data.getAvatar()).into(iv_avatar);
            } else {
                Glide.with(mContext).load(R.mipmap.ic_base_default_icon).into(iv_avatar);
            }
            tv_nickname.setText(data.getNickname());
            tv_time.setText(TimeUtils.formatSomeAgoTwo(data.getModifyTime()));
            if (data.getApplyMinSalary() == 0 && data.getApplyMaxSalary() == 0) {
                tv_money.setText("薪资面议");
            } else {
                tv_money.setText(data.getApplyMinSalary() + "-" + data.getApplyMaxSalary() + "/月");
            }
            tv_post.setText(data.getApplyPost());
            tv_distance.setText(data.getCity() + data.getDistrict());
            tv_city.setText(data.getCity());
            if (!isShowCb) {
                holder.getView(R.id.ll_body).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //先关闭
                        if (menuIsOpen()) {
                            closeMenu();
                        } else {
                            // Type 6 opens the same job-hunting detail screen as type 5 and
                            // differs only in the title extra passed here.
                            mContext.startActivity(new Intent(mContext, JobHuntingDetailsActivity.class)
                                    .putExtra("title", "求职详情(临时工)")
                                    .putExtra("jobId", data.getPublishId())
                                    .putExtra("isEdit", 1));
                        }
                    }
                });

            }
        } else if (requestType == 8) {
            //技能数据
            NiceImageView niv_demand = holder.itemView.findViewById(R.id.niv_item_demand);
            // Skill data rows: first photo, title, raw modify time, and view, collection and share
            // counts.
            TextView item_skill_data_tv_title = holder.itemView.findViewById(R.id.item_skill_data_tv_title);
            TextView item_skill_data_tv_time = holder.itemView.findViewById(R.id.item_skill_data_tv_time);
            TextView item_skill_data_tv_see_num = holder.itemView.findViewById(R.id.item_skill_data_tv_see_num);
            TextView item_skill_data_tv_collection_num = holder.itemView.findViewById(R.id.item_skill_data_tv_collection_num);
            TextView item_skill_data_tv_share_num = holder.itemView.findViewById(R.id.item_skill_data_tv_share_num);

            //请求数据
            if (TextUtils.isEmpty(data.getInfoPhotos())) {
                // The default icon is used when the photos string is empty or null; otherwise the
                // first comma-separated entry is loaded.
                Glide.with(mContext).load(R.mipmap.ic_base_default_icon).into(niv_demand);
            } else {
                String[] photoToll = data.getInfoPhotos().split(",");
                Glide.with(mContext).load(photoToll[0]).into(niv_demand);
            }


            item_skill_data_tv_title.setText(data.getInfoTitle());
            // Here the modify time is shown as its raw value, whereas the other branches format it
            // through TimeUtils.
            item_skill_data_tv_time.setText(data.getModifyTime() + "");
            item_skill_data_tv_see_num.setText(data.getSeeNum() + "");
            item_skill_data_tv_collection_num.setText(data.getCollectionNum() + "");
            item_skill_data_tv_share_num.setText(data.getShareNum() + "");

            if (!isShowCb) {
                holder.getView(R.id.ll_body).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //先关闭
                        if (menuIsOpen()) {
                            closeMenu();
                        } else {
                            // The skill detail screen receives the publish id as a string under
                            // "publishId", with no isEdit extra.
                            mContext.startActivity(new Intent()
                                    .putExtra("publishId", data.getPublishId() + "")
                                    .setClass(mContext, SkillDataDetailActivity.class)
                            );
                        }
                    }
                });

            }
        } else if (requestType == 9) {
            //视频
            NiceImageView item_videos_img = holder.itemView.findViewById(R.id.item_videos_img);
            // Video rows: cover, title, play count and a rotated corner mark that shows the free
            // badge.
            TextView item_videos_tv_title = holder.itemView.findViewById(R.id.item_videos_tv_title);
            TextView item_videos_tv_play_num = holder.itemView.findViewById(R.id.item_videos_tv_play_num);
            RotateTextView cornerMarkTextView = holder.itemView.findViewById(R.id.activity_apply_design_item_recommend_tv);
            // The corner mark is rotated 45 degrees on every bind.
            cornerMarkTextView.setmDegrees(45);
            if (data.getInfoPrice() == 0) {
                cornerMarkTextView.setBackgroundResource(R.drawable.icon_free);
            } else {
                // Resource 0 clears the background, so a recycled row that showed the free badge
                // loses it when the price is non-zero.
                cornerMarkTextView.setBackgroundResource(0);
            }
            item_videos_tv_title.setText(data.getInfoTitle());
            item_videos_tv_play_num.setText(data.getSeeNum() + "次观看");
            // The first-video-photo value is loaded as a whole, without the comma splitting other
            // branches apply.
            Glide.with(mContext).load(data.getFirstVideoPhotos()).into(item_videos_img);

            if (!isShowCb) {
                holder.getView(R.id.ll_body).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //先关闭
                        if (menuIsOpen()) {
                            closeMenu();
                        } else {
                            mContext.startActivity(new Intent()
                                    .putExtra("videoId", data.getPublishId() + "")
                                    .setClass(mContext, VideoDetailsActivity.class)
                            );
                        }
                    }
                });
            }
            // Measuring ll_body with UNSPECIFIED specs yields its natural height, independent of
            // the parent. Copying that height to the delete view makes it as tall as this row's
            // content, because rows of this type vary in height. setLayoutParams makes the new
            // height take effect.
            LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_body);
            linearLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int height = linearLayout.getMeasuredHeight();
            ViewGroup.LayoutParams layoutParams = tvDelete.getLayoutParams();
            layoutParams.height = height;
            tvDelete.setLayoutParams(layoutParams);

        } else if (requestType == 10) {
            //发问
            ImageView iv_is_pay = holder.getView(R.id.iv_is_pay);
            // The paid icon is shown when the reward id is non-null and non-empty; otherwise the
            // unpaid icon is shown.
            if (data.getRewardId() != null && !"".equals(data.getRewardId())) {
                iv_is_pay.setImageResource(R.drawable.icon_is_pay);
            } else {
                iv_is_pay.setImageResource(R.drawable.icon_no_pay);
            }
            NiceImageView niv_header = holder.itemView.findViewById(R.id.niv_header);

            // The avatar loads only when non-null; with a null avatar the view keeps whatever
            // image it already holds.
            if (data.getAvatar() != null) {
                Glide.with(mContext).load(data.getAvatar()).into(niv_header);
            }
            holder.setText(R.id.tv_nickName, data.getNickname());
            holder.setText(R.id.tv_reward_money, "悬赏" + data.getQuizRewardAmount() + "模豆");
            holder.setText(R.id.tv_title_type, data.getQuizTitle());
            holder.setText(R.id.tv_title, data.getQuiz());
            holder.setText(R.id.tv_share_num, data.getShareNum() + "");
            holder.setText(R.id.tv_collection_num, data.getCollectionNum() + "");
            holder.setText(R.id.tv_comment_num, data.getCommentNum() + "人回答问题");
            RecyclerView rv_photo = holder.itemView.findViewById(R.id.rv_list);
            NiceVideoPlayer player = holder.itemView.findViewById(R.id.nice_video_player);
            // Both media views are hidden first, so each path below only has to show the one it
            // uses.
            rv_photo.setVisibility(View.GONE);
            player.setVisibility(View.GONE);
            // Photos take priority over video, so an entry carrying both shows only the photo
            // grid.
            if (data.getPhotos() != null && !"".equals(data.getPhotos())) {
                rv_photo.setVisibility(View.VISIBLE);
                player.setVisibility(View.GONE);
                String[] photots = data.getPhotos()
                        .split(",");
                List<String> photList = new ArrayList<>();
                for (int i = 0; i < photots.length; i++) {
                    photList.add(photots[i]);
                }
                // String.split drops trailing empty strings, so a value of "," yields zero entries
                // and hides the grid, while "a.jpg,b.jpg" yields two.
                if (photList.size() > 0) {
                    rv_photo.setVisibility(View.VISIBLE);
                } else {
                    rv_photo.setVisibility(View.GONE);
                }
                // Every bind builds a new three-column grid layout manager and a new photo adapter
                // for this row's list.
                rv_photo.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
                phontoAdapter = new NewGroupInfoDetailsPhontoAdapter(R.layout.item_photo, photList, mContext);
                rv_photo.setNestedScrollingEnabled(true);
                rv_photo.setAdapter(phontoAdapter);
                phontoAdapter.notifyDataSetChanged();
            } else {
                String videos = data.getVideos();
                if (!CommonUtil.isEmpty(videos)) {
                    rv_photo.setVisibility(View.GONE);
                    player.setVisibility(View.VISIBLE);
                    // NiceVideoPlayerManager tracks one current player. If this recycled player is
                    // that one, it is released before being set up with the new URL, so the
                    // previous item's playback does not continue in this row.
                    if (player == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();

                    }
                    player.setUp(videos, null);
                    TxVideoPlayerController controller = new TxVideoPlayerController(mContext);
                    controller.setTitle("视频播放");
                    // The video URL itself is given to Glide for the controller's cover image.
                    Glide.with(mContext).load(videos).into(controller.imageView());
                    player.setController(controller);
                } else {
                    rv_photo.setVisibility(View.GONE);
                    player.setVisibility(View.GONE);
                }
            }


            if (!isShowCb) {
                holder.getView(R.id.ll_body).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //先关闭
                        if (menuIsOpen()) {
                            closeMenu();
                        } else {
                            mContext.startActivity(new Intent()
                                    .putExtra("id", data.getPublishId() + "")
                                    .setClass(mContext, QuestionDetailsActivity.class)
                            );
                        }
                    }
                });
            }
            // The delete view is sized to the measured natural height of ll_body, as for video
            // rows.
            LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_body);
            linearLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int height = linearLayout.getMeasuredHeight();
            ViewGroup.LayoutParams layoutParams = tvDelete.getLayoutParams();
            layoutParams.height = height;
            tvDelete.setLayoutParams(layoutParams);

        } else if (requestType == 11) {
            //社交群
            TextView content = (TextView) holder.getView(R.id.item_group_info_tv_content);
            // Group rows: content theme, nickname, share and view counts, avatar, VIP and expert
            // badges, and photos or video.
            TextView nickname = (TextView) holder.getView(R.id.item_group_info_tv_nickname);
            TextView shareNum = (TextView) holder.getView(R.id.item_group_info_tv_shareNum);
            TextView seeNum = (TextView) holder.getView(R.id.item_group_info_tv_seeNum);
            NiceImageView avatar = (NiceImageView) holder.getView(R.id.item_group_info_imag_avatar);
            ImageView zhuan = (ImageView) holder.getView(R.id.item_group_info_img_zhuan);
            ImageView img_v = (ImageView) holder.getView(R.id.item_group_info_img_v);

            content.setText(data.getLifeTheme());
            nickname.setText(data.getNickname());
            shareNum.setText(data.getShareNum() + "");
            seeNum.setText(data.getSeeNum() + "");
            Glide.with(mContext).load(data.getAvatar()).into(avatar);
            // Each badge is shown only for values above 0, so 0 or a negative value hides it.
            if (data.getIsVip() > 0) {
                img_v.setVisibility(View.VISIBLE);
            } else {
                img_v.setVisibility(View.GONE);
            }
            if (data.getIsExpert() > 0) {
                zhuan.setVisibility(View.VISIBLE);
            } else {
                zhuan.setVisibility(View.GONE);
            }
            RecyclerView rv = (RecyclerView) holder.getView(R.id.item_group_info_rv);
            // Photos take priority over video. Each comma-separated path is wrapped in a
            // PhotoNormalBean and shown in a three-column grid.
            if (!TextUtils.isEmpty(data.getLifePhotos())) {
                List<PhotoNormalBean> photoNormalBeans = new ArrayList<>();
                List<String> strings = Arrays.asList(data.getLifePhotos().split(","));
                rv.setVisibility(View.VISIBLE);
                // The video player is hidden here so a recycled row that last showed a video does
                // not show both.
                holder.getView(R.id.nice_video_player).setVisibility(View.GONE);
                for (int i = 0; i < strings.size(); i++) {
                    PhotoNormalBean photoNormalBean = new PhotoNormalBean();
                    photoNormalBean.setStrPath(strings.get(i));
                    photoNormalBeans.add(photoNormalBean);
                }
                rv.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
                GroupInfoPhontoAdapter groupInfoPhontoAdapter = new GroupInfoPhontoAdapter(mContext, photoNormalBeans, R.layout.item_photo);
                rv.setAdapter(groupInfoPhontoAdapter);
                groupInfoPhontoAdapter.notifyDataSetChanged();
            } else if (data.getVideos() != null && !"".equals(data.getVideos())) {
                // The video path is used only when no photos are present, with the same player and
                // controller setup as question rows.
                NiceVideoPlayer player = holder.itemView.findViewById(R.id.nice_video_player);
                rv.setVisibility(View.GONE);
                player.setVisibility(View.VISIBLE);
                player.setUp(data.getVideos(), null);
                TxVideoPlayerController controller = new TxVideoPlayerController(mContext);
                controller.setTitle("视频播放");
                Glide.with(mContext).load(data.getVideos()).into(controller.imageView());
                player.setController(controller);

            } else {
                rv.setVisibility(View.GONE);
                holder.getView(R.id.nice_video_player).setVisibility(View.GONE);
            }
            if (!isShowCb) {
                holder.getView(R.id.ll_body).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //先关闭
                        if (menuIsOpen()) {
                            closeMenu();
                        } else {
                            // The group detail screen receives the publish id under "groupId".
                            mContext.startActivity(new Intent(mContext, GroupInfoDetailsActivity.class)
                                    .putExtra("groupId", data.getPublishId())
                            );

                        }

                    }
                });
            }
            // The delete view is sized to the measured natural height of ll_body, as for video and
            // question rows.
            LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_body);
            linearLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int height = linearLayout.getMeasuredHeight();
            ViewGroup.LayoutParams layoutParams = tvDelete.getLayoutParams();
            layoutParams.height = height;
            tvDelete.setLayoutParams(layoutParams);
        } else if (requestType == 12) {
            //生活闲置分享
            NiceImageView item_activity_four_leuisure_layout_img_avatar = holder.itemView.findViewById(R.id.item_activity_four_leuisure_layout_img_avatar);
            //用户是否为VIP（0.否 1.是）
            ImageView activity_group_info_details_img_v = holder.itemView.findViewById(R.id.activity_group_info_details_img_v);
            //用户是否为专家（0.否 1.是）
            ImageView activity_group_info_details_img_zhuan = holder.itemView.findViewById(R.id.activity_group_info_details_img_zhuan);
            // Idle-sharing rows: avatar, nickname, title, type label, share and collection counts,
            // badges and a photo grid.
            TextView item_activity_four_leuisure_layout_tv_nickname = holder.itemView.findViewById(R.id.item_activity_four_leuisure_layout_tv_nickname);
            TextView item_activity_four_leuisure_layout_tv_title = holder.itemView.findViewById(R.id.item_activity_four_leuisure_layout_tv_title);
            TextView dialog_reward_tv_pay = holder.itemView.findViewById(R.id.dialog_reward_tv_pay);
            TextView item_activity_four_leuisure_layout_tv_share_num = holder.itemView.findViewById(R.id.item_activity_four_leuisure_layout_tv_share_num);
            TextView item_activity_four_leuisure_layout_tv_collection = holder.itemView.findViewById(R.id.item_activity_four_leuisure_layout_tv_collection);
            RecyclerView rv_photo = holder.itemView.findViewById(R.id.rv_photo);

            RequestOptions options = new RequestOptions()
                    .placeholder(new ColorDrawable(Color.BLACK)) //加载成功之前占位图
                    .error(new ColorDrawable(Color.BLUE))    //加载错误之后的错误图
                    .fallback(new ColorDrawable(Color.RED)); //请求 url 为空的图

            //请求数据
            Glide.with(mContext).load(data.getAvatar()).apply(options).into(item_activity_four_leuisure_layout_img_avatar);
            // The options supply the placeholder, error and fallback drawables, so a null avatar
            // URL shows the fallback rather than leaving an earlier image.
            item_activity_four_leuisure_layout_tv_nickname.setText(data.getNickname());
            item_activity_four_leuisure_layout_tv_title.setText(data.getIdleTitle());
            dialog_reward_tv_pay.setText(data.getIdleTypeTitle());
            item_activity_four_leuisure_layout_tv_share_num.setText(data.getShareNum() + "");
            item_activity_four_leuisure_layout_tv_collection.setText(data.getCollectionNum() + "");

            // Only 0 hides the expert and VIP badges here; any other value, negative included,
            // shows them.
            if (data.getIsExpert() == 0) {
                activity_group_info_details_img_zhuan.setVisibility(View.GONE);
            } else {
                activity_group_info_details_img_zhuan.setVisibility(View.VISIBLE);
            }
            if (data.getIsVip() == 0) {
                activity_group_info_details_img_v.setVisibility(View.GONE);
            } else {
                activity_group_info_details_img_v.setVisibility(View.VISIBLE);
            }
            // Uses the same photo-grid rule as question rows; for example, a value of "," yields
            // zero entries and hides the grid.
            if (data.getIdlePhotos() != null && !"".equals(data.getIdlePhotos())) {
                String[] photots = data.getIdlePhotos()
                        .split(",");
                List<String> photList = new ArrayList<>();
                for (int i = 0; i < photots.length; i++) {
                    photList.add(photots[i]);
                }
                if (photList.size() > 0) {
                    rv_photo.setVisibility(View.VISIBLE);
                } else {
                    rv_photo.setVisibility(View.GONE);
                }
                rv_photo.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
                phontoAdapter = new NewGroupInfoDetailsPhontoAdapter(R.layout.item_photo, photList, mContext);
                rv_photo.setNestedScrollingEnabled(true);
                rv_photo.setAdapter(phontoAdapter);
                phontoAdapter.notifyDataSetChanged();
            } else {
                rv_photo.setVisibility(View.GONE);
            }

            if (!isShowCb) {
                holder.getView(R.id.ll_body).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //先关闭
                        if (menuIsOpen()) {
                            closeMenu();
                        } else {
                            // The idle detail screen receives the publish id and the type title as
                            // strings; a null type title arrives as "null".
                            mContext.startActivity(new Intent(mContext, FourLeisureShareDetailsActivity.class)
                                    .putExtra("id", data.getPublishId() + "")
                                    .putExtra("type", data.getIdleTypeTitle() + "")
                            );
                        }
                    }
                });
            }
            // The delete view is sized to the measured natural height of ll_body, as for the other
            // variable-height rows.
            LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_body);
            linearLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int height = linearLayout.getMeasuredHeight();
            ViewGroup.LayoutParams layoutParams = tvDelete.getLayoutParams();
            layoutParams.height = height;
            tvDelete.setLayoutParams(layoutParams);
        }
    }


    /**
     * 删除菜单打开信息接口
     */
    public static interface IonSlidingViewClickListener {
        /**
         * Implemented by the hosting Context. It receives the adapter position at tap time, the
         * publish id as a string and the adapter's requestType.
         */
        public void onDeleteBtnCilck(int position, String id, int type);
    }

    /**
     * 选中位置回调
     */
    public static interface PositionCallBack {
        /**
         * The position is the selected adapter position, or -1 when the tap cleared the selection;
         * the status is the tapped item's status in both cases.
         */
        public void positionCallBack(int position, int status);
    }

    /**
     * Called when a row has slid open. Storing it as mMenu makes it the single open row that later
     * taps and touches check.
     */
    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (LeftSlideView) view;

    }

    /**
     * Touching a row other than the open one closes the open one, so at most one row stays slid
     * open. Touching the open row itself leaves it alone.
     */
    @Override
    public void onDownOrMove(LeftSlideView slidingButtonView) {
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Requires an open menu, because mMenu is dereferenced; every caller in this adapter
        // checks menuIsOpen first. Clearing mMenu afterwards makes menuIsOpen return false again.
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * 判断菜单是否打开
     */
    public Boolean menuIsOpen() {
        // Openness is tracked only by mMenu being non-null; the view itself is never asked whether
        // it is open.
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    /**
     * The one row currently slid open, or null. onMenuIsOpen sets it and closeMenu clears it.
     */
    private LeftSlideView mMenu = null;
}
