/*
 * Holds one row of the home list. A row is either a section header carrying a title and a
 * show-more flag, or a content row carrying an arbitrary payload whose kind is given by an item
 * type code.
 */
package com.valdavex.orange.function.main.home_page.all.adapter;

import com.chad.library.adapter.base.entity.SectionEntity;

public class HomeSectionMultipleItem implements SectionEntity {

    /**
     * 首页推荐的数据类型
     */
    public static final int TYPE_COURSE_RECOMMENDED = 1;
    public static final int TYPE_LIVING_LESSON = 2;
    public static final int TYPE_LESSON = 3;
    public static final int TYPE_NEWS = 4;

    /**
     * 头部的item类型为 -99
     */
    private boolean isHeader;
    private boolean isMore;

    private int headerItemType;
    private int itemType;
    private Object data;

    /**
     * 用于Header
     *
     * @param headerItemType 头部栏类型
     * @param header         是否为头部
     * @param text           标题
     * @param more           是否显示更多
     */
    public HomeSectionMultipleItem(int headerItemType, boolean header, String text, boolean more) {
        isHeader = header;
        isMore = more;
        this.headerItemType = headerItemType;
        // itemType is set for headers but never returned for them, since getItemType reports -99
        // whenever isHeader is true.
        itemType = headerItemType;
        this.data = text;
    }

    /**
     * 用于普通项
     *
     * @param itemType item样式类型
     * @param data     项目资料
     */
    public HomeSectionMultipleItem(int itemType, Object data) {
        // isHeader and isMore stay false and headerItemType stays 0 here.
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public boolean isMore() {
        return isMore;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public int getHeaderItemType() {
        return headerItemType;
    }

    @Override
    public int getItemType() {
        // For example, a header built with type 2 reports -99, while a content row built with type
        // 3 reports 3.
        return isHeader ? -99 : this.itemType;
    }
}
