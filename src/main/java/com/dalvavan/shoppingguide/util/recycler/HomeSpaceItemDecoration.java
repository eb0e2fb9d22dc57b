package com.dalvavan.shoppingguide.util.recycler;

import android.content.Context;

/**
 * The 精选 grid's spacing: the goods grid spacing for the home list.
 */
public class HomeSpaceItemDecoration extends SpaceItemDecoration {
    public HomeSpaceItemDecoration(Context context, int spaceDp) {
        super(context, 0, spaceDp);
    }
}
