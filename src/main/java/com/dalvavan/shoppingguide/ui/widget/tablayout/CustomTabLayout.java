/*
 * Wraps a LinearLayout of titles in a HorizontalScrollView. setupWithViewPager stores the pager,
 * listens for page selection and builds the titles from the pager's adapter, so the adapter must
 * be set before that call. notifyDataSetChanged must run again whenever the pages change. select
 * is the one place that restyles titles and scrolls, reached from page changes and after each
 * rebuild. setTextSizes and setScrollOffset take effect at the next select.
 */
package com.dalvavan.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrollable strip of the pager's page titles, kept in step with the pager both ways: a tap on
 * a title shows its page, a page change marks its title and scrolls it into view, moved by the
 * scroll offset.
 */
public class CustomTabLayout extends HorizontalScrollView {
    private final LinearLayout strip;
    private ViewPager viewPager;
    /**
     * Sizes are in sp. Both default to 14, so until setTextSizes gives two different values,
     * selection shows only by colour.
     */
    private float selectedTextSize = 14f;
    private float normalTextSize = 14f;
    /**
     * Added to the chosen title's left edge when scrolling. A negative value keeps earlier titles
     * in view: a title at x 300 with offset -100 scrolls to 200.
     */
    private int scrollOffset;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Lets the strip stretch to the full width when the titles together are narrower than the
        // view.
        setFillViewport(true);
        strip = new LinearLayout(context);
        addView(strip);
    }

    public void setTextSizes(float selected, float normal) {
        selectedTextSize = selected;
        normalTextSize = normal;
    }

    public void setScrollOffset(int offset) {
        scrollOffset = offset;
    }

    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        // Each call adds another listener to the pager, so calling this twice runs select twice
        // per page change.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Makes one title per page of the pager's adapter.
     */
    public void notifyDataSetChanged() {
        // Rebuilds from scratch, so the titles always match the adapter's current count.
        strip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView title = new TextView(getContext());
            title.setText(adapter.getPageTitle(i));
            title.setGravity(Gravity.CENTER);
            title.setPadding(24, 0, 24, 0);
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pager's page change then reaches select through the listener; the tap
                    // itself restyles nothing.
                    viewPager.setCurrentItem(position);
                }
            });
            strip.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Marks the page the pager already shows, since no page change fires for it.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView title = (TextView) strip.getChildAt(i);
            title.setSelected(i == position);
            title.setTextColor(i == position ? Color.parseColor("#FF3B30") : Color.parseColor("#333333"));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == position ? selectedTextSize : normalTextSize);
        }
        // Skips scrolling for a position past the last title, as when the adapter has no pages.
        if (position < strip.getChildCount()) {
            // Clamped at 0, so a negative offset on the first titles scrolls no further than the
            // start.
            smoothScrollTo(Math.max(0, strip.getChildAt(position).getLeft() + scrollOffset), 0);
        }
    }
}
