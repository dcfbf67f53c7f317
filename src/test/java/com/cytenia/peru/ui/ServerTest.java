package com.cytenia.peru.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** Tests against the server stand-in on 127.0.0.1:8089, with native ads off unless a test says so. */
abstract class ServerTest {

    StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8089);
        RuntimeEnvironment.getApplication().getSharedPreferences("status_app", 0).edit()
                .putString("ADMIN_NATIVE_TYPE", "FALSE").putString("ADMIN_NATIVE_LINES", "6").commit();
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs the main looper in real time until the condition holds (answers come from other threads). */
    static void await(BooleanSupplier condition) {
        long end = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
