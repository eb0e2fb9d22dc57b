/*
 * Puts the search fragment into the frame layout's container and marks it visible.
 */
package com.dalvavan.shoppingguide.page.search;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dataoke.shoppingguide.app451127.R;

/**
 * The search screen: it holds DtkSearchFragment.
 */
public class SearchActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        // After recreation the fragment manager restores the fragment, so it is added only on a
        // fresh start.
        if (savedInstanceState == null) {
            DtkSearchFragment fragment = DtkSearchFragment.newInstance("search");
            // commitNow adds the fragment at once, so the visibility hint below reaches an added
            // fragment.
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitNow();
            fragment.setUserVisibleHint(true);
        }
    }
}
