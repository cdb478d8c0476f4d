/*
 * Runs the app's launcher activity against a ComicServer, then builds every activity it starts,
 * one after another, for thirty seconds of wall time. At the end it prints the visible texts of
 * the last activity and draws that activity's window into target/start.png. Host.start creates the
 * manifest's providers first, and the main looper's clock is moved between checks.
 */
package com.zlw.read.anime;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zlw.server.ComicServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start of the app on this host (README, "Start the app"): the stand-in server, the
 * manifest's providers and launcher activity, and each activity the app starts after it; then the
 * texts on the screen and target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        ComicServer server = new ComicServer();
        // The property is set before anything of the app is created, the same order
        // Host.freshInstall keeps.
        System.setProperty("comic.server", server.url);
        Intent intent = Host.start().getPackageManager().getLaunchIntentForPackage("com.zlw.read.anime");
        Activity shown = null;
        // The loop has no early exit and always spins for the full 30 s, so activities started
        // late, after delayed work, are still built; shown ends as the last one built.
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
            if (intent != null) {
                shown = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
                System.out.println("started " + shown.getClass().getName());
            }
            // images reach the main thread in delayed messages: the clock has to move
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            intent = shadowOf(shown).getNextStartedActivity();
            // A start made through the application context is recorded on the application's
            // shadow, not the activity's, so both are checked.
            if (intent == null) intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        View root = shown.getWindow().getDecorView();
        print(root);
        // The bitmap takes the decor view's laid-out size; PNG is lossless, so the quality of 100
        // changes nothing.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target/start.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server.stop();
    }

    private static void print(View view) {
        // A hidden view hides its whole subtree, so the walk stops there; only non-empty texts are
        // printed, indented, in tree order.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
