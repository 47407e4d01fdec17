/*
 * Wraps each subclass layout in a shared toolbar frame. Subclasses call setContentView from
 * setContentLayout; the override inflates the frame, inflates the subclass layout into the frame's
 * LoadLayout, looks up the toolbar views and wires their clicks. Because each click handler reads
 * its listener field at tap time, listeners may be set before or after the views are wired. There
 * are two loading indicators: the spinner in the LoadLayout over the content, and a LoadingDialog
 * created on first use and dismissed in onDestroy.
 */
package com.soldanor.gzq.mould.activity.base;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hacker.fujie.network.BaseActivity;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.util.LoadingDialog;

/**
 * Screen with the app's toolbar above its layout: a back button, a centred title and, on the
 * right, up to two images, a text and a text-with-image menu, each shown once it is set and
 * reported to its listener when tapped. Back (toolbar or key) goes to the OnKeyClickListener when
 * one is set, else closes the screen.
 */
public abstract class ToolbarBaseActivity extends BaseActivity {

    /**
     * These stay null until setContentView(int) runs. BaseActivity's onCreate calls
     * setContentLayout before initView, so setters called from initView onward find them set.
     */
    private TextView tvToolbarCenter;
    private ImageView ivToolbarRight;
    private ImageView ivToolbarRight1;
    private TextView tvToolbarRight;
    private View toolbarRightLayout;
    private TextView tvToolbarRightLayout;
    private ImageView ivToolbarRightLayout;
    private LoadLayout loadLayout;

    /**
     * Any listener may be null; every click handler checks for that before calling it.
     */
    private OnRightImgListener onRightImgListener;
    private OnRightImg1Listener onRightImg1Listener;
    private OnRightTvListener onRightTvListener;
    private OnRightLayoutListener onRightLayoutListener;
    private OnKeyClickListener onKeyClickListener;
    private LoadingDialog loadingDialog;

    /**
     * Puts the layout under the toolbar.
     */
    @Override
    public void setContentView(int layoutResID) {
        // The shared frame becomes the content view, and the subclass layout is placed inside it
        // instead of replacing it.
        super.setContentView(R.layout.activity_toolbar_base);
        loadLayout = (LoadLayout) findViewById(R.id.toolbar_base_content);
        // Inflating with a parent attaches the subclass layout's root to loadLayout, so
        // findViewById on the activity, and the ButterKnife binding that follows setContentLayout,
        // can reach its views.
        getLayoutInflater().inflate(layoutResID, loadLayout);
        tvToolbarCenter = (TextView) findViewById(R.id.toolbar_base_center_tv);
        ivToolbarRight = (ImageView) findViewById(R.id.toolbar_base_right_img);
        ivToolbarRight1 = (ImageView) findViewById(R.id.toolbar_base_right_img1);
        tvToolbarRight = (TextView) findViewById(R.id.toolbar_base_right_tv);
        toolbarRightLayout = findViewById(R.id.toolbar_base_right_layout);
        tvToolbarRightLayout = (TextView) findViewById(R.id.toolbar_base_right_layout_tv);
        ivToolbarRightLayout = (ImageView) findViewById(R.id.toolbar_base_right_layout_img);
        // The toolbar back button goes through onBackPressed, so it follows the same
        // OnKeyClickListener rule as the back key.
        findViewById(R.id.toolbar_base_back).setOnClickListener(v -> onBackPressed());
        ivToolbarRight.setOnClickListener(v -> {
            if (onRightImgListener != null) {
                onRightImgListener.onRightImgListener();
            }
        });
        ivToolbarRight1.setOnClickListener(v -> {
            if (onRightImg1Listener != null) {
                onRightImg1Listener.onRightImg1Listener();
            }
        });
        tvToolbarRight.setOnClickListener(v -> {
            if (onRightTvListener != null) {
                onRightTvListener.onRightTvListener();
            }
        });
        // The whole right layout is the tap target, not just its image or text, and the tapped
        // view is passed on.
        toolbarRightLayout.setOnClickListener(v -> {
            if (onRightLayoutListener != null) {
                onRightLayoutListener.onRightLayoutListener(v);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // With a listener set, the default back handling is skipped entirely; the listener has to
        // finish the screen itself if the screen should close.
        if (onKeyClickListener != null) {
            onKeyClickListener.clickBack();
        } else {
            super.onBackPressed();
        }
    }

    public void setToolbarCenterTv(String title) {
        tvToolbarCenter.setText(title);
    }

    public void setToolbarRightImg(@DrawableRes int resId) {
        ivToolbarRight.setImageResource(resId);
        // The image is shown on the first call, and nothing in this class hides it again.
        ivToolbarRight.setVisibility(View.VISIBLE);
    }

    public void setToolbarRightImg1(@DrawableRes int resId) {
        ivToolbarRight1.setImageResource(resId);
        ivToolbarRight1.setVisibility(View.VISIBLE);
    }

    public void setToolbarRightTv(String text) {
        tvToolbarRight.setText(text);
        tvToolbarRight.setVisibility(View.VISIBLE);
    }

    /**
     * Gives callers the right text view itself, for changes no setter here covers.
     */
    public TextView getTvToolbarRight() {
        return tvToolbarRight;
    }

    /** The image of the right menu (e.g. a drop-down arrow). */
    public void setToolbarRightLayout(@DrawableRes int resId) {
        // Either this setter or the text setter makes the whole right menu visible; the part not
        // set keeps what the layout file gives it.
        ivToolbarRightLayout.setImageResource(resId);
        toolbarRightLayout.setVisibility(View.VISIBLE);
    }

    /** The text of the right menu (e.g. the selected type). */
    public void setToolbarRightLayoutTv(String text) {
        tvToolbarRightLayout.setText(text);
        toolbarRightLayout.setVisibility(View.VISIBLE);
    }

    public void setOnRightImgListener(OnRightImgListener listener) {
        onRightImgListener = listener;
    }

    public void setOnRightImg1Listener(OnRightImg1Listener listener) {
        onRightImg1Listener = listener;
    }

    public void setOnRightTvListener(OnRightTvListener listener) {
        onRightTvListener = listener;
    }

    public void setOnRightLayoutListener(OnRightLayoutListener listener) {
        onRightLayoutListener = listener;
    }

    public void setOnKeyListener(OnKeyClickListener listener) {
        // Passing null restores the default back behaviour.
        onKeyClickListener = listener;
    }

    /** The content under the toolbar, which can show a loading spinner. */
    public LoadLayout getLoadLayout() {
        return loadLayout;
    }

    public Drawable getResourceDrawable(@DrawableRes int drawableId) {
        // ContextCompat selects the right platform call for the running API level.
        return ContextCompat.getDrawable(this, drawableId);
    }

    public void startLoading() {
        // The dialog is built once and reused: onCreateView runs only on the first call, and later
        // calls only show it again.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.onCreateView();
        }
        loadingDialog.showLoading();
    }

    public void stopLoading() {
        // Does nothing if startLoading was never called.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed first; super.onDestroy then reaches BaseActivity, which reports
        // DESTROY to requests tied to this screen.
        stopLoading();
        super.onDestroy();
    }

    public interface OnRightImgListener {
        void onRightImgListener();
    }

    public interface OnRightImg1Listener {
        void onRightImg1Listener();
    }

    public interface OnRightTvListener {
        void onRightTvListener();
    }

    public interface OnRightLayoutListener {
        /** @param view the tapped menu, to anchor a pop-up */
        void onRightLayoutListener(View view);
    }

    /**
     * clickBack replaces the default back handling for both the back key and the toolbar back
     * button.
     */
    public interface OnKeyClickListener {
        void clickBack();
    }
}
