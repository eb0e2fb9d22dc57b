/*
 * Abstract FrameLayout base for tab items; subclasses must supply the checked state that Checkable
 * requires.
 */
package com.dalvavan.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

public abstract class CheckableTabItem extends FrameLayout implements Checkable {

    public CheckableTabItem(Context context) {
        super(context);
    }
}
