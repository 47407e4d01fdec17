/*
 * Binds task-notification rows. Each row has a delete button that is revealed by sliding the row
 * left, and the adapter tracks the one open LeftSlideView for all rows in mMenu. convert fills the
 * title, content and time. It sizes the content area to the screen width and the delete button to
 * the body's measured height, then wires up clicks. A delete tap goes to the hosting Context,
 * which must implement IonSlidingViewClickListener, and a content tap goes to the PositionCallBack
 * given at construction. The slide view reports when it opens and when a touch starts through the
 * two listener methods, and those close any other open row.
 */
package com.soldanor.gzq.mould.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.network.MessageList.MessageListBean;
import com.soldanor.gzq.mould.util.DrawableCenterTextView;
import com.soldanor.gzq.mould.util.LeftSlideView;
import com.soldanor.gzq.mould.util.base.BaseUtil;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class MessageTaskNotificationListAdapter extends BaseQuickAdapter<MessageListBean.ContentBean, BaseViewHolder> implements LeftSlideView.IonSlidingButtonListener {

    /**
     * The row whose menu is currently open, or null. It is shared by every row, so opening or
     * touching one row can close another.
     */
    private LeftSlideView mMenu = null;
    private IonSlidingViewClickListener mIDeleteBtnClickListener;
    PositionCallBack positionCallBack;

    public MessageTaskNotificationListAdapter(int layoutResId, @Nullable List<MessageListBean.ContentBean> data,PositionCallBack positionCallBack) {
        super(layoutResId, data);
        this.positionCallBack = positionCallBack;
    }


    @Override
    protected void convert(BaseViewHolder helper, final MessageListBean.ContentBean data) {
        NiceImageView iconImg = helper.itemView.findViewById(R.id.item_task_notice_img_icon);
        TextView titleText = helper.itemView.findViewById(R.id.item_task_notice_tv_title);
        TextView contentText = helper.itemView.findViewById(R.id.item_task_notice_tv_content);
        TextView timeText = helper.itemView.findViewById(R.id.item_task_notice_tv_time);
        titleText.setText(data.getTitle());
        contentText.setText(data.getContent());
        timeText.setText(data.getCreateTime());
        ((LeftSlideView) helper.itemView).setSlidingButtonListener(this);

        DrawableCenterTextView tvDelete = helper.getView(R.id.tv_delete);

        // The Context is cast on every bind, so a host that does not implement
        // IonSlidingViewClickListener throws ClassCastException here.
        mIDeleteBtnClickListener = (IonSlidingViewClickListener) mContext;
        // Making the content exactly one screen wide pushes the delete button past the right edge
        // until the row is slid left.
        helper.getView(R.id.layout_content).getLayoutParams().width = BaseUtil.getScreenWidth(mContext);

        LinearLayout bodyLayout = helper.getView(R.id.ll_body);
        // Measuring with UNSPECIFIED specs gives the body's natural height, which the delete
        // button then copies so it fills the row vertically.
        bodyLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        ViewGroup.LayoutParams params = tvDelete.getLayoutParams();
        params.height = bodyLayout.getMeasuredHeight();
        tvDelete.setLayoutParams(params);

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes whichever row's menu is open, which may not be this row, before reporting
                // the delete.
                if (menuIsOpen()) {
                    mMenu.closeMenu();//关闭菜单
                }
                // The id becomes a String by concatenation, and the position is read at tap time,
                // so it reflects any shifts since this row was bound.
                mIDeleteBtnClickListener.onDeleteBtnCilck("" + data.getId(), helper.getPosition());
            }
        });

        helper.getView(R.id.layout_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positionCallBack.positionCallBack(helper.getPosition());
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
        // Only a touch on a different row closes the open menu; touching the open row itself
        // leaves it alone.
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

    /**
     * True exactly when a row's menu has been recorded as open and not yet cleared.
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    public interface PositionCallBack {
        void positionCallBack(int position);
    }

    public interface IonSlidingViewClickListener {
        void onDeleteBtnCilck(String id, int position);
    }
}
