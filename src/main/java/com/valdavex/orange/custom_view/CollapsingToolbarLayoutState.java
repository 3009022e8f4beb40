/*
 * Maps the three collapsing-toolbar states to the int codes 0, 1 and 2 and back.
 */
package com.valdavex.orange.custom_view;

public enum CollapsingToolbarLayoutState {

    EXPANDED(0),//展开状态
    COLLAPSED(1),//折叠状态
    INTERNEDIATE(2);//中间状态

    private int value = 0;

    private CollapsingToolbarLayoutState(int value) {
        this.value = value;
    }

    /**
     * Unknown codes, such as 5, fall back to EXPANDED instead of null.
     */
    public static CollapsingToolbarLayoutState statusOfValue(int status) {
        for (CollapsingToolbarLayoutState result : CollapsingToolbarLayoutState.values()) {
            if (result.value == status) {
                return result;
            }
        }
        return CollapsingToolbarLayoutState.EXPANDED;
    }

    public int getValue() {
        return value;
    }

}
