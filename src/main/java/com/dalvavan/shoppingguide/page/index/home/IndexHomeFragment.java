/*
 * Runs the home screen: a tab strip over a page pager, plus a grid menu that slides open over a
 * mask to jump between pages. IndexHomePresenter does the loading and reaches the widgets through
 * the IndexHomeViews getters. initPresenter creates it, initRootView fills the static view fields
 * and onCreateView binds the annotated ones. initView uses all three, so it must run after them.
 * deployState records whether the menu is open, and setDeployVisible alone animates it open or
 * shut. onDestroyView releases the bound views, and releases the static ones only while they still
 * belong to this instance.
 */
package com.dalvavan.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app451127.R;
import com.dalvavan.shoppingguide.aapush.bean.IntentDataBean;
import com.dalvavan.shoppingguide.core.helper.StatHelper;
import com.dalvavan.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.dalvavan.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.dalvavan.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.dalvavan.shoppingguide.ui.widget.DragFloatView;
import com.dalvavan.shoppingguide.ui.widget.HackyViewPager;
import com.dalvavan.shoppingguide.ui.widget.MyGridView;
import com.dalvavan.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dalvavan.shoppingguide.util.PageTracker;
import com.dalvavan.shoppingguide.util.tool.DensityUtil;
import com.dalvavan.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.api.StatAgent;

/**
 * Home screen fragment with the tab pager and a grid menu that expands over a mask. Most views sit
 * in static fields so the static helpers below can reach them. Each call to initRootView overwrites
 * those fields, so the last bound instance wins.
 */
public class IndexHomeFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeViews {
    /**
     * Filled by the generated ViewBinder when onCreateView binds, and set back to null by unbind
     * in onDestroyView. The getters below return these fields, so they give null outside that
     * window.
     */
    @Bind(R.id.qj)
    LinearLayout linearTitleSearchBac;
    @Bind(R.id.a1j)
    TextView tvTitleSearchDesc;
    @Bind(R.id.qg)
    LinearLayout linearTitleFoot;
    @Bind(R.id.qs)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.vf)
    FrameLayout tab;
    @Bind(R.id.qb)
    LinearLayout linearTab;
    @Bind(R.id.qc)
    LinearLayout linear_tab_pick;
    @Bind(R.id.a24)
    TextView tv_tab_pick;
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.x_)
    TextView tvErrorReminder;
    @Bind(R.id.ah)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;
    @Bind(R.id.c_)
    DragFloatView dragFloatViewBase;
    @Bind(R.id.m4)
    LinearLayout linearFloatClose;
    @Bind(R.id.ei)
    ImageView imageFloatContent;
    @Bind(R.id.a3e)
    View viewCutLineIndicator;

    /**
     * Public, so code outside this class can read and drive the pager directly, not only through
     * getViewPager.
     */
    public static HackyViewPager viewPager;
    private static RelativeLayout relativeFloatBtn;
    private static View viewDivider;
    private static LinearLayout linearMask;
    private static ImageView imageDeploy;
    private static MyGridView gridMenu;
    private static Animation animArrow;
    private static Animation animGrid;
    private static Animation animFade;
    private static TextView textHint;
    private static View viewMask;
    /**
     * 0 means the grid menu is closed and 1 means it is open. initView starts it at 0 and
     * setDeployVisible switches it. The deploy button reads it to choose which way to toggle.
     */
    private static int deployState;
    private static LinearLayout linearTopBar;
    private static LinearLayout linearFloatBtnToTop;
    /**
     * Static so that refreshContent and the static helpers can use it without an instance. It is
     * set by initPresenter and cleared by onDestroyView, so calls through it work only in between.
     */
    private static IndexHomePresenter indexPresenter;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    private static LinearLayout linearFloatBtnNum;
    private CustomTabLayout tabLayout;
    /**
     * Only reset to false in this class, in onDestroyView().
     */
    public static boolean isLoaded = false;

    public static View getViewDivider() {
        return viewDivider;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }


    /**
     * Asks the current presenter to reload the page content. This needs a live instance whose
     * initPresenter has run, since indexPresenter is null before that and after onDestroyView.
     */
    public static void refreshContent() {
        indexPresenter.loadContent();
    }

    /**
     * Closes the grid menu before moving, so picking a page from the menu both hides the menu and
     * smooth-scrolls the pager to the chosen index.
     */
    private void selectPage(int index) {
        setDeployVisible(false);
        viewPager.setCurrentItem(index, true);
    }

    /**
     * Returns whether the key was used here. Only the back key can return false. With the mask
     * showing, back closes the menu and counts as consumed; with it hidden, false lets the caller
     * handle back. Any other key code returns true and does nothing.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        boolean isConsumed = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (linearMask.isShown()) {
                setDeployVisible(false);
            } else {
                isConsumed = false;
            }
        }
        return isConsumed;
    }

    /**
     * 初始化页面网格
     */
    private void initGridItems() {
        // Runs each time the menu opens from the closed state. The presenter rebuilds the menu,
        // and setOnItemClickListener replaces the previous item listener rather than adding
        // another.
        indexPresenter.initGridMenu();
        gridMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPage(position);
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 点击搜索
     */
    private void onSearchClick() {
        StatAgent.onEvent(activity, "linear_click_index_to_search", "index_to_search");
        setDeployVisible(false);
        indexPresenter.toSearch();
    }

    /**
     * 点击足迹
     */
    private void onFootClick() {
        StatAgent.onEvent(activity, "linear_click_index_to_foot", "index_to_foot");
        setDeployVisible(false);
        Intent intent = new Intent(getContext(), BrowseGoodsActivity.class);
        activity.startActivity(intent);
    }

    public static IndexHomeFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);

        IndexHomeFragment fragment = new IndexHomeFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * 部署按钮动画
     *
     * @param isVisible true 展开 false 合上
     */
    private static void setDeployVisible(boolean isVisible) {
        // Opening resets and replaces the previous arrow animation, shows the mask and hint,
        // slides the grid in and hides the floating button. animArrow must already be non-null
        // here, and the deploy button's click handler ensures that before calling.
        if (isVisible) {
            animArrow.reset();
            animArrow = AnimationUtils.loadAnimation(activity, R.anim.a4);
            imageDeploy.startAnimation(animArrow);
            linearMask.setVisibility(View.VISIBLE);
            animGrid = AnimationUtils.loadAnimation(activity, R.anim.a1);
            gridMenu.startAnimation(animGrid);
            textHint.setVisibility(View.VISIBLE);
            deployState = 1;

            relativeFloatBtn.setVisibility(View.GONE);
        } else {
            // Closing only acts while the mask is on screen. The callers that close as a
            // precaution (search, footprint, page pick, push intents) therefore do nothing, and
            // leave deployState alone, when the menu is already shut.
            if (linearMask.isShown()) {
                animArrow.reset();
                animArrow = AnimationUtils.loadAnimation(activity, R.anim.a6);
                imageDeploy.startAnimation(animArrow);
                animGrid = AnimationUtils.loadAnimation(activity, R.anim.a0);
                gridMenu.startAnimation(animGrid);
                animFade = AnimationUtils.loadAnimation(activity, R.anim.y);
                // The mask stays visible until the grid's closing animation ends, so the grid is
                // seen sliding out. The hint is hidden as soon as that animation starts.
                animGrid.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        textHint.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewMask.setClickable(true);
                        linearMask.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                // deployState drops to 0 at once, not when the animation ends. A tap on the deploy
                // button during the slide-out is therefore treated as a request to open.
                deployState = 0;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Starts page statistics under the class's simple name plus a page label and records the
        // page with PageTracker. The listener, if one is set, is told the page became visible.
        StatAgent.onPageStart(this.getClass().getSimpleName() + "_" + "首页");
        PageTracker.trackPage(getContext(), "首页");
        LogUtil.log("IndexTodayNewsFragment_onVisible--START-->" + "tab_today");
        if (visibilityListener != null) visibilityListener.onVisibilityChanged(true);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) visibilityListener.onVisibilityChanged(false);
        // Page end is reported only when hasBeenVisible is set.
        if (hasBeenVisible) {
            StatAgent.onPageEnd();
            LogUtil.log("IndexTodayNewsFragment_onInvisible--END-->" + "tab_today");
        }
    }

    @Override
    public void initPresenter() {
        // initView and the static helpers all go through indexPresenter, so this must run before
        // them.
        indexPresenter = new IndexHomePresenter(this);
    }

    @Override
    public MyGridView getGridMenu() {
        return gridMenu;
    }

    @Override
    public TextView getTitleSearchDesc() {
        return tvTitleSearchDesc;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields only. The static fields are set separately in initRootView.
        ButterKnife.bind(this, view);
        LogUtil.log("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    private VisibilityListener visibilityListener;

    public interface VisibilityListener {
        void onVisibilityChanged(boolean enable);
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("IndexHomeFragment---onNewIntent--push--intent-->" + intent);
        // Push intents are handled only when both the INTENT_FROM_TYPE string and the serialized
        // intentBean extra are present. Otherwise the intent is only logged.
        String intentFromType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("IndexHomeFragment--onNewIntent-push-intent_from_type-->" + intentFromType);
        if (intentFromType != null && intentDataBean != null) {
            int type = intentDataBean.getType();
            // Type 6 closes the menu and has the presenter open the bean's URL. Type 13 jumps to
            // the first page without animation and forwards the same intent to that page's
            // fragment. Any other type does nothing.
            if (type == 6) {
                String url = intentDataBean.getUrl();
                setDeployVisible(false);
                indexPresenter.openUrl(url);
            } else if (type == 13) {
                viewPager.setCurrentItem(0, false);
                indexPresenter.getTabFragment(0).onNewIntent(intent);
            }
        }
    }

    @Override
    public ImageView getImageFloatContent() {
        return imageFloatContent;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewBase;
    }

    @Override
    public View getCutLineIndicator() {
        return viewCutLineIndicator;
    }

    @Override
    protected void initView() {

        // The tab strip layout is inflated without attaching and then added to the tab frame, so
        // the CustomTabLayout can be found inside it by id.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.gm, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.bt);
        tabLayout.setTextSizes(14f, 14f);

        int offset = -DensityUtil.dip2px(28.0);
        tabLayout.setScrollOffset(offset);
        // These presenter calls come after the tab strip is set up, because getTabLayout returns
        // null until tabLayout is assigned above.
        indexPresenter.initTabs();
        indexPresenter.loadContent();
        indexPresenter.loadTitle();
        indexPresenter.initFloatView();
        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);
        //初始化遮罩层布局
        deployState = 0;
        //初始化遮罩层整个区域
        viewMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDeployVisible(false);
            }
        });
        linearMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDeployVisible(false);
            }
        });
        //初始化部署按钮
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading the arrow animation here makes animArrow non-null before
                // setDeployVisible calls reset on it. On the very first tap the static field would
                // otherwise still be null.
                animArrow = AnimationUtils.loadAnimation(activity, R.anim.a4);
                imageDeploy.setAnimation(animArrow);
                if (deployState == 0) {
                    initGridItems();
                    setDeployVisible(true);
                } else if (deployState == 1) {
                    setDeployVisible(false);
                    viewPager.setFocusable(false);
                }
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pick label beside the tabs takes one color when the first page is selected
                // and another for any other page, so it follows swipes as well as taps.
                if (position == 0) {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.bl));
                } else {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.aj));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        linear_tab_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the tab strip back to its start before selecting page 0, which also
                // closes the menu through selectPage.
                tabLayout.scrollTo(0, 0);
                selectPage(0);
            }
        });
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bj, container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.a3u);
        linearMask = (LinearLayout) rootView.findViewById(R.id.kx);
        imageDeploy = (ImageView) rootView.findViewById(R.id.ge);
        gridMenu = (MyGridView) rootView.findViewById(R.id.dy);
        textHint = (TextView) rootView.findViewById(R.id.a2a);
        viewMask = rootView.findViewById(R.id.a3m);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.xg);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.xh);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.m2);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.m3);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.sz);
        linearTopBar = (LinearLayout) rootView.findViewById(R.id.qk);
        viewDivider = rootView.findViewById(R.id.a3d);
    }

    @Override
    public Fragment getHostFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onDestroyView() {
        // Unbinds the @Bind fields, resets the page id to "-1" and clears isLoaded. The static
        // views and presenter are released too, unless a newer instance has replaced them.
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Identity check: relativeFloatBtn is compared with this root's view of the same id. If
        // another instance ran initRootView later, the static field points at that instance's view
        // and the check fails, so its statics and presenter are kept. Only the instance that last
        // filled the statics clears them.
        if (relativeFloatBtn == rootView.findViewById(R.id.sz)) {
            viewPager = null;
            relativeFloatBtn = null;
            viewDivider = null;
            linearMask = null;
            imageDeploy = null;
            gridMenu = null;
            textHint = null;
            viewMask = null;
            linearTopBar = null;
            linearFloatBtnToTop = null;
            indexPresenter = null;
            tvFloatBtnNumCurrent = null;
            tvFloatBtnNumTotal = null;
            linearFloatBtnNum = null;
        }
        StatHelper.setPageId("-1");
        isLoaded = false;
        LogUtil.log("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearFloatClose() {
        return linearFloatClose;
    }

    /**
     * 点击监听
     */
    @Override
    public void onClick(View v) {
        // Only the title search and footprint views are registered with this listener in initView.
        // Any other id falls through the switch and is ignored.
        switch (v.getId()) {
            case R.id.qg://足迹
                onFootClick();
                break;
            case R.id.qj: //搜索
                onSearchClick();
                break;
        }
    }

}
