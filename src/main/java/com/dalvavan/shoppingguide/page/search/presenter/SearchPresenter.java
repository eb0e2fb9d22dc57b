/*
 * Runs the search screen. initSearchViews wires the keyword box, the related-words list, the
 * search key and icon, the keyword entry and the clear-history button. Every search path goes
 * through view.performSearch. doSearch saves the word, hides related words, switches to the
 * keyword entry and opens the results screen with the word. The history store is created on first
 * use because it needs the host activity.
 */
package com.dalvavan.shoppingguide.page.search.presenter;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvavan.shoppingguide.model.db.Goods_Search_Hot_New;
import com.dalvavan.shoppingguide.model.db.SearchHistoryStore;
import com.dalvavan.shoppingguide.net.ApiClient;
import com.dalvavan.shoppingguide.page.search.ISearchView;
import com.dalvavan.shoppingguide.page.search.SearchResultActivity;
import com.dataoke.shoppingguide.app451127.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The search screen: hot words, search categories and the history as tags, related words while
 * typing, and a search that is saved to the history and opens its results.
 */
public class SearchPresenter implements ISearchPresenter {
    private final ISearchView view;
    /**
     * Created by store() on first use, so always read it through store().
     */
    private SearchHistoryStore store;

    public SearchPresenter(ISearchView view) {
        this.view = view;
    }

    private SearchHistoryStore store() {
        if (store == null) {
            store = new SearchHistoryStore(view.getHostActivity());
        }
        return store;
    }

    @Override
    public void initSearchViews() {
        view.getEdtSearchKeyword().addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
                // Each edit asks for related words for the trimmed text; an empty box hides the
                // list instead.
                loadRelatedWords(view.getSearchKeyword());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        view.getListRelativeSearchWord().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                view.performSearch((String) parent.getItemAtPosition(position));
            }
        });
        view.getEdtSearchKeyword().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Other editor actions are not consumed, so their default handling runs.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                view.performSearch(view.getSearchKeyword());
                return true;
            }
        });
        view.getLinearRightIconSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.performSearch(view.getSearchKeyword());
            }
        });
        view.getLinearSearchTvBac().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditBox(true);
            }
        });
        view.getLinearClearHistory().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                store().clear();
                // Redraws from the now-empty store, which hides the history group.
                showHistory();
            }
        });
    }

    /**
     * Between the edit box and the text entry that shows the searched keyword.
     */
    private void showEditBox(boolean edit) {
        // Exactly one of the keyword entry and the edit box's parent is visible at a time.
        view.getLinearSearchTvBac().setVisibility(edit ? View.GONE : View.VISIBLE);
        ((View) view.getEdtSearchKeyword().getParent()).setVisibility(edit ? View.VISIBLE : View.GONE);
        if (edit) {
            // Focus moves to the box so typing resumes there.
            view.getEdtSearchKeyword().requestFocus();
        }
    }

    private void loadRelatedWords(final String keyword) {
        // No request is sent for an empty keyword, and the list is hidden right away.
        if (keyword.isEmpty()) {
            view.getLayoutSearchWordRelative().setVisibility(View.GONE);
            return;
        }
        ApiClient.get("search/related", ApiClient.query("keyword", keyword), JsonArray.class, new ApiClient.Callback<JsonArray>() {
            @Override
            public void onSuccess(JsonArray data) {
                // Words for a keyword no longer typed, or already searched, are dropped.
                if (view.getEdtSearchKeyword() == null || !keyword.equals(view.getSearchKeyword())
                        || view.getLinearSearchTvBac().getVisibility() == View.VISIBLE) {
                    return;
                }
                List<String> words = strings(data);
                view.getListRelativeSearchWord().setAdapter(new ArrayAdapter<>(view.getHostActivity(), R.layout.item_grid_menu, words));
                // e.g. three words show three rows, and an empty response hides the panel.
                view.getLayoutSearchWordRelative().setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(Exception error) {
            }
        });
    }

    @Override
    public void loadSearchData() {
        // History is local, so it shows before the hot words arrive.
        showHistory();
        ApiClient.get("search/hot", "", JsonObject.class, new ApiClient.Callback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data) {
                // A null keyword box means the screen's views were released.
                if (view.getEdtSearchKeyword() == null) {
                    return;
                }
                // Expects the arrays "hot_words" and "categories" in the response.
                showTags(view.getLinearHotList(), view.getFlowlayoutSearchHot(), strings(data.getAsJsonArray("hot_words")));
                showTags(view.getLinearCategoryList(), view.getFlowlayoutSearchCategory(), strings(data.getAsJsonArray("categories")));
            }

            @Override
            public void onFailure(Exception error) {
                if (view.getEdtSearchKeyword() == null) {
                    return;
                }
                // On failure both server groups are hidden, and the history stays.
                view.getLinearHotList().setVisibility(View.GONE);
                view.getLinearCategoryList().setVisibility(View.GONE);
            }
        });
    }

    private void showHistory() {
        showTags(view.getLinearHistoryList(), view.getFlowlayoutSearchHistory(), store().names());
    }

    private static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        for (JsonElement element : array) {
            // Each element is read with getAsString, so the array is expected to hold plain
            // values.
            list.add(element.getAsString());
        }
        return list;
    }

    /**
     * Fills a group's tags, a tap searching the tag; a group with no tags is hidden.
     */
    private void showTags(LinearLayout group, TagFlowLayout tags, final List<String> words) {
        // Hidden when there are no tags, e.g. no history yet.
        group.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
        tags.setAdapter(new TagAdapter<String>(words) {
            @Override
            public View getView(TagFlowLayout parent, int position, String word) {
                TextView tag = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag, parent, false);
                tag.setText(word);
                return tag;
            }
        });
        tags.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View tag, int position, TagFlowLayout parent) {
                // words is captured, so a tap searches the list this adapter was built with.
                view.performSearch(words.get(position));
                return true;
            }
        });
    }

    @Override
    public void doSearch(Goods_Search_Hot_New keyword) {
        // Saved before updateSearchState, so the history it redraws includes this word.
        store().save(keyword);
        updateSearchState();
        view.getLayoutSearchWordRelative().setVisibility(View.GONE);
        showEditBox(false);
        view.getHostActivity().startActivity(new Intent(view.getHostActivity(), SearchResultActivity.class)
                .putExtra(SearchResultActivity.KEYWORD, keyword.getName()));
    }

    @Override
    public void updateSearchState() {
        showHistory();
        // When the keyword entry is empty, the edit box is shown instead, so the screen still has
        // an entry to type in.
        if (view.getTvSearchKeyword().getText().length() == 0) {
            showEditBox(true);
        }
    }
}
