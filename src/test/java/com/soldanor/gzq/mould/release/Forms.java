package com.soldanor.gzq.mould.release;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.orhanobut.hawk.Hawk;
import com.soldanor.gzq.mould.Backend;
import com.soldanor.gzq.mould.MainActivity;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.Session;
import com.soldanor.gzq.mould.adapter.ReleaseInfoPhotoAdapter;
import com.soldanor.gzq.mould.weight.bottomnavication.SpecialTabRound;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Test support for the release forms: the start's release menu, the pickers as a user answers
 * them, and the stand-in's view of what was posted.
 */
final class Forms {

    private Forms() {
    }

    /** Starts MainActivity, taps the release tab and the menu entries; the screen they open, or null. */
    static Activity open(String... entries) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.waitFor(() -> true);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the start opened on its own
        }
        View root = main.getWindow().getDecorView();
        Backend.find(root, SpecialTabRound.class).performClick();
        for (String entry : entries) {
            ((View) Backend.withTextUnderAnyParent(root, entry).getParent()).performClick();
        }
        return started(main);
    }

    /** Opens the own post's details screen for editing (isEdit 1), taps 编辑 and returns the form it starts. */
    static Activity edit(Class<? extends Activity> details, Intent intent) {
        Activity d = Robolectric.buildActivity(details, intent.putExtra("isEdit", 1)).setup().get();
        Backend.waitFor(() -> d.findViewById(R.id.ll_foot2).getVisibility() == View.VISIBLE);
        d.findViewById(R.id.ll_edit).performClick();
        return started(d);
    }

    /** The activity the given one started last, created as Android would, or null. */
    static Activity started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Gives an activity started for a result its answer, as the finished screen would. */
    static void answer(Activity form, Activity child) {
        ShadowActivity s = shadowOf(child);
        shadowOf(form).receiveResult(shadowOf(form).peekNextStartedActivityForResult().intent,
                s.getResultCode(), s.getResultIntent());
        shadowOf(form).getNextStartedActivityForResult();
    }

    /** A file on the device with some bytes in it. */
    static File file(String name) {
        try {
            File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(("bytes of " + name).getBytes(StandardCharsets.UTF_8));
            }
            return f;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the form's "add" cell and picks these pictures from the album (sheet, then the picker). */
    static void pickPhotos(Activity form, File... files) {
        cell(form, 0).performClick();
        tapDialog(R.id.dialog_bottom_t1);
        Intent started = shadowOf(form).peekNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(
                me.nereo.multi_image_selector.MultiImageSelectorActivity.class, started).setup().get();
        Intent chosen = new Intent();
        chosen.setClipData(clip(files));
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK, chosen);
        answer(form, picker);
    }

    /** Taps the form's "add" cell and picks this video (sheet, then the system picker). */
    static void pickVideo(Activity form, File video) {
        cell(form, 0).performClick();
        tapDialog(R.id.dialog_bottom_t2);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
    }

    private static ClipData clip(File... files) {
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        return clip;
    }

    /** The picture view of a cell of the form's photo grid. */
    static View cell(Activity form, int index) {
        RecyclerView rv = grid(form.getWindow().getDecorView());
        Backend.layout(rv);
        return rv.getChildAt(index).findViewById(R.id.niv_photo);
    }

    /** Number of cells in the form's photo grid (the "add" cell included). */
    static int cells(Activity form) {
        return grid(form.getWindow().getDecorView()).getAdapter().getItemCount();
    }

    private static RecyclerView grid(View root) {
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() instanceof ReleaseInfoPhotoAdapter) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView rv = grid(((ViewGroup) root).getChildAt(i));
                if (rv != null) {
                    return rv;
                }
            }
        }
        return null;
    }

    /** Taps the view with this id on the dialog showing (e.g. the photo/video sheet). */
    static void tapDialog(int id) {
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /** Taps the confirm button of the alert showing (date and option pickers). */
    static void confirm() {
        ShadowLooper.idleMainLooper();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Types into the text sheet showing (CommentDialogFragment) and sends it. */
    static void enter(String text) {
        ShadowLooper.idleMainLooper();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) sheet.findViewById(R.id.edit_comment)).setText(text);
        sheet.findViewById(R.id.image_btn_comment_send).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the button with this text on the dialog showing. */
    static void tapDialog(String button) {
        ShadowLooper.idleMainLooper();
        Backend.withTextUnderAnyParent(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button).performClick();
    }

    /** The texts of the dialog showing. */
    static java.util.List<String> dialogTexts() {
        ShadowLooper.idleMainLooper();
        return Backend.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Picks the entry with this text from the popup menu showing. */
    static void choose(String entry) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Backend.withTextUnderAnyParent(popup.getContentView(), entry).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Whether the popup menu showing offers this entry. */
    static boolean popupHas(String entry) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() && Backend.withTextUnderAnyParent(popup.getContentView(), entry) != null;
    }

    /**
     * On the picker the form opened (post types, expert types): opens a group of its list and
     * picks one of the group's entries; the picker's answer goes back to the form.
     */
    static void pick(Activity form, int listId, String group, String entry) {
        Activity picker = started(form);
        RecyclerView rv = picker.findViewById(listId);
        Backend.waitFor(() -> rv.getAdapter().getItemCount() > 0);
        Backend.layout(rv);
        row(rv, group).performClick();
        Backend.layout(rv);
        row(rv, entry).performClick();
        shadowOf(form).receiveResult(new Intent(form, picker.getClass()), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    private static View row(RecyclerView rv, String title) {
        View v = Backend.withTextUnderAnyParent(rv, title);
        while (v.getParent() != rv) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * Sends the form while the picked file is gone from the device: 上传失败 shows and the button is
     * free again; with the file back, sending again ends with the toast done.
     */
    static void sentAgainAfterAFailedUpload(View button, Runnable send, File gone, String done) {
        gone.delete();
        send.run();
        toast("上传失败");
        org.junit.Assert.assertTrue(button.isEnabled());
        file(gone.getName());
        ShadowLooper.idleMainLooper();
        send.run();
        toast(done);
    }

    /** Waits until this toast shows. */
    static void toast(String text) {
        Backend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Registers the phone, certifies it as a company on the stand-in and signs in with the app. */
    static void signInCompany(String phone) {
        String token = register(phone);
        Backend.send("POST", "user/cert/info", token, "realname", "王工", "idCard", "330100199001011234");
        Backend.send("POST", "user/cert/tech", token, "realname", "王工", "idCard", "330100199001011234",
                "techName", "精工模具厂");
        Session.signIn(phone);
    }

    /** Registers the phone, applies as an expert on the stand-in and signs in with the app. */
    static void signInExpert(String phone) {
        Backend.send("POST", "user/expert", register(phone), "realname", "李工", "expertClass", "301");
        Session.signIn(phone);
    }

    static String register(String phone) {
        Backend.send("GET", "vcode?phone=" + phone, null);
        return Backend.send("POST", "register", null, "phone", phone, "password", Session.PASSWORD,
                "code", Backend.start().codeFor(phone)).getAsJsonObject("data").get("access_token").getAsString();
    }

    /** The signed-in user's posts of this type, newest first, as the stand-in keeps them. */
    static JsonArray myPosts(int type) {
        return Backend.send("GET", "user/publish?type=" + type, Hawk.get("token")).getAsJsonObject("data")
                .getAsJsonArray("content");
    }

    /** The bytes the stand-in serves at an uploaded file's URL. */
    static String fetch(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new String(read(in), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }
}
