/* Stand-in for the SwipeToLoadLayout library (not served by the registries): the load-more callback. */
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
