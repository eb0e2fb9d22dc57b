/*
 * Drives the favourites page of IndexActivity against the test server through AppTestBase: signing
 * in, managing and deleting favourites, and recovering from a bad token or a stopped server. Each
 * test taps through the bottom bar and checks counts and views the fragment exposes through
 * getters. The expected numbers follow the favourites the server starts with: 7, of which 3 are no
 * longer valid.
 */
package com.dalvavan.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dalvavan.shoppingguide.page.index.aindex.IndexActivity;
import com.dalvavan.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.dalvavan.shoppingguide.page.personal.login.UserLoginActivity;
import com.dalvavan.shoppingguide.util.common.LoginUtils;
import com.dataoke.shoppingguide.app451127.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CollectTest extends AppTestBase {

    /**
     * Index 3 of the bottom bar is the favourites tab; the cast relies on the favourites fragment
     * being second in the manager's list once the tab is shown.
     */
    private IndexCollectFragment showFavourites(IndexActivity activity) {
        showPage(activity, 3);
        return (IndexCollectFragment) activity.getSupportFragmentManager().getFragments().get(1);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void signedOutOpensSignInOnceAndTheSignInStandInSignsIn() {
        IndexActivity activity = startApp();
        IndexCollectFragment favourites = showFavourites(activity);
        // Showing the tab while signed out starts the sign-in screen at once.
        assertEquals(UserLoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(favourites.getLinearNotLogin().isShown());
        showPage(activity, 0);
        showPage(activity, 3);
        // Coming back to the tab does not start sign-in a second time.
        assertNull(nextStarted(activity));
        // The button in the not-signed-in view starts sign-in on demand.
        click(favourites.getLinearNotLogin().findViewById(R.id.am));
        assertEquals(UserLoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        // Robolectric only records the started intent, so the sign-in screen is built directly.
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        // Back leaves without saving a token; the next screen's button does sign in.
        login.onBackPressed();
        assertTrue(login.isFinishing());
        assertFalse(LoginUtils.isLoggedIn(RuntimeEnvironment.getApplication()));
        login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        click(login.findViewById(R.id.login_button));
        assertTrue(login.isFinishing());
        assertTrue(LoginUtils.isLoggedIn(RuntimeEnvironment.getApplication()));
        // Leaving and showing the tab again reloads it with the saved token.
        showPage(activity, 0);
        showPage(activity, 3);
        assertFalse(favourites.getLinearNotLogin().isShown());
        assertEquals("7", text(favourites.getTvCollectAllNum()));
    }

    @Test
    public void manageSelectAndDeleteFavourites() {
        // Saving the token before start makes the first load signed in, so no sign-in screen is
        // started.
        LoginUtils.saveToken(RuntimeEnvironment.getApplication(), UserLoginActivity.LOCAL_USER_TOKEN);
        IndexActivity activity = startApp();
        IndexCollectFragment favourites = showFavourites(activity);
        assertNull(nextStarted(activity));
        assertEquals(7, favourites.getRecyclerGoodsList().getAdapter().getItemCount());
        assertEquals("7", text(favourites.getTvCollectAllNum()));
        assertEquals("3", text(favourites.getTvCollectInvalidNum()));
        assertFalse(favourites.getLinearCollectDelete().isShown());

        click(favourites.getLinearCollectManage());
        assertEquals("完成", text(favourites.getTvCollectManage()));
        assertTrue(favourites.getLinearCollectDelete().isShown());
        // Delete with nothing checked leaves all 7.
        click(favourites.getLinearCollectDelete());
        assertEquals("7", text(favourites.getTvCollectAllNum()));

        // Checking the invalid box selects the 3 invalid favourites; deleting them leaves 7 - 3 =
        // 4.
        click(favourites.getCheckboxCollectInvalid());
        click(favourites.getLinearCollectDelete());
        assertEquals("4", text(favourites.getTvCollectAllNum()));
        assertEquals("0", text(favourites.getTvCollectInvalidNum()));
        // Pull-to-refresh reloads from the server, showing the deletion is kept there and not only
        // on screen.
        ListsTest.pull(favourites.getSwipeToLoadLayout());
        assertEquals(4, favourites.getRecyclerGoodsList().getAdapter().getItemCount());

        click(favourites.getCheckboxCollectAll());
        click(favourites.getLinearCollectDelete());
        assertEquals("0", text(favourites.getTvCollectAllNum()));
        ListsTest.pull(favourites.getSwipeToLoadLayout());
        assertEquals(0, favourites.getRecyclerGoodsList().getAdapter().getItemCount());
    }

    @Test
    public void unknownTokenOrStoppedServerShowsTheErrorViewAndReloadRecovers() throws Exception {
        // A token the server does not know makes the load fail into the error view.
        LoginUtils.saveToken(RuntimeEnvironment.getApplication(), "nobody");
        IndexActivity activity = startApp();
        IndexCollectFragment favourites = showFavourites(activity);
        assertTrue(favourites.getLinearErrorReload().isShown());
        LoginUtils.saveToken(RuntimeEnvironment.getApplication(), UserLoginActivity.LOCAL_USER_TOKEN);
        // The token is now known, but with the server stopped the reload fails again.
        serverDown();
        click(favourites.getBtnErrorReload());
        assertTrue(favourites.getLinearErrorReload().isShown());
        // serverBack starts a new server and points the app at it, so the next reload succeeds.
        serverBack();
        click(favourites.getBtnErrorReload());
        assertFalse(favourites.getLinearErrorReload().isShown());
        assertEquals("7", text(favourites.getTvCollectAllNum()));
    }
}
