/*
 * Binds the user's accepted-order rows, each a sliding LeftSlideView with a delete button. A row
 * shows a thumbnail, an invalid badge, the title, a coloured type tag, a relative time and the
 * location. Like the notification adapter, it remembers one open row in mMenu. A body tap closes
 * that menu if one is open, and otherwise opens DemandDetailsActivity for the demand. Delete taps
 * go to the Context passed at construction, which must implement IonSlidingViewClickListener.
 */
package com.soldanor.gzq.mould.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.home.DemandDetailsActivity;
import com.soldanor.gzq.mould.adapter.base.BaseAdapter;
import com.soldanor.gzq.mould.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.bean.my.MyAcceptBean;
import com.soldanor.gzq.mould.util.DrawableCenterTextView;
import com.soldanor.gzq.mould.util.LeftSlideView;
import com.soldanor.gzq.mould.util.base.BaseUtil;
import com.soldanor.gzq.mould.util.home.TimeUtils;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class MyAcceptOrdersListsAdapter extends BaseAdapter<MyAcceptBean.ContentBean> implements LeftSlideView.IonSlidingButtonListener {
    private LeftSlideView mMenu = null;
    private IonSlidingViewClickListener mIDeleteBtnClickListener;
    /**
     * Used for the listener cast, the Glide loads, the screen-width lookup and starting the
     * details activity.
     */
    private Context mContext;

    public interface PositionCallBack {
        void positionCallBack(int position, int index);
    }

    public interface IonSlidingViewClickListener {
        void onDeleteBtnCilck(int position, String id);
    }

    public MyAcceptOrdersListsAdapter(@NonNull Context context, @NonNull List<MyAcceptBean.ContentBean> data, int layoutId) {
        super(context, data, layoutId);
        mContext = context;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder itemHolder, final MyAcceptBean.ContentBean data, final int position) {
        // The cast happens on every bind, so a Context that does not implement
        // IonSlidingViewClickListener fails here with ClassCastException.
        mIDeleteBtnClickListener = (IonSlidingViewClickListener) mContext;
        ((LeftSlideView) itemHolder.itemView).setSlidingButtonListener(this);
        DrawableCenterTextView tvDelete = itemHolder.getView(R.id.tv_delete);
        // A content area one screen wide keeps the delete button off-screen until the row slides
        // left.
        itemHolder.getView(R.id.layout_content).getLayoutParams().width = BaseUtil.getScreenWidth(mContext);

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes whichever row is open, possibly a different one, before forwarding the
                // delete.
                if (menuIsOpen()) {
                    mMenu.closeMenu();//关闭菜单
                }
                // The arguments come in the opposite order to the notification adapter: position
                // first, then the id as text.
                mIDeleteBtnClickListener.onDeleteBtnCilck(itemHolder.getPosition(), data.getId() + "");
            }
        });


        NiceImageView demandImg = itemHolder.itemView.findViewById(R.id.niv_item_demand);
        ImageView shixiaoImg = itemHolder.itemView.findViewById(R.id.item_me_receipt_img_shixiao);
        TextView titleTv = itemHolder.itemView.findViewById(R.id.item_me_receipt_tv_title);
        TextView typeTv = itemHolder.itemView.findViewById(R.id.item_me_receipt_tv_type);
        TextView distanceTv = itemHolder.itemView.findViewById(R.id.item_me_receipt_tv_distance);
        TextView timeTv = itemHolder.itemView.findViewById(R.id.item_me_receipt_tv_time);

        // With no photos and no videos, the default icon loads. If videos exist, the first entry
        // of the comma-separated video cover list is used, even when photos also exist. Otherwise
        // the first photo is used; for example, photos "a.jpg,b.jpg" with no videos loads a.jpg.
        if (!TextUtils.isEmpty(data.getDemandPhotos()) || !TextUtils.isEmpty(data.getDemandVideos())) {
            if (TextUtils.isEmpty(data.getDemandVideos())) {
                String[] locationString = data.getDemandPhotos().split(",");
                Glide.with(mContext).load(locationString[0]).into(demandImg);
            } else {
                String[] locationString = data.getDemandFirstVideoPhotos().split(",");
                Glide.with(mContext).load(locationString[0]).into(demandImg);
            }
        } else {
            Glide.with(mContext).load(R.mipmap.ic_base_default_icon).into(demandImg);
        }

        //是否失效
        if (data.isIsInvalid()) {
            // The badge is hidden again in the else branch, so a recycled row never keeps the
            // badge from an earlier item.
            shixiaoImg.setVisibility(View.VISIBLE);
        } else {
            shixiaoImg.setVisibility(View.GONE);
        }

        titleTv.setText(data.getDemandTitle());

        // When the title is null, no background is set and the view keeps whatever a recycled row
        // had. Type 10012 is tested before any title and always gets the green shape. The four
        // listed titles each pick their own shape, and any other title gets the gray one.
        if (data.getDemandTypeTitle() != null) {
            if (data.getDemandType() == 10012) {
                typeTv.setBackgroundResource(R.drawable.shape_item_demand_green);
            } else if (data.getDemandTypeTitle().equals("模具")) {
                typeTv.setBackgroundResource(R.drawable.shape_item_demand_zong);
            } else if (data.getDemandTypeTitle().equals("编程")) {
                typeTv.setBackgroundResource(R.drawable.shape_item_demand_blue);
            } else if (data.getDemandTypeTitle().equals("设计")) {
                typeTv.setBackgroundResource(R.drawable.shape_item_demand_red);
            } else if (data.getDemandTypeTitle().equals("外购")) {
                typeTv.setBackgroundResource(R.drawable.shape_item_demand_origin);
            } else {
                typeTv.setBackgroundResource(R.drawable.shape_item_demand_gray);
            }
        }
        // The text is set even when the title is null, which clears the tag's text.
        typeTv.setText(data.getDemandTypeTitle());
        timeTv.setText(TimeUtils.formatSomeAgoTwo(data.getCreateTime()));
        // City and district are joined with no separator between them.
        distanceTv.setText(data.getCity() + data.getDistrict());
        itemHolder.getView(R.id.ll_body).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While any row's menu is open, a tap only closes it, so the first tap after
                // sliding a row never navigates.
                if (menuIsOpen()) {
                    closeMenu();
                } else {
                    // The extra "demandId" carries the publish id, not the row id that the delete
                    // callback receives.
                    mContext.startActivity(new Intent().putExtra("demandId", data.getPublishId()).setClass(mContext, DemandDetailsActivity.class));
                }
            }
        });
    }

    /**
     * 当菜单打开时回调
     *
     * @param v
     */
    @Override
    public void onMenuIsOpen(View v) {
        mMenu = (LeftSlideView) v;
    }

    /**
     * 当手指按下或者移动时，应该关闭mMenu，而且mMenu=null
     *
     * @param slideView
     */
    @Override
    public void onDownOrMove(LeftSlideView slideView) {
        // A touch on any row other than the open one closes the open menu and clears mMenu.
        if (menuIsOpen()) {
            if (mMenu != slideView) {
                closeMenu();
            }
        }
    }

    //关闭菜单
    public void closeMenu() {
        mMenu.closeMenu();
        mMenu = null;
    }

    public Boolean menuIsOpen() {
        // Nonnull mMenu is the only signal that a menu is open; closeMenu resets it to null.
        if (mMenu != null) {
            return true;
        }
        return false;
    }
}
