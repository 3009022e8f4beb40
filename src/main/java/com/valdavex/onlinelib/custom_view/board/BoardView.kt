/*
 * Hosts a doodle layer, a draw layer, a photo layer and a pen view inflated from one layout, and
 * routes drawing, photo and page operations between them and a BoardManager that stores paths and
 * photos for each board key. Passing a fragment to init switches the board to sync mode and
 * registers an RTSService observer, so remote path, photo, delete and clear transactions update
 * the store first and then the views. In sync mode, local changes go out through the same service,
 * via the page listener and the undo and empty methods. init must run before the board is used,
 * because it wires the child views together and attaches the listener. destroy unregisters the
 * observer and clears every page.
 */
package com.valdavex.onlinelib.custom_view.board

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.zenbetor.me2.library.utils.L
import com.valdavex.onlinelib.R
import com.valdavex.onlinelib.custom_view.board.doodle.action.ActionLine
import com.valdavex.onlinelib.custom_view.board.photo.data.PhotoData
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineOptCommand
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.service.RTSService
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.service.listener.SyncRTSBoardObserver
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.transaction.Transaction
import com.valdavex.onlinelib.onlineClassroom.online.whiteBoard.WhiteBoardFragment
import kotlinx.android.synthetic.main.layout_board_view.view.*

class BoardView: FrameLayout {

    // Each constructor inflates the same layout into this frame, which supplies the child views
    // referenced below.
    constructor(context: Context): super(context) {
        View.inflate(context, R.layout.layout_board_view, this)
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        View.inflate(context, R.layout.layout_board_view, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.layout_board_view, this)
    }

    // Keeps path and photo data per board; its boardKey selects the page currently shown.
    private val boardManager = BoardManager()

    // Holds NORMAL_MODE (0) or SYNC_MODE (1); isSyncMode and isNormalMode compare against the raw
    // numbers.
    private var boardMode = 0
    private var fragment: WhiteBoardFragment? = null

    fun init(fragment: WhiteBoardFragment?, useLiveDrawDelayRemoveManager: Boolean) {
        this.fragment = fragment
        // drawView and doodleView each receive the other, so both calls are needed before any
        // drawing.
        drawView.init(doodleView)
        doodleView.init(context, drawView)
        // A null fragment means a local-only board with no observer; a non-null fragment means
        // sync mode with remote updates registered.
        if (fragment == null) {
            boardMode = NORMAL_MODE
        } else {
            boardMode = SYNC_MODE
            registerSyncRemoteObserver(true)
        }
        if (useLiveDrawDelayRemoveManager) {
            doodleView.useLiveDrawMode()
        }
        doodleView.setBoardPageListener(boardPageListener)
        photoView.setBoardPageListener(boardPageListener)
    }

    // Local-only board without live-draw mode.
    fun init() {
        init(null, false)
    }

    // Returning false stops children from receiving touches while in sync mode with RTS closed, or
    // while the fragment is in PPT touch mode.
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (isSyncMode() && !OnlineManager.getInstance().isRTSOpen)
            return false
        return if (this.fragment != null && this.fragment!!.isTouchPPTMode)
            false
        else
            super.dispatchTouchEvent(ev)
    }

    fun destroy() {
        // Unregisters before clearing, so no remote transaction reaches the views during teardown.
        registerSyncRemoteObserver(false)
        doodleView.setBoardPageListener(null)
        photoView.setBoardPageListener(null)
        doodleView.destroy()
        deleteAllPage()
        System.gc()
    }

    // Each handler updates boardManager first and then refreshes or edits the matching view.
    private val syncRTSBoardObserver: SyncRTSBoardObserver = object: SyncRTSBoardObserver {
        override fun onSyncPathTransaction(userId: String?, transactions: List<Transaction?>?) {
            if (transactions.isNullOrEmpty()) return
            // syncPathData may return null; only a non-null path is stored.
            doodleView.syncPathData(userId, transactions)?.let { boardManager.savePath(it) }
        }

        override fun onSyncPhotoTransaction(userId: String?, transactions: List<Transaction?>?) {
            if (transactions.isNullOrEmpty()) return
            // Any exception from the view or the store is printed and ignored.
            try {
                photoView.syncPhotoData(transactions as List<Transaction>)
                boardManager.savePhoto(transactions)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onPathUpLoadSuccess(boardKey: String, defaultPathKey: String, realPathKey: String) {
            // Replaces the temporary key in the store with the uploaded one, so later deletes by
            // key match.
            boardManager.changePathKey(boardKey, defaultPathKey, realPathKey)
        }

        override fun onPhotoUpLoadSuccess(boardKey: String, defaultPhotoKey: String, realPhotoKey: String) {
            boardManager.changePhotoKey(boardKey, defaultPhotoKey, realPhotoKey)
            photoView.onPhotoUpLoadSuccess(defaultPhotoKey, realPhotoKey)
        }

        override fun onSyncDeleteObjects(boardKey: String, keys: List<String>) {
            // The callback reports removed path keys and photo URL paths; each non-null list
            // repaints only its own layer.
            boardManager.deleteObjectByKeys(boardKey, keys) { deleteKeys, pictureUrlPaths ->
                if (deleteKeys != null) doodleView.postInvalidate()
                if (pictureUrlPaths != null) {
                    photoView.delete(pictureUrlPaths)
                    photoView.postInvalidate()
                }
            }
        }

        override fun onSyncEmptyBoard(boardKey: String) {
            // The store is emptied for any board, but the views are cleared only when that board
            // is the one shown.
            boardManager.emptyBoard(boardKey)
            if (boardKey == boardManager.boardKey)
                emptyPageData()
        }
    }

    private fun registerSyncRemoteObserver(register: Boolean) {
        // Does nothing in normal mode; the flag chooses between registering and unregistering.
        if (isSyncMode()) RTSService.getInstance()
            .registerObserver(syncRTSBoardObserver, register)
    }

    fun isSyncMode() = boardMode == 1
    fun isNormalMode() = boardMode == 0

    // Paint and erase widths are kept apart, so switching pencil type restores the right width.
    private var paintSize = 10
    private var eraseSize = 30
    fun setInitPaintSize(size: Int) {
        paintSize = size
    }

    fun setWH(w: Int, h: Int) {
        // Once called, onSizeChanged stops overwriting the draw size; for example, setWH(1920,
        // 1080) on a 960x540 view makes the listener report 1920x1080.
        setWH = true
        xZoom = w
        yZoom = h
    }

    var setWH = false

    private var xZoom = 1
    private var yZoom = 1
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Without setWH, the draw size follows the view's current size.
        if (!setWH) {
            xZoom = w
            yZoom = h
        }
    }

    fun resetWH() {
        doodleView.resetWH()
    }

    fun onBluWritingDrawPoints(event: MotionEvent) {
        // External pen input is fed to doodleView as ordinary touch events.
        doodleView.onTouchEvent(event)
    }

    fun onBluWritingShowPenView(x: Float, y: Float) {
        penView.showPenByLocation(x, y)
    }

    fun addPhoto(netUrl: String, response: (Boolean)->Unit) {
        photoView.addNetPhotoByPath(netUrl, response = response)
    }
    fun addPhoto(netUrl: String, setOffset: Boolean, response: (Boolean)->Unit) {
        photoView.addNetPhotoByPath(netUrl, setOffset, response = response)
    }
    fun addPhoto(netUrl: String, answerHeight: Int, scrollY: Int) {
        photoView.addNetPhotoByPath(netUrl, false, answerHeight, scrollY)
    }

    // Paint types 8 and 7 draw with the erase size
    val isThickPencilType: Boolean
        get() = doodleView.paintType == 8 ||
                doodleView.paintType == 7

    // For example, type 7 applies eraseSize (30 by default), while type 3 applies paintSize (10 by
    // default).
    fun setPencilType(type: Int) {
        doodleView.paintType = type
        if (isThickPencilType)
            doodleView.setPaintSize(eraseSize)
        else
            doodleView.setPaintSize(paintSize)
    }

    fun setPencilColor(color: String?) {
        doodleView.setPaintColor(color)
    }

    fun setPencilSize(size: Int, erase: Boolean) {
        // The size is applied at once and remembered in the erase or paint slot for later
        // setPencilType calls.
        doodleView.setPaintSize(size)
        if (erase)
            eraseSize = size
        else
            paintSize = size
    }

    /**
     * 圖片
     */

    private val boardPageListener = object : BoardPageListener {
        // Lets child views read draw size, the current board key and stored data, and save or send
        // their changes; sending does nothing outside sync mode.
        override fun getDrawSizeW() = xZoom
        override fun getDrawSizeH() = yZoom
        // Paint type 9 counts as photo-touch mode.
        override fun isTouchingPhotoMode() = doodleView.paintType == 9
        override fun getBoardKey() = boardManager.boardKey
        override fun getPathData() = boardManager.getPathData()
        override fun getPhotoData() = boardManager.getPhotoData()
        override fun savePathData(path: ActionLine) {
            boardManager.savePath(path)
        }
        override fun savePhotoData(t: Transaction) {
            boardManager.savePhoto(t)
        }
        override fun sendPathData(defPathKey: String, data: List<Transaction>) {
            if (isSyncMode())
                RTSService.getInstance().sendPath(defPathKey, data)
        }
        override fun sendPhotoData(command: OnlineOptCommand, photo: PhotoData) {
            if (!isSyncMode()) return
            // A delete is sent by key alone; other commands look up the stored photo, sending add
            // and copy unchanged and anything else as a move, and nothing is sent if the photo is
            // not found.
            if (command == OnlineOptCommand.WHITE_DEL_PHOTO)
                RTSService.getInstance().deleteObjectByBoard(photo.boardKey, photo.photoKey)
            else {
                boardManager.takePhoto(photo.boardKey, photo.photoKey)?.let {
                    if (command == OnlineOptCommand.WHITE_ADD_PHOTO ||
                        command == OnlineOptCommand.WHITE_COPY_PHOTO)
                        RTSService.getInstance().sendPhoto(it, command)
                    else
                        RTSService.getInstance().sendPhoto(it, OnlineOptCommand.WHITE_MOVE_PHOTO)
                }
            }
        }

        /**
         * 圖放在線上最上方
         */
        override fun setTopPhoto(boardKey: String, photoKey: String) {
            boardManager.setTopPhoto(boardKey, photoKey)
        }
    }

    fun undoPathBack() {
        // A non-null key means a path was removed, so the board repaints and, in sync mode, the
        // deletion is sent for the current board.
        boardManager.undoPathBack()?.let {
            doodleView.postInvalidate()
            if (isSyncMode()) {
                RTSService.getInstance().deleteObjectByBoard(boardManager.boardKey, it)
            }
        }
    }

    // The key must be set before drawPage, because the reload reads boardManager.boardKey.
    fun toPage(boardKey: String) {
        L.d(TAG, "toPage-> $boardKey")
        boardManager.boardKey = boardKey
        drawPage()
    }

    fun drawPage() {
        // Clears both layers, after which photoView reloads the photos for the current key.
        emptyPageData()
        photoView.loadPageData()
    }

    private fun emptyPageData() {
        doodleView.clearData()
        photoView.clearData()
        doodleView.postInvalidate()
        photoView.postInvalidate()
    }

    fun emptyBoard() {
        val mOnlineInfo = OnlineManager.getInstance().onlineInfo
        // The anchor clears the whole board locally and remotely with one clearBoard call; other
        // users remove only their own objects.
        if (mOnlineInfo.isAnchor) { //老師都直接清除大家的
            boardManager.emptyBoard()
            emptyPageData()
            if (isSyncMode()) {
                RTSService.getInstance().clearBoard(boardManager.boardKey)
            }
        }else {
            boardManager.emptyBoardOnlyByMySelf { deleteKeys, pictureUrlPaths ->
                val deleteKey = ArrayList<String>()

                if (deleteKeys != null) {
                    deleteKey.addAll(deleteKeys)
                    doodleView.postInvalidate()
                }
                if (pictureUrlPaths != null) {
                    deleteKey.addAll(pictureUrlPaths)
                    photoView.delete(pictureUrlPaths)
                    photoView.postInvalidate()
                }
                // Path keys and photo URL paths go out in one remote delete, which is skipped when
                // nothing was removed.
                if (isSyncMode() && deleteKey.isNotEmpty()) {
                    RTSService.getInstance().deleteObjectsByBoard(boardManager.boardKey, deleteKey)
                }
            }
        }
    }

    fun deletePage(boardKey: String) {
        // Touches only the store; the views stay as they are, even for the page on screen.
        boardManager.deletePage(boardKey)
    }

    fun deleteAllPage() {
        // Removes every page from the store, then clears and repaints both layers.
        boardManager.clearAllPage()
        emptyPageData()
    }
}
