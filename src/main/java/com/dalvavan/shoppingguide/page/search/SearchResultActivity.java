/*
 * Shows the keyword passed in the intent as the title, and below it a goods page for that keyword.
 */
package com.dalvavan.shoppingguide.page.search;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.dalvavan.shoppingguide.page.index.home.GoodsPageFragment;
import com.dataoke.shoppingguide.app451127.R;

/**
 * The goods the server finds for a keyword.
 */
public class SearchResultActivity extends AppCompatActivity {
    /**
     * Intent extra that SearchPresenter.doSearch fills with the searched word.
     */
    public static final String KEYWORD = "keyword";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        String keyword = getIntent().getStringExtra(KEYWORD);
        ((TextView) findViewById(R.id.title_text)).setText(keyword);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Added only on a fresh start; after recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            GoodsPageFragment fragment = GoodsPageFragment.newInstance("keyword", keyword, keyword, GoodsPageFragment.COVER_ACTIVITY);
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitNow();
            // commitNow has already added the page, so it can be marked visible right away.
            fragment.setUserVisibleHint(true);
        }
    }
}
