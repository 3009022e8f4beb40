/*
 * Swaps the details toolbar's menu between four menu resources, chosen by whether the header is
 * expanded and whether the item is collected.
 */
package com.valdavex.orange.utils

import androidx.appcompat.widget.Toolbar

import com.valdavex.orange.R

/**
 * @Des: Toolbar的动态menu
 */
class DetailsToolbarMenuUtil {

    companion object {
        fun setMenu(toolbar: Toolbar, isExpanded: Boolean, isCollect: Boolean) {
            // The menu is cleared first because inflateMenu adds items to the existing menu, so
            // calling it repeatedly without clearing would stack duplicates.
            toolbar.menu.clear()
            if (isExpanded) {
                if (isCollect) {
                    toolbar.inflateMenu(R.menu.menu_details_expanded_collected)
                } else {
                    toolbar.inflateMenu(R.menu.menu_details_expanded)
                }
            } else {
                if (isCollect) {
                    toolbar.inflateMenu(R.menu.menu_details_collapsed_collected)
                } else {
                    toolbar.inflateMenu(R.menu.menu_details_collapsed)
                }
            }
        }
    }
}
