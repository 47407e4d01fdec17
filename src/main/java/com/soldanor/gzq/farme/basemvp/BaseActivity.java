/*
 * Generic base activity for presenter/model screens. Before the layout is set, onCreate prepares
 * the window: it registers with AppManager, drops the title, locks portrait and colours the status
 * bar. It then builds a loading dialog, obtains the presenter and model through TUtil.getT, binds
 * views and calls initPresenter and initView in that order. onDestroy destroys the presenter,
 * removes the activity from AppManager unless a configuration change was handled, and unbinds
 * views. The remaining helpers start activities, style a TitleBar in the layout and tint the
 * system bars, including reflection calls for vendor window flags.
 */
package com.soldanor.gzq.farme.basemvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soldanor.gzq.farme.TitleBar;
import com.soldanor.gzq.farme.base.AppManager;
import com.soldanor.gzq.farme.utils.StatusBarCompat;
import com.soldanor.gzq.farme.utils.TUtil;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.util.LoadingDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends AppCompatActivity {
    public Context mContext;
    public E mModel;
    public T mPresenter;
    /**
     * Reset in onCreate and set by onConfigurationChanged; onDestroy reads it to decide whether to
     * ask AppManager to finish this activity.
     */
    private boolean isConfigChange = false;
    private Unbinder butterKnife;
    /**
     * Written by the colour overload of setTitle from hasLollipop and read only there.
     */
    private boolean VersionNO;

    public boolean isTaobaoDialog = false;

    LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isConfigChange = false;
        // Must run before setContentView, because requestWindowFeature throws once content has
        // been set.
        doBeforeSetcontentView();
        setContentView(getLayoutId());
        loadingDialog=new LoadingDialog(this);
        loadingDialog.onCreateView();
        mContext = this;
        // Indexes 0 and 1 follow the order of the type parameters T and E; only a non-null
        // presenter receives this activity as its context.
        mPresenter = (T) TUtil.getT(this, 0);
        mModel = (E) TUtil.getT(this, 1);
        if (mPresenter != null)
            mPresenter.mContext = this;
        // Binding follows setContentView so bound views exist by the time initPresenter and
        // initView run.
        butterKnife = ButterKnife.bind(this);
        initPresenter();
        // An exception from initView is printed and swallowed, so creation completes even with a
        // partly built screen.
        try {
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Shows the dialog created in onCreate through showLoading.
     */
    public void startLoading(){
        if(loadingDialog == null){
            loadingDialog.showLoading();
        }else{
            loadingDialog.showLoading();
        }
    }
    /**
     * Dismisses the loading dialog, building a new one first when the field is null.
     */
    public void stopLoading(){
        if(loadingDialog == null){
            loadingDialog = new LoadingDialog(this);
            loadingDialog.dismiss();
        }else{
            loadingDialog.dismiss();
        }
    }
    public abstract void initPresenter();

    public abstract int getLayoutId();

    public abstract void initView() throws Exception;

    /**
     * This and the toast, progress and network-error methods below do nothing in this class; a
     * subclass must override them for any effect.
     */
    public void startProgressDialog(String msg) {

    }

    public void startProgressDialog() {

    }

    public void showShortToast(String msg) {

    }

    public void showShortToast(int resId) {

    }

    public void showLongToast(String msg) {

    }

    public void showLongToast(int msg) {

    }

    public void stopProgressDialog() {

    }

    public void showNetErrorTip(String msg) {

    }

    public void showNetErrorTip() {

    }

    public void showToastWithImg(String text, int res) {

    }

    private void doBeforeSetcontentView() {
        initTheme();
        //初始化Activity管理
        AppManager.getAppManager().addActivity(this);
        // 把actvity放到application栈中管理
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 无标题
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 默认竖屏显示
        //设置状态栏
        SetStatusBarColor();//默认是colorAccent

    }

    private void initTheme() {
    }

    /*
     * 状态栏，默认应用项目中的colorAccent色值。
     * 可以重写SetStatusBarColor(int color)，传入其他的颜色
     */
    protected void SetStatusBarColor() {
        // Passes the resolved colorAccent value; the overload below takes an already resolved
        // colour int, not a resource id.
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorAccent));
    }

    /*
     * 根据传过来的id给状态栏设置颜色
     * @params color
     */
    protected void SetStatusBarColor(int color) {
        StatusBarCompat.setStatusBarColor(this, color);
    }

    protected void SetTranslanteBar() {
        // 沉浸式状态栏
        StatusBarCompat.translucentStatusBar(this);
    }

    public void startActivity(Class<?> targetAct) {
        startActivity(targetAct, null);
    }

    public void startActivityForResult(Class<?> targetAct, int requestCode) {
        startActivityForResult(targetAct, null, requestCode);
    }

    /**
     * Null extras start the target with a bare Intent; otherwise the bundle's entries are added to
     * it before launch.
     */
    public void startActivityForResult(Class<?> targetAct, Bundle extras, int requestCode) {
        Intent i = new Intent();
        i.setClass(this, targetAct);
        if (extras != null)
            i.putExtras(extras);
        startActivityForResult(i, requestCode);
    }

    public void startActivity(Class<?> targetAct, Bundle extras) {
        Intent i = new Intent();
        i.setClass(this, targetAct);
        if (extras != null)
            i.putExtras(extras);
        startActivity(i);
    }

    /**
     * Called instead of recreation only for changes listed in the manifest's configChanges; the
     * flag set here stops onDestroy from removing this activity from AppManager.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //监听横竖屏切换，横屏布局自动获取values-land里的。在manifest里添加：在Activity里添加：
        //android:configChanges="keyboardHidden|orientation|screenSize|screenLayout|fontScale|layoutDirection"
        isConfigChange = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is torn down first, AppManager is told next, and views are unbound last.
        if (mPresenter != null)
            mPresenter.onDestroy();
        if (!isConfigChange) {
            AppManager.getAppManager().finishActivity(this);
        }
        butterKnife.unbind();
    }

    /**
     * 应用于白色背景标题文字颜色为黑色
     *
     * @param activity
     * @param title
     */
    public void setTitle(final Activity activity, String title) {
        // The layout must contain R.id.title_bar; otherwise findViewById returns null and the
        // chained calls throw NullPointerException.
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        // A null title is shown as empty text; the back button finishes the activity passed in,
        // which need not be this one.
        titleBar.setTitle(title == null ? "" : title)
                .setTitleColor(R.color.text_black_333)
                .setSubTitleColor(R.color.text_black_333)
                .setLeftTextSize(2 * 33)
                .setImmersive(activity, false, true)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.finish();
                    }
                }).setLeftImageResource(R.drawable.ic_back_black)
                .setBackgroundColor(ContextCompat.getColor(activity, com.github.ring.R.color.white));
    }

    public void setTitle(final Activity activity, String title, TitleBar.Action rightAction) {
        // Looks up title_bar_with_action instead and styles it with white text, immersive mode and
        // the given action on the right.
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar_with_action);
        titleBar.setTitle(title == null ? "" : title)
                .setTitleColor(com.github.ring.R.color.white)
                .setSubTitleColor(com.github.ring.R.color.white)
                .setLeftTextSize(2 * 33)
                .setImmersive(activity, true, false)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.finish();
                    }
                }).setLeftImageResource(R.drawable.ic_back_black)
                .setActionTextColor(Color.WHITE)
                .addAction(rightAction);
    }

    /**
     * 用于共用标题栏，因为要切换背景色，所以统一为黑色字体
     * 不同的跳转进入页面，根据传递的背景色参数来设置状态栏透明色和标题背景色。
     *
     * @param activity
     * @param colorId
     */
    public void setTitle(final Activity activity, String title, @ColorRes int colorId) {
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);//因为共用标题栏，所以统一使用白色布局的标题栏
        titleBar.setTitle(title == null ? "" : title);
        // hasLollipop is true only from API 23 up, so VersionNO chooses between the window-based
        // status bar path and the TitleBar immersive path.
        if (hasLollipop()) {
            VersionNO = true;
        } else {
            VersionNO = false;
        }

        if (VersionNO) {//23以上为系统有状态栏设置api
            titleBar.setTitleColor(R.color.text_black_333)
                    .setSubTitleColor(R.color.text_black_333)
                    .setLeftTextSize(2 * 33)
                    .setLeftClickListener(view -> activity.finish())
                    .setLeftImageResource(R.drawable.ic_back_black)
                    .setBackgroundColor(ContextCompat.getColor(activity, colorId));

            if (Build.VERSION.SDK_INT >= 23) {
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets setStatusBarColor take effect;
                // setSystemUiVisibility then replaces the whole visibility value with only the
                // light-status-bar flag, giving dark icons on the white bar.
                Window window = getWindow();
                // 由窗口绘制系统栏背景
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                int color = getResources().getColor(android.R.color.white);
                // 状态栏设为白色
                window.setStatusBarColor(color);
                // 通过Flag设置状态栏字体颜色的反色
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            }
            // Both vendor helpers are tried on every device taking this branch; each returns false
            // quietly where its hidden class or field is absent.
            setMiuiStatusBarDarkMode(this, true);
            setMeizuStatusBarDarkIcon(this, true);
        } else {//6.0-使用第三方状态栏样式
            // Below API 23 the window is left alone and the TitleBar's own immersive mode handles
            // the status bar area.
            titleBar.setTitleColor(R.color.text_black_333)
                    .setSubTitleColor(R.color.text_black_333)
                    .setLeftTextSize(2 * 33)
                    .setImmersive(activity, false, true)
                    .setLeftClickListener(view -> activity.finish())
                    .setLeftImageResource(R.drawable.ic_back_black)
                    .setBackgroundColor(ContextCompat.getColor(activity, colorId));
        }

    }

    public boolean hasLollipop() {
        // Example: SDK_INT 23 returns true and 22 returns false.
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion > 22) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 设置 Miui（小米） 状态栏字体颜色是黑色
     *
     * @param activity 页面
     * @param darkmode 是否为黑色，如果是则为 true，如果不是则为 false
     * @return true 代表成功，false 代表失败
     */
    public static boolean setMiuiStatusBarDarkMode(Activity activity, boolean darkmode) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            // Class.forName throws when this class does not exist, which lands in the catch and
            // returns false.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The field is static, so the object passed to getInt is ignored.
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask: passing the flag as value sets that bit,
            // passing 0 with the same mask clears it.
            extraFlagField.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置 魅族 状态栏字体颜色是黑色
     *
     * @param activity 页面
     * @param darkIcon 是否为黑色，如果是则为 true，如果不是则为 false
     * @return true 代表成功，false 代表失败
     */
    public static boolean setMeizuStatusBarDarkIcon(Activity activity, boolean darkIcon) {

        boolean result = false;

        if (activity != null) {
            try {
                // Changing these attributes has no visible effect until setAttributes below pushes
                // them back to the window.
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                final Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                final Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag bit is a static field, hence the null receiver; the per-window bits are
                // read from the params instance.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(params);
                // Example: value 0b0100 and bit 0b0001 give 0b0101 when darkening and 0b0100 when
                // clearing, leaving the other bits unchanged.
                if (darkIcon) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(params, value);
                activity.getWindow().setAttributes(params);
                // Reached only if every reflective step succeeded; any exception skips it and
                // leaves result false without logging.
                result = true;
            } catch (Exception e) {

            }
        }

        return result;
    }


    /**
     * Needs API 21 for setNavigationBarColor; the activity argument only supplies the context for
     * the colour lookup, while this activity's own window is changed.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setNavigationBarColorWhite(Activity activity) {
        getWindow().setNavigationBarColor(ContextCompat.getColor(activity, com.github.ring.R.color.white));
    }

}
