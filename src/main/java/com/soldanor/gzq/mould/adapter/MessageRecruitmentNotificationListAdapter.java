package com.soldanor.gzq.mould.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.network.MessageList.MessageListBean;
import com.soldanor.gzq.mould.util.DrawableCenterTextView;
import com.soldanor.gzq.mould.util.LeftSlideView;
import com.soldanor.gzq.mould.util.base.BaseUtil;
import com.shehuan.niv.NiceImageView;

import java.util.List;

/**
 * Recruitment notification list with a left-slide delete button on each row. Only one row's menu
 * is tracked as open at a time.
 */
public class MessageRecruitmentNotificationListAdapter extends BaseQuickAdapter<MessageListBean.ContentBean, BaseViewHolder> implements LeftSlideView.IonSlidingButtonListener {

    /**
     * Row whose delete menu is open, or null when none is.
     */
    private LeftSlideView mMenu = null;

    private IonSlidingViewClickListener mIDeleteBtnClickListener;

    PositionCallBack positionCallBack;

    public MessageRecruitmentNotificationListAdapter(int layoutResId, @Nullable List<MessageListBean.ContentBean> data, PositionCallBack positionCallBack){
        super(layoutResId, data);
        this.positionCallBack = positionCallBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MessageListBean.ContentBean data) {

        ImageView redSpot = helper.itemView.findViewById(R.id.iv_red_spot);
        // Only isRead == 1 hides the red spot; any other value shows it.
        if (data.getIsRead() == 1) {
            redSpot.setVisibility(View.GONE);
        } else {
            redSpot.setVisibility(View.VISIBLE);
        }

        NiceImageView iconImg = helper.itemView.findViewById(R.id.item_recruit_notice_img_icon);
        TextView nicknameTv = helper.itemView.findViewById(R.id.item_recruit_notice_tv_nickname);
        TextView companyTv = helper.itemView.findViewById(R.id.item_recruit_notice_tv_company_name);
        TextView contentTv = helper.itemView.findViewById(R.id.item_recruit_notice_tv_content);
        TextView timeTv = helper.itemView.findViewById(R.id.item_recruit_notice_tv_time);

        contentTv.setText(data.getContent());
        timeTv.setText(data.getCreateTime()+"");
        // Reset the company name and icon first. Rows are recycled, so an item without a usable
        // fromName would otherwise keep the previous row's values.
        companyTv.setText("");
        Glide.with(mContext).load(R.mipmap.ic_base_default_icon).into(iconImg);
        if (data.getFromName() != null){
            // fromName is "iconUrl,companyName", and only exactly two parts are used. ",Shop"
            // gives company Shop with the default icon. Any other part count leaves the empty name
            // and default icon.
            String[] str = data.getFromName().split(",");
            if (str.length == 2){
                companyTv.setText(str[1]);
                if (TextUtils.isEmpty(str[0])){
                    Glide.with(mContext).load(R.mipmap.ic_base_default_icon).into(iconImg);
                }else {
                    Glide.with(mContext).load(str[0]).into(iconImg);
                }
            }
        }

        ((LeftSlideView)helper.itemView).setSlidingButtonListener(this);
        DrawableCenterTextView delete = helper.getView(R.id.tv_delete);
        // The hosting Context must implement IonSlidingViewClickListener, or this cast fails on
        // every bind.
        mIDeleteBtnClickListener = (IonSlidingViewClickListener)mContext;
        // The content is exactly one screen wide, so the delete button lies beyond it until the
        // row is slid.
        helper.getView(R.id.layout_content).getLayoutParams().width = BaseUtil.getScreenWidth(mContext);

        //直接修改子条目的删除按钮的高度
        LinearLayout llBody = helper.getView(R.id.ll_body);
        // UNSPECIFIED on both axes gives the body's natural height before the row is laid out.
        llBody.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int measuredHeight = llBody.getMeasuredHeight();
        ViewGroup.LayoutParams layoutParams = delete.getLayoutParams();
        layoutParams.height = measuredHeight;
        delete.setLayoutParams(layoutParams);

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuIsOpen()) {
                    mMenu.closeMenu();
                }
                // The position is read at click time, so it stays current after earlier rows are
                // removed.
                mIDeleteBtnClickListener.onDeleteBtnCilck(data.getId()+"",helper.getPosition());
            }
        });
        helper.getView(R.id.layout_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positionCallBack.positionCallBack(helper.getPosition());
            }
        });
    }

    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (LeftSlideView) view;
    }

    @Override
    public void onDownOrMove(LeftSlideView slideView) {
        // Touching a different row closes the open one. Touching the open row leaves it open.
        if(menuIsOpen()){
            if(mMenu != slideView){
                closeMenu();
            }
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Callers must make sure a menu is open, because mMenu is used without a null check.
        mMenu.closeMenu();
        mMenu = null;
    }

    public Boolean menuIsOpen() {
        if(mMenu != null){
            return true;
        }
        return false;
    }

    public interface IonSlidingViewClickListener {
        void onDeleteBtnCilck(String id,int adapterpossition);
    }


    public interface PositionCallBack {
        void positionCallBack(int position);
    }
}
