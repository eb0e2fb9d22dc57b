/*
 * Holds the item texts and the selected index itself and binds them through an inline adapter.
 * setItems and setSelectedPosition each rebind every row with notifyDataSetChanged. A tap goes
 * through setSelectedPosition before the listener hears the new index. setItems leaves the
 * selected index as it was.
 */
package com.dalvavan.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal strip of items (a flash-sale session's time and state), the selected one marked;
 * a tap on an item selects it and tells the listener.
 */
public class RecyclerIndicatorView extends RecyclerView {
    /**
     * Filled by copying on each setItems, so later changes to the caller's list do not reach the
     * strip.
     */
    private final List<String> items = new ArrayList<>();
    private int selected;
    private OnItemSelectListener listener;

    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView item = new TextView(parent.getContext());
                item.setGravity(Gravity.CENTER);
                item.setPadding(32, 4, 32, 4);
                // The empty anonymous body is needed because RecyclerView.ViewHolder is abstract.
                return new ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(final ViewHolder holder, int position) {
                TextView item = (TextView) holder.itemView;
                item.setText(items.get(position));
                // Text, state, colour and background are all set on every bind, so a recycled row
                // that was selected loses its highlight.
                item.setSelected(position == selected);
                item.setTextColor(position == selected ? Color.WHITE : Color.parseColor("#333333"));
                item.setBackgroundColor(position == selected ? Color.parseColor("#FF3B30") : Color.TRANSPARENT);
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the holder's position at tap time rather than capturing the bound
                        // position, which can be out of date once the list changes.
                        setSelectedPosition(holder.getAdapterPosition());
                        if (listener != null) {
                            // The listener gets the index just stored, after the rows were told to
                            // rebind.
                            listener.onItemSelected(selected);
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }

    public void setItems(List<String> texts) {
        items.clear();
        items.addAll(texts);
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Only a tap tells the listener; calling this directly does not.
     */
    public void setSelectedPosition(int position) {
        selected = position;
        getAdapter().notifyDataSetChanged();
        scrollToPosition(position);
    }

    public int getSelectedPosition() {
        return selected;
    }

    public void setOnItemSelectListener(OnItemSelectListener selectListener) {
        listener = selectListener;
    }
}
