/*
 * Keeps whiteboard content per board key: each key maps to a BoardPage holding drawn paths and
 * placed images. boardKey names the board used by calls that give no key. Saving creates a page on
 * demand and uses the item's own board key when it has one. Reads, key changes, deletions and undo
 * act only on an existing page, and otherwise return empty or null or do nothing.
 */
package com.valdavex.onlinelib.custom_view.board

import androidx.collection.ArrayMap
import com.zenbetor.me2.library.utils.Check
import com.valdavex.onlinelib.custom_view.board.doodle.action.ActionLine
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.transaction.Transaction

/**
 *  画板的处理工具
 */
class BoardManager {

    /**
     * clearAllPage empties this map but leaves boardKey as it was.
     */
    private val cachePages: MutableMap<String, BoardPage> = ArrayMap()
    var boardKey: String = ""
        get() {
            if (field.isEmpty()) {
                return ""
            }
            return field
        }

    fun clearAllPage() {
        cachePages.clear()
    }

    /**
     * Returns false when no page was stored under the key.
     */
    fun deletePage(boardKey: String): Boolean {
        return if (cachePages.containsKey(boardKey)) {
            cachePages.remove(boardKey)
            true
        } else false
    }

    private fun takeBoardPage(boardKey: String): BoardPage? {
        return cachePages[boardKey]
    }

    private fun takeOrCreateBoardPage(boardKey: String): BoardPage? {
        // A missing page is created and stored under the key, so later reads and changes find it.
        return takeBoardPage(boardKey) ?: commit(boardKey, BoardPage())
    }

    private fun commit(boardKey: String, boardPage: BoardPage): BoardPage {
        return boardPage.apply {
            cachePages[boardKey] = boardPage
        }
    }

    fun getPathData(): List<ActionLine> {
        val result = takeBoardPage(boardKey)
        // Returns a fresh empty list for an unknown board and creates no page.
        return result?.getPathData() ?: arrayListOf()
    }

    fun getPhotoData(): List<Transaction> {
        val result = takeBoardPage(boardKey)
        return result?.getPhotoData() ?: arrayListOf()
    }

    /**
     * 保存画笔
     */
    fun savePath(path: ActionLine): Boolean {
       // Example: with boardKey "b1", a path whose boardKey Check.isEmpty reports empty is stored
       // in page "b1". A path carrying "b2" goes to page "b2" whatever the current board is.
       val key = if (Check.isEmpty(path.boardKey)) boardKey else path.boardKey
        return takeOrCreateBoardPage(key)?.run {
            addPath(path)
            true
        } ?: false
    }

    /**
     * 保存图形
     */
    fun savePhoto(data: List<Transaction>) {
        // Each item is routed by its own board key, and the per-item results are discarded.
        data.forEach { savePhoto(it) }
    }

    /**
     * 保存图形
     */
    fun savePhoto(t: Transaction): Boolean {
        val key = if (Check.isEmpty(t.boardKey)) boardKey else t.boardKey
        return takeOrCreateBoardPage(key)?.run {
            savePhoto(t)
            true
        } ?: false
    }

    fun takePhoto(boardKey: String, photoKey: String): Transaction? {
        return takeBoardPage(boardKey)?.takePhoto(photoKey)
    }

    fun changePhotoKey(boardKey: String, defaultPhotoKey: String, realPhotoKey: String) {
        takeBoardPage(boardKey)?.changePhotoKey(defaultPhotoKey, realPhotoKey)
    }

    fun changePathKey(boardKey: String, defaultPathKey: String, realPathKey: String) {
         takeBoardPage(boardKey)?.changePathKey(defaultPathKey, realPathKey)
    }

    fun setTopPhoto(boardKey: String,photoKey: String) {
        takeBoardPage(boardKey)?.setTopPhoto(photoKey)
    }

    /**
     * 清空当前画板的内容
     */
    fun emptyBoard(boardKey: String = this.boardKey) {
        takeBoardPage(boardKey)?.empty()
    }

    /**
     * 清空当前画板中自己书写的内容
     */
    fun emptyBoardOnlyByMySelf(boardKey: String = this.boardKey, response: (ArrayList<String>?, ArrayList<String>?) -> Unit) {
        // If no page exists for the key, response is never called, so callers must not wait on it.
        takeBoardPage(boardKey)?.emptyOnlyByMySelf(response)
    }

    fun deleteObjectByKeys(boardKey: String, keyList: List<String>, response: (ArrayList<String>?, ArrayList<String>?) -> Unit) {
        // keyList is copied into a new mutable list, so the page works on its own copy. response
        // is not called when the page is missing.
        takeBoardPage(boardKey = boardKey)?.deleteObjectByKeys(keyList = keyList.toMutableList(), response = response)
    }

    /**
     * 撤销上一步动作
     */
    fun undoPathBack(): String? {
        // Acts on the current boardKey only and returns null when that board has no page.
        return takeBoardPage(boardKey)?.undoPathBack()
    }
}
