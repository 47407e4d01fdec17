/*
 * Supplies the pages of a fragment pager by position. Position 0 gets a HomeFragment wired to the
 * location callback, 1 a GroupFragment, 2 a MessageFragment given the tab navigation controller,
 * and every other position a MeFragment. The page count comes from the constructor, not from this
 * mapping.
 */
package com.soldanor.gzq.mould.weight.bottomnavication;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.soldanor.gzq.mould.fragment.GroupFragment;
import com.soldanor.gzq.mould.fragment.HomeFragment;
import com.soldanor.gzq.mould.fragment.MeFragment;
import com.soldanor.gzq.mould.fragment.MessageFragment;

import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;

public class MyViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;
    private int size;
    private NavigationController navigationController;
    private HomeFragment.LocationCallBack locationCallBack;
    public MyViewPagerAdapter(FragmentManager fm,int size,NavigationController navigationController,HomeFragment.LocationCallBack locationCallBack) {
        super(fm);
        this.size=size;
        this.navigationController=navigationController;
        this.locationCallBack=locationCallBack;
    }

    @Override
    public Fragment getItem(int position) {
        // Each fragment receives its position as a string. Positions from 3 up all fall to
        // MeFragment, so a size above 4 repeats that page.
        switch (position) {
            case 0:
                return HomeFragment.newInstance(position + "",locationCallBack);
            case 1:
                return GroupFragment.newInstance(position + "");
            case 2:
                return MessageFragment.newInstance(position + "",navigationController);
            default:
                return MeFragment.newInstance(position + "");
        }
    }

    @Override
    public int getCount() {
        return size;
    }
}
