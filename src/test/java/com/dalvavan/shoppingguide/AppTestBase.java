package com.dalvavan.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dalvavan.shoppingguide.net.ApiClient;
import com.dalvavan.shoppingguide.page.index.aindex.IndexActivity;
import com.dataoke.shoppingguide.app451127.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.ShoppingGuideServer;

/**
 * Starts the server stand-in on a free port for each test and points the app at it; requests
 * run at once and their answers arrive when the main looper idles.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ShoppingGuideServer server;
    private ActivityController<IndexActivity> app;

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

    /** Stops the server; serverBack starts another and points the app at it. */
    protected void serverDown() {
        server.stop();
    }

    protected void serverBack() throws Exception {
        startServer();
    }

    protected static void showPage(IndexActivity activity, int index) {
        click(((android.view.ViewGroup) activity.findViewById(R.id.bottom_bar)).getChildAt(index));
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected IndexActivity startApp() {
        app = Robolectric.buildActivity(IndexActivity.class).setup();
        return app.get();
    }

    /** Recreates the running IndexActivity, as turning the device does. */
    protected IndexActivity recreateApp() {
        app.recreate();
        idle();
        return app.get();
    }

    /** Closes the running IndexActivity, as leaving the app does. */
    protected void closeApp() {
        app.pause().stop().destroy();
    }

    /** Hands a push intent to the running IndexActivity. */
    protected void push(Intent intent) {
        app.newIntent(intent);
        idle();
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
