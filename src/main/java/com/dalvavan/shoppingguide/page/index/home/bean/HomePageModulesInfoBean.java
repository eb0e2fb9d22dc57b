/*
 * Carries the display settings of one home page module: title and subtitle text, background colour
 * or image, outer margins, inner paddings, width, height and width unit, items per row, a logo
 * link, and close-button options. The class holds fields with a getter and setter for each and has
 * no logic, so the code that reads it decides what the numbers mean, including units and flag
 * values. Every String field starts as an empty string and the layout ints start at 0.
 * after_close, btn_interval and close_btn have no initializer and get the language default of 0. A
 * new instance therefore holds no nulls until a setter stores one.
 */
package com.dalvavan.shoppingguide.page.index.home.bean;

/**
 * Desc:首页模块展示信息bean
 *
 */

public class HomePageModulesInfoBean {

    /**
     * 关闭模块之后的处理方式
     */
    private int after_close;
    /**
     * 跳转按钮之间的间距
     */
    private int btn_interval;
    /**
     * 是否显示关闭按钮
     */
    private int close_btn;
    /**
     * 模块标题
     */
    private String title = "";
    /**
     * 模块副标题
     */
    private String subtitle = "";
    /**
     * 模块标题是否显示
     */
    private int title_visible = 0;
    /**
     * 模块背景色
     */
    private String bg_color = "";
    /**
     * 模块背景图
     */
    private String bg_image = "";
    /**
     * 模块上边距
     */
    private int margin_top = 0;
    /**
     * 模块下边距
     */
    private int margin_bottom = 0;
    /**
     * 模块左边距
     */
    private int margin_left = 0;
    /**
     * 模块右边距
     */
    private int margin_right = 0;
    /**
     * 模块内容左内边距
     */
    private int padding_left = 0;
    /**
     * 模块内容右内边距
     */

    private int padding_right = 0;
    /**
     * 模块内容上内边距
     */


    private int padding_top = 0;
    /**
     * 模块内容下内边距
     */

    private int padding_bottom = 0;
    /**
     * 宽度单位
     */
    private int width_unit = 0;
    /**
     * 模块宽度
     */
    private int module_width = 0;
    /**
     * 模块高度
     */
    private int module_height = 0;
    /**
     * 一行个数
     */
    private int row_quantity = 0;
    /**
     * 图标链接
     */
    private String logo = "";

    /**
     * Returned as the raw int; this class maps no value to a behaviour.
     */
    public int getAfter_close() {
        return after_close;
    }

    /**
     * The colour text comes back exactly as it was set, with no parsing or validation here, so a
     * malformed value only shows up where it is parsed.
     */
    public String getBg_color() {
        return bg_color;
    }

    public String getBg_image() {
        return bg_image;
    }

    public int getBtn_interval() {
        return btn_interval;
    }

    public int getClose_btn() {
        return close_btn;
    }

    public String getLogo() {
        return logo;
    }

    public int getMargin_bottom() {
        return margin_bottom;
    }

    public int getMargin_left() {
        return margin_left;
    }

    public int getMargin_right() {
        return margin_right;
    }

    public int getMargin_top() {
        return margin_top;
    }

    public int getModule_height() {
        return module_height;
    }

    public int getModule_width() {
        return module_width;
    }

    public int getPadding_bottom() {
        return padding_bottom;
    }

    public int getPadding_left() {
        return padding_left;
    }

    public int getPadding_right() {
        return padding_right;
    }

    public int getPadding_top() {
        return padding_top;
    }

    public int getRow_quantity() {
        return row_quantity;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The int is returned unchanged, with no conversion to a boolean; it reads 0 until set.
     */
    public int getTitle_visible() {
        return title_visible;
    }

    public int getWidth_unit() {
        return width_unit;
    }

    public void setAfter_close(int after_close) {
        this.after_close = after_close;
    }

    /**
     * A null argument replaces the initial empty string, so getBg_color can return null
     * afterwards.
     */
    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public void setBg_image(String bg_image) {
        this.bg_image = bg_image;
    }

    public void setBtn_interval(int btn_interval) {
        this.btn_interval = btn_interval;
    }

    public void setClose_btn(int close_btn) {
        this.close_btn = close_btn;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMargin_bottom(int margin_bottom) {
        this.margin_bottom = margin_bottom;
    }

    public void setMargin_left(int margin_left) {
        this.margin_left = margin_left;
    }

    public void setMargin_right(int margin_right) {
        this.margin_right = margin_right;
    }

    public void setMargin_top(int margin_top) {
        this.margin_top = margin_top;
    }

    public void setModule_height(int module_height) {
        this.module_height = module_height;
    }

    /**
     * Stored with no check against width_unit, the margins or the paddings, so a zero or negative
     * width is kept as given.
     */
    public void setModule_width(int module_width) {
        this.module_width = module_width;
    }

    public void setPadding_bottom(int padding_bottom) {
        this.padding_bottom = padding_bottom;
    }

    public void setPadding_left(int padding_left) {
        this.padding_left = padding_left;
    }

    public void setPadding_right(int padding_right) {
        this.padding_right = padding_right;
    }

    public void setPadding_top(int padding_top) {
        this.padding_top = padding_top;
    }

    /**
     * No lower bound is enforced, and 0 is also the initial value, so any code that divides a row
     * by this count must handle 0.
     */
    public void setRow_quantity(int row_quantity) {
        this.row_quantity = row_quantity;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_visible(int title_visible) {
        this.title_visible = title_visible;
    }

    public void setWidth_unit(int width_unit) {
        this.width_unit = width_unit;
    }
}
