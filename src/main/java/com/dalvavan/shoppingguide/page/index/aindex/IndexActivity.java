package com.dalvavan.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dalvavan.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.dalvavan.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.dalvavan.shoppingguide.page.index.home.IndexHomeFragment;
import com.dalvavan.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.dalvavan.shoppingguide.ui.fragment.base.BaseFragment;
import com.dataoke.shoppingguide.app451127.R;

/**
 * The app's start: a bottom bar of four pages, home, 咚咚抢, 9块9 and 收藏, each told when it is
 * shown or hidden.
 */
public class IndexActivity extends AppCompatActivity {
    private final BaseFragment[] pages = new BaseFragment[4];
    private ViewGroup bottomBar;
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The pages are made anew below, so a recreated activity does not restore its old ones
        // under them.
        super.onCreate(null);
        setContentView(R.layout.activity_index);
        bottomBar = (ViewGroup) findViewById(R.id.bottom_bar);
        for (int i = 0; i < pages.length; i++) {
            pages[i] = newPage(i);
            final int index = i;
            bottomBar.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPage(index);
                }
            });
        }
        showPage(0);
    }

    private static BaseFragment newPage(int index) {
        switch (index) {
            case 0:
                return IndexHomeFragment.newInstance("home");
            case 1:
                return IndexDdqNewFragment.newInstance("ddq");
            case 2:
                return IndexNineNewFragment.newInstance("nine");
            default:
                return IndexCollectFragment.newInstance("collect");
        }
    }

    private void showPage(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(pages[current]);
        }
        if (pages[index].isAdded()) {
            transaction.show(pages[index]);
        } else {
            transaction.add(R.id.index_container, pages[index]);
        }
        transaction.commitNow();
        if (current >= 0) {
            pages[current].setUserVisibleHint(false);
        }
        current = index;
        onHomeRefresh();
        pages[index].setUserVisibleHint(true);
    }

    /**
     * Back goes first to the shown page: home closes its grid menu, 咚咚抢 and 9块9 leave it to
     * the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            boolean consumed = current == 0 ? IndexHomeFragment.handleBackKey(keyCode, event)
                    : current == 1 ? IndexDdqNewFragment.isNotBackKey(keyCode, event)
                    : current == 2 && IndexNineNewFragment.isNotBackKey(keyCode, event);
            if (consumed) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        pages[current].onNewIntent(intent);
    }

    /**
     * Marks the shown page's tab in the bottom bar; the home page calls it once it has refreshed.
     */
    public void onHomeRefresh() {
        for (int i = 0; i < bottomBar.getChildCount(); i++) {
            bottomBar.getChildAt(i).setSelected(i == current);
        }
    }

    /**
     * After a refresh of the home page, the other pages that have loaded are dropped, so each
     * loads its data anew when it is next shown.
     */
    public void refreshIndexData() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 1; i < pages.length; i++) {
            if (i != current && pages[i].isAdded()) {
                transaction.remove(pages[i]);
                pages[i] = newPage(i);
            }
        }
        transaction.commitNow();
    }
}
