/*
 * Sets the number of day columns used by the week schedule view.
 */
package com.valdavex.orange.custom_view

const val DAY_SIZE = 7
