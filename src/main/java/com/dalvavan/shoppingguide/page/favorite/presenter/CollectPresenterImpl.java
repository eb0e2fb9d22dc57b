/*
 * Drives the favourites screen. init wires the list and every click, loadData fetches the user's
 * list with their token, and delete posts the selected ids. Both requests share one callback,
 * which replaces the adapter's goods with the returned page and refreshes both counts. init must
 * run before loadData, because the list's layout manager and adapter are set there.
 */
package com.dalvavan.shoppingguide.page.favorite.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.dalvavan.shoppingguide.model.GoodsPage;
import com.dalvavan.shoppingguide.net.ApiClient;
import com.dalvavan.shoppingguide.page.favorite.CollectView;
import com.dalvavan.shoppingguide.page.personal.login.UserLoginActivity;
import com.dalvavan.shoppingguide.util.common.LoginUtils;
import com.dataoke.shoppingguide.app451127.R;

import lib.adapter.CollectAdapter;

/**
 * 收藏: the signed-in user's favourites with the counts of all and of those no longer valid, a
 * manage mode to select and delete them, the not-signed-in view otherwise.
 */
public class CollectPresenterImpl implements CollectPresenter {
    private final CollectView view;
    private final CollectAdapter adapter = new CollectAdapter();
    /**
     * True while items can be selected for deletion. It survives reloads because onSuccess applies
     * it again.
     */
    private boolean manageMode;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getRecyclerGoodsList().setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        view.getRecyclerGoodsList().setAdapter(adapter);
        setManageMode(false);
        view.getLinearCollectManage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setManageMode(!manageMode);
            }
        });
        view.getCheckboxCollectAll().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two boxes exclude each other: checking one unchecks the other. The adapter
                // then selects or clears according to this box, passing false for all items and
                // true for the invalid ones.
                view.getCheckboxCollectInvalid().setChecked(false);
                adapter.select(view.getCheckboxCollectAll().isChecked(), false);
            }
        });
        view.getCheckboxCollectInvalid().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getCheckboxCollectAll().setChecked(false);
                adapter.select(view.getCheckboxCollectInvalid().isChecked(), true);
            }
        });
        view.getLinearCollectDelete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(70002);
            }
        });
        view.getLinearNotLogin().findViewById(R.id.am).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getHostActivity().startActivity(new Intent(view.getHostActivity(), UserLoginActivity.class));
            }
        });
    }

    private void setManageMode(boolean manage) {
        manageMode = manage;
        // Leaving manage mode hides the select boxes and the delete bar. Both boxes are unchecked
        // either way, so no earlier choice carries over.
        view.getTvCollectManage().setText(manage ? "完成" : "管理");
        view.getLinearAllCbx().setVisibility(manage ? View.VISIBLE : View.GONE);
        view.getLinearInvalidCbx().setVisibility(manage ? View.VISIBLE : View.GONE);
        view.getLinearCollectDelete().setVisibility(manage ? View.VISIBLE : View.GONE);
        view.getCheckboxCollectAll().setChecked(false);
        view.getCheckboxCollectInvalid().setChecked(false);
        adapter.setManageMode(manage);
    }

    @Override
    public void loadData(int type) {
        // When the user is signed out, no request is sent. loaded clears the loading and refresh
        // state first, and then the sign-in view is shown.
        if (!LoginUtils.isLoggedIn(view.getHostActivity())) {
            loaded();
            view.getLinearNotLogin().setVisibility(View.VISIBLE);
            return;
        }
        // A refresh (70001) shows no loading view; loaded stops the swipe layout's refreshing
        // instead.
        if (type == 70002) {
            view.getTvLoadingMessage().setText("正在加载收藏…");
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        ApiClient.get("collect/list", ApiClient.query("token", LoginUtils.getToken(view.getHostActivity())),
                GoodsPage.class, callback());
    }

    private void delete() {
        // With nothing selected, no request is made. Otherwise the ids are joined with commas
        // before encoding, so ids 3 and 7 are sent as ids=3%2C7.
        if (adapter.getSelectedIds().isEmpty()) {
            return;
        }
        ApiClient.post("collect/delete", ApiClient.query("token", LoginUtils.getToken(view.getHostActivity()),
                "ids", TextUtils.join(",", adapter.getSelectedIds())), GoodsPage.class, callback());
    }

    private ApiClient.Callback<GoodsPage> callback() {
        return new ApiClient.Callback<GoodsPage>() {
            @Override
            public void onSuccess(GoodsPage data) {
                // The answer arrives later on the main thread. If the list view is gone by then,
                // nothing is updated.
                if (view.getRecyclerGoodsList() == null) {
                    return;
                }
                loaded();
                view.getLinearErrorReload().setVisibility(View.GONE);
                adapter.setGoods(data.getList(), data.getList().size(), false);
                // Applying the current mode again clears both select boxes, because the old
                // selection referred to the list that was just replaced.
                setManageMode(manageMode);
                view.getTvCollectAllNum().setText(String.valueOf(adapter.getItemCount()));
                view.getTvCollectInvalidNum().setText(String.valueOf(adapter.getInvalidCount()));
            }

            @Override
            public void onFailure(Exception error) {
                if (view.getRecyclerGoodsList() == null) {
                    return;
                }
                loaded();
                view.getLinearErrorReload().setVisibility(View.VISIBLE);
            }
        };
    }

    private void loaded() {
        view.getLinearLoading().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
        view.getLinearNotLogin().setVisibility(View.GONE);
    }
}
