/*
 * Drives the circle tab end to end under Robolectric against a seeded backend. It covers the feed
 * and a post's page, the nearby map with its markers, info windows and contact rule, and the place
 * picker that hands a point back to a form. The class setup publishes one post with two photos and
 * places a person and a company on the map at PERSON and COMPANY, so every test reads the same
 * data. The map tests share the map field: nearby sets it and tapMarkerAt reads it, so nearby has
 * to run first in any test that taps markers.
 */
package com.soldanor.gzq.mould.group;

import static com.soldanor.gzq.mould.skill.Seed.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.amap.api.maps.*;
import com.amap.api.maps.model.LatLng;
import com.orhanobut.hawk.Hawk;
import com.soldanor.gzq.mould.*;
import com.soldanor.gzq.mould.activity.home.*;
import com.soldanor.gzq.mould.activity.me.TechWriteInfoActivity;
import com.soldanor.gzq.mould.activity.release.GroupInfoDetailsActivity;
import com.soldanor.gzq.mould.skill.Seed;
import com.soldanor.gzq.server.MouldServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

/** The circle tab: the feed and a post's page; the nearby map (markers, info window, contact rule); picking a place. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {

    static final LatLng PERSON = new LatLng(22.50, 113.90);
    static final LatLng COMPANY = new LatLng(22.51, 113.91);
    static Seed author;
    /**
     * Set by nearby for the current test and read by tapMarkerAt.
     */
    MapView map;

    @BeforeClass
    public static void backend() {
        // The author's post carries two comma-separated photos, which the feed test expects as two
        // thumbnails in the post's row.
        author = Seed.user("13900001101");
        author.send("POST", "user/publish/life", "theme", "车间一角", "content", "今天试模顺利", "photos", "p/1.jpg,p/2.jpg");
        // The two extra arguments give the user's position as longitude then latitude, matching
        // PERSON; the company below matches COMPANY the same way.
        Seed person = Seed.user("13900001111", "113.90", "22.50");
        person.send("PUT", "user/jobInfo", "expertise", "注塑工艺", "position", "模具师傅");
        Seed company = Seed.user("13900001112", "113.91", "22.51");
        // Only the company lists this expertise, so the filter test expects choosing it to leave
        // exactly one marker.
        company.send("PUT", "user/jobInfo", "expertise", "模具设计");
        company.send("POST", "user/cert/info", "realname", "钱总", "idCard", "110101199001011235");
        // The tech certificate supplies the company name the company page shows, and the case
        // below fills that page's cases tab.
        company.send("POST", "user/cert/tech", "realname", "钱总", "idCard", "110101199001011235", "techName", "钱氏精密");
        company.send("POST", "user/case", "theme", "齿轮", "presentation", "精密齿轮模具", "cover", "c/3.jpg");
    }

    @Test
    public void feedListsPostsWithPicturesAndAPostTakesCommentsCollectionAndShare() {
        Session.signIn("13800001101");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View post = row(filled(main, R.id.fragment_home_rv_applicant_notice), "车间一角");
        RecyclerView photos = (RecyclerView) post.findViewById(R.id.item_group_info_rv);
        // A RecyclerView has no child views until it is laid out, so the photo grid is laid out
        // before its children are counted.
        Backend.layout(photos);
        assertEquals(2, photos.getChildCount());

        GroupInfoDetailsActivity d = open(main, post, GroupInfoDetailsActivity.class);
        shows(d, "今天试模顺利");
        comment(d, R.id.ll_comment, "场地真干净");
        assertTrue(Backend.texts(filled(d, R.id.rv_group_info_comment_list)).contains("场地真干净"));
        filled(d, R.id.activity_group_info_details_rv); // the post reloaded after the comment (its photos back)
        click(find(d, R.id.ll_collection));
        shows(d, "已收藏");
        // One tap on collect should raise the post's collection count on the server from zero to
        // one.
        assertEquals(1, author.number("home/life/detail/" + author.lastPost(11), "collectionNum"));
        click(find(d, R.id.activity_group_info_details_layout_share));
        click(popup().findViewById(R.id.tv_wechat_circle));
        // The share count updates after the share sheet closes, so the test polls until it reads
        // 1.
        Backend.waitFor(() -> "1".equals(((TextView) find(d, R.id.activity_group_info_details_tv_shareNum)).getText().toString()));
    }

    /** The app open on its circle tab, with its last location fix (cached in Hawk) next to the person. */
    MainActivity nearby(String phone) {
        Session.signIn(phone);
        // The location fix is written to Hawk before the activity is built, so the map starts
        // centred on PERSON.
        Hawk.put("latitude", PERSON.latitude);
        Hawk.put("longitude", PERSON.longitude);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        map = find(main, R.id.map);
        return main;
    }

    /** Pans the map to the place, taps the marker placed there and returns its info window. */
    View tapMarkerAt(LatLng place) {
        AMap aMap = map.getMap();
        aMap.moveCamera(CameraUpdateFactory.newLatLng(place));
        // Markers arrive after the camera move; waiting for one and then for settled means the
        // marker under the centre exists before the tap.
        Backend.waitFor(() -> !aMap.getMapScreenMarkers().isEmpty());
        Backend.settled();
        // With the camera on the place, its marker sits at the centre of the map view; a down and
        // an up at that point, 50 ms apart, are read as a tap there.
        float x = map.getWidth() / 2f;
        float y = map.getHeight() / 2f;
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        // The info window is found by its name field and walked up to the ancestor that is a
        // direct child of the map, so callers get the whole window to read and click.
        View window = find(map, R.id.agent_name);
        while (window.getParent() != map) {
            window = (View) window.getParent();
        }
        return window;
    }

    @Test
    public void aNearbyPersonsMarkerOpensTheirPageAndContactNeedsVip() {
        MainActivity main = nearby("13800001111");
        View window = tapMarkerAt(PERSON);
        // The window shows the person's display name and the position set in setup.
        assertTrue(Backend.texts(window).containsAll(java.util.Arrays.asList("用户1111", "模具师傅")));
        PersonalDetailsDataActivity p = open(main, window, PersonalDetailsDataActivity.class);
        shows(p, "用户1111");
        click(find(p, R.id.ll_call));
        // A user without VIP gets this dialog instead of a dial intent.
        assertTrue(Backend.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("只有VIP等级与联系人同级或高于联系人方可联系"));
    }

    @Test
    public void aVipMemberDialsTheNearbyPerson() {
        MouldServer server = Backend.start();
        // Opens VIP for this user and pays the first order on the server, so the sign-in inside
        // nearby is a member's.
        Seed.user("13800001112", "0", "0").send("POST", "vipAndCurrency/openVip", "vipBasisId", "1");
        server.pay(server.ordersOf("13800001112").get(0));
        MainActivity main = nearby("13800001112");
        PersonalDetailsDataActivity p = open(main, tapMarkerAt(PERSON), PersonalDetailsDataActivity.class);
        shows(p, "用户1111");
        click(find(p, R.id.ll_call));
        Intent dial = shadowOf(p).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Unlike the previous test, the member's tap dials the person's phone from setup.
        assertEquals("tel:13900001111", dial.getDataString());
    }

    @Test
    public void theExpertiseFilterKeepsMatchingPeopleAndACompanyShowsItsCases() {
        MainActivity main = nearby("13800001113");
        AMap aMap = map.getMap();
        aMap.moveCamera(CameraUpdateFactory.newLatLng(PERSON));
        // Zooming out by four levels brings both PERSON and COMPANY into view, so the wait for at
        // least two markers can succeed.
        aMap.moveCamera(CameraUpdateFactory.zoomBy(-4));
        Backend.waitFor(() -> aMap.getMapScreenMarkers().size() >= 2);
        Backend.settled(); // no answer for an earlier camera place lands after the filtered one
        click(find(main, R.id.tv_menu_title));
        // Picks the expertise only the company has; the filtered map should keep just its marker,
        // checked by latitude to within 1e-9.
        click(row(filled(main, R.id.rv_interest), "模具设计"));
        Backend.waitFor(() -> aMap.getMapScreenMarkers().size() == 1);
        assertEquals(COMPANY.latitude, aMap.getMapScreenMarkers().get(0).getPosition().latitude, 1e-9);

        CompanyDetailsActivity c = open(main, tapMarkerAt(COMPANY), CompanyDetailsActivity.class);
        shows(c, "钱氏精密");
        ((ViewPager) find(c, R.id.activity_expert_details_data_viewpager)).setCurrentItem(1);
        // The second pager page lists the company's cases, including the one published in setup.
        assertTrue(Backend.texts(filled(c, R.id.fragment_classic_case_rv)).contains("精密齿轮模具"));
    }

    /** A form asks the picker for a place and gets the picker's answer back. */
    void pickFor(Activity form, java.util.function.Consumer<MapSelectActivity> choose) {
        click(find(form, R.id.activity_tech_write_info_tv_location));
        // The picker is built from the very intent the form started for a result, so it sees
        // whatever extras the form passed.
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        MapSelectActivity picker = Robolectric.buildActivity(MapSelectActivity.class, asked).setup().get();
        choose.accept(picker);
        Backend.waitFor(picker::isFinishing);
        // Each pick must finish the picker with this result code and the same point string,
        // whichever way the place was chosen.
        assertEquals(0x235, shadowOf(picker).getResultCode());
        assertEquals("113.92943,22.531221", shadowOf(picker).getResultIntent().getStringExtra("point"));
        // Feeds the picker's result back to the form the way the framework would; the form then
        // shows province, city and district.
        shadowOf(form).receiveResult(asked, 0x235, shadowOf(picker).getResultIntent());
        assertEquals("广东省深圳市南山区", ((TextView) find(form, R.id.activity_tech_write_info_tv_location)).getText().toString());
    }

    @Test
    public void aPlacePickedByTipOrByAddressGoesBackToTheForm() {
        // One form is reused for both picks; each pickFor call checks the form's text after its
        // own pick.
        Activity form = Robolectric.buildActivity(TechWriteInfoActivity.class).setup().get();
        pickFor(form, picker -> {
            ((EditText) find(picker, R.id.et_search)).setText("南山");
            // First route: typing a prefix and tapping a suggestion row.
            click(row(filled(picker, R.id.rv_list), "南山区"));
        });
        pickFor(form, picker -> {
            ((EditText) find(picker, R.id.et_search)).setText("深圳市南山区科技园");
            // Second route: searching a full address with the search button.
            click(find(picker, R.id.tv_search));
        });
    }
}
