/*
 * Gives the presenter the favourites screen's widgets and its host activity. The presenter wires
 * clicks, toggles visibility and writes counts through these getters and keeps no view references
 * of its own.
 */
package com.dalvavan.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface CollectView {
    CheckBox getCheckboxCollectAll();

    TextView getTvCollectAllRemind();

    LinearLayout getLinearCollectDelete();

    RecyclerView getRecyclerGoodsList();

    /**
     * Only its refreshing flag is used: it is switched off when a load ends, whether the load
     * succeeded or failed.
     */
    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayout getLinearCollectManage();

    LinearLayout getLinearErrorReload();

    TextView getTvCollectManage();

    Button getBtnErrorReload();

    LinearLayout getLinearInvalidBase();

    LinearLayout getLinearLoading();

    LinearLayout getLinearInvalidCbx();

    TextView getTvLoadingMessage();

    TextView getTvCollectInvalidNum();

    /**
     * Shown when no user is signed in. Tapping a child view inside it opens the login screen.
     */
    LinearLayout getLinearNotLogin();

    LinearLayout getLinearAllBase();

    TextView getTvCollectAllBracket1();

    TextView getTvCollectAllNum();

    TextView getTvCollectAllBracket2();

    Activity getHostActivity();

    CheckBox getCheckboxCollectInvalid();

    TextView getTvCollectInvalidRemind();

    TextView getTvCollectInvalidBracket1();

    TextView getTvCollectInvalidBracket2();

    LinearLayout getLinearAllCbx();
}
