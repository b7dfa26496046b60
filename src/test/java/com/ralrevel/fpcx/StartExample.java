/*
 * Runs the app once and prints the logged-in user and the texts shown on the home tab and the
 * history tab. It asserts nothing beyond the waits.
 */
package com.ralrevel.fpcx;

import android.view.View;

import com.ralrevel.fpcx.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The start (not a test): HomeActivity against the stand-in server, and what each tab shows. */
public class StartExample extends AppTest {
    @Test
    public void start() throws InterruptedException {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        System.out.println("logged in as " + user().getUserid());
        // The condition holds from the start, so waitFor returns without sleeping or idling.
        waitFor(() -> true);
        System.out.println("home tab: " + shown(home.findViewById(R.id.fl_content)));
        click(home.findViewById(R.id.tv_tab_history));
        // The history tab is printed only after its first task list request has reached the
        // server.
        waitFor(() -> received("/ocrtask/getTasks").size() > 0);
        View history = home.findViewById(R.id.fl_content);
        System.out.println("history tab: " + shown(history));
    }
}
