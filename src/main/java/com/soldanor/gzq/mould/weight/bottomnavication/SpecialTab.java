/*
 * Inflates its own layout into the tab and keeps the icon, title and badge views. Both drawables
 * and both text colours are stored, and mChecked records the last setChecked call. Each setter
 * therefore shows its value at once only when it matches the current state, and otherwise leaves
 * it for the next setChecked. Until initialize or the drawable setters run, both drawables are
 * null and the tab shows no icon.
 */
package com.soldanor.gzq.mould.weight.bottomnavication;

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

import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * Plain bottom tab: an icon over a title, with a message badge. Checking it swaps the icon and the
 * title colour.
 */
public class SpecialTab extends BaseTabItem {
    private final ImageView mIcon;
    private final TextView mTitle;
    private final RoundMessageView mMessages;

    private Drawable mDefaultDrawable;
    private Drawable mCheckedDrawable;

    /**
     * Both colours start as the same translucent black, so the title does not change colour on
     * checking until a text colour setter runs.
     */
    private int mDefaultTextColor = 0x56000000;
    private int mCheckedTextColor = 0x56000000;

    /**
     * Starts false, which matches the default icon that initialize shows.
     */
    private boolean mChecked;

    public SpecialTab(Context context) {
        this(context, null);
    }

    public SpecialTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialTab(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // With attachToRoot true the layout's views become children of this tab, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.special_tab, this, true);

        mIcon = (ImageView) findViewById(R.id.icon);
        mTitle = (TextView) findViewById(R.id.title);
        mMessages = (RoundMessageView) findViewById(R.id.messages);
    }

    /**
     * 初始化按钮
     *
     * @param drawableResID 默认状态的图标ID
     * @param selectedResID 选中状态的图标ID
     * @param title         标题
     */
    public void initialize(@DrawableRes int drawableResID, @DrawableRes int selectedResID, String title) {
        mDefaultDrawable = ContextCompat.getDrawable(getContext(), drawableResID);
        mCheckedDrawable = ContextCompat.getDrawable(getContext(), selectedResID);
        mTitle.setText(title);
        // Always shows the default icon, even on a tab that is already checked, and leaves the
        // title colour unchanged.
        mIcon.setImageDrawable(mDefaultDrawable);
    }

    @Override
    public void setChecked(boolean checked) {
        if (checked) {
            mIcon.setImageDrawable(mCheckedDrawable);
            mTitle.setTextColor(mCheckedTextColor);
        } else {
            mIcon.setImageDrawable(mDefaultDrawable);
            mTitle.setTextColor(mDefaultTextColor);
        }
        // Recorded after the views are updated; the drawable and colour setters below read it to
        // decide whether to show their value.
        mChecked = checked;
    }

    @Override
    public void setMessageNumber(int number) {
        // The badge number and the dot are passed straight to the badge view.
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
        // While the tab is checked, the new default icon waits until setChecked(false).
        if (!mChecked) {
            mIcon.setImageDrawable(mDefaultDrawable);
        }
    }

    @Override
    public void setSelectedDrawable(Drawable drawable) {
        mCheckedDrawable = drawable;
        if (mChecked) {
            mIcon.setImageDrawable(mCheckedDrawable);
        }
    }

    @Override
    public String getTitle() {
        return mTitle.getText().toString();
    }

    /**
     * Follows the same rule as the drawable setters: the colour applies now only to an unchecked
     * tab, and setTextCheckedColor applies only to a checked one.
     */
    public void setTextDefaultColor(@ColorInt int color) {
        mDefaultTextColor = color;
        if (!mChecked) {
            mTitle.setTextColor(color);
        }
    }

    public void setTextCheckedColor(@ColorInt int color) {
        mCheckedTextColor = color;
        if (mChecked) {
            mTitle.setTextColor(color);
        }
    }
}
