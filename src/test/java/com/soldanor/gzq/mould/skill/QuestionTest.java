/*
 * Robolectric tests of the question pages and type pickers, run against backend data seeded once
 * per class. The asker recharges and the order is paid, then the asker posts a question with a
 * 10-bean reward, the answerer comments and the asker replies. question() opens that question's
 * details for a user, and answer() finds the seeded answer row that the like, reply and reward
 * tests build on. Since all tests share the seed, each checks only what it adds itself; for
 * example, one new reply takes the list from 1 to 2.
 */
package com.soldanor.gzq.mould.skill;

import static com.soldanor.gzq.mould.skill.Seed.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;

import com.soldanor.gzq.mould.*;
import com.soldanor.gzq.mould.activity.home.*;
import com.soldanor.gzq.mould.activity.release.CheckExpertListActivity;
import com.soldanor.gzq.server.MouldServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Questions with answers, likes, replies and the asker's reward; banner and video pages, type pickers. */
@RunWith(RobolectricTestRunner.class)
public class QuestionTest {

    /**
     * Asker and answerer are seeded users whose calls go straight to the backend; quiz is the
     * seeded question's id.
     */
    static Seed asker;
    static Seed answerer;
    static long quiz;

    @BeforeClass
    public static void backend() {
        MouldServer server = Backend.start();
        asker = Seed.user("13900000941");
        // The recharge creates an order that the server pays directly, before the question with a
        // reward of 10 is posted.
        asker.send("POST", "vipAndCurrency/recharge", "id", "1");
        server.pay(server.ordersOf("13900000941").get(0));
        asker.send("POST", "user/publish/quiz", "quiz", "顶出发白怎么解决", "title", "顶出", "rewardAmount", "10");
        // lastPost takes the same type number, 10, that the form tests pass to myPosts for
        // questions.
        quiz = asker.lastPost(10);
        answerer = Seed.user("13900000942");
        answerer.send("POST", "user/publish/comment", "topicType", "2", "topicId", "" + quiz, "content", "加大顶针面积");
        // The answer's id is read from the first entry of the question's comments, the only one at
        // this point, and the reply is attached to it.
        String comment = answerer.send("GET", "home/comment", "id", "" + quiz).getAsJsonObject("data")
                .getAsJsonArray("content").get(0).getAsJsonObject().get("id").getAsString();
        asker.send("POST", "user/publish/comment/reply", "commentId", comment, "replyType", "1", "content", "试过了");
    }

    static QuestionDetailsActivity question(String phone) {
        Session.signIn(phone);
        // The question id goes in as a string extra, and the page counts as opened once its title
        // is shown.
        QuestionDetailsActivity q = Robolectric.buildActivity(QuestionDetailsActivity.class,
                new Intent().putExtra("id", "" + quiz)).setup().get();
        shows(q, "顶出发白怎么解决");
        return q;
    }

    static View answer(Activity q) {
        // Waits for the comment list to fill and returns the seeded answer's row.
        return row(filled(q, R.id.rv_comment), "加大顶针面积");
    }

    @Test
    public void questionTabOpensDetailsToAnswerLikeAndCollect() {
        // This number is not one of the seeded users, so its like and collection take the counts
        // from 0 to 1 and its reward attempt is refused.
        Session.signIn("13800000941");
        SkillActivity skills = Robolectric.buildActivity(SkillActivity.class).setup().get();
        QuestionDetailsActivity q = open(skills, row(filled(skills, R.id.rv_question_tech), "顶出发白怎么解决"),
                QuestionDetailsActivity.class);
        shows(q, "顶出发白怎么解决");
        // The answers there are read before one is added (the first load has come).
        answer(q);
        // An empty reply is refused with a toast.
        click(find(q, R.id.tv_comment_true));
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        ((EditText) find(q, R.id.et_comment)).setText("降低顶出速度");
        click(find(q, R.id.tv_comment_true));
        Backend.waitFor(() -> Backend.texts(filled(q, R.id.rv_comment)).contains("降低顶出速度"));

        click(find(q, R.id.ll_like));
        Backend.waitFor(() -> "1".equals(((TextView) find(q, R.id.tv_like_num)).getText().toString()));
        click(find(q, R.id.ll_collection));
        Backend.waitFor(() -> "1".equals(((TextView) find(q, R.id.tv_collection_num)).getText().toString()));
        // The like is also checked on the backend, read through the question's detail.
        assertEquals(1, asker.number("home/quiz/detail/" + quiz, "likeNum"));

        click(answer(q).findViewById(R.id.iv_reward_money));
        assertEquals("提问者才可以打赏优质回答", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void repliesOfAnAnswerOpenAndTakeANewReply() {
        QuestionDetailsActivity q = question("13800000942");
        View reply = answer(q).findViewById(R.id.item_group_comment_tv_replySum);
        // The one seeded reply gives a count of one.
        assertEquals("共1条回复>", ((TextView) reply).getText().toString());
        SeeReplyActivity s = open(q, reply, SeeReplyActivity.class);
        RecyclerView replies = filled(s, R.id.rv_see_reply_list);
        // Reply rows end with their content, so the seeded reply is matched by its suffix.
        assertTrue(Backend.texts(replies).stream().anyMatch(t -> t.endsWith("试过了")));
        comment(s, R.id.activity_see_reply_img_comment, "再加排气");
        // The seeded reply plus the new one make two.
        Backend.waitFor(() -> replies.getAdapter().getItemCount() == 2);
    }

    @Test
    public void theAskerRewardsAnAnswer() {
        QuestionDetailsActivity q = question("13900000941");
        click(answer(q).findViewById(R.id.iv_reward_money));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog names the question's reward of 10 beans.
        assertTrue(Backend.texts(dialog.getWindow().getDecorView()).contains("是否打赏该评论10模豆"));
        click(Backend.withText(dialog.getWindow().getDecorView(), "打赏"));
        shows(q, "悬赏额已打赏给:用户0942");
        // The answerer's balance, read from the backend, equals the full reward.
        assertEquals(10, answerer.send("POST", "user/getCurrency").getAsJsonObject("data").get("balance").getAsInt());
    }

    @Test
    public void bannerAndVideoPagesShowWhatTheyAreHanded() {
        // The banner page takes its HTML and title from intent extras, and the WebView shadow
        // shows which data was loaded.
        BannerActivity a = Robolectric.buildActivity(BannerActivity.class, new Intent()
                .putExtra("webViewData", "<p>展会通知</p>").putExtra("titleData", "模具展")).setup().get();
        shows(a, "模具展");
        assertTrue(shadowOf((WebView) find(a, R.id.webView)).getLastLoadDataWithBaseURL().data.contains("<p>展会通知</p>"));
        Activity v = Robolectric.buildActivity(com.soldanor.gzq.mould.activity.common.VideoPlayDetailsActivity.class,
                new Intent().putExtra("videoPath", "/sdcard/a.mp4")).setup().get();
        assertEquals("/sdcard/a.mp4", shadowOf((android.widget.VideoView) find(v, R.id.video_play_details_video)).getVideoURIString());
    }

    /** Opens the picker's entries by their titles, the last being the choice, and checks what it returns. */
    static void pick(Activity a, int list, String... titles) {
        // The list is laid out before each click, since a click on a parent title changes the rows
        // shown.
        RecyclerView rv = filled(a, list);
        for (String title : titles) {
            Backend.layout(rv);
            click(row(rv, title));
        }
        // After the last title the picker finishes with result code 2 and the chosen title under
        // extra "title".
        assertTrue(a.isFinishing());
        assertEquals(2, shadowOf(a).getResultCode());
        assertEquals(titles[titles.length - 1], shadowOf(a).getResultIntent().getStringExtra("title"));
    }

    @Test
    public void typePickersReturnTheChosenType() {
        Session.signIn("13800000944");
        pick(Robolectric.buildActivity(ExpandableUseActivity.class).setup().get(), R.id.rv, "家电结构设计");
        // The expert picker is given type 1 and takes a category and then a subcategory; the other
        // picker takes a single title.
        pick(Robolectric.buildActivity(CheckExpertListActivity.class, new Intent().putExtra("type", 1)).setup().get(),
                R.id.rv_check_expert_list, "模具制造", "CNC加工");
    }
}
