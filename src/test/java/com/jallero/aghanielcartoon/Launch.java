package com.jallero.aghanielcartoon;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.media.MediaBrowserServiceCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.jallero.aghanielcartoon.mediaplayer.services.MusicService;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.ApiServer;

/**
 * The host's part of every test: the stand-in API server, the music service's binder, and MainActivity started
 * from the manifest's launcher entry, as a user starts the app.
 */
final class Launch {
    private static MainActivity current;
    static ActivityController<MainActivity> controller;
    static MusicService service;
    static final ApiServer SERVER = startServer();

    private Launch() {
    }

    private static ApiServer startServer() {
        try {
            return ApiServer.start(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Starts the app against the stand-in server and waits until home shows. */
    static MainActivity home() {
        return start(null);
    }

    /** Starts the app with the launch intent's extras (a push) and waits until home shows. */
    static MainActivity start(Intent extras) {
        launch(extras);
        waitUntil(() -> destination(current) == R.id.nav_home);
        return current;
    }

    /** Starts the app from its launcher intent, with the extras of a push if given, and returns on the splash. */
    static MainActivity launch(Intent extras) {
        System.setProperty("aghani.api.url", SERVER.baseUrl());
        bindMusicService();
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (extras != null) launcher.putExtras(extras);
        controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        current = controller.get();
        return current;
    }

    /** The service is built by Robolectric, and bindService hands its MediaBrowser binder to the app. */
    static MusicService bindMusicService() {
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(MusicService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        return service;
    }

    static NavController nav(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    static int destination(MainActivity activity) {
        NavController nav = nav(activity);
        return nav.getCurrentDestination() == null ? 0 : nav.getCurrentDestination().getId();
    }

    /** Runs the main looper in small steps (background threads and the player move on) until the condition holds. */
    static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 600; i++) {
            if (condition.getAsBoolean()) return;
            idle(50);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not reached");
    }

    /** Advances the clock and draws a frame: MotionLayout moves on only when it is drawn. */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        if (current != null && !current.isDestroyed()) {
            View decor = current.getWindow().getDecorView();
            if (decor.getWidth() > 0 && decor.getHeight() > 0) {
                decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
            }
        }
    }

    /** Observes the LiveData until its latest value passes; returns every value seen, the passing one last. */
    static <T> List<T> await(LiveData<T> data, Predicate<T> done) {
        List<T> seen = new ArrayList<>();
        Observer<T> observer = seen::add;
        data.observeForever(observer);
        waitUntil(() -> !seen.isEmpty() && done.test(seen.get(seen.size() - 1)));
        data.removeObserver(observer);
        return seen;
    }
}
