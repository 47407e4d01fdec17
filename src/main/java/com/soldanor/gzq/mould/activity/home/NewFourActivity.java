/*
 * Shows a tab strip and a pager with one FreeMachineFragment for each category fetched through
 * FourSharePresenter. initView starts the request, and onFourShareSuccess collects the titles and
 * calls tabLayout, which builds the tabs, fragments and adapter and links tab and page selection
 * both ways. Each selection posts an EventModel with the CurrentPosition event and the index on
 * the default EventBus. On failure only a toast is shown and no tabs are built.
 */
package com.soldanor.gzq.mould.activity.home;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.utils.ToastUtils;
import com.soldanor.gzq.farme.basemvp.BaseActivity;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.adapter.FragmentAdapter;
import com.soldanor.gzq.mould.bean.eventbus.EventModel;
import com.soldanor.gzq.mould.fragment.home.FreeMachineFragment;
import com.soldanor.gzq.mould.network.FourLeisureType.FourLeisureTypeBean;
import com.soldanor.gzq.mould.network.FourShare.FourSharePresenter;
import com.soldanor.gzq.mould.network.FourShare.IFourShareView;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewFourActivity extends BaseActivity implements IFourShareView {

    @BindView(R.id.four_tab_layout)
    TabLayout fourTabLayout;
    @BindView(R.id.activity_four_leisure_viewpager)
    ViewPager vpContent;
    private FourSharePresenter fourSharePresenter;
    private FragmentAdapter fragmentAdapter;
    private List<FourLeisureTypeBean> dataFour = new ArrayList<>();
    private List<String> dataTitle = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    public PublishSubject<LifeCycleEvent> lifecycleSubject = PublishSubject.create();

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_four;
    }

    @Override
    public void initView() {
        setTitle(this, "四闲共享", R.color.white);
        fourSharePresenter = new FourSharePresenter(this, this);
        // Nothing is drawn until the presenter answers through onFourShareSuccess or
        // onFourShareFail.
        fourSharePresenter.fourShareList(false);
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Index j is read from both dataTitle and dataFour, so the two lists must line up;
     * onFourShareSuccess builds dataTitle from dataFour in the same order. For example, three
     * categories give three custom tabs and fragments for positions 0 to 2, each created with its
     * category id.
     */
    private void tabLayout() {

        for (int j = 0; j < dataTitle.size(); j++) {
            TabLayout.Tab tab = fourTabLayout.newTab();
            View view = View.inflate(this, R.layout.home_four_leisure_tab_item, null);
            TextView tv_title = view.findViewById(R.id.home_four_leisure_tab_item_tv_title);
            tv_title.setText(dataTitle.get(j));
            tab.setCustomView(view);
            fourTabLayout.addTab(tab);
            //添加fragment
            fragments.add(FreeMachineFragment.getInstance(dataFour.get(j).getId(), j));

        }
        //适配器
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, dataTitle);
        //设置预加载fragment数目
        vpContent.setOffscreenPageLimit(fragments.size());
        // Because the offscreen limit equals the page count, for example 3 for three categories,
        // no page is torn down when the user moves away from it.
        vpContent.setAdapter(fragmentAdapter);
        fourTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The event is posted before the pager moves, so subscribers learn the new index
                // first.
                EventBus.getDefault().post(new EventModel(EventModel.Event.CurrentPosition, tab.getPosition()));
                vpContent.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selects the matching tab so the tab strip stays in step with the pager; the tab
                // listener then fires from here as well.
                TabLayout.Tab tab = fourTabLayout.getTabAt(position);
                if (tab != null && !tab.isSelected()) {
                    tab.select();
                }
                EventBus.getDefault().post(new EventModel(EventModel.Event.CurrentPosition, position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onFourShareSuccess(List<FourLeisureTypeBean> list) {
        // The presenter's list replaces dataFour, and its titles are appended to dataTitle in the
        // same order.
        dataFour = list;
        for (int i = 0; i < dataFour.size(); i++) {
            dataTitle.add(dataFour.get(i).getTitle());
        }
        tabLayout();
    }

    @Override
    public void onFourShareFail(int status, String errorMsg) {
        // Only the message is shown; no tabs or pages are created.
        ToastUtils.showShortToast(this, errorMsg);
    }

    @Override
    public PublishSubject<LifeCycleEvent> getLifeSubject() {
        // Exposes lifecycleSubject through the IFourShareView interface.
        return lifecycleSubject;
    }
}
