/*
 * Request code for the single-document chooser result.
 */
@file:JvmName("MyCreatedResourcesActivityKt")

package com.valdavex.orange.function.main.mine.resources

const val REQUEST_CODE_FOR_SINGLE_FILE = 1
