/*
 * View type codes shared by getItemType and both node providers.
 */
@file:JvmName("LessonDirectoryAdapterKt")

package com.valdavex.orange.adapter

const val TYPE_GROUP = 0
const val TYPE_CHILD = 1
