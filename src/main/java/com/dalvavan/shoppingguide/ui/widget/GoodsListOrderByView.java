/*
 * Builds one equal-width label per entry of LABELS and keeps the chosen entry's order string in
 * order. A tap recolours the labels through select and then passes that string to the listener;
 * getOrder reads the same string without waiting for a tap.
 */
package com.dalvavan.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The sort bar of a goods list: 综合, 销量, 价格, 券额. Choosing one tells the listener its order.
 */
public class GoodsListOrderByView extends LinearLayout {
    /**
     * LABELS and ORDERS are matched by index, so both arrays must keep the same length and order.
     */
    private static final String[] LABELS = {"综合", "销量", "价格", "券额"};
    private static final String[] ORDERS = {"default", "sales", "price", "coupon"};
    private OnOrderChangeListener listener;
    /**
     * Starts at the first order; the constructor's select(0) also colours the first label as
     * chosen.
     */
    private String order = ORDERS[0];

    public interface OnOrderChangeListener {
        void onOrderChanged(String order);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < LABELS.length; i++) {
            final int index = i;
            TextView label = new TextView(context);
            label.setText(LABELS[i]);
            label.setGravity(Gravity.CENTER);
            label.setPadding(0, 16, 0, 16);
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs even when the tapped label is already chosen, so the listener hears the
                    // same order again.
                    select(index);
                    if (listener != null) {
                        listener.onOrderChanged(order);
                    }
                }
            });
            // Width 0 with weight 1 shares the bar's width equally among the labels.
            addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // select recolours every child, so it must run after all labels have been added.
        select(0);
    }

    /**
     * index must lie within ORDERS, and every child is cast to TextView.
     */
    private void select(int index) {
        order = ORDERS[index];
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == index ? Color.parseColor("#FF3B30") : Color.parseColor("#333333"));
        }
    }

    public String getOrder() {
        return order;
    }

    public void setOnOrderChangeListener(OnOrderChangeListener orderChangeListener) {
        listener = orderChangeListener;
    }
}
