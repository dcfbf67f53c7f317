/*
 * Base for Robolectric tests that talk to a local StubServer on port 8089. Each test starts the
 * server and writes two settings into the "status_app" preferences beforehand, then stops the
 * server afterwards. The helpers read and write those same preferences: signInAna stores the id,
 * name and key returned by registration, values flattens an ApiResponse into a map, and await
 * pumps the main looper until a condition holds.
 */
package com.cytenia.peru.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytenia.peru.entity.ApiResponse;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;
import unnamed.AppHolder;

/** Tests against the server stand-in on 127.0.0.1:8089, with native ads off unless a test says so. */
abstract class ServerTest {

    StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8089);
        // commit writes synchronously, so both settings are in place before the test body reads
        // them.
        RuntimeEnvironment.getApplication().getSharedPreferences("status_app", 0).edit()
                .putString("ADMIN_NATIVE_TYPE", "FALSE").putString("ADMIN_NATIVE_LINES", "6").commit();
    }

    @After
    public void stopServer() {
        // JUnit still runs @After when @Before throws, so server is null here if start failed.
        if (server != null) server.stop();
    }

    static SharedPreferences session() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("status_app", 0);
    }

    /** Signs Ana (user 1) in through the server, as the drawer's login does, without the home screen. */
    static void signInAna() throws Exception {
        // execute blocks on the test thread; a null body would make values throw a
        // NullPointerException.
        Map<String, String> values = values(AppHolder.getInstance().getComponent()
                .registerUser("Ana", "ana@example.com", "token", "google", "").execute().body());
        // A key missing from the response gives null, and putString with null removes that
        // preference.
        session().edit().putString("LOGGED", "TRUE").putString("ID_USER", values.get("id"))
                .putString("NAME_USER", values.get("name")).putString("TOKEN_USER", values.get("key")).commit();
    }

    static Map<String, String> values(ApiResponse response) {
        Map<String, String> values = new HashMap<>();
        // When two values share a name, the last one wins.
        for (ApiResponse.Value value : response.getValues()) values.put(value.getName(), value.getValue());
        return values;
    }

    static View findText(View view, String text) {
        // Searches depth-first, parents before children, and returns the first match;
        // contentEquals compares characters, so spanned text matches too.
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
        // Each pass advances the looper clock 50 ms and sleeps 20 ms, so a condition that stays
        // false fails after at most about 500 passes.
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
