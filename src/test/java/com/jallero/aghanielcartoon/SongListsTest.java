/*
 * Robolectric UI tests of the song and artist lists: genre lists, artists, new cartoons,
 * favourites and recently played. Helpers find the current screen as the nav host's primary
 * fragment, read the names from its adapter's current list, and wait until the destination, the
 * view type and the names all match. Tests reach a list through the drawer, slider, more button or
 * a push intent, then filter it with the toolbar SearchView, reorder it with the sort dialog, and
 * play a row. Playing adds a listener to the service's player and waits for the player screen and
 * the song's media id.
 */
package com.jallero.aghanielcartoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.material.navigation.NavigationView;
import com.jallero.aghanielcartoon.data.model.artist.Artist;
import com.jallero.aghanielcartoon.data.model.song.Song;
import com.jallero.aghanielcartoon.utilities.Constant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SongListsTest {
    // Songs of a genre or artist in the default order (views ascending); new songs: the five newest, newest first.
    static final List<String> ADVENTURE = Arrays.asList("أبطال الكرة", "ماوكلي فتى الأدغال", "عدنان ولينا");
    static final List<String> SPORTS = Arrays.asList("أبطال الكرة", "سلام دانك", "كابتن ماجد");
    static final List<String> NEW = Arrays.asList("أبطال الكرة", "النمر الوردي", "ماوكلي فتى الأدغال", "توم وجيري", "سلام دانك");
    static final List<String> ARTISTS = Arrays.asList("طارق العربي طرقان", "رشا رزق", "سامي كلارك");

    static Fragment screen(MainActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static RecyclerView rv(MainActivity a) {
        // The cast assumes the screen's root view is a RecyclerView; waitNames checks this before
        // reading names.
        return (RecyclerView) screen(a).getView();
    }

    static List<?> items(MainActivity a) {
        RecyclerView.Adapter<?> ad = rv(a).getAdapter();
        // Some screens use a PagedListAdapter and others a ListAdapter; both expose
        // getCurrentList.
        return ad instanceof PagedListAdapter ? ((PagedListAdapter<?, ?>) ad).getCurrentList() : ((ListAdapter<?, ?>) ad).getCurrentList();
    }

    static List<String> names(MainActivity a) {
        List<String> n = new ArrayList<>();
        // Any item that is not a Song is cast to Artist.
        for (Object o : items(a)) n.add(o instanceof Song ? ((Song) o).getName() : ((Artist) o).getName());
        return n;
    }

    static void waitNames(MainActivity a, int destination, List<String> expected) {
        // All three checks go in one condition, so a list that is still filtering or sorting, or a
        // screen that is still switching, keeps the wait going.
        Launch.waitUntil(() -> Launch.destination(a) == destination && screen(a).getView() instanceof RecyclerView
                && names(a).equals(expected));
    }

    static void go(MainActivity a, int id) {
        ((NavigationView) a.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
    }

    /** The search box, which stands on the toolbar itself. */
    static SearchView searchView(MainActivity a) {
        Toolbar t = a.findViewById(R.id.toolbar);
        SearchView v = (SearchView) t.getMenu().findItem(R.id.action_search).getActionView();
        assertTrue(v.isShown());
        return v;
    }

    /** Taps the SearchView's own button with the given name ("search_button" or "search_close_btn"). */
    static void tap(SearchView v, String button) {
        // The ids are looked up in the "android" package because the buttons belong to the
        // platform SearchView's own layout.
        v.findViewById(v.getResources().getIdentifier(button, "id", "android")).performClick();
    }

    /** Opens the search box with one tap on the magnifier, if it is closed, and types the query. */
    static void search(MainActivity a, String q) {
        SearchView v = searchView(a);
        // Taps only when the box is closed, so a second search just replaces the text of the open
        // box.
        if (v.isIconified()) tap(v, "search_button");
        // Passing false changes the query text without submitting it.
        v.setQuery(q, false);
    }

    static void sort(MainActivity a, int index) {
        Toolbar t = a.findViewById(R.id.toolbar);
        t.getMenu().performIdentifierAction(R.id.action_sort, 0);
        // Gives the sort dialog time to be added before it is looked up by tag in the screen's
        // child fragment manager.
        Launch.idle(100);
        // Per the tests, radio index 0 gives ascending names and index 1 descending.
        DialogFragment d = (DialogFragment) screen(a).getChildFragmentManager().findFragmentByTag(Constant.SORT_FRAGMENT_KEY);
        ((RadioGroup) d.getView().findViewById(R.id.sort_radio_group)).getChildAt(index).performClick();
    }

    /** Clicks the row and waits until the player screen shows and that song plays; returns the song. */
    static Song play(MainActivity a, int position) {
        Song s = (Song) items(a).get(position);
        List<String> played = new ArrayList<>();
        Launch.service.player.addListener(new Player.Listener() {
            @Override
            public void onEvents(Player p, Player.Events e) {
                // Records the media id on every event batch while the player is playing, so the
                // wait below passes once the clicked song has played.
                if (p.isPlaying()) played.add(p.getCurrentMediaItem().mediaId);
            }
        });
        rv(a).scrollToPosition(position);
        // Scrolling and idling lets the row be bound; otherwise findViewHolderForAdapterPosition
        // can return null.
        Launch.idle(50);
        rv(a).findViewHolderForAdapterPosition(position).itemView.performClick();
        Launch.waitUntil(() -> Launch.destination(a) == R.id.song_player_fragment && played.contains(s.getMediaId()));
        return s;
    }

    static String title(MainActivity a) {
        return String.valueOf(a.getSupportActionBar().getTitle());
    }

    static List<String> sorted(List<String> l, boolean reverse) {
        List<String> s = new ArrayList<>(l);
        // Natural String order; for example, with reverse set the list comes out last-to-first.
        Collections.sort(s);
        if (reverse) Collections.reverse(s);
        return s;
    }

    @Test
    public void sliderOpensGenreListWithSearchAndSort() {
        MainActivity a = Launch.home();
        Launch.waitUntil(() -> a.findViewById(R.id.slider_name_tv) != null);
        ViewGroup slider = a.findViewById(R.id.image_slider);
        String name = ((TextView) slider.findViewById(R.id.slider_name_tv)).getText().toString();
        slider.getChildAt(0).performClick();
        // The first slide decides which genre opens: the adventure slide gives ADVENTURE, any
        // other gives SPORTS.
        List<String> genre = name.equals("أجمل المغامرات") ? ADVENTURE : SPORTS;
        waitNames(a, R.id.nav_music, genre);
        assertEquals(name, title(a));
        // Row 1 is captured while still shown; the search below removes it from the list.
        View filteredOut = rv(a).findViewHolderForAdapterPosition(1).itemView;
        search(a, "أبطال");
        waitNames(a, R.id.nav_music, Collections.singletonList("أبطال الكرة"));
        // A tap on a row the search has just removed is ignored.
        filteredOut.performClick();
        Launch.idle(200);
        assertEquals(R.id.nav_music, Launch.destination(a));
        // Sorts while filtered, then clears the search; the full genre must come back already in
        // ascending order.
        sort(a, 0);
        search(a, "");
        waitNames(a, R.id.nav_music, sorted(genre, false));
        sort(a, 1);
        waitNames(a, R.id.nav_music, sorted(genre, true));
    }

    @Test
    public void artistsSearchAndOpenTheirSongs() {
        MainActivity a = Launch.home();
        go(a, R.id.nav_artists);
        waitNames(a, R.id.nav_artists, ARTISTS);
        // Row 0 is the first artist, which the "رزق" search filters out.
        View filteredOut = rv(a).findViewHolderForAdapterPosition(0).itemView;
        search(a, "رزق");
        waitNames(a, R.id.nav_artists, Collections.singletonList("رشا رزق"));
        filteredOut.performClick();
        Launch.idle(200);
        assertEquals(R.id.nav_artists, Launch.destination(a));
        // Opens the one remaining artist's songs, and back must return to the same filtered list.
        rv(a).findViewHolderForAdapterPosition(0).itemView.performClick();
        Launch.waitUntil(() -> Launch.destination(a) == R.id.nav_music);
        a.onBackPressed();
        waitNames(a, R.id.nav_artists, Collections.singletonList("رشا رزق"));
        // Back on the screen, the box is open with the kept text; its clear button brings back every artist.
        assertFalse(searchView(a).isIconified());
        assertEquals("رزق", searchView(a).getQuery().toString());
        tap(searchView(a), "search_close_btn");
        waitNames(a, R.id.nav_artists, ARTISTS);
        rv(a).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Opening the first artist shows that artist's songs and uses the artist's name as the
        // title.
        waitNames(a, R.id.nav_music, Arrays.asList("أبطال الكرة", "عدنان ولينا", "توم وجيري"));
        assertEquals(ARTISTS.get(0), title(a));
    }

    @Test
    public void newFavouriteAndRecentListsWithSortAndSearch() {
        MainActivity a = Launch.home();
        go(a, R.id.nav_new_cartoons);
        waitNames(a, R.id.nav_new_cartoons, NEW);
        search(a, "النمر");
        waitNames(a, R.id.nav_new_cartoons, Collections.singletonList("النمر الوردي"));
        search(a, "");
        List<String> songs = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // Pass 0 sorts descending (index 1) and pass 1 ascending (index 0); row 4 is the last
            // of five, so songs[0] is the smallest name and songs[1] the largest.
            sort(a, 1 - i);
            waitNames(a, R.id.nav_new_cartoons, sorted(NEW, i == 0));
            String name = play(a, 4).getName();
            songs.add(name);
            assertEquals(Constant.NEW_CARTOONS_PLAYLIST_ID, a.myPreferenceManger.getPlayListId());
            Launch.waitUntil(() -> name.equals(((TextView) a.findViewById(R.id.song_title_tv)).getText().toString()));
            // Marks the playing song as a favourite before going back.
            a.findViewById(R.id.song_favorite_image_view).performClick();
            a.onBackPressed();
            waitNames(a, R.id.nav_new_cartoons, sorted(NEW, i == 0));
        }
        go(a, R.id.nav_favorite);
        // The most recently added favourite comes first, so songs[1] precedes songs[0].
        waitNames(a, R.id.nav_favorite, Arrays.asList(songs.get(1), songs.get(0)));
        sort(a, 0);
        waitNames(a, R.id.nav_favorite, sorted(songs, false));
        // Searches the second word of songs[1]'s name, so that name must have at least two words.
        search(a, songs.get(1).split(" ")[1]);
        waitNames(a, R.id.nav_favorite, songs.subList(1, 2));
        play(a, 0);
        assertEquals(Constant.FAVORITE_PLAYLIST_ID, a.myPreferenceManger.getPlayListId());
        a.onBackPressed();
        go(a, R.id.nav_recent_music);
        // Play order was songs[0], songs[1], then songs[1] again from favourites, so the recent
        // list starts with songs[1].
        waitNames(a, R.id.nav_recent_music, Arrays.asList(songs.get(1), songs.get(0)));
        sort(a, 1);
        waitNames(a, R.id.nav_recent_music, sorted(songs, true));
        search(a, songs.get(0).split(" ")[0]);
        waitNames(a, R.id.nav_recent_music, songs.subList(0, 1));
        play(a, 0);
        assertEquals(Constant.RECENTLY_PLAYED_PLAYLIST_ID, a.myPreferenceManger.getPlayListId());
    }

    @Test
    public void moreOpensGenreListWhoseSongPlays() {
        MainActivity a = Launch.home();
        Launch.waitUntil(() -> a.findViewById(R.id.more_button) != null);
        a.findViewById(R.id.more_button).performClick();
        waitNames(a, R.id.nav_music, ADVENTURE);
        assertEquals("مغامرات", title(a));
        play(a, 1);
        assertEquals("adventure", a.myPreferenceManger.getPlayListId());
        // The queue holds the whole three-song genre list, not just the clicked song.
        assertEquals(3, Launch.service.player.getMediaItemCount());
    }

    @Test
    public void pushOpensGenreListUnlessShown() {
        MainActivity a = Launch.home();
        Intent push = new Intent(a, MainActivity.class).putExtra("ONE_SIGNAL_SONG_LIST", "comedy");
        List<String> comedy = Arrays.asList("النمر الوردي", "توم وجيري");
        for (int i = 0; i < 2; i++) {
            // Delivers the push to the running activity through the controller's pause, newIntent
            // and resume.
            Launch.controller.pause().newIntent(push).resume();
            waitNames(a, R.id.nav_music, comedy);
            assertEquals("comedy", title(a));
            assertEquals(R.id.nav_home, Launch.nav(a).getPreviousBackStackEntry().getDestination().getId());
            // On the first pass the same push arrives again while the comedy list is shown; the
            // check after idling shows it adds no back-stack entry, since home is still directly
            // below.
            if (i == 0) Launch.controller.pause().newIntent(push).resume();
            Launch.idle(500);
            assertEquals(R.id.nav_home, Launch.nav(a).getPreviousBackStackEntry().getDestination().getId());
            a.onBackPressed();
            // The second pass repeats from home, so a push after going back opens the list again.
            Launch.waitUntil(() -> Launch.destination(a) == R.id.nav_home);
        }
    }
}
