/*
 * Connects a HomeCategoryFragment's fields to the views in its layout and disconnects them again.
 * For each field, bind asks the finder for the required view by resource id in source, casts it to
 * the field's type and assigns it. The quoted field name is what the finder reports when a view is
 * missing or has the wrong type. unbind sets the same eight fields back to null, so bind and
 * unbind must change together whenever a bound field is added or removed.
 */
package com.dalvavan.shoppingguide.page.index.home;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app451127.R;

public class HomeCategoryFragment$$ViewBinder<T extends HomeCategoryFragment>

        implements ButterKnife.ViewBinder<T> {
    @Override

    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView runs first so a missing id fails during binding instead of leaving a
        // null field, and castView then gives the view the field's declared type.
        target.recyclerGoodsList = finder.castView(finder.findRequiredView(source, R.id.ve, "field 'recyclerGoodsList'"), R.id.ve, "field 'recyclerGoodsList'");
        target.mSwipeToLoadLayout = finder.castView(finder.findRequiredView(source, R.id.vb, "field 'mSwipeToLoadLayout'"), R.id.vb, "field 'mSwipeToLoadLayout'");
        target.orderView = finder.castView(finder.findRequiredView(source, R.id.rx, "field 'orderView'"), R.id.rx, "field 'orderView'");
        target.imageErrorReminder = finder.castView(finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'"), R.id.eh, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView(finder.findRequiredView(source, R.id.x_, "field 'tvErrorReminder'"), R.id.x_, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.ah, "field 'btnErrorReload'"), R.id.ah, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'"), R.id.ly, "field 'linearErrorReload'");
        target.linearLoading = finder.castView(finder.findRequiredView(source, R.id.nt, "field 'linearLoading'"), R.id.nt, "field 'linearLoading'");
    }

    @Override

    public void unbind(T target) {
        // Called through ButterKnife.unbind in the fragment's onDestroyView, so after this no
        // field holds a view from the old tree.
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.orderView = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
    }
}
