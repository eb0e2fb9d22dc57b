package com.dalvavan.shoppingguide.page.index.home.presenter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lib.adapter.GoodsAdapter;

/**
 * The back-to-top button of a goods list: the cover appears once the list is scrolled down and
 * hides at the top; while the list moves it shows "position reached / total", when still the
 * to-top icon; a tap scrolls to the top.
 */
public final class BackToTop {
    private BackToTop() {
    }

    public static void attach(final RecyclerView list, final GridLayoutManager layoutManager, final GoodsAdapter adapter,
                              final RelativeLayout cover, final LinearLayout counter, final TextView current,
                              final TextView total, final LinearLayout topIcon) {
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                boolean moving = state != RecyclerView.SCROLL_STATE_IDLE;
                counter.setVisibility(moving ? View.VISIBLE : View.GONE);
                topIcon.setVisibility(moving ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                cover.setVisibility(layoutManager.findFirstVisibleItemPosition() > 0 ? View.VISIBLE : View.GONE);
                show(current, total, layoutManager.findLastVisibleItemPosition() + 1, adapter);
            }
        });
        cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.scrollToPosition(0);
                cover.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows the position reached and the list's total in the counter.
     */
    public static void show(TextView current, TextView total, int position, GoodsAdapter adapter) {
        if (current != null && adapter != null) {
            current.setText(String.valueOf(position));
            total.setText("/" + adapter.getTotal());
        }
    }
}
