package com.dalvavan.shoppingguide.model;

/**
 * A category of goods (home, 9块9) or a flash-sale session: its id, name and, for a session,
 * its state (0 ended, 1 on sale, 2 coming).
 */
public class CategoryBean {
    private int id;
    private String name;
    private int state;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }
}
