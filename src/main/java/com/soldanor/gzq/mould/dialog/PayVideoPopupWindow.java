/*
 * Shows a full-width, content-high popup stating a cost in 模豆 and a balance, both passed to the
 * constructor and written into the views once during inflation. Taps on the back icon and the next
 * button are forwarded to an optional selectOnclick listener as codes 1 and 2. A release above the
 * ll_pop panel dismisses the popup. The popup never dismisses itself on a button tap, so the
 * listener must do that if wanted.
 */
package com.soldanor.gzq.mould.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soldanor.gzq.mould.R;

public class PayVideoPopupWindow extends PopupWindow implements View.OnClickListener {

    private Activity mContext;
    private View mView;
    LinearLayout ll_pop;
    private selectOnclick listener;
    ImageView ivBack;
    TextView tvPayNum;
    TextView tvBalance;
    TextView tvNext;

    /**
     * Defaults to 0, so the one-argument constructor shows "0.0" as the balance and, with payNum
     * also 0, "消费0.0个模豆".
     */
    private double money=0;
    private double payNum;

    public PayVideoPopupWindow(Activity context) {
        super(context);
        this.mContext = context;
        initViews();
    }

    public PayVideoPopupWindow(Activity context, double payNum,double money) {
        super(context);
        this.mContext = context;
        // Both amounts must be stored before initViews, because the texts are written only there;
        // changing the fields later does not update the views.
        this.payNum = payNum;
        this.money = money;
        initViews();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.popupwindow_pay_video, null);
        ivBack=mView.findViewById(R.id.iv_back);
        tvPayNum=mView.findViewById(R.id.tv_pay_num);
        tvNext=mView.findViewById(R.id.tv_next);
        tvBalance=mView.findViewById(R.id.tv_balance);
        // Double concatenation always keeps a decimal part: a payNum of 5 shows "消费5.0个模豆".
        tvPayNum.setText("消费"+payNum+"个模豆");
        tvBalance.setText(money+"");

        //设置弹出窗体的View
        this.setContentView(mView);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.popwindow_anim_style);//设置动画


        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);

        //mView添加OnTouchListener监听判断获取触屏位置，如果在选择框外面则销毁弹出框
        mView.setOnTouchListener((v, event) -> {
            // getTop is ll_pop's offset inside mView and event.getY is in mView's coordinates too,
            // so a release at y 100 with the panel starting at 300 dismisses, while one inside the
            // panel does not.
            int height = mView.findViewById(R.id.ll_pop).getTop();
            int y = (int) event.getY();
            if(event.getAction()==MotionEvent.ACTION_UP){
                if(y<height){
                    dismiss();
                }
            }
            // Every touch on the root view is consumed, whether or not it caused a dismissal.
            return true;
        });
        ivBack.setOnClickListener(this);
        tvNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Codes are 1 for the back icon and 2 for next; with no listener set both taps do nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                if (listener != null)
                    listener.OnItemClick(1);
                break;
            case R.id.tv_next:
                if (listener != null)
                    listener.OnItemClick(2);
                break;
        }
    }


    public interface selectOnclick {
        /**
         * item点击回调
         *
         * @param type
         */
        void OnItemClick(int type);
    }

    /**
     * Replaces any earlier listener; passing null turns the buttons into no-ops.
     */
    public void setOnItemClick(selectOnclick listener) {
        this.listener = listener;
    }

}
