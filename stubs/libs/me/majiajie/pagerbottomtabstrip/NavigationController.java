// Replacement for the pager-bottom-tab-strip library (me.majiajie.pagerbottomtabstrip), written for
// this app from what its callers need: selection and badges of the bottom navigation.
package me.majiajie.pagerbottomtabstrip;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

/**
 * Keeps which tab is selected. A tap on a tab, or {@link #setSelect(int)}, checks that tab,
 * unchecks the previous one and tells the listeners.
 */
public class NavigationController {

    private final List<BaseTabItem> mItems;
    private final List<OnTabItemSelectedListener> mListeners = new ArrayList<>();
    private int mSelected = -1;

    NavigationController(List<BaseTabItem> items) {
        mItems = new ArrayList<>(items);
        for (int i = 0; i < mItems.size(); i++) {
            final int index = i;
            mItems.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelect(index);
                }
            });
        }
        if (!mItems.isEmpty()) {
            mSelected = 0;
            mItems.get(0).setChecked(true);
        }
    }

    public int getItemCount() {
        return mItems.size();
    }

    /** Index of the selected tab, or -1 when the bar has no tab. */
    public int getSelected() {
        return mSelected;
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        mListeners.add(listener);
    }

    /**
     * Selects a tab as a tap on it would. The new index is recorded before the items are checked,
     * so a listener or item that selects again while this runs sees the new state.
     */
    public void setSelect(int index) {
        if (index < 0 || index >= mItems.size()) {
            return;
        }
        int old = mSelected;
        if (index == old) {
            for (OnTabItemSelectedListener listener : new ArrayList<>(mListeners)) {
                listener.onRepeat(index);
            }
            return;
        }
        mSelected = index;
        if (old >= 0) {
            mItems.get(old).setChecked(false);
        }
        mItems.get(index).setChecked(true);
        for (OnTabItemSelectedListener listener : new ArrayList<>(mListeners)) {
            listener.onSelected(index, old);
        }
    }

    /** Shows a number badge on the tab at index (0 hides it). */
    public void setMessageNumber(int index, int number) {
        mItems.get(index).setMessageNumber(number);
    }
}
