/*
 * What the search presenter reads and drives on the search screen: the keyword box and the entry
 * that shows a searched keyword, the hot, category and history tag groups with their containers,
 * the related-words list, and the host activity and intent.
 */
package com.dalvavan.shoppingguide.page.search;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvavan.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public interface ISearchView {
    Activity getHostActivity();

    Intent getHostIntent();

    CleanableEditText getEdtSearchKeyword();

    /**
     * Shown in place of the edit box after a search; a tap brings the box back.
     */
    LinearLayout getLinearSearchTvBac();

    TextView getTvSearchKeyword();

    LinearLayout getLinearRightIconSearch();

    LinearLayout getLinearHotList();

    LinearLayout getLinearCategoryList();

    LinearLayout getLinearHistoryList();

    TagFlowLayout getFlowlayoutSearchHot();

    TagFlowLayout getFlowlayoutSearchCategory();

    TagFlowLayout getFlowlayoutSearchHistory();

    LinearLayout getLinearClearHistory();

    RelativeLayout getLayoutSearchWordRelative();

    ListView getListRelativeSearchWord();

    /**
     * The typed keyword, trimmed.
     */
    String getSearchKeyword();

    /**
     * Searches the keyword unless it is empty.
     */
    void performSearch(String keyword);
}
