/*
 * Starts the app at a fixed 360x760dp screen with native graphics and waits until the slider
 * caption and a song name exist. It prints the toolbar title, then each explore section's name
 * with the songs laid out in its row. It samples the slider caption six times, one second of
 * idling apart, and saves the whole window as a PNG.
 */
package com.jallero.aghanielcartoon;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The start command (README): the app as its users start it; prints what home shows, saves a screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws IOException {
        MainActivity activity = Launch.home();
        Launch.waitUntil(() -> activity.findViewById(R.id.slider_name_tv) != null
                && activity.findViewById(R.id.song_name_tv) != null);
        RecyclerView sections = activity.findViewById(R.id.explore_rv);
        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        for (int i = 0; i < sections.getAdapter().getItemCount(); i++) {
            sections.scrollToPosition(i);
            // The section view exists only after scrolling and idling; findViewByPosition returns
            // null otherwise.
            Launch.idle(100);
            View section = sections.getLayoutManager().findViewByPosition(i);
            StringBuilder songs = new StringBuilder();
            RecyclerView row = section.findViewById(R.id.explore_rv);
            // Only the row's laid-out children are read, so songs beyond the visible width are not
            // printed.
            for (int j = 0; j < row.getChildCount(); j++) {
                songs.append(" | ").append(((TextView) row.getChildAt(j).findViewById(R.id.song_name_tv)).getText());
            }
            System.out.println("Section " + ((TextView) section.findViewById(R.id.explore_name)).getText() + ":" + songs);
        }
        sections.scrollToPosition(0);
        // A LinkedHashSet drops repeated captions and keeps them in the order first seen.
        Set<CharSequence> slides = new LinkedHashSet<>();
        for (int i = 0; i < 6; i++) {
            slides.add(((TextView) activity.findViewById(R.id.slider_name_tv)).getText());
            Launch.idle(1000);
        }
        System.out.println("Slider: " + slides);
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // The drawing is real only because the class runs in native graphics mode.
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory; FileOutputStream throws if target does
        // not exist.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
