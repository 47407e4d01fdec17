package com.soldanor.gzq.mould.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.soldanor.gzq.mould.Backend;
import com.soldanor.gzq.mould.MainActivity;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.Session;
import com.soldanor.gzq.mould.activity.home.DemandDetailsActivity;
import com.soldanor.gzq.mould.activity.home.PersonalDetailsDataActivity;
import com.soldanor.gzq.mould.activity.me.TaskDetailsActivity;
import com.soldanor.gzq.mould.activity.me.TodayTaskActivity;
import com.soldanor.gzq.mould.activity.message.ApplicantNoticeActivity;
import com.soldanor.gzq.mould.activity.message.ApplyProjectManageActivity;
import com.soldanor.gzq.mould.activity.message.CommentNoticeActivity;
import com.soldanor.gzq.mould.activity.message.LightUpNoticeActivity;
import com.soldanor.gzq.mould.activity.message.OrderTakingNoticeActivity;
import com.soldanor.gzq.mould.activity.message.RecruitNoticeActivity;
import com.soldanor.gzq.mould.activity.message.SystemNoticeActivity;
import com.soldanor.gzq.mould.activity.message.TaskNoticeActivity;

import java.util.List;

import org.junit.Test;

/** The message centre: unread counts, the notice lists, reading and deleting a notice; project-manager applications. */
public class MessageTest extends AppTestBase {

    /** Signs the phone in; the peer gives it one notice of every kind (1 to 7). */
    static Peer noticesOfEveryKind(String phone, String peerPhone) {
        // The app session's token is wrapped so the test can post as the same user the screens
        // show.
        Peer me = Peer.signedIn(Session.signIn(phone));
        Peer other = Peer.of(peerPhone);
        // The number passed to last is a post type: 1 is read back after the demand, 3 after the
        // recruitment and 5 after the long-term job.
        me.send("POST", "user/publish/demand", "title", "注塑模具加工");
        String demand = me.last(1);
        other.send("POST", "user/accept", "publishId", demand);
        other.send("POST", "user/publish/comment", "topicId", demand, "topicType", "1", "content", "可以做");
        me.send("POST", "user/publish/recriitment", "post", "模具钳工");
        other.send("POST", "user/accept", "publishId", me.last(3));
        me.send("POST", "user/publish/jobLong", "post", "模具设计师");
        other.send("POST", "user/accept", "publishId", me.last(5));
        other.send("POST", "user/like", "id", demand);
        // The peer follows this user by numeric id, so the id is sent as a string form value.
        other.send("POST", "user/focus", "focusId", String.valueOf(me.userId));
        other.inviteAsConsultant(me, "汽车灯罩模具");
        return me;
    }

    /**
     * Reads the per-type counts from notice/unread and returns -1 when the type has no entry,
     * which no count can equal.
     */
    static int unread(Peer me, int type) {
        for (JsonElement e : me.send("GET", "notice/unread").getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("type").getAsInt() == type) {
                return e.getAsJsonObject().get("count").getAsInt();
            }
        }
        return -1;
    }

    /** The screen's list once filled, laid out at the screen's width (rows are as wide as the screen). */
    static RecyclerView list(Activity a, int id) {
        // A RecyclerView that has not been measured and laid out has no child rows, so
        // getChildAt(0) would be null; the wait comes first so the rows are bound when layout
        // runs.
        RecyclerView rv = (RecyclerView) a.findViewById(id);
        Backend.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        layout(rv);
        return rv;
    }

    static void layout(View v) {
        // The height is a fixed 1920 pixels, measured EXACTLY, so that the first rows fit on
        // screen.
        int width = v.getResources().getDisplayMetrics().widthPixels;
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, width, 1920);
    }

    @Test
    public void messageTabShowsUnreadCountOfEachKindAndOpensItsList() {
        noticesOfEveryKind("13800001201", "13900001201");
        MainActivity main = tab(3);
        // The task count becomes visible only once the counts have loaded, so the equality checks
        // below do not read the placeholder text.
        Backend.waitFor(() -> main.findViewById(R.id.tv_message_task_count).getVisibility() == View.VISIBLE);
        int[][] rows = {{R.id.ll_message_order, R.id.tv_message_order_count},
                {R.id.ll_message_comment, R.id.tv_message_comment_count},
                {R.id.ll_message_recruit, R.id.tv_message_recruit_count},
                {R.id.ll_message_applicant, R.id.tv_message_applicant_count},
                {R.id.ll_message_light_up, R.id.tv_message_light_up_count},
                {R.id.ll_message_system, R.id.tv_message_system_count},
                {R.id.ll_message_task, R.id.tv_message_task_count}};
        @SuppressWarnings("unchecked")
        Class<? extends Activity>[] screens = new Class[]{OrderTakingNoticeActivity.class, CommentNoticeActivity.class, RecruitNoticeActivity.class,
                ApplicantNoticeActivity.class, LightUpNoticeActivity.class, SystemNoticeActivity.class,
                TaskNoticeActivity.class};
        // rows[i] and screens[i] are paired by index: each row's count must read 1, and tapping
        // the row must start its screen; next passes over any other screens started earlier.
        for (int i = 0; i < rows.length; i++) {
            assertEquals("1", text(main, rows[i][1]));
            click(main, rows[i][0]);
            next(main, screens[i]);
        }
        // Seven kinds with one notice each add up to 7 on the messages tab.
        assertTrue(Backend.texts(tabView(main, 3)).contains("7"));
    }

    @Test
    public void eachNoticeListShowsItsNoticeAndATaskNoticeOpensTheTasks() {
        Peer me = noticesOfEveryKind("13800001202", "13900001202");
        Object[][] screens = {
                {OrderTakingNoticeActivity.class, R.id.rv_order_taking_notice, "用户1202接了你的需求：注塑模具加工", true},
                {CommentNoticeActivity.class, R.id.rv_comment_notice, "用户1202评论了你的发布：可以做", true},
                {RecruitNoticeActivity.class, R.id.rv_recruit_notice, "用户1202应聘了你的招聘：模具钳工", true},
                {ApplicantNoticeActivity.class, R.id.rv_applicant_notice, "用户1202对你的求职感兴趣：模具设计师", true},
                {LightUpNoticeActivity.class, R.id.rv_light_up_notice, "用户1202赞了你", false},
                {SystemNoticeActivity.class, R.id.rv_system_notice, "用户1202关注了你", false},
                {TaskNoticeActivity.class, R.id.rv_task_notice, "用户1202邀请你担任项目汽车灯罩模具的顾问", false}};
        // After the loop, rv is the task notice list, the last entry of screens, so the click
        // below opens a task notice.
        RecyclerView rv = null;
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            Activity a = open((Class<? extends Activity>) s[0], new Intent());
            rv = list(a, (Integer) s[1]);
            List<String> texts = Backend.texts(rv);
            assertTrue(s[0] + " " + texts, texts.contains(s[2]));
            // When s[3] is false, the sender check passes without looking at texts; when true, the
            // sender's name must appear as a text of its own.
            assertTrue(s[0] + " sender " + texts, !(Boolean) s[3] || texts.contains("用户1202"));
        }
        rv.getChildAt(0).findViewById(R.id.layout_content).performClick();
        next((Activity) rv.getContext(), TodayTaskActivity.class);
        Backend.waitFor(() -> unread(me, 7) == 0);
    }

    @Test
    public void aLikeInTheLightUpListOpensNoTaskAndTheScreenSaysSo() {
        Peer me = Peer.signedIn(Session.signIn("13800001207"));
        me.send("POST", "user/publish/demand", "title", "汽车保险杠模具");
        // A like is on a demand, not a task, so the details screen opened below gets a task it
        // cannot find.
        Peer.of("13900001207").send("POST", "user/like", "id", me.last(1));
        LightUpNoticeActivity a = open(LightUpNoticeActivity.class, new Intent());
        list(a, R.id.rv_light_up_notice).getChildAt(0).performClick();
        TaskDetailsActivity task = open(a, TaskDetailsActivity.class);
        Backend.waitFor(() -> "该任务不存在".equals(toast()));
        // The not-found toast does not close the details screen.
        assertFalse(task.isFinishing());
    }

    @Test
    public void openingACommentNoticeMarksItReadAndOpensThePost() {
        Peer me = Peer.signedIn(Session.signIn("13800001203"));
        me.send("POST", "user/publish/demand", "title", "压铸模修模");
        String demand = me.last(1);
        Peer.of("13900001203").send("POST", "user/publish/comment", "topicId", demand, "topicType", "1", "content", "多少钱");
        CommentNoticeActivity a = open(CommentNoticeActivity.class, new Intent());
        RecyclerView rv = list(a, R.id.rv_comment_notice);
        // Before it is opened, the unread notice shows its red spot.
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.iv_red_spot).getVisibility());
        rv.getChildAt(0).findViewById(R.id.layout_content).performClick();
        // The started intent carries demandId, which must be the commented demand's id; -1 means
        // it is missing.
        assertEquals(Integer.parseInt(demand), next(a, DemandDetailsActivity.class).getIntExtra("demandId", -1));
        Backend.waitFor(() -> unread(me, 2) == 0);
        // The list redraws only after the read state comes back, so each poll lays it out again
        // before checking that the spot on the first row is gone.
        Backend.waitFor(() -> {
            layout(rv);
            return rv.getChildAt(0).findViewById(R.id.iv_red_spot).getVisibility() == View.GONE;
        });
    }

    @Test
    public void slidingANoticeOpenAndDeletingItRemovesIt() {
        Peer me = Peer.signedIn(Session.signIn("13800001204"));
        me.send("POST", "user/publish/demand", "title", "吹塑模具");
        Peer.of("13900001204").send("POST", "user/accept", "publishId", me.last(1));
        OrderTakingNoticeActivity a = open(OrderTakingNoticeActivity.class, new Intent());
        RecyclerView rv = list(a, R.id.rv_order_taking_notice);
        View row = rv.getChildAt(0);
        View delete = row.findViewById(R.id.tv_delete);
        // Scrolling by the delete button's width shows the button; a touch-up at (100,10) must
        // leave the row open rather than snap it shut.
        row.scrollTo(delete.getWidth(), 0);
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 10, 0));
        assertEquals(delete.getWidth(), row.getScrollX());
        delete.performClick();
        Backend.waitFor(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals(0, me.page("notice", "type", "1").size());
    }

    @Test
    public void backFromAnApplicantEachRecruitNoticeShowsOnce() {
        Peer me = Peer.signedIn(Session.signIn("13800001205"));
        me.send("POST", "user/publish/recriitment", "post", "模具钳工");
        Peer.of("13900001205").send("POST", "user/accept", "publishId", me.last(3));
        RecruitNoticeActivity a = open(RecruitNoticeActivity.class, new Intent());
        RecyclerView rv = list(a, R.id.rv_recruit_notice);
        rv.getChildAt(0).findViewById(R.id.layout_content).performClick();
        Intent toApplicant = next(a, PersonalDetailsDataActivity.class);
        // A second applicant applies while the applicant screen is open, so the list has new data
        // to reload on return.
        Peer.of("13900001206").send("POST", "user/accept", "publishId", me.last(3));
        PersonalDetailsDataActivity applicant = open(PersonalDetailsDataActivity.class, toApplicant);
        applicant.onBackPressed();
        // The result is handed back by hand because Robolectric does not return it to the caller
        // itself.
        answer(a, toApplicant, applicant);
        Backend.waitFor(() -> rv.getAdapter().getItemCount() >= 2);
        // After waiting for at least 2 rows, exactly 2 rules out the list appending the reloaded
        // notices to the ones it already had.
        assertEquals(2, rv.getAdapter().getItemCount());
    }

    @Test
    public void applicationStoresTheProjectAndCloses() {
        Peer me = Peer.signedIn(Session.signIn("13800001211"));
        ApplyProjectManageActivity a = open(ApplyProjectManageActivity.class, new Intent());
        fill(a, R.id.et_pro_name, "手机壳模具");
        fill(a, R.id.et_pro_desc, "一出四");
        click(a, R.id.tv_submit);
        // The form closes on success, and the toast sent with it says to upload the data from the
        // PC.
        Backend.waitFor(a::isFinishing);
        assertEquals("请登录pc端上传数据", toast());
        JsonArray projects = me.page("project/list", "userId", String.valueOf(me.userId));
        assertEquals("手机壳模具", projects.get(0).getAsJsonObject().get("projectName").getAsString());
    }

    @Test
    public void emptyProjectNameIsRefused() {
        // The token is not needed here; signing in only lets the form run.
        Session.signIn("13800001212");
        ApplyProjectManageActivity a = open(ApplyProjectManageActivity.class, new Intent());
        fill(a, R.id.et_pro_desc, "一出四");
        click(a, R.id.tv_submit);
        // The name is left empty while the description is filled, so the refusal toast comes from
        // the name check and the form stays open.
        assertEquals("项目名称不能为空", toast());
        assertFalse(a.isFinishing());
    }
}
