/*
 * Shared base for the Robolectric tests. A StandInServer is started before the tests of each
 * subclass run. The helpers let a test wait for answers that arrive from other threads, tap views
 * and run what the tap posts, and read the requests the server recorded. They also flatten the
 * texts a view hierarchy shows into one string for comparison.
 */
package com.ralrevel.fpcx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import com.ralrevel.fpcx.bean.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.*;
import java.util.function.BooleanSupplier;

import stubserver.StandInServer;

/** The app against the stand-in server, which starts before the first app does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static and reassigned by startServer for each test class; received reads its log of
     * requests.
     */
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StandInServer.start();
    }

    /** Runs the main looper until the condition holds: the answers come from another thread. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checks once before any sleep, so a condition that already holds costs no wait. After
        // that there are up to 500 rounds of 10 ms, about five seconds, and each round drains the
        // main looper so posted answers get delivered.
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 500 && !met; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            met = condition.getAsBoolean();
        }
        // Fails the test if the condition is still false after the last round.
        assertTrue(met);
    }

    protected static UserBean user() throws InterruptedException {
        // Fails through waitFor if the app holds no user bean within about five seconds.
        waitFor(() -> ProjectApp.getInstance().getUserBean() != null);
        return ProjectApp.getInstance().getUserBean();
    }

    protected static void click(View view) {
        view.performClick();
        // Runs whatever the click posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The requests the server got on this address. */
    protected static List<Map<String, String>> received(String path) {
        List<Map<String, String>> list = new ArrayList<>();
        // Loops over a copy, so requests the server records meanwhile don't disturb the iteration.
        for (Map<String, String> r : new ArrayList<>(server.received)) {
            if (r.get("path").equals(path)) list.add(r);
        }
        return list;
    }

    protected static Map<String, String> last(String path) {
        List<Map<String, String>> list = received(path);
        // Throws if nothing has arrived on the path, since index -1 is out of range.
        return list.get(list.size() - 1);
    }

    /** The texts a view shows, its shown children's in order. */
    protected static String shown(View view) {
        StringBuilder sb = new StringBuilder();
        // A view that is not visible contributes nothing, and neither do its children.
        if (view.getVisibility() != View.VISIBLE) return "";
        // Each text is followed by " | ", so texts A then B yield "A | B | ", the form the tests
        // compare against.
        if (view instanceof TextView) sb.append(((TextView) view).getText()).append(" | ");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            sb.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }
}
