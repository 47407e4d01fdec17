/*
 * Builds four fragments, each created with its own tab title, and places them in a ViewPager
 * through FragmentAdapter together with the same titles list. The TabLayout is then linked to the
 * pager. Tapping a tab switches pages, and swiping moves the tab indicator.
 */
package com.soldanor.gzq.mould.activity.home;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.gyf.barlibrary.ImmersionBar;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.adapter.FragmentAdapter;
import com.soldanor.gzq.mould.fragment.skill.DesignFragment;
import com.soldanor.gzq.mould.fragment.skill.ManagerFragment;
import com.soldanor.gzq.mould.fragment.skill.QuestionFragment;
import com.soldanor.gzq.mould.fragment.skill.SkillFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * "全球技能展示": tabs for skills (data and videos), designers, project managers and questions.
 */
public class SkillActivity extends ToolbarBaseActivity {

    /**
     * The order must match the fragments list: title i labels fragment i.
     */
    private final List<String> titles = Arrays.asList("技能", "设计", "项目经理", "问答");

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_skill);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("全球技能展示");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(SkillFragment.newInstance(titles.get(0)));
        fragments.add(DesignFragment.newInstance(titles.get(1)));
        fragments.add(ManagerFragment.newInstance(titles.get(2)));
        fragments.add(QuestionFragment.newInstance(titles.get(3)));

        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_skill);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_skill);
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, titles));
        // A limit of size - 1, here 3, keeps all four pages alive, so switching tabs does not
        // recreate fragments.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        // The tabs are created from the pager adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {

    }
}
