/*
 * Gives a presenter the home screen's widgets and its host activity and fragment through getters,
 * without depending on the fragment class. IndexHomeFragment implements it and passes itself to
 * IndexHomePresenter. Several of its getters return fields that are null once that fragment's view
 * is destroyed.
 */
package com.dalvavan.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvavan.shoppingguide.ui.widget.DragFloatView;
import com.dalvavan.shoppingguide.ui.widget.HackyViewPager;
import com.dalvavan.shoppingguide.ui.widget.MyGridView;
import com.dalvavan.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexHomeViews {
    HackyViewPager getViewPager();

    MyGridView getGridMenu();

    TextView getTitleSearchDesc();

    ImageView getImageFloatContent();

    DragFloatView getDragFloatView();

    View getCutLineIndicator();

    Activity getHostActivity();

    Fragment getHostFragment();

    CustomTabLayout getTabLayout();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearFloatClose();

}
