/*
 * Connects DtkSearchFragment's view fields to the widgets of an inflated layout and later clears
 * them. bind looks up each of nineteen view ids in the source view, casts the found view to the
 * field's declared type and stores it on the target. unbind sets the same nineteen fields back to
 * null. ButterKnife.bind in the fragment's onCreateView reaches bind, and ButterKnife.unbind in
 * onDestroyView reaches unbind, so the fields hold views only between those two calls.
 */
package com.dalvavan.shoppingguide.page.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app451127.R;
import com.dalvavan.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The fields are assigned directly from this class, so they must stay visible to the package and
 * keep these exact names; the type parameter lets a subclass of DtkSearchFragment use the same
 * binder.
 */
public class DtkSearchFragment$$ViewBinder<T extends DtkSearchFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view handed to ButterKnife.bind. The lookups run in the order written and
   * stop at the first failure, so fields bound before the failing one stay set while the later
   * ones remain null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // in that error. A layout that drops a widget therefore fails here at bind time rather than as
    // a later null dereference.
    view = finder.findRequiredView(source, R.id.nq, "field 'linear_left_back'");
    // castView casts to the declared field type, a LinearLayout here; a widget of another class
    // under the same id makes it throw with the same field name.
    target.linear_left_back = finder.castView(view, R.id.nq, "field 'linear_left_back'");
    view = finder.findRequiredView(source, R.id.ps, "field 'linearSearchEditBac'");
    target.linearSearchEditBac = finder.castView(view, R.id.ps, "field 'linearSearchEditBac'");
    view = finder.findRequiredView(source, R.id.cr, "field 'edtSearchKeyword'");
    // The target field is the custom CleanableEditText, so the layout must use that widget class
    // under this id, not a plain EditText.
    target.edtSearchKeyword = finder.castView(view, R.id.cr, "field 'edtSearchKeyword'");
    view = finder.findRequiredView(source, R.id.pt, "field 'linearSearchTvBac'");
    target.linearSearchTvBac = finder.castView(view, R.id.pt, "field 'linearSearchTvBac'");
    view = finder.findRequiredView(source, R.id.a1j, "field 'tvSearchKeyword'");
    target.tvSearchKeyword = finder.castView(view, R.id.a1j, "field 'tvSearchKeyword'");
    view = finder.findRequiredView(source, R.id.pk, "field 'linearRightIconSearch'");
    target.linearRightIconSearch = finder.castView(view, R.id.pk, "field 'linearRightIconSearch'");
    view = finder.findRequiredView(source, R.id.kt, "field 'layout_search_word_relative'");
    target.layout_search_word_relative = finder.castView(view, R.id.kt, "field 'layout_search_word_relative'");
    view = finder.findRequiredView(source, R.id.rh, "field 'list_relative_search_word'");
    target.list_relative_search_word = finder.castView(view, R.id.rh, "field 'list_relative_search_word'");
    view = finder.findRequiredView(source, R.id.uh, "field 'searchHistoryScrollview'");
    target.searchHistoryScrollview = finder.castView(view, R.id.uh, "field 'searchHistoryScrollview'");
    view = finder.findRequiredView(source, R.id.n6, "field 'linearHotList'");
    target.linearHotList = finder.castView(view, R.id.n6, "field 'linearHotList'");
    view = finder.findRequiredView(source, R.id.a1i, "field 'tvSearchHot'");
    target.tvSearchHot = finder.castView(view, R.id.a1i, "field 'tvSearchHot'");
    view = finder.findRequiredView(source, R.id.di, "field 'flowlayoutSearchHot'");
    // This and the two other flow layouts bound below are TagFlowLayout instances from the
    // third-party flow layout library.
    target.flowlayoutSearchHot = finder.castView(view, R.id.di, "field 'flowlayoutSearchHot'");
    view = finder.findRequiredView(source, R.id.lg, "field 'linearCategoryList'");
    target.linearCategoryList = finder.castView(view, R.id.lg, "field 'linearCategoryList'");
    view = finder.findRequiredView(source, R.id.a1g, "field 'tvSearchCategory'");
    target.tvSearchCategory = finder.castView(view, R.id.a1g, "field 'tvSearchCategory'");
    view = finder.findRequiredView(source, R.id.dg, "field 'flowlayoutSearchCategory'");
    target.flowlayoutSearchCategory = finder.castView(view, R.id.dg, "field 'flowlayoutSearchCategory'");
    view = finder.findRequiredView(source, R.id.mx, "field 'linearHistoryList'");
    target.linearHistoryList = finder.castView(view, R.id.mx, "field 'linearHistoryList'");
    view = finder.findRequiredView(source, R.id.a1h, "field 'tvSearchHistory'");
    target.tvSearchHistory = finder.castView(view, R.id.a1h, "field 'tvSearchHistory'");
    view = finder.findRequiredView(source, R.id.dh, "field 'flowlayoutSearchHistory'");
    target.flowlayoutSearchHistory = finder.castView(view, R.id.dh, "field 'flowlayoutSearchHistory'");
    view = finder.findRequiredView(source, R.id.lh, "field 'linearClearHistory'");
    target.linearClearHistory = finder.castView(view, R.id.lh, "field 'linearClearHistory'");
  }

  /**
   * Releases every view reference so the fragment stops pointing at the destroyed hierarchy.
   * Afterwards the fragment's getters return null, and getSearchKeyword falls back to an empty
   * string.
   */
  @Override
  public void unbind(T target) {
    target.linear_left_back = null;
    target.linearSearchEditBac = null;
    target.edtSearchKeyword = null;
    target.linearSearchTvBac = null;
    target.tvSearchKeyword = null;
    target.linearRightIconSearch = null;
    target.layout_search_word_relative = null;
    target.list_relative_search_word = null;
    target.searchHistoryScrollview = null;
    target.linearHotList = null;
    target.tvSearchHot = null;
    target.flowlayoutSearchHot = null;
    target.linearCategoryList = null;
    target.tvSearchCategory = null;
    target.flowlayoutSearchCategory = null;
    target.linearHistoryList = null;
    target.tvSearchHistory = null;
    target.flowlayoutSearchHistory = null;
    target.linearClearHistory = null;
  }
}
