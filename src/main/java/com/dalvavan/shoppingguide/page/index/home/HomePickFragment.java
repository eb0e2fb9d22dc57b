/*
 * Shows the home pick list in a two-column grid, with pull-to-refresh and an error state. It also
 * turns push intents into jumps. newInstance stores a page name, initView reads it, sets up the
 * grid, marks the fragment prepared, calls lazyLoad and then registers for refresh. The presenter
 * sits in a static field, and a push's jump value is passed both through HomePickPresenter's
 * static jumpValue and as an argument. A refresh clears that value, reloads, and asks
 * IndexHomeFragment and the host IndexActivity to refresh. The isShowTop, isTimerStarted and
 * hasLoaded flags are only assigned here and printed in debug logs.
 */
package com.dalvavan.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.dataoke.shoppingguide.app451127.R;
import com.dalvavan.shoppingguide.aapush.bean.IntentDataBean;
import com.dalvavan.shoppingguide.page.index.aindex.IndexActivity;
import com.dalvavan.shoppingguide.page.index.home.presenter.HomePickPresenter;
import com.dalvavan.shoppingguide.ui.fragment.base.BaseFragment;
import com.dalvavan.shoppingguide.util.PageTracker;
import com.dalvavan.shoppingguide.util.log.LogUtil;
import com.dalvavan.shoppingguide.util.recycler.HomeSpaceItemDecoration;
import com.xckj.stat.sdk.api.StatAgent;

public class HomePickFragment extends BaseFragment implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, OnRefreshListener, IndexPageViews {
    /**
     * Only a page name is stored; it is read back in initView, not in initRootView.
     */
    public static HomePickFragment newInstance(String pageName) {
        Bundle bundle = new Bundle();
        bundle.putString("page_name", pageName);
        HomePickFragment fragment = new HomePickFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Set to true in lazyLoad and printed in the lifecycle debug logs.
     */
    private boolean isTimerStarted = false;
    @Bind(R.id.ve)
    RecyclerView recyclerNewsArrival;

    @Bind(R.id.eh)
    ImageView imageErrorReminder;

    @Bind(R.id.x_)
    TextView tvErrorReminder;

    @Bind(R.id.ah)
    Button btnErrorReload;

    @Bind(R.id.ly)
    LinearLayout linearErrorReload;

    @Bind(R.id.vb)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Static, so one presenter is shared across all instances; each initPresenter call replaces it
     * with one built for the newest fragment, and onNewIntent and onRefresh use whichever was
     * assigned last.
     */
    private static HomePickPresenter presenter;
    private GridLayoutManager layoutManager;

    /**
     * True while the page counts as shown: set in lazyLoad and onVisible, and cleared in
     * onInvisible.
     */
    private boolean isShowTop = false;
    private boolean hasLoaded = false;

    private String pageName;


    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isTimerStarted);


    }

    @Override
    protected void onInvisible() {
        LogUtil.debug("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isTimerStarted);

        super.onInvisible();
        // Cleared before the activity check, so the flag resets even when the early return skips
        // the statistics calls.
        isShowTop = false;
        if (hasBeenVisible) {

            // Without a host activity there is no context for StatService, so the page end goes
            // unreported.
            if (activity == null) {
                return;
            }

            StatAgent.onPageEnd();
            StatService.onPageEnd(activity.getApplicationContext(), "首页");
        }
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            // Starts from position 1; for an existing adapter this is replaced below by the layout
            // manager's last visible item.
            presenter.updateVisiblePosition(1);
            isTimerStarted = true;
            hasLoaded = true;
            isShowTop = true;
            // A null adapter marks the first load, done through loadData; later visits only update
            // the position.
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.loadData();
            } else {
                presenter.updateVisiblePosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {
        // Read before lazyLoad so pageName is set before any later visibility callback uses it.
        pageName = getArguments().getString("page_name");
        recyclerNewsArrival.setHasFixedSize(true);

        layoutManager = new GridLayoutManager(getActivity(), 2);

        recyclerNewsArrival.setLayoutManager(layoutManager);

        recyclerNewsArrival.addItemDecoration(new HomeSpaceItemDecoration(getActivity().getApplicationContext(), 5));

        // Must precede lazyLoad, whose guard needs isPrepared.
        isPrepared = true;
        lazyLoad();

        // Registered only after the first load has been started through lazyLoad.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        presenter = new HomePickPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        // The back-to-top button views come from static methods of IndexHomeFragment.
        return IndexHomeFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return IndexHomeFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return IndexHomeFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return IndexHomeFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return IndexHomeFragment.getLinearFloatBtnToTop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.debug("HomePickFragment----->" + intent);
        LogUtil.debug("HomePickFragment---onNewIntent--push--intent-->" + intent);
        // Both the type extra and the serialized bean have to be present; if either is missing the
        // handler returns without jumping.
        String intentFromType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.debug("HomePickFragment--onNewIntent-push-intent_from_type-->" + intentFromType);
        if (intentFromType == null) {
            return;
        }
        if (intentDataBean == null) {
            return;
        }
        int jumpType = intentDataBean.getType();
        String jumpValue = intentDataBean.getUrl();
        LogUtil.debug("HomePickFragment--onNewIntent-push-jumpType-->" + jumpType);
        LogUtil.debug("HomePickFragment--onNewIntent-push-jumpValue-->" + jumpValue);
        // The jump value is stored in the presenter class's static field and also passed directly;
        // onRefresh later sets that field back to "".
        HomePickPresenter.jumpValue = jumpValue;
        presenter.handlePushJump(jumpValue);
    }

    @Override
    public View getDividerView() {
        return IndexHomeFragment.getViewDivider();
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isTimerStarted);
        // Returns before isShowTop is set and before any start is reported, matching the activity
        // check in onInvisible.
        if (activity == null) {
            return;
        }
        isShowTop = true;
        // Start and end are reported under fixed names, "首页" for StatService, the same name
        // onInvisible ends; pageName goes only to PageTracker.
        StatAgent.onPageStart("首页列表_精选");
        StatService.onPageStart(getContext(), "首页");
        PageTracker.trackPage(getContext(), pageName);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; page_name is read later in initView.
        rootView = inflater.inflate(R.layout.bw, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // The order is: the home fragment refreshes, the stored push jump is cleared, this list
        // reloads, then the host activity refreshes.
        IndexHomeFragment.refreshContent();

        //刷新时清空推送跳转值
        HomePickPresenter.jumpValue = "";
        presenter.loadData();

        // The cast throws ClassCastException unless getActivity() returns an IndexActivity.
        IndexActivity indexActivity = (IndexActivity) getActivity();
        indexActivity.onHomeRefresh();
        indexActivity.refreshIndexData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isTimerStarted);

    }
}
