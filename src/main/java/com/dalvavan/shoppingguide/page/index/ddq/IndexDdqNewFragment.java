/*
 * Shows a paged tab screen with loading and error-reload layouts, and exposes its views to a
 * DdqPresenterImpl through the DdqView getters. ButterKnife fills the instance view fields, while
 * initRootView inflates the layout and stores the float-button, coordinator and app bar views in
 * static fields that other classes read through static getters. initView records the app bar
 * offset in a static field, marks the fragment prepared and calls lazyLoad. lazyLoad asks the
 * presenter to load only while the page is visible and its pager has no adapter. Visibility
 * changes start and end page statistics, and onDestroyView releases the bound and static views.
 */
package com.dalvavan.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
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

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app451127.R;
import com.dalvavan.shoppingguide.page.index.ddq.presenter.DdqPresenter;
import com.dalvavan.shoppingguide.page.index.ddq.presenter.DdqPresenterImpl;
import com.dalvavan.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.dalvavan.shoppingguide.ui.widget.HackyViewPager;
import com.dalvavan.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.dalvavan.shoppingguide.util.PageTracker;
import com.dalvavan.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.api.StatAgent;

public class IndexDdqNewFragment extends BaseChildFragment implements DdqView {

    /**
     * These fields are package-private so that the generated ViewBinder in the same package can
     * assign them; each id must match the one used there.
     */
    @Bind(R.id.tl)
    RelativeLayout relativeTabBac;
    @Bind(R.id.sq)
    RecyclerIndicatorView recIndicator;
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
     * Created in initPresenter and used by lazyLoad to start the data load.
     */
    private DdqPresenter presenter;

    /**
     * These are static so other classes can reach the views through the static getters; each
     * initRootView call replaces them with the newest views.
     */
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum;

    /**
     * Holds the last vertical offset reported by the listener added in initView; it is 0 until the
     * first report.
     */
    public static int appBarOffset = 0;

    /**
     * Returns false only for KEYCODE_BACK; every other key code gives true.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return true;
        }
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    private static LinearLayout linearFloatBtnToTop;

    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    /**
     * These are public and also have getters; both paths see the same views, which initRootView
     * sets and onDestroyView clears.
     */
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }


    /**
     * The tag is stored under the key "tag"; setArguments must run before the fragment is
     * attached, which holds here because the instance is new.
     */
    public static IndexDdqNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void initPresenter() {
        presenter = new DdqPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        // Loads only when both flags hold; initView sets isPrepared just before calling here.
        if (isVisibleToUser && isPrepared) {
            try {
                // ButterKnife.unbind in onDestroyView sets viewpager to null, so this guard stops a load after
                // the views are released.
                if (viewpager == null) return;
                // Once an adapter is set, later visibility changes skip the load, so data is
                // fetched at most once per view while the adapter stays in place.
                if (viewpager.getAdapter() == null) {
                    // If initPresenter has not run, presenter is null and the NullPointerException
                    // is caught and logged below.
                    presenter.loadData();
                }
            } catch (Exception e) {
                // Failures are only logged, so the screen stays in whatever state it had before
                // the load attempt.
                LogUtil.log("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The same page label is used here and in onInvisible so that the start and end stats
        // calls match.
        StatService.onPageStart(getActivity(), "咚咚抢");
        StatAgent.onPageStart(getClass().getSimpleName() + "_" + "咚咚抢");
        PageTracker.trackPage(getContext(), "咚咚抢");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (hasBeenVisible){
            StatService.onPageEnd(getActivity(), "咚咚抢");
            // Unlike its start call, which gets the class name joined to the label, this end call
            // passes no label.
            StatAgent.onPageEnd();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {
        // appBarLayout is set in initRootView; if that has not run, this throws NullPointerException.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The parameter shadows the static appBarLayout field; only the offset is stored.
                appBarOffset = verticalOffset;
            }
        });
        // Set before lazyLoad so a page that is already visible loads at once.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the view is returned to the fragment machinery, which adds
        // it to the container itself.
        rootView = inflater.inflate(R.layout.bg, container, false);
        // The casts are unchecked: an id absent from the layout leaves the field null, and a view
        // of another type throws ClassCastException.
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.sz);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.m2);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.m3);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.xg);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.xh);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.b7);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.y);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The static views are released too, unless a newer instance has replaced them.
        if (relativeFloatBtn == rootView.findViewById(R.id.sz)) {
            // Example: if instance A and then instance B inflate, the statics hold B's views, so
            // when A is destroyed this branch is skipped and B keeps its views.
            relativeFloatBtn = null;
            linearFloatBtnNum = null;
            linearFloatBtnToTop = null;
            tvFloatBtnNumCurrent = null;
            tvFloatBtnNumTotal = null;
            coordinatorLayout = null;
            appBarLayout = null;
        }
    }

    @Override
    public RelativeLayout getTabBackground() {
        return relativeTabBac;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public Activity getHostActivity() {
        // activity is a field of the base class; this method only exposes it to the presenter.
        return activity;
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        // The child manager is returned, so fragments shown in the pager are nested inside this
        // fragment and share its lifecycle.
        return getChildFragmentManager();
    }

    @Override
    public RecyclerIndicatorView getRecyclerIndicator() {
        return recIndicator;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        // The presenter receives the loading and error layouts through these getters to switch
        // between the loading, error and content states.
        return linearLoading;
    }
}
