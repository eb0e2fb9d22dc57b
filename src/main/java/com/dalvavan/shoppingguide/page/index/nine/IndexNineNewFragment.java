/*
 * Shows a tabbed page made of a navigation list, a tab strip, a view pager, loading and error
 * layouts, pull-to-refresh and a floating back-to-top button. An IndexNinePresenter does the data
 * work and reaches these views through the IndexNineView getters. Setup depends on order:
 * initRootView inflates the root and finds the refresh, coordinator and app bar layouts, and
 * initView then wires the tab layout, the floating-button views and the app bar listener before it
 * marks the fragment prepared. lazyLoad asks the presenter for data only when the fragment is
 * visible, is prepared and its pager has no adapter yet. Several views live in static fields that
 * all instances share.
 */
package com.dalvavan.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app451127.R;
import com.dalvavan.shoppingguide.aapush.bean.IntentDataBean;
import com.dalvavan.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.dalvavan.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.dalvavan.shoppingguide.ui.widget.HackyViewPager;
import com.dalvavan.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dalvavan.shoppingguide.util.PageTracker;
import com.dalvavan.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.api.StatAgent;

public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener,
        OnRefreshListener, IndexNineView {

    /**
     * Both fields are set by onNewIntent from a push intent; jumpPending is set and cleared inside
     * that one call, so it is false again once onNewIntent returns.
     */
    private String jumpUrl = "";
    private boolean jumpPending = false;

    @Bind(R.id.st)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.vf)
    FrameLayout indicatorBase;
    @Bind(R.id.a3u)
    HackyViewPager viewpager;
    @Bind(R.id.nt)
    LinearLayout linearLoading;
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.x_)
    TextView tvErrorReminder;
    @Bind(R.id.ah)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;
    /**
     * Not bound by ButterKnife; it is found inside the layout that initView inflates into
     * indicatorBase, so it is null before initView runs.
     */
    private CustomTabLayout tabLayout;

    /**
     * These views are static. Creating another instance overwrites them, and the static getters
     * return whatever the latest initRootView/initView stored.
     */
    public static SwipeToLoadLayout refreshLayout;

    /**
     * These are static and shared by all instances; onDestroyView clears them only from the
     * instance whose own views they still hold.
     */
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    /**
     * Created in initPresenter; lazyLoad, onNewIntent and onRefresh dereference it without a null
     * check.
     */
    private IndexNinePresenter presenter;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    private static RelativeLayout relativeFloatBtn;
    /**
     * Written by the app bar offset listener in initView and readable from outside. It stays 0
     * until the first offset callback.
     */
    public static int verticalOffset = 0;


    /**
     * 获取返回顶部按钮的数字布局
     */
    public static LinearLayout getLinearFloatBtnNum() {
        // Like the other static getters, it returns null before any initView has run or after
        // onDestroyView has cleared the field.
        return linearFloatBtnNum;
    }

    /**
     * 获取返回顶部按钮
     */
    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }



    /**
     * 获取返回顶部按钮的图标布局
     */
    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // True for every key code except back; the event argument is not consulted.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * The tag is stored under the key "tag" in the bundle passed to setArguments.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {
        presenter = new IndexNinePresenter(this);
    }

    @Override
    protected void lazyLoad() {
        // Both flags are required: visibility can arrive before initView has wired the views, and
        // a prepared fragment may not be on screen yet.
        if (!isVisibleToUser || !isPrepared) {
            return;
        }
        try {
            // A pager that already has an adapter means data was loaded earlier, so showing the
            // page again does not reload it. Any exception from the check or the load is caught
            // and discarded here.
            if (viewpager.getAdapter() == null) {
                presenter.loadData(70002);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Pairs with the StatAgent.onPageEnd call in onInvisible.
        StatAgent.onPageStart(getClass().getSimpleName() + "_九块九");
        PageTracker.trackPage(getContext(), "9块9");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // onPageEnd is reported only when hasBeenVisible is set, which keeps it paired with the
        // onPageStart sent in onVisible.
        if (hasBeenVisible) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        return super.onCreateView(inflater, group, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onNewIntent(Intent intent) {

        LogUtil.debug("IndexNineNewFragment---onNewIntent--push--intent-->" + intent);
        // Both extras must be present; an intent missing either one is only logged and nothing
        // else happens.
        String intentFromType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.debug("IndexNineNewFragment--onNewIntent-push-intent_from_type-->" + intentFromType);
        if (intentFromType != null && intentBean != null) {
            // The url from the push payload goes straight to presenter.jumpToPage.
            jumpUrl = intentBean.getUrl();
            jumpPending = true;
            LogUtil.debug("IndexNineNewFragment--onNewIntent-push-jumpPage-->" + jumpUrl);
            if (jumpPending) {
                presenter.jumpToPage(jumpUrl);
                jumpPending = false;
            }
        }
    }

    @Override
    public RecyclerView getNavigationRecycler() {
        return recyclerNineNewNavigation;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }


    @Override
    protected void initView() {
        // The layout is inflated with attachToRoot false and then added explicitly. The
        // CustomTabLayout is looked up inside it, so R.id.bt must exist in that layout or the
        // setters below fail.
        indicatorBase.addView(LayoutInflater.from(getActivity())
                .inflate(R.layout.gp, indicatorBase, false));
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.bt);
        tabLayout.setTextSizes(14f, 14f);
        tabLayout.setScrollOffset(5);
        // Refresh starts disabled; the offset listener below turns it on once the app bar reports
        // an offset of 0 or more.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnabled(false);
        // These lookups run against rootView, which initRootView must already have set.
        // refreshLayout and appBarLayout also come from there.
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.sz);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.m2);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.m3);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.xg);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.xh);

        // pull-to-refresh is only allowed while the app bar is fully expanded
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Example: a fully expanded app bar reports 0, which enables refresh; scrolled up
                // by 120 px it reports -120, which disables refresh.
                IndexNineNewFragment.verticalOffset = verticalOffset;
                if (IndexNineNewFragment.verticalOffset >= 0) {
                    refreshLayout.setRefreshEnabled(true);
                } else {
                    refreshLayout.setRefreshEnabled(false);
                }
            }
        });
        // isPrepared is set last, after every view is wired. The following lazyLoad then covers the
        // case where the fragment was already visible before its views existed.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // Runs before initView. Everything initView dereferences without a check (rootView,
        // refreshLayout, appBarLayout) is assigned here.
        rootView = inflater.inflate(R.layout.bk, group, false);
        // These are static, so a second instance's initRootView replaces the views that the first
        // instance's getters return.
        refreshLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.vb);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.b7);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.y);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs IndexNineNewFragment$$ViewBinder.unbind, which nulls the eight bound fields.
        ButterKnife.unbind(this);
        // The static views are released too, unless a newer instance has replaced them.
        if (relativeFloatBtn == rootView.findViewById(R.id.sz)) {
            // Example: if instance A's statics were overwritten by instance B, relativeFloatBtn
            // holds B's button. The comparison with A's own R.id.sz view then fails, and B's views
            // stay in place.
            refreshLayout = null;
            linearFloatBtnNum = null;
            linearFloatBtnToTop = null;
            tvFloatBtnNumCurrent = null;
            tvFloatBtnNumTotal = null;
            coordinatorLayout = null;
            appBarLayout = null;
            relativeFloatBtn = null;
        }
    }

    @Override
    public void onRefresh() {
        // Reached only while the offset listener keeps refreshing enabled, which means the app bar
        // is fully expanded.
        presenter.refreshData();
    }

    @Override
    public SwipeToLoadLayout getRefreshLayout() {
        // Returns the static field, so the result may belong to another instance or be null after
        // onDestroyView.
        return refreshLayout;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }
}
