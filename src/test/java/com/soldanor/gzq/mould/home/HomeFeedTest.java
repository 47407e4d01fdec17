/*
 * Exercises the home tab's feeds against data that two posters publish once for the whole class.
 * Each test signs in its own phone, builds MainActivity, and finds a feed fragment anywhere in the
 * fragment tree with Ui.fragment. It waits for that fragment's list to fill, then taps filters or
 * rows as a user would and checks the rows shown or the intent started. Detail screens are checked
 * through their intent extras, comparing ids against the poster's newest post of a type, which
 * Poster.last reads back from the server.
 */
package com.soldanor.gzq.mould.home;

import static com.soldanor.gzq.mould.home.Ui.rows;
import static com.soldanor.gzq.mould.home.Ui.tap;
import static com.soldanor.gzq.mould.home.Ui.fragment;
import static com.soldanor.gzq.mould.home.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldanor.gzq.mould.Backend;
import com.soldanor.gzq.mould.MainActivity;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.Session;
import com.soldanor.gzq.mould.activity.home.BannerActivity;
import com.soldanor.gzq.mould.activity.home.FourLeisureShareDetailsActivity;
import com.soldanor.gzq.mould.activity.home.NewFourActivity;
import com.soldanor.gzq.mould.activity.home.PostSelectActivity;
import com.soldanor.gzq.mould.activity.home.cityCopy.SelectCityCopyActivity;
import com.soldanor.gzq.mould.activity.me.SupplyActivityDetails;
import com.soldanor.gzq.mould.fragment.home.HomeDemandFragment;
import com.soldanor.gzq.mould.fragment.home.JobHuntingDetailsActivity;
import com.soldanor.gzq.mould.fragment.home.JobHuntingFragment;
import com.soldanor.gzq.mould.fragment.home.RecruitmentFragment;
import com.soldanor.gzq.mould.fragment.home.SupplyFragment;
import com.soldanor.gzq.mould.fragment.home.TemporaryFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** The home tab's feeds, as a signed-in user sees them from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /**
     * The two posters are in different cities, so the city filter has a 宁波 post to drop.
     */
    static Poster suzhou;
    static Poster ningbo;

    @BeforeClass
    public static void posts() {
        Backend.start();
        suzhou = Poster.of("13700000701", "江苏省", "苏州市");
        ningbo = Poster.of("13700000702", "浙江省", "宁波市");
        // Sixteen type-4 demands, one more than the fifteen rows of a first page. Paging therefore
        // leaves the oldest, 检测需求-01, for the second page.
        for (int i = 1; i <= 16; i++) {
            suzhou.send("POST", "user/publish/demand", "title", String.format("检测需求-%02d", i), "demandType", "4");
        }
        // A demand of another type. It shows in the unfiltered list and must disappear under the
        // type filter.
        suzhou.send("POST", "user/publish/demand", "title", "注塑模修模需求", "demandType", "2", "demandDescription", "急修");
        suzhou.send("POST", "user/publish/supply", "title", "供应718模胚", "supplyType", "1", "supplyDesc", "现货");
        // Two recruitment posts with ranges of 4000–6000 and 10000–15000. Only the second passes
        // the 9k以上 filter.
        suzhou.send("POST", "user/publish/recriitment", "post", "招模具钳工", "minSalary", "4000", "maxSalary", "6000",
                "postId", "104", "recruitmentType", "1");
        suzhou.send("POST", "user/publish/recriitment", "post", "招模具设计主管", "minSalary", "10000", "maxSalary", "15000",
                "postId", "101", "recruitmentType", "1");
        // The only post outside 苏州, used by the city test.
        ningbo.send("POST", "user/publish/recriitment", "post", "宁波招CNC操作员", "minSalary", "5000", "maxSalary", "7000",
                "postId", "105", "recruitmentType", "1");
        suzhou.send("POST", "user/publish/jobLong", "post", "求职模具设计", "minSalary", "8000", "maxSalary", "9000");
        // Two temporary posts, 150–180 and 450–500. Only the later one passes 400以上, and being
        // newer it is the one last(6) returns.
        suzhou.send("POST", "user/publish/jobTemp", "post", "临时钳工", "minSalary", "150", "maxSalary", "180");
        suzhou.send("POST", "user/publish/idle", "title", "闲置注塑机转让", "luId", "1", "luDescribe", "海天");
        suzhou.send("POST", "user/publish/jobTemp", "post", "临时CNC夜班", "minSalary", "450", "maxSalary", "500");
    }

    /**
     * Signs this phone in and builds the main screen from scratch, so each test starts the program
     * as that user.
     */
    static MainActivity home(String phone) {
        Session.signIn(phone);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * All these feed fragments show their list under the same id. The method returns only once at
     * least one row has loaded.
     */
    static RecyclerView list(MainActivity main, Class<? extends Fragment> type) {
        Fragment f = fragment(main.getSupportFragmentManager(), type);
        RecyclerView rv = (RecyclerView) f.getView().findViewById(R.id.rv_demand_list);
        until(() -> rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    @Test
    public void demandsFilterByTypeAndPageWithTheHomeRefresh() {
        MainActivity main = home("13700000711");
        HomeDemandFragment f = fragment(main.getSupportFragmentManager(), HomeDemandFragment.class);
        RecyclerView rv = list(main, HomeDemandFragment.class);
        RecyclerView types = (RecyclerView) f.getView().findViewById(R.id.rv_screen);
        until(() -> types.getAdapter().getItemCount() > 0);
        assertTrue(rows(rv).contains("注塑模修模需求"));
        // The selection checkbox on a row stays hidden in the normal feed.
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.cb_item).getVisibility());

        // The arrow opens the type list. Picking 外购 keeps the 检测需求 posts and drops 注塑模修模需求.
        f.getView().findViewById(R.id.iv_arrow).performClick();
        tap(types, "外购");
        until(() -> !rows(rv).contains("注塑模修模需求"));
        List<String> page0 = rows(rv);
        // The first page holds the newest fifteen, -16 down to -02, so -01 is not yet shown.
        assertEquals(15, rv.getAdapter().getItemCount());
        assertTrue(page0.contains("检测需求-16"));
        assertFalse(page0.contains("检测需求-01"));

        SmartRefreshLayout refresh = (SmartRefreshLayout) main.findViewById(R.id.refresh_applicant_notice);
        // Load-more and refresh belong to the main screen's refresh layout, not to the fragment,
        // so the layout is looked up in main.
        refresh.autoLoadMore();
        until(() -> rows(rv).contains("检测需求-01"));

        // Two seconds of main-looper time pass so the load-more has finished before the refresh.
        // The refresh must bring 注塑模修模需求 back, so it reloads without the type filter.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        refresh.autoRefresh();
        until(() -> rows(rv).contains("注塑模修模需求"));
    }

    @Test
    public void backOfficeBannerShowsAndTheServiceNumberIsDialled() {
        // Adds a banner on the server before the main screen loads it. The banner's HTML must
        // arrive unchanged as the webViewData extra.
        Backend.start().addBanner("模具展", Backend.start().baseUrl() + "banner.png", "<p>模具展开幕</p>");
        MainActivity main = home("13700000717");
        ViewPager banner = Backend.find(main.findViewById(R.id.banner_home), ViewPager.class);
        until(() -> banner.getAdapter() != null && banner.getAdapter().getCount() > 0);
        // Laid out first, so the pager has a first child view to click.
        Backend.layout(banner);
        banner.getChildAt(0).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(BannerActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("<p>模具展开幕</p>", page.getStringExtra("webViewData"));

        main.findViewById(R.id.fragment_home_img_play_phone).performClick();
        // The phone icon opens a confirmation dialog. Tapping 拨打 must start an intent with the
        // service number as its tel: data.
        tap(Ui.dialog(), "拨打");
        assertEquals("tel:4008201234", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void suppliesListAndOpenTheirDetails() {
        MainActivity main = home("13700000712");
        RecyclerView rv = list(main, SupplyFragment.class);
        // No row may show a missing field as the text null.
        assertFalse(rows(rv).toString().contains("null"));
        tap(rv, "供应718模胚");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SupplyActivityDetails.class.getName(), next.getComponent().getClassName());
        // The extra must equal the id that suzhou.last(2) reads back for the 718 supply post.
        assertEquals(suzhou.last(2), next.getIntExtra("id", -1));
    }

    @Test
    public void recruitmentFiltersBySalaryAndByPostPicked() {
        MainActivity main = home("13700000713");
        RecruitmentFragment f = fragment(main.getSupportFragmentManager(), RecruitmentFragment.class);
        RecyclerView rv = list(main, RecruitmentFragment.class);
        assertTrue(rows(rv).contains("招模具钳工"));

        f.getView().findViewById(R.id.ll_money).performClick();
        RecyclerView money = (RecyclerView) f.getView().findViewById(R.id.rv_money);
        // 9k以上 keeps the 10000–15000 post and drops the 4000–6000 one.
        tap(money, "9k以上");
        until(() -> !rows(rv).contains("招模具钳工"));
        assertTrue(rows(rv).contains("招模具设计主管"));

        f.getView().findViewById(R.id.ll_job).performClick();
        // The post filter opens a separate picker screen. It is built from the started intent, and
        // its result is delivered back to main by hand.
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(PostSelectActivity.class.getName(), pick.getComponent().getClassName());
        PostSelectActivity select = Robolectric.buildActivity(PostSelectActivity.class, pick).setup().get();
        RecyclerView posts = (RecyclerView) select.findViewById(R.id.rv_post_select);
        until(() -> posts.getAdapter().getItemCount() > 0);
        // The category comes first, then the post inside it. Picking the post finishes the picker
        // with result code 2.
        tap(posts, "制造类");
        tap(posts, "模具钳工");
        assertTrue(select.isFinishing());
        assertEquals(2, shadowOf(select).getResultCode());
        shadowOf(main).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("模具钳工", ((android.widget.TextView) f.getView().findViewById(R.id.tv_job_type)).getText().toString());
        // 9k以上 still holds, and no 钳工 post pays that much
        until(() -> rv.getAdapter().getItemCount() == 0);
        // An empty result also raises this toast, besides leaving the list with no rows.
        assertEquals("没有更多的数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void jobHuntingAndTemporaryWorkOpenTheirDetails() {
        MainActivity main = home("13700000714");
        RecyclerView jobs = list(main, JobHuntingFragment.class);
        // The title extra is what tells long-term job hunting apart from the temporary work
        // checked below.
        tap(jobs, "求职模具设计");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(JobHuntingDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("求职详情", next.getStringExtra("title"));

        TemporaryFragment f = fragment(main.getSupportFragmentManager(), TemporaryFragment.class);
        RecyclerView temps = list(main, TemporaryFragment.class);
        f.getView().findViewById(R.id.ll_money).performClick();
        RecyclerView money = (RecyclerView) f.getView().findViewById(R.id.rv_money);
        // 400以上 drops the 150–180 post and keeps the 450–500 one.
        tap(money, "400以上");
        until(() -> !rows(temps).contains("临时钳工"));
        tap(temps, "临时CNC夜班");
        next = shadowOf(main).getNextStartedActivity();
        assertEquals("求职详情(临时工)", next.getStringExtra("title"));
        // The id must belong to suzhou's newest type-6 post, the night shift, which was published
        // after 临时钳工.
        assertEquals(suzhou.last(6), next.getIntExtra("jobId", -1));
    }

    @Test
    public void cityPickedOnHomeNarrowsTheRecruitmentFeedToIt() {
        MainActivity main = home("13700000715");
        RecruitmentFragment f = fragment(main.getSupportFragmentManager(), RecruitmentFragment.class);
        RecyclerView rv = list(main, RecruitmentFragment.class);
        // Before a city is picked, the feed includes the 宁波 post.
        assertTrue(rows(rv).contains("宁波招CNC操作员"));

        main.findViewById(R.id.ll_select_city).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(SelectCityCopyActivity.class.getName(), pick.getComponent().getClassName());
        SelectCityCopyActivity picker = Robolectric.buildActivity(SelectCityCopyActivity.class, pick).setup().get();
        // The city picker's list sits inside an indexable layout, so it is found by type.
        RecyclerView cities = Backend.find(picker.findViewById(R.id.indexableLayout), RecyclerView.class);
        tap(cities, "苏州市");
        shadowOf(main).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("苏州市", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());

        f.getView().findViewById(R.id.ll_city).performClick();
        RecyclerView areas = (RecyclerView) f.getView().findViewById(R.id.rv_city);
        // Choosing 全部区域 in the fragment's area filter reloads the list for the picked city. That
        // drops the 宁波 post and keeps the 苏州 ones.
        tap(areas, "全部区域");
        until(() -> !rows(rv).contains("宁波招CNC操作员"));
        assertTrue(rows(rv).contains("招模具钳工"));
    }

    @Test
    public void idleGoodsListByTypeAndOpenTheirDetails() {
        Session.signIn("13700000716");
        // The idle-goods screen is started directly rather than from home.
        NewFourActivity a = Robolectric.buildActivity(NewFourActivity.class).setup().get();
        ViewPager pages = (ViewPager) a.findViewById(R.id.activity_four_leisure_viewpager);
        until(() -> pages.getAdapter() != null);
        // The first tab's fragment, reached through the pager's adapter.
        Fragment first = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0);
        RecyclerView rv = (RecyclerView) first.getView().findViewById(R.id.rv_list);
        until(() -> rv.getAdapter().getItemCount() > 0);
        assertTrue(Backend.texts(a.findViewById(R.id.four_tab_layout)).contains("闲置设备"));
        tap(rv, "闲置注塑机转让");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(FourLeisureShareDetailsActivity.class.getName(), next.getComponent().getClassName());
        // This screen passes the id as a string and the tab name as type, unlike the int extras
        // the other detail screens get.
        assertEquals(String.valueOf(suzhou.last(12)), next.getStringExtra("id"));
        assertEquals("闲置设备", next.getStringExtra("type"));
    }
}
