/*
 * Wraps one paged list of CollectionInfo entries under the pages field; it is null until setPages
 * is called.
 */
package com.valdavex.onlinelib.entity;

public class WrongCollections {
    private PageInfo<CollectionInfo> pages;

    public PageInfo<CollectionInfo> getPages() {
        return pages;
    }

    public void setPages(PageInfo<CollectionInfo> pages) {
        this.pages = pages;
    }
}
