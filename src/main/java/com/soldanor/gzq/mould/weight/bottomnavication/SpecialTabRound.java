/*
 * Bottom-tab item whose checked state opens a pop-up menu of release actions instead of switching
 * pages. initialize builds the icon, the title and the menu, so it has to run before setChecked,
 * which shows or hides that menu. Picking a menu entry forwards its position to the ClickCheck
 * callback. When the menu reports its window cleared, the PopMenu.CleanWindow callback runs and
 * the tab unchecks itself. Both callbacks are read when the menu fires, so they must be set
 * beforehand.
 */
package com.soldanor.gzq.mould.weight.bottomnavication;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.weight.popmenu.PopMenu;
import com.soldanor.gzq.mould.weight.popmenu.PopMenuItem;
import com.soldanor.gzq.mould.weight.popmenu.PopMenuItemListener;
import com.orhanobut.hawk.Hawk;

import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class SpecialTabRound extends BaseTabItem {
    private final TextView mTitle;
    private final RoundMessageView mMessages;
    private ImageView mIcon;

    /**
     * Icons for the unchecked and checked states; the drawable setters below show whichever one
     * matches mChecked.
     */
    private Drawable mDefaultDrawable;
    private Drawable mCheckedDrawable;

    /**
     * Text colors for both states, replaced through the two color setters at the end.
     */
    private int mDefaultTextColor = 0x56000000;
    private int mCheckedTextColor = 0x56000000;
    private Activity activity;

    /**
     * Last value passed to setChecked; it decides which drawable setter updates the icon at once.
     */
    private boolean mChecked;
    private PopMenu mPopMenu;

    /**
     * Receives the zero-based position of the tapped menu entry.
     */
    public interface ClickCheck{
        public void click(int id);
    }
    public interface CleanWindow{
        public void click();
    }
    public ClickCheck clickCheck;
    /**
     * Runs when the pop-up reports its window cleared, just before the tab unchecks.
     */
    public PopMenu.CleanWindow cleanWindow;
    public void setCleanWindow(PopMenu.CleanWindow topListClickCallBack) {
        this.cleanWindow = topListClickCallBack;
    }
    public void setClickCheck(ClickCheck topListClickCallBack) {
        this.clickCheck = topListClickCallBack;
    }

    /**
     * The shorter constructors chain down to the three-argument one, which does the inflation.
     */
    public SpecialTabRound(Context context) {
        this(context, null);
    }

    public SpecialTabRound(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialTabRound(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflating with attach set to true puts the layout's children inside this view, so the
        // lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.special_tab_round, this, true);

        mIcon = (ImageView) findViewById(R.id.icon);
        mTitle = (TextView) findViewById(R.id.title);
        mMessages = (RoundMessageView) findViewById(R.id.messages);
    }

    /**
     * 初始化按钮
     *
     * @param drawableResID   默认状态的图标ID
     * @param selectedResID   选中状态的图标ID
     * @param title           标题
     */
    public void initialize(@DrawableRes int drawableResID, @DrawableRes int selectedResID, String title,Activity activity) {
        // Both icons are loaded up front, and the tab starts on the default one with the given
        // title.
        mDefaultDrawable = ContextCompat.getDrawable(getContext(), drawableResID);
        mCheckedDrawable = ContextCompat.getDrawable(getContext(), selectedResID);
        this.activity=activity;

        mTitle.setText(title);
        mIcon.setImageDrawable(mDefaultDrawable);

        // The literal goes first so that a null stored "shelf" value takes the else branch.
        if("hidden".equals(Hawk.get("shelf"))){
            // Six-entry menu, built when the stored value is "hidden".
            mPopMenu=new PopMenu.Builder().attachToActivity(activity)
                    .addMenuItem(new PopMenuItem("发布需求", getResources().getDrawable(R.mipmap.ic_release_demand)))
                    .addMenuItem(new PopMenuItem("发布动态", getResources().getDrawable(R.mipmap.ic_release_info)))
                    .addMenuItem(new PopMenuItem("共享技术", getResources().getDrawable(R.mipmap.ic_release_share)))
                    .addMenuItem(new PopMenuItem("提问题", getResources().getDrawable(R.mipmap.ic_release_question)))
                    .addMenuItem(new PopMenuItem("发布供应", getResources().getDrawable(R.mipmap.ic_release_supply)))
                    .addMenuItem(new PopMenuItem("发布四闲", getResources().getDrawable(R.mipmap.ic_release_four)))
                    .setOnItemClickListener(new PopMenuItemListener() {
                        @Override
                        public void onItemClick(PopMenu popMenu, int position) {
                            clickCheck.click(position);
                        }
                    }).build();
        }else {
            // Nine-entry menu. The same position names a different entry here than in the
            // six-entry menu, so ClickCheck receivers must know which menu was built.
            mPopMenu = new PopMenu.Builder().attachToActivity(activity)
                    .addMenuItem(new PopMenuItem("我要招聘", getResources().getDrawable(R.mipmap.ic_release_recruit)))
                    .addMenuItem(new PopMenuItem("发布需求", getResources().getDrawable(R.mipmap.ic_release_demand)))
                    .addMenuItem(new PopMenuItem("打临时工", getResources().getDrawable(R.mipmap.ic_release_work)))
                    .addMenuItem(new PopMenuItem("发布动态", getResources().getDrawable(R.mipmap.ic_release_info)))
                    .addMenuItem(new PopMenuItem("共享技术", getResources().getDrawable(R.mipmap.ic_release_share)))
        .addMenuItem(new PopMenuItem("提问题", getResources().getDrawable(R.mipmap.ic_release_question)))
                .addMenuItem(new PopMenuItem("我要求职", getResources().getDrawable(R.mipmap.ic_release_wanted)))
                .addMenuItem(new PopMenuItem("发布供应", getResources().getDrawable(R.mipmap.ic_release_supply)))
        .addMenuItem(new PopMenuItem("发布四闲", getResources().getDrawable(R.mipmap.ic_release_four)))
        .setOnItemClickListener(new PopMenuItemListener() {
        @Override
        public void onItemClick(PopMenu popMenu, int position) {
        clickCheck.click(position);
        }
        }).build();
        }
        // Closing through the menu keeps the tab state in step: the outer callback runs first,
        // then setChecked(false), whose isShowing guard skips hide if the menu is already gone.
        mPopMenu.setCleanWindow(new PopMenu.CleanWindow() {
            @Override
            public void click() {
                cleanWindow.click();
                setChecked(false);
            }
        });
    }


    /**
     * Drives only the pop-up; the isShowing guards keep repeated calls from showing or hiding it
     * twice.
     */
    @Override
    public void setChecked(boolean checked) {

        if (checked) {
            if(!mPopMenu.isShowing())
                mPopMenu.show();
        } else {
            if(mPopMenu.isShowing())
                mPopMenu.hide();
        }
        mChecked = checked;
    }

    @Override
    public void setMessageNumber(int number) {
        // The badge count and the dot go straight to the inflated RoundMessageView.
        mMessages.setMessageNumber(number);
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        mMessages.setHasMessage(hasMessage);
    }

    @Override
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    public void setDefaultDrawable(Drawable drawable) {
        mDefaultDrawable = drawable;
        // Shown immediately only while unchecked.
        if (!mChecked)
            mIcon.setImageDrawable(mDefaultDrawable);
    }

    @Override
    public void setSelectedDrawable(Drawable drawable) {
        mCheckedDrawable = drawable;
        // Shown immediately only while checked.
        if (mChecked)
            mIcon.setImageDrawable(mCheckedDrawable);
    }

    @Override
    public String getTitle() {
        return mTitle.getText().toString();
    }

    public void setTextDefaultColor(@ColorInt int color) {
        mDefaultTextColor = color;
    }

    public void setTextCheckedColor(@ColorInt int color) {
        mCheckedTextColor = color;
    }

}
