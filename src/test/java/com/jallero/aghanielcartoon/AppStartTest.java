/*
 * Runs the whole app under Robolectric from its launcher intent. It checks that the splash loads
 * the catalogue from the local ApiServer into the Room database, then checks home content, drawer
 * actions, both outcomes of the remove-ads purchase, and a pushed URL. Expected values are read
 * from the same JSON data file the server serves, through catalogue(), so the assertions follow
 * the data instead of fixed counts. ShadowDeviceInstrumentation is active in every test, and
 * ShadowPaidPlayStore only where a test's @Config adds it. Launch's helpers start the activity and
 * advance the main looper until each awaited condition holds.
 */
package com.jallero.aghanielcartoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Instrumentation;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jallero.aghanielcartoon.data.model.song.Song;
import com.jallero.aghanielcartoon.di.RoomModule;
import com.onesignal.OneSignal;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

/**
 * The class-level shadow applies to every test, so market links resolve normally until a test sets
 * noStore.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppStartTest.ShadowDeviceInstrumentation.class)
public class AppStartTest {
    /**
     * Views hidden while the splash shows and visible once home is reached; the launch test checks
     * each one in both states.
     */
    private static final int[] BARS = {R.id.toolbar, R.id.bottom_navigation, R.id.ad_view_container};

    /** The paid user's Play Store: the purchase dialog ends with the purchase made. */
    @Implements(className = "com.android.billingclient.api.PlayStore", isInAndroidSdk = false)
    public static class ShadowPaidPlayStore {
        /**
         * Stands in for the store's purchase call and returns at once, so the app receives a
         * completed purchase of exactly the SKU it asked for, without any dialog.
         */
        @Implementation
        protected static Purchase purchase(Activity activity, SkuDetails skuDetails) throws Exception {
            // The purchase JSON carries only the product id, taken from the requested SKU, and a
            // purchase token.
            return new Purchase("{\"productId\":\"" + skuDetails.getSku() + "\",\"purchaseToken\":\"t1\"}", "");
        }
    }

    /** Without a store app on the device nothing resolves market:// links. */
    @Implements(Instrumentation.class)
    public static class ShadowDeviceInstrumentation extends ShadowInstrumentation {
        /**
         * Static so the test body can switch it while Robolectric owns the shadow instance; once
         * true, it applies to every later start in that test.
         */
        static boolean noStore;

        @Override
        @Implementation
        protected Instrumentation.ActivityResult execStartActivity(Context who, IBinder thread, IBinder token, Activity target, Intent intent, int code, Bundle options) {
            // Only market-scheme intents fail, and only after the flag is set; any other intent
            // goes to the normal shadow, which queues it for getNextStartedActivity.
            if (noStore && "market".equals(intent.getScheme())) throw new ActivityNotFoundException();
            return super.execStartActivity(who, thread, token, target, intent, code, options);
        }
    }

    @Test
    public void launchLoadsCatalogueOnSplashThenShowsHome() throws Exception {
        // launch returns while the splash is still current; the test waits for home itself so it
        // can check the splash state first.
        MainActivity activity = Launch.launch(null);
        assertEquals(R.id.splashFragment, Launch.destination(activity));
        for (int id : BARS) assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        Launch.waitUntil(() -> Launch.destination(activity) == R.id.nav_home);
        for (int id : BARS) assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        // The ad container must hold exactly one child once home shows.
        assertEquals(1, ((android.view.ViewGroup) activity.findViewById(R.id.ad_view_container)).getChildCount());
        String path = activity.getDatabasePath(RoomModule.DATABASE_NAME).getPath();
        // Rows in slider are the signal that the catalogue write has reached the file; each pair
        // below maps a table name to its JSON array key, and the table name doubles as the failure
        // message.
        Launch.waitUntil(() -> rows(path, "slider") > 0);
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY)) {
            for (String[] t : new String[][]{{"songs", "songs"}, {"artists", "artists"}, {"explore", "aghani-explores"}, {"slider", "aghani-slides"}}) {
                assertEquals(t[0], catalogue(t[1]).size(), DatabaseUtils.queryNumEntries(db, t[0]));
            }
        }
    }

    @Test
    public void homeShowsSliderItemsAndEachGenresSongs() throws Exception {
        MainActivity activity = Launch.home();
        Launch.waitUntil(() -> activity.findViewById(R.id.slider_name_tv) != null && activity.findViewById(R.id.song_name_tv) != null);
        Set<String> slides = new HashSet<>();
        // Six captions are sampled one second apart; together they must cover every slide name, so
        // the slider has to advance through all slides within that time.
        for (int i = 0; i < 6; i++, Launch.idle(1000)) slides.add(text(activity, R.id.slider_name_tv));
        Set<String> expectedSlides = new HashSet<>();
        for (JsonElement s : catalogue("aghani-slides")) expectedSlides.add(s.getAsJsonObject().get("name").getAsString());
        assertEquals(expectedSlides, slides);

        Map<String, Set<String>> expected = new HashMap<>();
        for (JsonElement e : catalogue("aghani-explores")) {
            Set<String> songs = new HashSet<>();
            for (JsonElement s : catalogue("songs")) {
                JsonObject song = s.getAsJsonObject();
                // A song belongs to a section when one of its space-separated tags equals the
                // section's genre exactly; for example, tags "classic sports" match the genre
                // "sports" but not "sport".
                if (Arrays.asList(song.get("tags").getAsString().split(" ")).contains(e.getAsJsonObject().get("genre").getAsString())) {
                    songs.add(song.get("name").getAsString());
                }
            }
            expected.put(e.getAsJsonObject().get("name").getAsString(), songs);
        }
        RecyclerView sections = activity.findViewById(R.id.explore_rv);
        Map<String, Set<String>> shown = new HashMap<>();
        // Each position is scrolled into view and the looper idled so that the layout manager has
        // created that section's view before findViewByPosition reads it.
        for (int i = 0; i < sections.getAdapter().getItemCount(); i++) {
            sections.scrollToPosition(i);
            Launch.idle(100);
            View section = sections.getLayoutManager().findViewByPosition(i);
            Set<String> songs = new HashSet<>();
            // Inside each section the nested song row reuses the id explore_rv, so this lookup
            // finds the inner list, not the outer one.
            RecyclerView row = section.findViewById(R.id.explore_rv);
            for (Object song : ((ListAdapter<?, ?>) row.getAdapter()).getCurrentList()) songs.add(((Song) song).getName());
            shown.put(((TextView) section.findViewById(R.id.explore_name)).getText().toString(), songs);
        }
        assertEquals(expected, shown);
    }

    @Test
    public void drawerSharesMailsAndOpensMyAppsMarketElseWeb() {
        MainActivity activity = Launch.home();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // performIdentifierAction runs the item's handler the way a tap would. Share and mail both
        // go through a chooser, which chosen() unwraps.
        nav.getMenu().performIdentifierAction(R.id.nav_share, 0);
        Intent share = chosen(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(R.string.share_text), share.getStringExtra(Intent.EXTRA_TEXT));
        nav.getMenu().performIdentifierAction(R.id.nav_mail, 0);
        Intent mail = chosen(activity);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        nav.getMenu().performIdentifierAction(R.id.nav_my_apps, 0);
        // With a store present, My Apps opens a market link.
        assertEquals("market", shadowOf(activity).getNextStartedActivity().getData().getScheme());
        // Once market links throw ActivityNotFoundException, the same action must fall back to an
        // https web link.
        ShadowDeviceInstrumentation.noStore = true;
        nav.getMenu().performIdentifierAction(R.id.nav_my_apps, 0);
        assertEquals("https", shadowOf(activity).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void removeAdsUnpaidIsCancelledAndAdsStay() {
        MainActivity activity = Launch.home();
        // Without the paid shadow, the purchase ends unpaid: a cancel toast appears, and both the
        // banner and the menu item stay.
        buyFromDrawer(activity);
        assertEquals(activity.getString(R.string.order_cancel), ShadowToast.getTextOfLatestToast());
        assertAds(activity, View.VISIBLE, true);

        ShadowToast.reset();
        // The REMOVE_ADS_ACTION extra on the launch intent, as a push would deliver it, starts the
        // same purchase on launch. The toast is reset first so that only the new toast is checked.
        Intent push = new Intent().putExtra("REMOVE_ADS_ACTION", "1");
        activity = Launch.start(push);
        assertEquals(activity.getString(R.string.order_cancel), ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(instrumentedPackages = "com.android.billingclient.api", shadows = ShadowPaidPlayStore.class)
    public void removeAdsPaidRemovesBannerAndItemForGood() {
        MainActivity activity = Launch.home();
        buyFromDrawer(activity);
        assertEquals(activity.getString(R.string.order_confirmed), ShadowToast.getTextOfLatestToast());
        assertAds(activity, View.GONE, false);
        // The first activity is finished and a new launch is checked, so the ad-free state must
        // hold after a restart, not only in memory.
        activity.finish();
        activity = Launch.home();
        assertAds(activity, View.GONE, false);
    }

    @Test
    public void pushedUrlOpensIt() throws Exception {
        // Opening a notification that carries ONE_SIGNAL_URL must start MainActivity. That intent
        // is then launched, and the activity must hand the URL to an ACTION_VIEW intent.
        OneSignal.openNotification(new JSONObject().put("ONE_SIGNAL_URL", "https://example.com/news"));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        MainActivity activity = Launch.start(opened);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/news", view.getDataString());
    }

    private static void buyFromDrawer(MainActivity activity) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.open();
        Launch.waitUntil(drawer::isOpen);
        // The banner container is hidden while the drawer is open.
        assertEquals(View.GONE, activity.findViewById(R.id.ad_view_container).getVisibility());
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_remove_ads, 0);
        // The drawer closes after the tap; the purchase result is read only after that.
        Launch.waitUntil(() -> !drawer.isOpen());
    }

    /**
     * banner is the expected visibility of the ad container, and item is whether the remove-ads
     * menu entry should still show.
     */
    private static void assertAds(MainActivity activity, int banner, boolean item) {
        assertEquals(banner, activity.findViewById(R.id.ad_view_container).getVisibility());
        assertEquals(item, ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_remove_ads).isVisible());
    }

    private static Intent chosen(Activity activity) {
        // getNextStartedActivity takes the intent off the queue, so each call checks the next
        // started activity.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A fresh read-only connection on each call lets the polling in the launch test see rows
     * written by the app's own connection.
     */
    private static long rows(String path, String table) {
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY)) {
            return DatabaseUtils.queryNumEntries(db, table);
        }
    }

    private static JsonArray catalogue(String name) throws Exception {
        // The whole data file is re-read and parsed on every call, and the array under the given
        // key is returned.
        return JsonParser.parseString(new String(Files.readAllBytes(ApiServer.DATA_FILE), "UTF-8")).getAsJsonObject().getAsJsonArray(name);
    }
}
