/*
 * Shows one category's goods in a two-column grid, with pull-to-refresh, a sort bar, an error
 * state with a reload button, and a loading view. newInstance stores the category id and name as
 * string arguments. initRootView inflates the layout and copies those arguments into fields,
 * onCreateView binds the views, and initView sets up the grid, marks the fragment prepared and
 * calls lazyLoad. A presenter created in initPresenter does the loading and gets every view and
 * value it needs back through the IndexListViews getters. onVisible and onInvisible report page
 * start and end to two statistics services, using the category name as the page name.
 */
package com.dalvavan.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app451127.R;
import com.dalvavan.shoppingguide.page.index.home.presenter.HomeCategoryPresenter;
import com.dalvavan.shoppingguide.page.index.home.presenter.IHomeCategoryPresenter;
import com.dalvavan.shoppingguide.ui.fragment.base.BaseFragment;
import com.dalvavan.shoppingguide.ui.widget.GoodsListOrderByView;
import com.dalvavan.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.dalvavan.shoppingguide.util.PageTracker;
import com.dalvavan.shoppingguide.util.log.LogUtil;
import com.dalvavan.shoppingguide.util.recycler.SpaceItemDecoration;
import com.xckj.stat.sdk.api.StatAgent;

/**
 * 首页分类商品列表
 */
public class HomeCategoryFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, IndexListViews {

    /**
     * Both values are kept as strings: categoryId + "" turns 12 into "12", and a null categoryName
     * becomes the text "null", not null.
     */
    public static HomeCategoryFragment newInstance(String categoryName, int categoryId) {
        Bundle bundle = new Bundle();
        bundle.putString("category_id", categoryId + "");
        bundle.putString("category_name", categoryName + "");
        HomeCategoryFragment fragment = new HomeCategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Required by OnItemClickListener; a click does nothing here.
     */
    @Override
    public void onItemClick(int position) {

    }

    /**
     * These ids must exist in the layout inflated in initRootView, because the ViewBinder treats
     * every one of them as required.
     */
    @Bind(R.id.ve)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.vb)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.rx)
    GoodsListOrderByView orderView;

    @Bind(R.id.eh)

    ImageView imageErrorReminder;//错误状态图标

    @Bind(R.id.x_)

    TextView tvErrorReminder;//错误状态提示

    @Bind(R.id.ah)

    Button btnErrorReload;//重新加載按鈕


    @Bind(R.id.ly)

    LinearLayout linearErrorReload;


    @Bind(R.id.nt)

    LinearLayout linearLoading;


    /**
     * Created in initView and handed to the presenter through getGridLayoutManager; lazyLoad's
     * else branch reads the last visible item from it.
     */
    private GridLayoutManager layoutManager;

    /**
     * Set in initPresenter; lazyLoad and onRefresh dereference it with no null check, so
     * initPresenter has to run before either of them.
     */
    private IHomeCategoryPresenter presenter;
    /**
     * The back-to-top button views and the divider handed to the presenter all come
     * from this instance, not from this fragment's own layout.
     */
    IndexHomeFragment indexHomeFragment = new IndexHomeFragment();

    /**
     * 分类ID
     */
    private String categoryId = "";
    /**
     * 分类名字
     */
    private String categoryName = "";

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Ends the page only if it was shown before, so the end is not reported for a page that
        // never started.
        if (hasBeenVisible) {
            StatAgent.onPageEnd();
            StatService.onPageEnd(activity.getApplicationContext(), categoryName);
        }
    }

    @Override
    protected void lazyLoad() {
        // Does nothing unless the fragment is visible and initView has set isPrepared.
        if (isVisibleToUser && isPrepared) {
            // Resets the presenter's position to 1; for a list that is already filled, the else
            // branch below immediately replaces this with the real last visible item.
            presenter.updateVisiblePosition(1);

            // A null adapter marks the first visit, when the presenter builds the list and views
            // and loads with 70002; later visits only update the position, and nothing is fetched
            // again.
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.initList();
                presenter.initViews();
                presenter.loadGoods(70002);
            } else {
                presenter.updateVisiblePosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {

        recyclerGoodsList.setHasFixedSize(true);

        // Two columns; the presenter works with this same manager rather than creating its own.
        layoutManager = new GridLayoutManager(getActivity(), 2);

        recyclerGoodsList.setLayoutManager(layoutManager);

        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10005, 5));

        mSwipeToLoadLayout.setOnRefreshListener(this);

        // isPrepared must be set before lazyLoad runs, or its guard skips the first load.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new HomeCategoryPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getPageKey() {
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return indexHomeFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return indexHomeFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return indexHomeFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return indexHomeFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return indexHomeFragment.getLinearFloatBtnToTop();
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return orderView;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public View getDividerView() {
        return indexHomeFragment.getViewDivider();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Bound views are null until this runs and again after onDestroyView() unbinds them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The same categoryName is used by onInvisible to end the StatService page, so the start
        // and end are reported under matching names.
        StatAgent.onPageStart("首页列表_" + categoryName);
        StatService.onPageStart(getContext(), categoryName);
        PageTracker.trackPage(getContext(), categoryName);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments must have been set by newInstance, otherwise getArguments() returns null and
        // the reads below throw.
        rootView = inflater.inflate(R.layout.bv, container, false);

        String tempCategoryId = getArguments().getString("category_id");
        // An empty or missing argument leaves the field at its "" default instead of storing null.
        if (!TextUtils.isEmpty(tempCategoryId)) {
            categoryId = tempCategoryId;
        }

        String tempCategoryName = getArguments().getString("category_name");
        if (!TextUtils.isEmpty(tempCategoryName)) {
            categoryName = tempCategoryName;
        }
        LogUtil.debug("IndexTodayCategoryFragment_initRootView--categoryID-->" + categoryId);
        LogUtil.debug("IndexTodayCategoryFragment_initRootView--categoryName-->" + categoryName);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown; the bound fields stay null until the next onCreateView
        // binds them again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh loads with 70001, whereas the first load in lazyLoad passes 70002.
        presenter.loadGoods(70001);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
