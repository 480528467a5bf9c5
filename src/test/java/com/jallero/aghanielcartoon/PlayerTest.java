/*
 * Drives the player, lyrics, favourites, mini media controller, ads, settings and push intents
 * through MainActivity under Robolectric. Each step polls with Launch.waitUntil until ExoPlayer
 * state and the screen agree. The PacedAudioTrack shadow makes audio advance with SystemClock, so
 * playback position and the marked lyric line move as time passes. Most tests start with open,
 * which taps a song in the first explore row and waits for the player screen to play it. The
 * helpers read view text, drawable resource ids and the lyrics canvas output, and server reads
 * counts straight from the API to compare with the screen.
 */
package com.jallero.aghanielcartoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jallero.aghanielcartoon.data.model.song.Song;
import com.jallero.aghanielcartoon.utilities.enums.DateType;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioTrack;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayerTest.PacedAudioTrack.class)
public class PlayerTest {
    /** Robolectric's AudioTrack plays whatever is written at once; this one plays it as the clock moves. */
    @Implements(AudioTrack.class)
    public static class PacedAudioTrack extends ShadowAudioTrack {
        /**
         * The real AudioTrack, needed for its sample rate.
         */
        @RealObject
        AudioTrack track;
        /**
         * played is the frame count at the last anchor, and since is the elapsed time of that
         * anchor. since is -1 while paused, which freezes the head at played.
         */
        private long played, since = -1;

        @Implementation
        protected int getPlaybackHeadPosition() {
            // written is the head the parent shadow reports, taken as every frame written so far.
            long now = SystemClock.elapsedRealtime(), written = super.getPlaybackHeadPosition();
            // At 44100 Hz, 500 ms after an anchor at 0, head is 0 + 500 * 44100 / 1000 = 22050
            // frames.
            long head = since < 0 ? played : played + (now - since) * track.getSampleRate() / 1000;
            // Once the head catches up with the written frames, it re-anchors at written and now.
            // Time spent with no data left is then not counted toward frames written later.
            if (head >= written && since >= 0) {
                played = written;
                since = now;
            }
            // Capped at written, so the head never runs past the data.
            return (int) Math.min(head, written);
        }

        @Implementation
        protected void play() {
            super.play();
            // This runs before since is reset, so it reads the head as it stood, frozen at played
            // if the track was paused.
            played = getPlaybackHeadPosition();
            since = SystemClock.elapsedRealtime();
        }

        @Implementation
        protected void pause() {
            // The head is frozen before since is cleared, so time played up to now is kept.
            played = getPlaybackHeadPosition();
            since = -1;
            // Runs AudioTrack's own pause instead of the parent shadow's.
            Shadow.directlyOn(track, AudioTrack.class, "pause");
        }

        @Implementation
        protected void flush() {
            super.flush();
            // Flushed data is gone, so the count restarts at 0, and a playing track re-anchors its
            // time.
            played = 0;
            if (since >= 0) since = SystemClock.elapsedRealtime();
        }
    }

    /**
     * The activity under test, set by open or directly by a test.
     */
    private MainActivity a;
    /**
     * Filled by draw: every line of text drawn and, in marked, the one in the accent colour. face
     * and size keep the paint of the last line drawn.
     */
    private final List<String> texts = new ArrayList<>();
    private String marked;
    private Typeface face;
    private float size;

    /**
     * The player owned by the running music service.
     */
    private SimpleExoPlayer p() {
        return Launch.service.player;
    }

    private <T extends View> T v(int id) {
        return a.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) v(id)).getText().toString();
    }

    private int icon(int id) {
        // The resource id the drawable was created from, so icons compare against R.drawable ids.
        return shadowOf(((ImageView) v(id)).getDrawable()).getCreatedFromResId();
    }

    private Fragment screen() {
        // The fragment currently shown inside the navigation host.
        return a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static long server(String id, String field) {
        // Fetches the songs array from the API and returns the named field of the entry whose id
        // string matches. An id that is not found raises AssertionError carrying the id.
        try (Reader r = new InputStreamReader(new URL(Launch.SERVER.baseUrl() + "songs").openStream(), StandardCharsets.UTF_8)) {
            for (JsonElement e : JsonParser.parseReader(r).getAsJsonArray())
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject().get(field).getAsLong();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        throw new AssertionError(id);
    }

    private boolean playing(Song s) {
        // True only when the player screen is shown, the player is playing this song's media item,
        // the title shows its name and the play button shows the pause icon.
        return v(R.id.song_title_tv) != null && p().isPlaying() && s.getMediaId().equals(p().getCurrentMediaItem().mediaId)
                && s.getName().equals(text(R.id.song_title_tv)) && icon(R.id.player_play) == R.drawable.ic_pause_circle;
    }

    private RecyclerView row() {
        RecyclerView rows = v(R.id.explore_rv);
        // The first child of the outer explore list is the first section, and its nested
        // explore_rv is the song row. The result is null until both are laid out.
        return rows == null || rows.getChildCount() == 0 ? null : rows.getChildAt(0).findViewById(R.id.explore_rv);
    }

    /** Home, the song at index of the first explore section: the player opens and plays it. */
    private List<Song> open(int index) {
        a = Launch.home();
        // Waits for more than two songs in the row, so the indices 0 to 2 the tests use are bound.
        Launch.waitUntil(() -> row() != null && row().getChildCount() > 2);
        List<Song> songs = ((ListAdapter<Song, ?>) row().getAdapter()).getCurrentList();
        row().findViewHolderForAdapterPosition(index).itemView.performClick();
        // Waits for both the navigation and the playback, so tests start on a playing song.
        Launch.waitUntil(() -> Launch.destination(a) == R.id.song_player_fragment && playing(songs.get(index)));
        return songs;
    }

    /** Draws the lyrics view, recording the lines and the marked one (accent colour). */
    private void draw() {
        texts.clear();
        marked = null;
        View view = v(R.id.lrc_view);
        int accent = ContextCompat.getColor(a, R.color.colorAccent);
        // A canvas the size of the view, whose drawText records each line instead of drawing it.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint p) {
                texts.add(text);
                face = p.getTypeface();
                size = p.getTextSize();
                // The accent colour marks the current lyric line.
                if (p.getColor() == accent) marked = text;
            }
        });
    }

    private void seek(int ms) {
        SeekBar bar = v(R.id.player_seekBar);
        // Calls the listener's start and stop around setProgress, as a user drag would, so code
        // tied to either callback runs.
        SeekBar.OnSeekBarChangeListener l = shadowOf(bar).getOnSeekBarChangeListener();
        l.onStartTrackingTouch(bar);
        bar.setProgress(ms);
        l.onStopTrackingTouch(bar);
    }

    @Test
    public void playerShowsAndControlsTheSong() {
        List<Song> songs = open(1);
        Song s = songs.get(1);
        // The second song in the row has media id 5. Its view and like counts must match the
        // server's current values.
        Launch.waitUntil(() -> text(R.id.views_text).equals(String.valueOf(server("5", "views")))
                && text(R.id.like_text).equals(String.valueOf(server("5", "likes"))));
        assertEquals("5", s.getMediaId());
        assertEquals("رشا رزق", text(R.id.song_artist_tv));
        v(R.id.player_play).performClick();
        // The first tap pauses: play-when-ready turns off and the icon changes to play.
        Launch.waitUntil(() -> !p().getPlayWhenReady() && icon(R.id.player_play) == R.drawable.ic_play_circle);
        v(R.id.player_play).performClick();
        Launch.waitUntil(() -> playing(s));
        v(R.id.player_next).performClick();
        Launch.waitUntil(() -> playing(songs.get(2)));
        v(R.id.player_previous).performClick();
        Launch.waitUntil(() -> playing(s));
        seek(3000);
        // Seeking to 3000 ms moves the player and shows the position text as 00:03.
        Launch.waitUntil(() -> p().getCurrentPosition() >= 3000 && text(R.id.player_position).equals("00:03"));
        assertEquals(R.drawable.ic_repeat_none, icon(R.id.player_repeat));
        // Repeat cycles from off to REPEAT_MODE_ONE, which shows ic_repeat_all, and back to off
        // with ic_repeat_none.
        v(R.id.player_repeat).performClick();
        Launch.waitUntil(() -> p().getRepeatMode() == Player.REPEAT_MODE_ONE && icon(R.id.player_repeat) == R.drawable.ic_repeat_all);
        v(R.id.player_repeat).performClick();
        Launch.waitUntil(() -> p().getRepeatMode() == Player.REPEAT_MODE_OFF && icon(R.id.player_repeat) == R.drawable.ic_repeat_none);
        // Shuffle toggles on and off, with the icon changing to match.
        v(R.id.player_shuffle).performClick();
        Launch.waitUntil(() -> p().getShuffleModeEnabled() && icon(R.id.player_shuffle) == R.drawable.ic_shuffle_all);
        v(R.id.player_shuffle).performClick();
        Launch.waitUntil(() -> !p().getShuffleModeEnabled() && icon(R.id.player_shuffle) == R.drawable.ic_shuffle_none);
    }

    @Test
    public void lyricsFollowPlaybackOrShowTheError() {
        // For the first song in the row, the lyrics view draws only the download error text.
        open(0);
        String error = a.getString(R.string.lyrics_download_error);
        Launch.waitUntil(() -> {
            draw();
            return texts.equals(List.of(error));
        });
        // Next moves to song 5 and play pauses it. The wait then requires three drawn lyric lines
        // while paused.
        v(R.id.player_next).performClick();
        v(R.id.player_play).performClick();
        Launch.waitUntil(() -> {
            draw();
            return !p().getPlayWhenReady() && "5".equals(p().getCurrentMediaItem().mediaId) && texts.size() == 3;
        });
        // Seeking to 2000 ms while paused is enough to move the marked line to the one expected at
        // two seconds, with still three lines drawn.
        seek(2000);
        Launch.waitUntil(() -> {
            draw();
            return p().getCurrentPosition() == 2000 && "في قلب الغابة".equals(marked) && texts.size() == 3;
        });
    }

    @Test
    public void favouriteFromPlayerLikesOnServer() {
        // The third song in the row has media id 1 and starts without favourite status.
        assertEquals("1", open(2).get(2).getMediaId());
        long likes = server("1", "likes");
        assertEquals(R.drawable.ic_song_favorite_border, icon(R.id.song_favorite_image_view));
        v(R.id.song_favorite_image_view).performClick();
        // Favouriting also likes on the server, so both the server count and the shown count rise
        // by one.
        Launch.waitUntil(() -> icon(R.id.song_favorite_image_view) == R.drawable.ic_favorite
                && server("1", "likes") == likes + 1 && text(R.id.like_text).equals(String.valueOf(likes + 1)));
        // The favourites screen must list the song; its root view is the RecyclerView.
        Launch.nav(a).navigate(R.id.nav_favorite);
        Launch.waitUntil(() -> screen().getView() instanceof RecyclerView
                && ((ListAdapter<Song, ?>) ((RecyclerView) screen().getView()).getAdapter()).getCurrentList().stream().anyMatch(x -> x.getMediaId().equals("1")));
        // Going back returns to the player, which still shows the favourite icon.
        a.onBackPressed();
        Launch.waitUntil(() -> Launch.destination(a) == R.id.song_player_fragment && v(R.id.song_favorite_image_view) != null
                && icon(R.id.song_favorite_image_view) == R.drawable.ic_favorite);
        // Unfavouriting unlikes, bringing the server and shown counts back to the starting value.
        v(R.id.song_favorite_image_view).performClick();
        Launch.waitUntil(() -> icon(R.id.song_favorite_image_view) == R.drawable.ic_song_favorite_border
                && server("1", "likes") == likes && text(R.id.like_text).equals(String.valueOf(likes)));
    }

    /**
     * Opens song settings from the toolbar and waits for a dialog fragment whose size list has
     * four items.
     */
    private DialogFragment settings() {
        ((Toolbar) v(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_song_settings, 0);
        // A one-element array, because the lambda cannot assign a local variable.
        DialogFragment[] d = {null};
        Launch.waitUntil(() -> {
            for (Fragment f : screen().getParentFragmentManager().getFragments())
                if (f instanceof DialogFragment) d[0] = (DialogFragment) f;
            return d[0] != null && d[0].getView() != null && ((RecyclerView) d[0].getView().findViewById(R.id.size_rv)).getChildCount() == 4;
        });
        return d[0];
    }

    private static View item(DialogFragment d, int list, int position) {
        // The item view bound at that adapter position; the list must already have laid it out.
        return ((RecyclerView) d.getView().findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void songSettingsChangeLyricsFontAndSize() {
        open(1);
        Launch.waitUntil(() -> {
            draw();
            return texts.size() == 3;
        });
        // The lyrics start in the asmaa font.
        assertEquals(ResourcesCompat.getFont(a, R.font.asmaa), face);
        DialogFragment d = settings();
        // Picks the font at position 2 and the size at position 3.
        item(d, R.id.font_rv, 2).performClick();
        item(d, R.id.size_rv, 3).performClick();
        d.dismiss();
        // Size position 3 is expected to be 28 sp, converted to pixels with the device metrics to
        // compare with the paint's text size.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28, a.getResources().getDisplayMetrics());
        Launch.waitUntil(() -> {
            draw();
            return Launch.destination(a) == R.id.song_player_fragment && size == px
                    && ResourcesCompat.getFont(a, R.font.joy).equals(face);
        });
        d = settings();
        // Reopening the dialog marks the same two items as selected.
        assertTrue(item(d, R.id.font_rv, 2).isSelected() && item(d, R.id.size_rv, 3).isSelected());
    }

    @Test
    public void mediaControlsShowAndDriveTheSong() {
        Song s = open(1).get(1);
        // Leaving the player shows the mini controller on home with the same song playing.
        a.onBackPressed();
        Launch.waitUntil(() -> Launch.destination(a) == R.id.nav_home && v(R.id.main_media_controller).isShown()
                && s.getName().equals(text(R.id.controller_song_title_tv)) && icon(R.id.controller_play_button) == R.drawable.ic_pause_circle);
        v(R.id.controller_play_button).performClick();
        Launch.waitUntil(() -> !p().getPlayWhenReady() && icon(R.id.controller_play_button) == R.drawable.ic_play_circle);
        v(R.id.controller_play_button).performClick();
        Launch.waitUntil(() -> p().isPlaying() && icon(R.id.controller_play_button) == R.drawable.ic_pause_circle);
        ((ViewGroup) v(R.id.main_media_controller)).getChildAt(0).performClick();
        Launch.waitUntil(() -> Launch.destination(a) == R.id.song_player_fragment && playing(s));
    }

    @Test
    public void interstitialShowsOnceAfterThePlayer() {
        open(1);
        ViewGroup ads = v(R.id.ad_view_container);
        int[] shown = {0};
        // A probe child counts each time the ad container turns GONE.
        ads.addView(new View(a) {
            @Override
            protected void onVisibilityChanged(View changed, int visibility) {
                if (changed == ads && visibility == View.GONE) shown[0]++;
            }
        });
        a.onBackPressed();
        Launch.waitUntil(() -> Launch.destination(a) == R.id.nav_home && ads.isShown());
        // Leaving the player hides the container exactly once before it is shown again.
        assertEquals(1, shown[0]);
        Launch.nav(a).navigate(R.id.nav_favorite);
        Launch.waitUntil(() -> Launch.destination(a) == R.id.nav_favorite && ads.isShown());
        // A later navigation does not hide it again.
        assertEquals(1, shown[0]);
    }

    @Test
    public void settingsChooseTheUpdatePeriod() {
        a = Launch.home();
        ((Toolbar) v(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_settings, 0);
        // The settings screen is a PreferenceFragmentCompat. Its first row opens a list dialog
        // under the androidx preference dialog tag.
        Launch.waitUntil(() -> screen() instanceof PreferenceFragmentCompat && ((PreferenceFragmentCompat) screen()).getListView().getChildCount() > 0);
        PreferenceFragmentCompat f = (PreferenceFragmentCompat) screen();
        f.getListView().getChildAt(0).performClick();
        Launch.waitUntil(() -> f.getParentFragmentManager().findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG") != null);
        DialogFragment d = (DialogFragment) f.getParentFragmentManager().findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
        ListView list = ((AlertDialog) d.getDialog()).getListView();
        // The dialog offers three periods, and the third sets the update date type to MONTH.
        Launch.waitUntil(() -> list.getChildCount() == 3);
        list.performItemClick(list.getChildAt(2), 2, 2);
        Launch.waitUntil(() -> a.myPreferenceManger.getUpdateDate() == DateType.MONTH);
    }

    private static void push(Intent intent) {
        // Pausing, delivering the new intent and resuming hands the intent to the running
        // activity.
        Launch.controller.pause().newIntent(intent).resume();
    }

    @Test
    public void pushedSongPlaysOnce() {
        a = Launch.home();
        // The extra carries the song id; song 4 opens the player and plays.
        Intent push = new Intent().putExtra("ONE_SIGNAL_SONG", "4");
        push(push);
        Launch.waitUntil(() -> Launch.destination(a) == R.id.song_player_fragment
                && "4".equals(p().getCurrentMediaItem().mediaId) && p().isPlaying() && text(R.id.song_title_tv).equals("توم وجيري"));
        a.onBackPressed();
        Launch.waitUntil(() -> Launch.destination(a) == R.id.nav_home);
        // Repeating id 4, an empty id and an unknown id each leave the app on home.
        for (String id : new String[]{"4", "", "99"}) {
            push(new Intent().putExtra("ONE_SIGNAL_SONG", id));
            // Idling a full second gives the app time to react before the check that nothing
            // navigated.
            Launch.idle(1000);
            assertEquals(R.id.nav_home, Launch.destination(a));
        }
        // The player still holds song 4 from the first push.
        assertEquals("4", p().getCurrentMediaItem().mediaId);
    }
}
