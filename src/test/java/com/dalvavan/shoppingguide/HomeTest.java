package com.dalvavan.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.dalvavan.shoppingguide.page.index.aindex.IndexActivity;
import com.dataoke.shoppingguide.app451127.R;

import org.junit.Test;

public class HomeTest extends AppTestBase {
    @Test
    public void startShowsPickAndServerCategoriesAsTabs() {
        IndexActivity activity = startApp();
        ViewPager pager = find(activity, R.id.a3u);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("美食", pager.getAdapter().getPageTitle(2));
        assertEquals("搜索商品名称，领券再省钱", ((TextView) find(activity, R.id.a1j)).getText().toString());
    }
}
