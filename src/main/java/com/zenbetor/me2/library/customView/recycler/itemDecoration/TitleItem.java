package com.zenbetor.me2.library.customView.recycler.itemDecoration;

/**
 * A list item grouped under a title letter (see TitleItemDecoration).
 */
public interface TitleItem {

    String getSortLetters();
}
