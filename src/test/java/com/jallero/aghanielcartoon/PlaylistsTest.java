/*
 * Tests the playlist screens: the favourites row and summary cards, creating, renaming and
 * deleting playlists, playlist details and playback, the add-song screen, and adding the playing
 * song from the player. @Before opens the playlists tab. The helpers find a RecyclerView in the
 * activity or inside a dialog fragment, read its ListAdapter's current list, and wait for
 * navigation destinations. Songs are inserted through the view model, and songsOf waits on
 * playlist contents, so screens are opened only after the data is stored.
 */
package com.jallero.aghanielcartoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.offline.DownloadService;
import com.jallero.aghanielcartoon.data.SongsViewModel;
import com.jallero.aghanielcartoon.data.model.playlist.Playlist;
import com.jallero.aghanielcartoon.data.model.playlist.PlaylistWithSongs;
import com.jallero.aghanielcartoon.data.model.song.SongWithArtists;
import com.jallero.aghanielcartoon.databinding.ItemPlaylistSongBinding;
import com.jallero.aghanielcartoon.mediaplayer.services.MediaDownloadService;
import com.jallero.aghanielcartoon.ui.playlists.PlaylistsViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlaylistsTest {
    private MainActivity a;
    private PlaylistsViewModel vm;

    @Before
    public void openPlaylists() {
        a = Launch.home();
        // Scoped to the activity, so it is the instance the playlist screens use.
        vm = new ViewModelProvider(a).get(PlaylistsViewModel.class);
        a.findViewById(R.id.nav_playlists).performClick();
        at(R.id.nav_playlists);
    }

    private void at(int destination) {
        Launch.waitUntil(() -> Launch.destination(a) == destination);
        // The short idle after arriving lets the screen's lists fill.
        Launch.idle(200);
    }

    private RecyclerView rv(int id) {
        View view = a.findViewById(id);
        // Dialog views are not found from the activity, so the lookup falls back to searching
        // dialog fragments.
        return (RecyclerView) (view != null ? view : dialog(id));
    }

    @SuppressWarnings("unchecked")
    private <T> List<T> items(int id) {
        RecyclerView view = rv(id);
        // Gives an empty list while the view is absent, so callers can poll before the screen
        // appears.
        return view == null ? new ArrayList<>() : ((ListAdapter<T, ?>) view.getAdapter()).getCurrentList();
    }

    private View row(int id, int position) {
        return rv(id).findViewHolderForAdapterPosition(position).itemView;
    }

    private List<String> names() {
        return this.<Playlist>items(R.id.playlist_rv).stream().map(Playlist::getName).collect(Collectors.toList());
    }

    private int position(String name) {
        // Gives -1 when no playlist has the name.
        return names().indexOf(name);
    }

    private View dialog(int id) {
        Fragment host = a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Only the navigation host's child fragments are searched; the first dialog holding the id
        // wins, and null means none is showing.
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null && f.getView().findViewById(id) != null) {
                return f.getView().findViewById(id);
            }
        }
        return null;
    }

    private void tapInDialog(int dialog, int id) {
        // Waits until the dialog destination is current and its view exists, then taps it.
        Launch.waitUntil(() -> Launch.destination(a) == dialog && dialog(id) != null);
        dialog(id).performClick();
        Launch.idle(200);
    }

    private void enterName(String name) {
        // Used both for creating and for renaming, since both flows show the same name dialog.
        Launch.waitUntil(() -> Launch.destination(a) == R.id.addPlaylistFragment && dialog(R.id.playlist_name_et) != null);
        ((EditText) dialog(R.id.playlist_name_et)).setText(name);
        dialog(R.id.add_playlist_button).performClick();
        Launch.idle(200);
    }

    private Playlist create(String name) {
        a.findViewById(R.id.fab).performClick();
        enterName(name);
        // The entry returned from the list carries the playlist id that insertSongToPlaylist
        // needs.
        Launch.waitUntil(() -> position(name) >= 0);
        return this.<Playlist>items(R.id.playlist_rv).get(position(name));
    }

    private List<Integer> songsOf(Playlist playlist) {
        // The observer stays registered, so the returned list keeps refilling on each emission. A
        // null playlist gives an empty list.
        vm.setCurrentPlaylist(playlist);
        List<Integer> ids = new ArrayList<>();
        vm.getCurrentPlaylistWithSongsLiveData().observe(a, p -> {
            ids.clear();
            if (p != null) p.songs.forEach(s -> ids.add(s.song.getId()));
        });
        // The idle lets the first emission arrive before the list is returned.
        Launch.idle(300);
        return ids;
    }

    private void open(Playlist playlist) {
        row(R.id.playlist_rv, position(playlist.getName())).performClick();
        at(R.id.playlistDetailsFragment);
    }

    private List<Integer> shownSongs() {
        return this.<SongWithArtists>items(R.id.playlist_song_rv).stream().map(s -> s.song.getId()).collect(Collectors.toList());
    }

    @Test
    public void listsFavouritesAndUserPlaylistsAndCardsOpenTheirLists() {
        create("Road");
        // Tapping the favourites row opens the favourites screen, not playlist details.
        assertTrue(names().contains("المفضلة"));
        row(R.id.playlist_rv, position("المفضلة")).performClick();
        at(R.id.nav_favorite);
        a.onBackPressed();
        at(R.id.nav_playlists);
        // Each card is paired with its destination. The two sorted cards both open nav_music and
        // differ only in their songs_genre argument, checked below.
        int[][] cards = {{R.id.playlist_recent_songs_card_view, R.id.nav_recent_music},
                {R.id.playlist_new_songs_card_view, R.id.nav_new_cartoons},
                {R.id.playlist_most_viewed_songs_card_view, R.id.nav_music},
                {R.id.playlist_most_liked_songs_card_view, R.id.nav_music}};
        List<String> genres = new ArrayList<>();
        for (int[] card : cards) {
            a.findViewById(card[0]).performClick();
            at(card[1]);
            if (card[1] == R.id.nav_music) genres.add(Launch.nav(a).getCurrentBackStackEntry().getArguments().getString("songs_genre"));
            a.onBackPressed();
            at(R.id.nav_playlists);
        }
        assertEquals(List.of("SORTED_CARTOONS_BY_VIEWS", "SORTED_CARTOONS_BY_LIKES"), genres);
        assertTrue(names().contains("Road"));
    }

    @Test
    public void createsPlaylistByNameAndRefusesAnEmptyName() {
        int before = names().size();
        a.findViewById(R.id.fab).performClick();
        // A blank name keeps the dialog open and sets an error on the field.
        enterName("   ");
        assertEquals(R.id.addPlaylistFragment, Launch.destination(a));
        assertNotNull(((EditText) dialog(R.id.playlist_name_et)).getError());
        ((EditText) dialog(R.id.playlist_name_et)).setText(" Trip ");
        dialog(R.id.add_playlist_button).performClick();
        // A padded name is saved trimmed as Trip.
        at(R.id.nav_playlists);
        Launch.waitUntil(() -> names().contains("Trip"));
        assertEquals(before + 1, names().size());
    }

    @Test
    public void opensPlaylistAndPlaysOrShufflesIt() {
        // An empty playlist shows the no-songs text, and play leaves the app on the details
        // screen.
        Playlist empty = create("Empty");
        open(empty);
        TextView noSongs = a.findViewById(R.id.no_playlist_songs_tv);
        assertEquals(View.VISIBLE, noSongs.getVisibility());
        a.findViewById(R.id.playlist_play_button).performClick();
        Launch.idle(300);
        assertEquals(R.id.playlistDetailsFragment, Launch.destination(a));
        a.onBackPressed();
        at(R.id.nav_playlists);

        Playlist full = create("Full");
        vm.insertSongToPlaylist(3, full.getId());
        vm.insertSongToPlaylist(5, full.getId());
        vm.insertSongToPlaylist(7, full.getId());
        Launch.waitUntil(() -> songsOf(full).size() == 3);
        open(full);
        Launch.waitUntil(() -> shownSongs().size() == 3);
        assertEquals(View.GONE, a.findViewById(R.id.no_playlist_songs_tv).getVisibility());
        View details = a.findViewById(R.id.playlist_details_layout);
        // The details header shows the playlist name and a text containing its song count.
        assertTrue(texts(details).contains("Full"));
        assertTrue(texts(details).stream().anyMatch(t -> t.contains("3")));
        int first = shownSongs().get(0);
        List<String> started = new ArrayList<>();
        // The listener records each item the player moves to, so the first entry is the song
        // playback started with.
        Launch.service.player.addListener(new Player.Listener() {
            @Override
            public void onMediaItemTransition(MediaItem item, int reason) {
                started.add(item.mediaId);
            }
        });
        a.findViewById(R.id.playlist_play_button).performClick();
        at(R.id.song_player_fragment);
        Launch.waitUntil(() -> !started.isEmpty() && Launch.service.player.getPlayWhenReady());
        assertEquals(String.valueOf(first), started.get(0));
        // Plain play leaves shuffle off; the shuffle button turns it on in the player and sets the
        // view model's flag.
        assertFalse(Launch.service.player.getShuffleModeEnabled());
        a.onBackPressed();
        at(R.id.playlistDetailsFragment);
        a.findViewById(R.id.playlist_shuffle_play_button).performClick();
        at(R.id.song_player_fragment);
        Launch.waitUntil(() -> Launch.service.player.getShuffleModeEnabled());
        assertTrue(new ViewModelProvider(a).get(SongsViewModel.class).getIsShuffleModeAll());
    }

    private MediaItem playing() {
        return Launch.service.player.getCurrentMediaItem();
    }

    /**
     * Collects the text of every TextView under root, depth first.
     */
    private List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView) out.add(((TextView) root).getText().toString());
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(texts(g.getChildAt(i)));
        }
        return out;
    }

    @Test
    public void addScreenListsOnlySongsNotInPlaylistAndAddsOne() {
        Playlist p = create("Mix");
        vm.insertSongToPlaylist(2, p.getId());
        Launch.waitUntil(() -> songsOf(p).size() == 1);
        open(p);
        a.findViewById(R.id.fab).performClick();
        at(R.id.addPlaylistSongFragment);
        // Song 2 is already in the playlist, so six songs are offered.
        Launch.waitUntil(() -> items(R.id.add_playlist_song_rv).size() == 6);
        List<Integer> offered = this.<SongWithArtists>items(R.id.add_playlist_song_rv).stream()
                .map(s -> s.song.getId()).collect(Collectors.toList());
        assertFalse(offered.contains(2));
        int added = offered.get(0);
        View add = row(R.id.add_playlist_song_rv, 0).findViewById(R.id.add_playlist_song_add);
        // Adding a song takes its row off the offered list.
        add.performClick();
        Launch.waitUntil(() -> items(R.id.add_playlist_song_rv).size() == 5);
        // A second tap on the row being removed adds nothing.
        add.performClick();
        Launch.idle(200);
        assertEquals(5, items(R.id.add_playlist_song_rv).size());
        a.onBackPressed();
        at(R.id.playlistDetailsFragment);
        // Going back, details show the earlier song and the one just added.
        Launch.waitUntil(() -> shownSongs().size() == 2);
        assertTrue(shownSongs().containsAll(List.of(2, added)));
    }

    @Test
    public void removesSongAndFavouritesAnotherWhichDownloads() {
        Playlist p = create("Edit");
        vm.insertSongToPlaylist(1, p.getId());
        vm.insertSongToPlaylist(4, p.getId());
        Launch.waitUntil(() -> songsOf(p).size() == 2);
        open(p);
        Launch.waitUntil(() -> shownSongs().size() == 2);
        // The settings button on a playlist song row removes that song.
        View remove = row(R.id.playlist_song_rv, shownSongs().indexOf(1)).findViewById(R.id.playlist_song_settings);
        remove.performClick();
        Launch.waitUntil(() -> shownSongs().equals(List.of(4)));
        // A second tap on the old row leaves the list unchanged.
        remove.performClick();
        Launch.idle(200);
        assertEquals(List.of(4), shownSongs());
        // Cleared, so the next check sees only services started by the favourite tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        favourite();
        Launch.waitUntil(() -> this.<SongWithArtists>items(R.id.playlist_song_rv).get(0).song.isAddedToFavourites());
        // Favouriting starts MediaDownloadService with the add-download action.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MediaDownloadService.class.getName(), started.getComponent().getClassName());
        assertEquals(DownloadService.ACTION_ADD_DOWNLOAD, started.getAction());
        favourite();
        Launch.waitUntil(() -> !this.<SongWithArtists>items(R.id.playlist_song_rv).get(0).song.isAddedToFavourites());
        // Unfavouriting starts no service.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        // A third tap leaves the song favourited, so the favourites screen shows it by name.
        favourite();
        a.onBackPressed();
        at(R.id.nav_playlists);
        row(R.id.playlist_rv, position("المفضلة")).performClick();
        at(R.id.nav_favorite);
        Launch.waitUntil(() -> texts(a.findViewById(R.id.nav_host_fragment)).contains("توم وجيري"));
    }

    private void favourite() {
        ((ItemPlaylistSongBinding) DataBindingUtil.getBinding(row(R.id.playlist_song_rv, 0))).playlistSongFavorite.performClick();
    }

    @Test
    public void renamesAndDeletesPlaylistFromItsSettings() {
        Playlist old = create("Old");
        vm.insertSongToPlaylist(2, old.getId());
        Launch.waitUntil(() -> songsOf(old).size() == 1);
        row(R.id.playlist_rv, position("Old")).findViewById(R.id.playlist_settings).performClick();
        // The rename option opens the shared name dialog, so enterName completes it.
        tapInDialog(R.id.editPlaylistFragment, R.id.rename_playlist_tv);
        enterName("New");
        at(R.id.nav_playlists);
        Launch.waitUntil(() -> names().contains("New") && !names().contains("Old"));
        row(R.id.playlist_rv, position("New")).findViewById(R.id.playlist_settings).performClick();
        tapInDialog(R.id.editPlaylistFragment, R.id.delete_playlist_tv);
        // Cancelling the delete keeps the playlist.
        tapInDialog(R.id.deletePlaylistFragment, R.id.cancel_delete_button);
        assertTrue(names().contains("New"));
        row(R.id.playlist_rv, position("New")).findViewById(R.id.playlist_settings).performClick();
        tapInDialog(R.id.editPlaylistFragment, R.id.delete_playlist_tv);
        tapInDialog(R.id.deletePlaylistFragment, R.id.confirm_delete_button);
        Launch.waitUntil(() -> !names().contains("New"));
        assertEquals(R.id.nav_playlists, Launch.destination(a));
        // A playlist created after a deletion starts with no songs.
        assertEquals(List.of(), songsOf(create("Next")));
    }

    private void addPlayingSong() {
        // Opens song settings from the player's menu and chooses to add the playing song to a
        // playlist.
        shadowOf(a).clickMenuItem(R.id.action_song_settings);
        tapInDialog(R.id.songSettingsDialogFragment, R.id.add_playlist_tv);
        Launch.waitUntil(() -> Launch.destination(a) == R.id.addSongToPlaylistFragment && items(R.id.add_song_to_playlist_rv).size() > 0);
        Launch.idle(200);
    }

    private void pick(String name) {
        int i = this.<Playlist>items(R.id.add_song_to_playlist_rv).stream().map(Playlist::getName).collect(Collectors.toList()).indexOf(name);
        // Rows in this picker hide the per-playlist settings button.
        assertEquals(View.GONE, row(R.id.add_song_to_playlist_rv, i).findViewById(R.id.playlist_settings).getVisibility());
        row(R.id.add_song_to_playlist_rv, i).performClick();
        // Picking a playlist returns to the player.
        at(R.id.song_player_fragment);
    }

    @Test
    public void playerSongSettingsAddPlayingSongToPlaylistFavouritesOrNewPlaylist() {
        Playlist target = create("Target");
        Playlist source = create("Source");
        // Song 6 is played from its playlist, so it becomes the current song that settings act on.
        vm.insertSongToPlaylist(6, source.getId());
        Launch.waitUntil(() -> songsOf(source).size() == 1);
        open(source);
        Launch.waitUntil(() -> shownSongs().size() == 1);
        a.findViewById(R.id.playlist_play_button).performClick();
        at(R.id.song_player_fragment);
        Launch.waitUntil(() -> playing() != null && playing().mediaId.equals("6"));
        SongsViewModel songs = new ViewModelProvider(a).get(SongsViewModel.class);
        Launch.waitUntil(() -> songs.getCurrentSong() != null && songs.getCurrentSong().getId() == 6);
        addPlayingSong();
        pick("Target");
        Launch.waitUntil(() -> songsOf(target).equals(List.of(6)));
        addPlayingSong();
        // Picking the favourites row flags the playing song as favourite in the main songs.
        pick("المفضلة");
        List<SongWithArtists> all = new ArrayList<>();
        vm.getMainSongs().observe(a, all::addAll);
        Launch.waitUntil(() -> all.stream().anyMatch(s -> s.song.getId() == 6 && s.song.isAddedToFavourites()));
        addPlayingSong();
        // The new-playlist card opens the name dialog; the playlist it creates already holds the
        // playing song.
        dialog(R.id.add_song_card).performClick();
        enterName("Fresh");
        at(R.id.song_player_fragment);
        List<Playlist> playlists = new ArrayList<>();
        vm.getPlaylists().observe(a, l -> { playlists.clear(); playlists.addAll(l); });
        Launch.waitUntil(() -> playlists.stream().anyMatch(p -> p.getName().equals("Fresh")));
        Playlist fresh = playlists.stream().filter(p -> p.getName().equals("Fresh")).findFirst().get();
        Launch.waitUntil(() -> songsOf(fresh).equals(List.of(6)));
    }
}
