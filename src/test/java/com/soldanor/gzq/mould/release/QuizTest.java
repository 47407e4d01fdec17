/*
 * Robolectric tests of the question form. The helper form() signs in, opens the form for the given
 * audience, picks an expert category and subcategory, confirms a time, fills in reward, title and
 * question, and attaches photos. Each test then presses the next button and checks the toasts, the
 * dialog and the posts the backend lists for the user. Every test signs in with its own phone
 * number, so the post read at index 0 is the one that test made, and an empty list means nothing
 * was sent.
 */
package com.soldanor.gzq.mould.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.Session;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class QuizTest extends FormCase {

    /**
     * Builds a filled form that is ready to submit. whom is the label passed to Forms.open, and
     * reward is typed as plain text, so the reward rules are only checked when the form is
     * submitted.
     */
    static Activity form(String phone, String whom, String reward, File... photos) {
        Session.signIn(phone);
        Activity form = Forms.open("提问题", whom);
        // The expert type opens a picker in which a category and then a subcategory are chosen in
        // order, and the time field opens a dialog that is confirmed as it stands.
        form.findViewById(R.id.activity_quiz_tv_expert_type).performClick();
        Forms.pick(form, R.id.rv_check_expert_list, "模具设计", "塑胶模具设计");
        form.findViewById(R.id.activity_quiz_tv_time).performClick();
        Forms.confirm();
        ((EditText) form.findViewById(R.id.activity_quiz_tv_moeny)).setText(reward);
        ((EditText) form.findViewById(R.id.activity_quiz_tv_title)).setText("浇口总是缩水怎么办");
        ((EditText) form.findViewById(R.id.activity_quiz_tv_question)).setText("PP料，壁厚3mm，保压也加了");
        Forms.pickPhotos(form, photos);
        return form;
    }

    @Test
    public void questionToEveryoneWithoutRewardIsPosted() {
        // A zero reward to everyone passes the reward check, unlike the 3 in the last test. The
        // dialog that follows the click is cancelled before the success toast is expected.
        Activity form = form("13800010401", "问大家", "0", Forms.file("part.jpg"));
        form.findViewById(R.id.tv_supply_next).performClick();
        Forms.tapDialog("取消");
        Forms.toast("发布成功，待审核。超时未指定悬赏，将随机分配。");

        JsonObject post = Forms.myPosts(10).get(0).getAsJsonObject();
        assertEquals("浇口总是缩水怎么办", post.get("quizTitle").getAsString());
        // The audience and the picked subcategory come back from the backend as these numbers.
        assertEquals(1, post.get("quizType").getAsInt());
        assertEquals(301, post.get("expertId").getAsInt());
        // The photo field holds a URL whose download gives back the picked file's bytes, which
        // shows the upload reached the post.
        assertEquals("bytes of part.jpg", Forms.fetch(post.get("quizPhotos").getAsString()));
    }

    /** A photo that fails to upload says so and frees the button; sent again, each photo goes once. */
    @Test
    public void aFailedUploadCanBeSentAgain() {
        // gone is the photo the helper makes fail on the first try. It is picked first, but after
        // the retry it is stored second, behind the photo that uploaded at once, and each photo
        // appears only once.
        File gone = Forms.file("gate.jpg");
        Activity form = form("13800010404", "问大家", "0", gone, Forms.file("part.jpg"));
        View next = form.findViewById(R.id.tv_supply_next);
        // The lambda is the full submit step the helper repeats, including cancelling the dialog
        // each time.
        Forms.sentAgainAfterAFailedUpload(next, () -> {
            next.performClick();
            Forms.tapDialog("取消");
        }, gone, "发布成功，待审核。超时未指定悬赏，将随机分配。");
        String[] photos = Forms.myPosts(10).get(0).getAsJsonObject().get("quizPhotos").getAsString().split(",");
        assertEquals(2, photos.length);
        assertEquals("bytes of part.jpg", Forms.fetch(photos[0]));
        assertEquals("bytes of gate.jpg", Forms.fetch(photos[1]));
    }

    @Test
    public void rewardToAnExpertNeedsBeansInTheWallet() {
        // A reward of 10 to an expert is refused for the wallet: a toast and a dialog asking the
        // user to recharge appear, and no post is stored.
        Activity form = form("13800010402", "问专家", "10", Forms.file("part.jpg"));
        form.findViewById(R.id.tv_supply_next).performClick();
        Forms.toast("模豆不够！");
        assertTrue(Forms.dialogTexts().contains("模豆余额不足，请前往充值"));
        assertEquals(0, Forms.myPosts(10).size());
    }

    @Test
    public void rewardUnderFiveBeansIsRefused() {
        Activity form = form("13800010403", "问大家", "3", Forms.file("part.jpg"));
        form.findViewById(R.id.tv_supply_next).performClick();
        // The refusal for a reward under 5 is read straight from the latest toast after the click.
        assertEquals("悬赏金额不能小于5", ShadowToast.getTextOfLatestToast());
    }
}
