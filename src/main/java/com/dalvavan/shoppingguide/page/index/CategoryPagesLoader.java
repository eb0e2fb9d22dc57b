/*
 * Shared by the pager screens that build their tabs from a category list fetched from the server.
 * load resets the error view and shows or hides the loading view. When the answer arrives, it
 * either passes the list to the caller's Shower or shows the error view, whose button runs the
 * caller's retry.
 */
package com.dalvavan.shoppingguide.page.index;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dalvavan.shoppingguide.model.CategoryBean;
import com.dalvavan.shoppingguide.net.ApiClient;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Loads the categories of a pager page (咚咚抢's sessions, 9块9's categories): the loading view
 * while they load, the error view on failure, whose button tries again.
 */
public final class CategoryPagesLoader {
    public interface Views {
        LinearLayout getErrorReloadLayout();

        Button getErrorReloadButton();

        LinearLayout getLoadingLayout();

        ViewPager getViewPager();
    }

    public interface Shower {
        void show(List<CategoryBean> categories);
    }

    private CategoryPagesLoader() {
    }

    public static void load(final Views view, String path, boolean showLoading, final Runnable retry, final Shower shower) {
        // Set on every call and replacing the previous listener, so the button always runs the
        // newest retry.
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry.run();
            }
        });
        view.getErrorReloadLayout().setVisibility(View.GONE);
        view.getLoadingLayout().setVisibility(showLoading ? View.VISIBLE : View.GONE);
        // The TypeToken carries the element type of List<CategoryBean> to Gson, which a plain
        // Class cannot do. The empty query requests the path alone.
        ApiClient.get(path, "", new TypeToken<List<CategoryBean>>() {
        }.getType(), new ApiClient.Callback<List<CategoryBean>>() {
            @Override
            public void onSuccess(List<CategoryBean> categories) {
                // A null pager means the screen's views are gone, so a late answer is dropped.
                if (view.getViewPager() == null) {
                    return;
                }
                view.getLoadingLayout().setVisibility(View.GONE);
                shower.show(categories);
            }

            @Override
            public void onFailure(Exception error) {
                if (view.getViewPager() == null) {
                    return;
                }
                view.getLoadingLayout().setVisibility(View.GONE);
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
            }
        });
    }
}
