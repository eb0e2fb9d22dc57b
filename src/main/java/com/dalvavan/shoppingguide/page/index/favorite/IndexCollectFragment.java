/*
 * Shows a collection page whose title is set to 我的收藏, acting as the CollectView for a
 * CollectPresenterImpl that initPresenter builds with this fragment. The layout is inflated in
 * initRootView and its views are bound in onCreateView; the presenter reaches them only through
 * the getters, which return the bound fields. initView marks the fragment prepared, registers
 * pull-to-refresh, and calls presenter.init and the first loadData(70002). After that, each switch
 * to visible and each pull-to-refresh calls loadData(70001). On becoming visible the fragment also
 * sends a user who is not logged in to UserLoginActivity, at most once per instance, and records a
 * page view.
 */
package com.dalvavan.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app451127.R;
import com.dalvavan.shoppingguide.page.favorite.CollectView;
import com.dalvavan.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.dalvavan.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.dalvavan.shoppingguide.page.personal.login.UserLoginActivity;
import com.dalvavan.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.dalvavan.shoppingguide.util.PageTracker;
import com.dalvavan.shoppingguide.util.log.LogUtil;
import com.dalvavan.shoppingguide.util.common.LoginUtils;

import lib.adapter.CollectAdapter;

public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, CollectView {

    /*标题*/
    @Bind(R.id.xw)
    TextView tvGoodsListTitle;
    /*标题结束*/

    /*头部操作*/

    @Bind(R.id.nq)
    LinearLayout linearRightBack;
    @Bind(R.id.lj)
    LinearLayout linear_collect_manage;/*收藏管理布局*/
    @Bind(R.id.wp)
    TextView tv_collect_manage;/*收藏管理文字说明*/
    @Bind(R.id.n_)
    LinearLayout linear_invalid_base;/*失效宝贝总布局*/
    @Bind(R.id.na)
    LinearLayout linear_invalid_cbx;/*失效宝贝选择布局*/
    @Bind(R.id.ax)
    CheckBox checkbox_collect_invalid;/*失效宝贝全选*/
    @Bind(R.id.wo)
    TextView tv_collect_invalid_remind;/*失效宝贝提醒*/
    @Bind(R.id.wl)
    TextView tv_collect_invalid_bracket1;/*失效宝贝数量左括号*/
    @Bind(R.id.wn)
    TextView tv_collect_invalid_num;/*失效宝贝数字*/
    @Bind(R.id.wm)
    TextView tv_collect_invalid_bracket2;/*失效宝贝数量右括号*/
    @Bind(R.id.l9)
    LinearLayout linear_all_base;/*全部宝贝总布局*/
    @Bind(R.id.l_)
    LinearLayout linear_all_cbx;/*全部宝贝选择布局*/
    @Bind(R.id.aw)
    CheckBox checkbox_collect_all;/*全部宝贝全选*/
    @Bind(R.id.wk)
    TextView tv_collect_all_remind;/*全部宝贝宝贝提醒*/
    @Bind(R.id.wh)
    TextView tv_collect_all_bracket1;/*全部宝贝数量左括号*/
    @Bind(R.id.wj)
    TextView tv_collect_all_num;/*全部宝贝数字*/
    @Bind(R.id.wi)
    TextView tv_collect_all_bracket2;/*全部宝贝数量右括号*/
    @Bind(R.id.li)
    LinearLayout linear_collect_delete;/*底部删除按钮*/
    /*头部操作结束*/
    /*刷新布局*/
    @Bind(R.id.ve)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.vb)
    SwipeToLoadLayout mSwipeToLoadLayout;
    /*刷新布局结束*/
    /*返回顶部按钮*/
    @Bind(R.id.sz)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.m2)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.xg)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.xh)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.m3)
    LinearLayout linearFloatBtnToTop;
    /*返回顶部按钮布局*/
    /*页面异常*/
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.x_)
    TextView tvErrorReminder;
    @Bind(R.id.ah)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;
    /*等待动画*/
    @Bind(R.id.nt)
    LinearLayout linearLoading;
    @Bind(R.id.br)
    TextView tvLoadingMessage;
    /*未登录*/
    @Bind(R.id.o1)
    LinearLayout linear_not_login;
    @Bind(R.id.am)
    TextView btn_to_login;/*登陆按钮*/
    protected CollectAdapter adapter;
    private String title = "Title";
    /**
     * Set to true after the first check in either branch, so later visibility changes never reopen
     * the login screen for this instance, even if the user came back without logging in.
     */
    private boolean loginChecked = false;//本fragment是否检查过登录
    /**
     * Uses getContext and getActivity, so it may only run while the fragment is attached;
     * onVisible is its caller here and runs it only once isPrepared is true.
     */
    private void checkLogin() {
        if (!loginChecked) {
            if (!LoginUtils.isLoggedIn(getContext())) {
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginChecked = true;
            }else{
                loginChecked = true;
            }

        }

    }

    private CollectPresenter presenter;
    /**
     * Passes text in the arguments Bundle under the key "tag" rather than through a constructor,
     * so the value survives when the system recreates the fragment with its no-argument
     * constructor.
     */
    public static IndexCollectFragment newInstance(String text) {
        Bundle args = new Bundle();
        args.putString("tag", text);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓
    //************************实现MVP中的View相关方法*************************

    @Override
    public CheckBox getCheckboxCollectAll() {
        // Every getter below returns the bound field as is: null before onCreateView binds the
        // views and again after onDestroyView unbinds them, with no check in between.
        return checkbox_collect_all;
    }

    @Override
    public TextView getTvCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public LinearLayout getLinearCollectDelete() {
        return linear_collect_delete;
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public void onResume() {
        // Only logs; data loading is tied to onVisible rather than to the resume lifecycle.
        super.onResume();
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getLinearCollectManage() {
        return linear_collect_manage;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public TextView getTvCollectManage() {
        return tv_collect_manage;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getLinearInvalidBase() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public LinearLayout getLinearInvalidCbx() {
        return linear_invalid_cbx;
    }

    @Override
    public TextView getTvLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public TextView getTvCollectInvalidNum() {
        return tv_collect_invalid_num;
    }

    @Override
    public LinearLayout getLinearNotLogin() {
        return linear_not_login;
    }

    @Override
    public LinearLayout getLinearAllBase() {
        return linear_all_base;
    }

    @Override
    public TextView getTvCollectAllBracket1() {
        return tv_collect_all_bracket1;
    }

    /**
     * This must run before initView, onVisible and onRefresh, because all three call presenter
     * without a null check.
     */
    @Override
    public void initPresenter() {
        presenter=new CollectPresenterImpl(this);
    }

    @Override
    public TextView getTvCollectAllNum() {
        return tv_collect_all_num;
    }



    //************************实现MVP中的View相关方法结束*************************
    //↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            try {
                isVisibleToUser = true;
            } catch (Exception error) {
                LogUtil.log("IndexFragments-error-->" + error.toString());
            }
        }
    }
    @Override
    public TextView getTvCollectAllBracket2() {
        return tv_collect_all_bracket2;
    }

    @Override
    protected void onVisible() {
        // The base onVisible runs first; the isPrepared test then keeps visibility changes that
        // happen before initView from touching the presenter or unbound views.
        super.onVisible();
        if (isPrepared) {
            // After initialisation, every switch to visible triggers a reload. It uses the same
            // code as pull-to-refresh, while the first load in initView passes 70002.
            presenter.loadData(70001);
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            // The load request is sent before the login check, so it goes out even when the login
            // screen is opened right after.
            checkLogin();
            // The title is "我的收藏" only once initView has run; before that it still holds the
            // "Title" default.
            PageTracker.trackPage(getContext(), title);
        }
    }

    @Override
    protected void onInvisible() {
        // Nothing is stopped or saved on becoming hidden; only a log line is written once
        // prepared.
        super.onInvisible();
        if (isPrepared) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }
    }
    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout params here and the view is
        // attached by the fragment machinery, not by this call.
        rootView = inflater.inflate(R.layout.bf, container, false);
        // A new adapter is made on every inflation, so an adapter from an earlier view is not
        // carried over when the view is recreated.
        adapter=new CollectAdapter();
    }

    @Override
    protected void initView() {
        // This is set before the lazyLoad call at the end of this method, so its isVisibleToUser &&
        // isPrepared guard can pass.
        isPrepared = true;
        // Registering here makes onRefresh reachable only after initView; until then a pull
        // gesture calls no presenter code.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Assigning the field, not only the text view, is what the page tracking in onVisible
        // reads later.
        title = "我的收藏";
        tvGoodsListTitle.setText(title);
        presenter.init();
        presenter.loadData(70002);
        lazyLoad();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The base class returns the view this fragment will show; binding it here means all 34
        // ids must exist in that view, or ButterKnife throws before the view is returned.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onDestroyView() {
        // Unbinding follows the base teardown and nulls all bound fields, so the getters return
        // null from here until the next onCreateView.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh takes the same 70001 path as a visibility reload, without the login
        // check or page tracking.
        presenter.loadData(70001);
    }
    @Override
    public Activity getHostActivity() {
        // getActivity returns null while the fragment is detached, so callers of this view method
        // must allow for that.
        return getActivity();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public CheckBox getCheckboxCollectInvalid() {
        return checkbox_collect_invalid;
    }
    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public TextView getTvCollectInvalidRemind() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getTvCollectInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getTvCollectInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getLinearAllCbx() {
        // Like the other getters, this exposes the view without copying or checking it, so
        // anything done to the returned object acts on the view on screen.
        return linear_all_cbx;
    }
}
