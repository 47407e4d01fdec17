package com.soldanor.gzq.mould.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.adapter.FragmentAdapter;
import com.soldanor.gzq.mould.fragment.group.InfoFragment;
import com.soldanor.gzq.mould.fragment.group.MapFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The circle tab: the feed of posts ("动态") and the map of people nearby ("附近").
 */
public class GroupFragment extends Fragment {

    private static final String ARG_C = "GroupFragment";
    /**
     * Tab titles in pager order: index 0 goes to InfoFragment and 1 to MapFragment.
     */
    private final List<String> titles = Arrays.asList("动态", "附近");

    public static GroupFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString(ARG_C, content);
        GroupFragment fragment = new GroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_group, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(InfoFragment.newInstance(titles.get(0)));
        fragments.add(MapFragment.newInstance(titles.get(1)));
        ViewPager viewPager = view.findViewById(R.id.vp_group);
        TabLayout tabLayout = view.findViewById(R.id.tab_group);
        // The child fragment manager ties the pages to this fragment's lifecycle.
        viewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments, titles));
        // The tabs take their count and labels from the adapter, so fragments and titles must stay
        // the same length and order.
        tabLayout.setupWithViewPager(viewPager);
    }
}
