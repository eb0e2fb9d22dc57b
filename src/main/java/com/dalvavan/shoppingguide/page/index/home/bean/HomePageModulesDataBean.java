package com.dalvavan.shoppingguide.page.index.home.bean;

/**
 * Desc:首页模块数据bean
 */
public class HomePageModulesDataBean {
}
