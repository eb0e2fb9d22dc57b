/*
 * Pairs the home page's picked goods, a list of NormGoodsBean, with a saving total held as a long.
 * Both fields are stored and returned as given, and list stays null until it is set.
 */
package com.dalvavan.shoppingguide.page.index.home.bean;

import com.dalvavan.shoppingguide.model.NormGoodsBean;

import java.util.List;

/**
 * Desc:首页精选商品信息
 */

public class HomePickGoods {

    private List<NormGoodsBean> list;
    private long                saving;

    public List<NormGoodsBean> getList() {
        return list;
    }

    public long getSaving() {
        return saving;
    }

    public void setList(List<NormGoodsBean> list) {
        this.list = list;
    }

    public void setSaving(long saving) {
        this.saving = saving;
    }

}
