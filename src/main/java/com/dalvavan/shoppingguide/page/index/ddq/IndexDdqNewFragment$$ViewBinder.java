/*
 * Binds the eight view fields of IndexDdqNewFragment from a layout source and releases them again.
 * bind looks up each view by the same id as the field's @Bind annotation and casts it to the
 * field's type; unbind clears the same eight fields.
 */
package com.dalvavan.shoppingguide.page.index.ddq;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app451127.R;

public class IndexDdqNewFragment$$ViewBinder<T extends IndexDdqNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView makes a missing id fail during binding, rather than leaving a null
        // field for later code to hit.
        target.relativeTabBac = finder.castView(finder.findRequiredView(source, R.id.tl, "field 'relativeTabBac'"), R.id.tl, "field 'relativeTabBac'");
        target.recIndicator = finder.castView(finder.findRequiredView(source, R.id.sq, "field 'recIndicator'"), R.id.sq, "field 'recIndicator'");
        target.viewpager = finder.castView(finder.findRequiredView(source, R.id.a3u, "field 'viewpager'"), R.id.a3u, "field 'viewpager'");
        target.linearLoading = finder.castView(finder.findRequiredView(source, R.id.nt, "field 'linearLoading'"), R.id.nt, "field 'linearLoading'");
        target.imageErrorReminder = finder.castView(finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'"), R.id.eh, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView(finder.findRequiredView(source, R.id.x_, "field 'tvErrorReminder'"), R.id.x_, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.ah, "field 'btnErrorReload'"), R.id.ah, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'"), R.id.ly, "field 'linearErrorReload'");
    }

    @Override
    public void unbind(T target) {
        // IndexDdqNewFragment.lazyLoad checks viewpager for null, so clearing it here makes loads
        // after unbind return early.
        target.relativeTabBac = null;
        target.recIndicator = null;
        target.viewpager = null;
        target.linearLoading = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
