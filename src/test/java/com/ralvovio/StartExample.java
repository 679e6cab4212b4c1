/*
 * Starts a local panel server, points the app's host at it and builds the main activity through
 * Robolectric's full setup. It then draws the window's decor view into a bitmap and writes it to a
 * PNG file. The panel server is stopped in the finally block even when a step fails.
 */
package com.ralvovio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.ralvovio.demo.ui.MainNewActivity;
import com.ralvovio.presentation.remote.RemoteConfig;
import com.ralvovio.presentation.store.HttpRetrofitNetImpl;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import panel.PanelServer;

/**
 * The app's start under Robolectric, its host: brings up the panel stand-in, creates and resumes
 * MainNewActivity, and saves the screen to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    @Test
    public void start() throws Exception {
        PanelServer panel = new PanelServer(0);
        try {
            RemoteConfig.Companion.setHost(panel.getUrl());
            // onHostChanged comes after setHost, so the network layer picks up the new host before
            // the activity sends any request.
            HttpRetrofitNetImpl.INSTANCE.onHostChanged();
            MainNewActivity activity = Robolectric.buildActivity(MainNewActivity.class).setup().get();
            // Runs whatever setup posted to the main looper before the screen is drawn.
            shadowOf(Looper.getMainLooper()).idle();
            View screen = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's current size, and the class's native graphics mode
            // makes draw produce real pixels.
            Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(shot));
            File file = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // A nonzero length only shows that compress wrote some bytes to the file.
            assertTrue(file.length() > 0);
        } finally {
            panel.stop();
        }
    }
}
