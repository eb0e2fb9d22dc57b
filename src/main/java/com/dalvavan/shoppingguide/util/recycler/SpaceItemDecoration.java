package com.dalvavan.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvavan.shoppingguide.util.tool.DensityUtil;

/**
 * Spacing of a two-column goods grid: a gap of spaceDp between the columns and under each row.
 * The type names the list the decoration is for and does not change the spacing.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(Context context, int type, int spaceDp) {
        space = DensityUtil.dip2px(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        boolean left = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() == 0;
        outRect.set(left ? 0 : space / 2, 0, left ? space / 2 : 0, space);
    }
}
