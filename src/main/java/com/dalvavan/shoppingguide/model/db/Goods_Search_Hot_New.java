package com.dalvavan.shoppingguide.model.db;

/**
 * A search word: its name, description and the action it came from (1 typed or tapped).
 */
public class Goods_Search_Hot_New {
    private int act;
    private String name;
    private String describe;

    public int getAct() {
        return act;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
