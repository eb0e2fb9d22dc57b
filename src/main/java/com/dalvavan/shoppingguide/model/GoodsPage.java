package com.dalvavan.shoppingguide.model;

import java.util.List;

/**
 * One page of a goods list, with the total count and whether a later page follows.
 */
public class GoodsPage {
    private List<NormGoodsBean> list;
    private int page;
    private int total;
    private boolean has_more;

    public List<NormGoodsBean> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHas_more() {
        return has_more;
    }
}
