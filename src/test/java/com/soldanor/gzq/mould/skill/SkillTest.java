/*
 * Robolectric tests of the skill pages, run against data that one expert account seeds once per
 * class: two free data posts (one with a video), a paid video, an expert profile, a company, a
 * project, a question and two demands. skills() signs in a user and opens the four-tab page. The
 * tests then read the lists and open detail pages to comment, collect, share, unlock and search,
 * checking both screen text and backend counts. Each test signs in with its own number, so its
 * collection and share counts start from zero.
 */
package com.soldanor.gzq.mould.skill;

import static com.soldanor.gzq.mould.skill.Seed.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldanor.gzq.mould.*;
import com.soldanor.gzq.mould.activity.home.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The skill pages (four tabs), all data and all videos, data and video details, and search. */
@RunWith(RobolectricTestRunner.class)
public class SkillTest {

    /**
     * The seeding user; its lastPost ids open the data and video details pages.
     */
    static Seed expert;

    @BeforeClass
    public static void backend() {
        expert = Seed.user("13900000901");
        expert.send("POST", "user/publish/data", "title", "模流分析讲义", "price", "0", "content", "<h1>浇口位置</h1>");
        expert.send("POST", "user/publish/data", "title", "热流道视频", "price", "0", "content", "讲解",
                "videos", "v/1.mp4", "firstVideoPhotos", "v/1.jpg");
        // The paid video has price 5, which stays locked for a user who has no beans.
        expert.send("POST", "user/publish/data", "title", "付费视频", "price", "5", "videos", "v/2.mp4");
        // The expert profile, the company and the project fill the designer and manager tabs.
        expert.send("POST", "user/expert", "realname", "王工", "professionalSkill", "注塑模具", "expertClass", "2");
        expert.send("POST", "user/supply", "supplyClassId", "4", "techName", "精工设计室", "techBusiness", "汽车模具");
        expert.send("POST", "project/management/add", "projectName", "灯罩模具项目");
        expert.send("POST", "user/publish/quiz", "quiz", "如何减少缩痕", "title", "缩痕", "rewardAmount", "0");
        // Two demands of the same type, of which the search test must find one by keyword and not
        // the other.
        expert.send("POST", "user/publish/demand", "title", "精密注塑模具加工", "demandType", "1");
        expert.send("POST", "user/publish/demand", "title", "冲压件打样", "demandType", "1");
    }

    static SkillActivity skills(String phone) {
        Session.signIn(phone);
        return Robolectric.buildActivity(SkillActivity.class).setup().get();
    }

    @Test
    public void skillTabListsDataAndVideosAndOpensThem() {
        SkillActivity a = skills("13800000901");
        // filled waits until each list has rows before their texts are read.
        RecyclerView data = filled(a, R.id.rv_skill_data);
        RecyclerView videos = filled(a, R.id.rv_skill_videos);
        assertTrue(Backend.texts(videos).contains("热流道视频"));
        SkillDataDetailActivity d = open(a, row(data, "模流分析讲义"), SkillDataDetailActivity.class);
        shows(d, "模流分析讲义");
        // The full article opens in a WebView page that loads the seeded HTML.
        Activity article = open(d, find(d, R.id.tv_view_all), com.soldanor.gzq.mould.util.HtmlWebViewActivity.class);
        assertTrue(shadowOf((android.webkit.WebView) find(article, R.id.html_web_view)).getLastLoadDataWithBaseURL()
                .data.contains("<h1>浇口位置</h1>"));
        open(a, row(videos, "热流道视频"), VideoDetailsActivity.class);

        Activity all = open(a, find(a, R.id.ll_all_skill_data), AllSkillDataActivity.class);
        assertTrue(Backend.texts(filled(all, R.id.rv_all_skill_data)).contains("模流分析讲义"));
        all = open(a, find(a, R.id.ll_all_videos), AllVideosActivity.class);
        assertTrue(Backend.texts(filled(all, R.id.rv_all_videos)).contains("热流道视频"));
    }

    @Test
    public void otherTabsListDesignersManagersAndQuestions() {
        SkillActivity a = skills("13800000902");
        // lists and shows are paired by index: each list must contain the text at the same
        // position.
        int[] lists = {R.id.rv_skill_channel, R.id.rv_design_channel, R.id.rv_design_tech, R.id.rv_manager_channel,
                R.id.rv_manager_tech, R.id.rv_question_channel, R.id.rv_question_tech};
        // The design and manager lists show the company name, and the project row shows its number
        // and a colon before the name.
        String[] shows = {"用户0901", "精工设计室", "精工设计室", "精工设计室", "1：灯罩模具项目", "用户0901", "如何减少缩痕"};
        for (int i = 0; i < lists.length; i++) {
            assertTrue(shows[i], Backend.texts(filled(a, lists[i])).contains(shows[i]));
        }
    }

    @Test
    public void managerTabListsProjectsAndOpensTheCompany() {
        // A second user's project is added before the page opens, so the manager list holds two
        // projects.
        Seed.user("13900000906").send("POST", "project/management/add", "projectName", "外壳模具项目");
        SkillActivity a = skills("13800000906");
        // The third fragment is the manager tab, and only its view is searched rather than the
        // whole activity.
        View tab = ((android.support.v4.app.Fragment) a.getSupportFragmentManager().getFragments().get(2)).getView();
        // A company that gave no business shows none.
        assertFalse(Backend.texts(row(filled(tab, R.id.rv_manager_tech), "1：外壳模具项目")).toString().contains("null"));
        open(a, row(filled(tab, R.id.rv_manager_tech), "1：灯罩模具项目"), CompanyDetailActivity.class);
    }

    @Test
    public void dataDetailsTakeACommentACollectionAndAShare() {
        Session.signIn("13800000903");
        // The type argument 8 gives the article, while 9 below gives the paid video.
        long id = expert.lastPost(8);
        SkillDataDetailActivity a = Robolectric.buildActivity(SkillDataDetailActivity.class,
                new Intent().putExtra("publishId", "" + id)).setup().get();
        shows(a, "模流分析讲义");
        comment(a, R.id.ll_comment, "讲得清楚");
        assertTrue(Backend.texts(filled(a, R.id.rv_video_details_comment)).contains("讲得清楚"));

        click(find(a, R.id.ll_collection));
        shows(a, "已收藏");
        // The collection is also checked on the backend through the data detail.
        assertEquals(1, expert.number("home/data/detail/" + id, "collectionNum"));

        click(find(a, R.id.ll_share));
        click(popup().findViewById(R.id.tv_wechat));
        // Sharing starts an activity whose wrapped intent carries the title in its text.
        Intent sent = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("模流分析讲义"));
    }

    @Test
    public void paidVideoStaysLockedUnpaidAndAShareIsCounted() {
        Session.signIn("13800000904");
        VideoDetailsActivity a = Robolectric.buildActivity(VideoDetailsActivity.class,
                new Intent().putExtra("videoId", "" + expert.lastPost(9))).setup().get();
        View lock = find(a, R.id.tv_mongolia);
        // The lock only becomes visible after the details load.
        Backend.waitFor(() -> lock.getVisibility() == View.VISIBLE);
        shows(a, "付费视频");
        click(lock);
        Backend.waitFor(() -> popup() != null);
        RewardActivity pay = open(a, popup().findViewById(R.id.tv_next), RewardActivity.class);
        // The pay page receives the price 5 as its type extra and shows a bean balance of 0.
        assertEquals("5", pay.getIntent().getStringExtra("type"));
        shows(pay, "我的模豆：0");
        click(find(pay, R.id.tv_reward_pay));
        assertEquals("模豆不足，请先充值", ShadowToast.getTextOfLatestToast());
        // A failed payment leaves the lock showing.
        assertEquals(View.VISIBLE, lock.getVisibility());

        click(find(a, R.id.ll_share));
        click(popup().findViewById(R.id.tv_qq));
        // The share is counted even though the video is still locked.
        Backend.waitFor(() -> "1".equals(((TextView) find(a, R.id.tv_share_num)).getText().toString()));
    }

    @Test
    public void searchFindsTheKeywordInPostsOfTheChosenType() {
        Session.signIn("13800000905");
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // An empty keyword is refused before any search is made.
        click(find(a, R.id.tv_search));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        ((EditText) find(a, R.id.et_title)).setText("注塑");
        click(find(a, R.id.tv_search));
        RecyclerView list = filled(a, R.id.rv_list);
        assertTrue(Backend.texts(list).contains("精密注塑模具加工"));
        // The keyword matches one demand title and not the other.
        assertFalse(Backend.texts(list).contains("冲压件打样"));

        ((EditText) find(a, R.id.et_title)).setText("讲义");
        // Choosing this category runs the search with the new keyword, and the list is laid out
        // while waiting because its rows change.
        click(find(a, R.id.tv_list_seven));
        Backend.waitFor(() -> {
            Backend.layout(list);
            return Backend.texts(list).contains("模流分析讲义");
        });
        // The first row opens data details, so this category lists data posts.
        open(a, list.getChildAt(0), SkillDataDetailActivity.class);

        ((EditText) find(a, R.id.et_title)).setText("没有的词");
        click(find(a, R.id.tv_search));
        // A keyword with no match ends in the no-more-data toast.
        Backend.waitFor(() -> "没有更多的数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A category picked before any search shows its results page by page as the list is scrolled, and keeps them at the end. */
    @Test
    public void aCategoryPickedWithoutSearchingPagesOnScroll() {
        Seed poster = Seed.user("13900000907");
        // Sixteen titles with zero-padded numbers, one more than a page of 15, so exactly one row
        // arrives on the second page.
        for (int i = 1; i <= 16; i++) {
            poster.send("POST", "user/publish/demand", "title", String.format("翻页需求-%02d", i), "demandType", "1");
        }
        Session.signIn("13800000907");
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) find(a, R.id.et_title)).setText("翻页");
        // The header opens the category choices, and the category is chosen without pressing
        // search while still using the typed keyword.
        click(find(a, R.id.tv_list_head));
        click(find(a, R.id.tv_list_eight));
        RecyclerView list = filled(a, R.id.rv_list);
        assertEquals(15, list.getAdapter().getItemCount());
        SmartRefreshLayout refresh = find(a, R.id.refresh_applicant_notice);
        // Loading more fetches page two, which takes the count from 15 to 16.
        refresh.autoLoadMore();
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 16);
        // Time is moved two seconds ahead so the first load-more settles before the next one
        // starts.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        refresh.autoLoadMore();
        // The third page is empty, so only the toast appears, and the list stays visible with all
        // 16 rows.
        Backend.waitFor(() -> "没有更多的数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(16, list.getAdapter().getItemCount());
    }
}
