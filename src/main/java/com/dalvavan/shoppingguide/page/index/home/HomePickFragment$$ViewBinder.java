/*
 * Connects a HomePickFragment's six fields to its layout's views and clears them again. bind looks
 * up each view by id in source through the finder, which reports the quoted field name when the
 * view is missing or mistyped. It then casts the view and assigns it to the field. unbind nulls
 * exactly the fields that bind sets, so the two methods must be edited together.
 */
package com.dalvavan.shoppingguide.page.index.home;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app451127.R;

public class HomePickFragment$$ViewBinder<T extends HomePickFragment>

        implements ButterKnife.ViewBinder<T> {
    @Override

    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The same ids as the category fragment's binder; the views here come from whichever root
        // view the fragment passes in.
        target.recyclerNewsArrival = finder.castView(finder.findRequiredView(source, R.id.ve, "field 'recyclerNewsArrival'"), R.id.ve, "field 'recyclerNewsArrival'");
        target.mSwipeToLoadLayout = finder.castView(finder.findRequiredView(source, R.id.vb, "field 'mSwipeToLoadLayout'"), R.id.vb, "field 'mSwipeToLoadLayout'");
        target.imageErrorReminder = finder.castView(finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'"), R.id.eh, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView(finder.findRequiredView(source, R.id.x_, "field 'tvErrorReminder'"), R.id.x_, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.ah, "field 'btnErrorReload'"), R.id.ah, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'"), R.id.ly, "field 'linearErrorReload'");
    }

    @Override

    public void unbind(T target) {
        // Reached through ButterKnife.unbind in onDestroyView, after which none of these fields
        // refers to a view.
        target.recyclerNewsArrival = null;
        target.mSwipeToLoadLayout = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
