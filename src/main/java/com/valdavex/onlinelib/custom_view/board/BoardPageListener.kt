/*
 * Contract between a board page and its host. The host supplies canvas size, board key and the
 * page's stored paths and photos, and takes photo and path changes to save or to send as sync
 * commands.
 */
package com.valdavex.onlinelib.custom_view.board

import com.valdavex.onlinelib.custom_view.board.doodle.action.ActionLine
import com.valdavex.onlinelib.custom_view.board.photo.data.PhotoData
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineOptCommand
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.transaction.Transaction

interface BoardPageListener {
    fun getDrawSizeW(): Int
    fun getDrawSizeH(): Int
    fun getPathData(): List<ActionLine>
    fun getPhotoData(): List<Transaction>
    fun getBoardKey(): String
    fun isTouchingPhotoMode(): Boolean
    fun savePhotoData(t: Transaction)
    fun savePathData(path: ActionLine)
    fun sendPhotoData(command: OnlineOptCommand, photo: PhotoData)
    fun sendPathData(defPathKey: String, data: List<Transaction>)
    fun setTopPhoto(boardKey: String, photoKey: String)
}
