/*
 * Shows a search page, with a keyword input, three tag flow layouts and a list, and hands the
 * search logic to a presenter, which reads these widgets back through the ISearchView getters.
 * ButterKnife fills the widget fields in onCreateView and clears them in onDestroyView. The
 * presenter must exist before initView runs, because initView marks the view prepared and calls
 * lazyLoad. lazyLoad builds the views and loads the data once, as soon as the page is both
 * prepared and visible. performSearch writes a keyword into both keyword widgets and asks the
 * presenter to run the search.
 */
package com.dalvavan.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app451127.R;
import com.dalvavan.shoppingguide.model.db.Goods_Search_Hot_New;
import com.dalvavan.shoppingguide.page.search.presenter.ISearchPresenter;
import com.dalvavan.shoppingguide.page.search.presenter.SearchPresenter;
import com.dalvavan.shoppingguide.ui.fragment.base.BaseFragment;
import com.dalvavan.shoppingguide.ui.widget.CleanableEditText;
import com.dalvavan.shoppingguide.util.keyboard.KeyboardUtil;
import com.xckj.stat.sdk.api.StatAgent;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DtkSearchFragment extends BaseFragment implements
        OnLoadMoreListener, OnItemClickListener, ISearchView {

    /**
     * Passed as the page name to StatAgent.onPageStart in onStart.
     */
    private static String TAG = DtkSearchFragment.class.getSimpleName() ;

    @Bind(R.id.cr)
    CleanableEditText edtSearchKeyword;  // 搜索输入框
    @Bind(R.id.dg)
    TagFlowLayout flowlayoutSearchCategory;  // 分类搜索
    @Bind(R.id.dh)
    TagFlowLayout flowlayoutSearchHistory;
    @Bind(R.id.di)
    TagFlowLayout flowlayoutSearchHot;
    @Bind(R.id.kt)
    RelativeLayout layout_search_word_relative;
    @Bind(R.id.lg)
    LinearLayout linearCategoryList;
    @Bind(R.id.lh)
    LinearLayout linearClearHistory;
    @Bind(R.id.mx)
    LinearLayout linearHistoryList;
    @Bind(R.id.n6)
    LinearLayout linearHotList;
    @Bind(R.id.pk)
    LinearLayout linearRightIconSearch;

    @Bind(R.id.ps)
    LinearLayout linearSearchEditBac;

    @Bind(R.id.pt)
    LinearLayout linearSearchTvBac;
    @Bind(R.id.nq)
    LinearLayout linear_left_back;
    @Bind(R.id.rh)
    ListView list_relative_search_word;
    @Bind(R.id.uh)
    ScrollView searchHistoryScrollview;
    @Bind(R.id.a1g)
    TextView tvSearchCategory;
    @Bind(R.id.a1h)
    TextView tvSearchHistory;
    @Bind(R.id.a1i)
    TextView tvSearchHot;
    @Bind(R.id.a1j)
    TextView tvSearchKeyword;

    /**
     * 多页面fragment第一次加载自动调用
     */
    private boolean presenterStarted = false;
    /**
     * Created in initPresenter and used without a null check by lazyLoad, onResume and performSearch, so
     * it must exist before any of them runs.
     */
    private ISearchPresenter presenter;


    /**
     * The category tag is stored in the fragment's arguments under the key "category_tag", so it
     * survives the framework re-creating the fragment.
     */
    public static DtkSearchFragment newInstance(String catTag) {
        Bundle args = new Bundle();
        args.putString("category_tag", catTag);
        DtkSearchFragment fragment = new DtkSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, the first included.
        presenter.updateSearchState();

    }

    /**
     * 多页面fragment 统计
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        // The stat call is made only when hasBeenVisible is set.
        if (hasBeenVisible) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void lazyLoad() {
        // All three conditions must allow loading. For example, prepared but not yet visible
        // returns here, and a later call made once the page is visible proceeds. After one
        // successful load, presenterStarted blocks every repeat.
        if (!isVisibleToUser || !isPrepared || presenterStarted)
            return;
        presenter.initSearchViews();
        presenter.loadSearchData();
        // The flag is set only after both presenter calls return, so if either throws, a later
        // call tries again.
        presenterStarted = true;
    }


    @Override
    protected void initView() {

        //左上角返回图标
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // The keyboard is hidden only while the input is still bound; the activity
                    // finishes in either case.
                    if (edtSearchKeyword!=null){
                        KeyboardUtil.hideSoftInput(edtSearchKeyword,0);
                    }
                    activity.finish();
            }
        });

        // The flag must be set before the call, or the isPrepared guard in lazyLoad would return
        // at once.
        isPrepared=true;
        lazyLoad();
    }


    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(this);
    }


    public String getSearchKeyword() {
        // Trims surrounding spaces, so "  shoes " gives "shoes"; after unbind, when the field is
        // null, it returns "".
        return edtSearchKeyword != null ? edtSearchKeyword.getText().toString().trim() : "";
    }


    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public Intent getHostIntent() {
        return activity.getIntent();
    }


    @Override
    public void onItemClick(int position) {
    }

    /**
     * 搜索输入框
     *
     * @return
     */
    @Override
    public CleanableEditText getEdtSearchKeyword() {
        return edtSearchKeyword;
    }

    /**
     * 文本入口引导布局
     *
     * @return
     */
    @Override
    public LinearLayout getLinearSearchTvBac() {
        return linearSearchTvBac;
    }

    /**
     * 文本入口框
     *
     * @return
     */
    @Override
    public TextView getTvSearchKeyword() {
        return tvSearchKeyword;
    }

    /**
     * 图片重置和搜索
     *
     * @return
     */
    @Override
    public LinearLayout getLinearRightIconSearch() {
        return linearRightIconSearch;
    }

    /**
     * 热门搜索对应布局
     *
     * @return
     */
    @Override
    public LinearLayout getLinearHotList() {
        return linearHotList;
    }

    /**
     * 创建此Fragment对应的View
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the root view returned by super, and every bound id must exist in that
        // layout.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * 销毁此Fragment对应的View
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, so the view getters return null until the next onCreateView.
        ButterKnife.unbind(this);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    /**
     * 分类搜索对应布局
     *
     * @return
     */
    @Override
    public LinearLayout getLinearCategoryList() {
        return linearCategoryList;
    }

    /**
     * 历史搜索对应布局
     *
     * @return
     */
    @Override
    public LinearLayout getLinearHistoryList() {
        return linearHistoryList;
    }

    /**
     * 热门搜索
     *
     * @return
     */
    @Override
    public TagFlowLayout getFlowlayoutSearchHot() {
        return flowlayoutSearchHot;
    }

    /**
     * 分类搜索
     *
     * @return
     */
    @Override
    public TagFlowLayout getFlowlayoutSearchCategory() {
        return flowlayoutSearchCategory;
    }

    /**
     * 历史搜索
     *
     * @return
     */
    @Override
    public TagFlowLayout getFlowlayoutSearchHistory() {
        return flowlayoutSearchHistory;
    }

    /**
     * 清除历史搜索对应布局
     *
     * @return
     */
    @Override
    public LinearLayout getLinearClearHistory() {
        return linearClearHistory;
    }

    /**
     * 关联搜索弹窗
     *
     * @return
     */
    @Override
    public RelativeLayout getLayoutSearchWordRelative() {
        return layout_search_word_relative;
    }

    @Override
    public ListView getListRelativeSearchWord() {
        return list_relative_search_word;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Reports the page start under the class's simple name.
        StatAgent.onPageStart(TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // attachToRoot is false, so group only supplies layout parameters and the fragment
        // framework attaches the view itself.
        rootView = inflater.inflate(R.layout.bs, group, false);
    }


    /**
     * 手动搜索
     *
     * @param keyword
     */
    public void performSearch(String keyword) {
        // null and "" are skipped without touching any widget. A string of only spaces passes,
        // because the keyword is not trimmed here.
        if (keyword != null && !keyword.equals("") && keyword.length() > 0) {
            Goods_Search_Hot_New keywordData = new Goods_Search_Hot_New();
            keywordData.setAct(1);
            // The raw keyword serves as both the name and the description of the search record.
            keywordData.setName(keyword); //文本名称
            keywordData.setDescribe(keyword); //文本描述
            edtSearchKeyword.setText(keyword);
            tvSearchKeyword.setText(keyword);
            // Places the cursor after the last character, so "shoes" puts it at index 5.
            edtSearchKeyword.setSelection(keyword.length());
            // The presenter gets the record after both keyword widgets already show the keyword.
            presenter.doSearch(keywordData);
        }
    }


    @Override
    public void onLoadMore() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
