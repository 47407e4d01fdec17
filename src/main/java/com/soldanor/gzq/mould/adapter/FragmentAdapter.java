/*
 * Feeds a FragmentPagerAdapter from two lists owned by the caller; the page count comes from the
 * fragment list alone.
 */
package com.soldanor.gzq.mould.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a list of fragments with one title each (titles.get(i) for fragments.get(i)).
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    /**
     * Both lists are kept by reference, so the caller must not shrink them while the pager is
     * shown.
     */
    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as fragments: with 3 fragments and 2 titles,
        // asking for the title of page 2 throws.
        return titles.get(position);
    }
}
