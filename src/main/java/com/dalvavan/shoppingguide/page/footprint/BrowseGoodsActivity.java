/*
 * Shows a static footprints screen: a title of 我的足迹 and a back view that closes the activity.
 */
package com.dalvavan.shoppingguide.page.footprint;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app451127.R;

/**
 * 足迹: nothing records the goods browsed yet, so the screen says so.
 */
public class BrowseGoodsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold title_text and title_back, because the lines below look both up by
        // id.
        setContentView(R.layout.activity_browse_goods);
        ((TextView) findViewById(R.id.title_text)).setText("我的足迹");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
