/*
 * Shows a full-width, content-high popup holding an amount EditText plus a back icon and a next
 * button. Both buttons forward to an optional selectOnclick listener with a code, 1 for back and 2
 * for next, and the field's current text. A release above the ll_pop panel dismisses the popup,
 * and the buttons themselves never dismiss it.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soldanor.gzq.mould.R;

public class RewardPopupWindow extends PopupWindow implements View.OnClickListener {

    private Activity mContext;
    private View mView;
    private RewardPopupWindow.selectOnclick listener;
    ImageView ivBack;
    TextView tvNext;
    /**
     * Its text is read only at click time, so the listener always receives what is typed at that
     * moment.
     */
    EditText etMoney;

    public RewardPopupWindow(Activity context) {
        super(context);
        this.mContext = context;
        initViews();
    }


    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.pw_reward, null);
        ivBack = mView.findViewById(R.id.iv_back);
        tvNext = mView.findViewById(R.id.tv_next);
        etMoney = mView.findViewById(R.id.et_money);

        //设置弹出窗体的View
        this.setContentView(mView);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.popwindow_anim_style);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());

        //mView添加OnTouchListener监听判断获取触屏位置，如果在选择框外面则销毁弹出框
        mView.setOnTouchListener((v, event) -> {
            // ll_pop's top and the touch y share mView's coordinates; a finger lifted above the
            // panel closes the popup, while touches inside the panel are ignored.
            int height = mView.findViewById(R.id.ll_pop).getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < height) {
                    dismiss();
                }
            }
            // Every touch on the root view is consumed, whatever the position.
            return true;
        });
        ivBack.setOnClickListener(this);
        tvNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The raw text is passed unparsed and may be empty or non-numeric, so the listener must
        // validate it; the back icon passes it too.
        switch (v.getId()) {
            case R.id.iv_back:
                if (listener != null)
                    listener.OnItemClick(1, etMoney.getText().toString());
                break;
            case R.id.tv_next:
                if (listener != null)
                    listener.OnItemClick(2, etMoney.getText().toString());
                break;
        }
    }


    public interface selectOnclick {
        /**
         * item点击回调
         *
         * @param type
         */
        void OnItemClick(int type, String etString);
    }

    /**
     * Replaces any earlier listener; with null, taps do nothing.
     */
    public void setOnItemClick(RewardPopupWindow.selectOnclick listener) {
        this.listener = listener;
    }

}
