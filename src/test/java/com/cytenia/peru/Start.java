package com.cytenia.peru;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import server.StubServer;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The README's start command, playing the host's part under Robolectric: it starts the server
 * stand-in (stubs/server) on 127.0.0.1:8089, launches the manifest's launcher activity (or the one named by -Dstart.activity), lets each screen run, follows
 * the activities it opens and saves a PNG of every screen it reaches under target/.
 * Not a test: surefire runs it only when asked by name (-Dtest=Start).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class Start {

    /**
     * Bounds the walk, so activities that keep opening each other still end after five screens.
     */
    private static final int MAX_SCREENS = 5;

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(8089);
        Context context = RuntimeEnvironment.getApplication();
        // Empty means the package's launch intent. A name without a dot is taken as a class in
        // com.cytenia.peru.ui.
        String name = System.getProperty("start.activity", "");
        Intent intent = name.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name.contains(".") ? name : "com.cytenia.peru.ui." + name);
        // intent is null when there is no launcher activity, or when the last screen started
        // nothing.
        for (int screen = 1; intent != null && screen <= MAX_SCREENS; screen++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start, resume and visible.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            Activity activity = controller.get();
            // Four seconds unless start.seconds says otherwise.
            run(Duration.ofSeconds(Long.getLong("start.seconds", 4)));
            File png = new File("target", "screen-" + screen + "-" + type.getSimpleName() + ".png");
            save(activity.getWindow().getDecorView(), png);
            System.out.println("Saved " + png.getAbsolutePath());
            // Intents without a component name no class to build, so they are skipped.
            intent = shadowOf(activity).getNextStartedActivity();
            while (intent != null && intent.getComponent() == null) {
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
        server.stop();
    }

    /** Runs the main looper in real time, so that answers from background threads arrive. */
    static void run(Duration duration) throws InterruptedException {
        long end = System.nanoTime() + duration.toNanos();
        // Each turn sleeps 50 ms of real time, so four seconds give at most 80 turns.
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    static void save(View root, File png) throws Exception {
        // The root must be laid out first; createBitmap throws on a width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
