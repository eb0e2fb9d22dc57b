package com.dalvavan.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dalvavan.shoppingguide.net.ApiClient;
import com.dalvavan.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ShoppingGuideServer;

/**
 * Starts the server stand-in on a free port for each test and points the app at it; requests
 * run at once and their answers arrive when the main looper idles.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ShoppingGuideServer server;

    @Before
    public void startServer() throws Exception {
        server = new ShoppingGuideServer(0);
        server.start();
        ApiClient.baseUrl = server.url();
        ApiClient.executor = Runnable::run;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static IndexActivity startApp() {
        return Robolectric.buildActivity(IndexActivity.class).setup().get();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static <T extends View> T find(Activity activity, int id) {
        return activity.findViewById(id);
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
