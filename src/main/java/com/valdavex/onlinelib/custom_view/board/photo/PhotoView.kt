/*
 * Shows photos added to a board page on a transparent surface above the window, and lets the user
 * select, drag, pinch-scale and rotate them while keeping other participants in step. Touches flow
 * from onTouchEvent through touchDown, isMarkTouching and touchMove into photoManager, which holds
 * the photos and the selected one. Each local change is turned into a Transaction by
 * updatePhotoData, saved through the BoardPageListener and, except for moves, sent at once. Remote
 * Transactions come back through syncPhotoData, which loads bitmaps on a pool thread and rebuilds
 * each matrix. Positions and sizes are exchanged as fractions of drawSizeW and drawSizeH; without
 * a listener those fall back to the view's own size.
 */
package com.valdavex.onlinelib.custom_view.board.photo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceView
import com.zenbetor.me2.library.utils.BitmapUtil
import com.zenbetor.me2.library.utils.Check
import com.zenbetor.me2.library.utils.ThreadPoolManager
import com.zenbetor.me2.library.utils.ToastUtil
import com.zenbetor.me2.library.utils.glideutils.GlideUtil
import com.valdavex.onlinelib.R
import com.valdavex.onlinelib.custom_view.board.BoardPageListener
import com.valdavex.onlinelib.custom_view.board.photo.data.PhotoData
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineOptCommand
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.transaction.Transaction
import com.valdavex.onlinelib.utils.TouchUtils
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * 自己添加的图片的View
 */
class PhotoView : SurfaceView {
    private lateinit var mContext: Context
    private val ACTION_NONE: Int = 0
    private val ACTION_DRAG: Int = 1
    private val ACTION_ROTATE: Int = 3
    /**
     * Gesture state kept between events of one touch: ACTION_NONE lets the down pass to views
     * below, ACTION_DRAG moves by the finger delta, and ACTION_ROTATE scales and rotates with two
     * fingers.
     */
    private var actionMode: Int = ACTION_NONE

    private val TOUCH_PHOTO = 0
    private val TOUCH_MARK = 1
    /**
     * Set on each down to tell a press on the selection marks from a press on a photo; ACTION_UP
     * reads it to decide whether to send the final move.
     */
    private var touchingMode = TOUCH_PHOTO

    /**
     * Finger spacing and angle from the previous two-finger event, first set on
     * ACTION_POINTER_DOWN. toScaleRotation advances them, so each step applies only the change
     * since the last event.
     */
    private var oldDistance = 0f
    private var oldRotation = 0f

    /**
     * First-pointer position in draw units; onTouchEvent copies cur into pre after every event, so
     * a move's delta is always cur minus pre.
     */
    private var preFirstX = 0f
    private var preFirstY = 0f
    private var curFirstX = 0f
    private var curFirstY = 0f

    /**
     * Not fixed: onDraw overwrites it with the selected photo's scaleMax, so the pinch limit
     * follows the last drawn selection.
     */
    private var SCALE_MAX = 4f//缩放大小的最大值
    private val SCALE_MIN = 0.2f//缩放大小的最小值
    /**
     * With a value of 1, the divisions and multiplications by it leave coordinates unchanged.
     */
    private val drawDensity = 1//绘图密度
    private val bgColor = 0//背景颜色

    private var _boardPageListener: BoardPageListener? = null
    private val photoManager = PhotoManager() //负责绘图

    /**
     * Created on first read, so the getter never returns null and the null checks where it is used
     * always pass.
     */
    private var photoMarkView: PhotoMarkView? = null
        get() {
            if (field == null) {
                field = PhotoMarkView()
            }
            return field
        }

    val drawSizeW: Int
        get() = if (_boardPageListener != null) _boardPageListener!!.getDrawSizeW() else width

    val drawSizeH: Int
        get() = if (_boardPageListener != null) _boardPageListener!!.getDrawSizeH() else height

    /**
     * Empty when there is no listener or the listener has no key; PhotoData and outgoing
     * transactions carry this value.
     */
    val boardKey: String
        get() = if (_boardPageListener != null && _boardPageListener!!.getBoardKey() != null) _boardPageListener!!.getBoardKey() else ""

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context)
    }

    /**
     * A translucent surface placed above the window keeps the board content beneath it visible
     * around the photos.
     */
    private fun init(context: Context) {
        mContext = context
        setBackgroundColor(bgColor)
        setZOrderOnTop(true)
        holder.setFormat(PixelFormat.TRANSLUCENT)
        isFocusable = true
    }

    fun setBoardPageListener(boardPageListener: BoardPageListener?) {
        _boardPageListener = boardPageListener
    }

    fun clearData() {
        photoManager!!.clearData()
    }

    fun delete(photoKeys: List<String>) {
        photoManager!!.deletePhoto(photoKeys.toMutableList())
    }

    private fun setTopPhoto(boardKey: String = this.boardKey, photoKey: String) {
        if (_boardPageListener != null)
            _boardPageListener!!.setTopPhoto(boardKey, photoKey)
    }

    private fun savePhotoData(t: Transaction) {
        if (_boardPageListener != null)
            _boardPageListener!!.savePhotoData(t)
    }

    private fun sendPhotoData(command: OnlineOptCommand, photo: PhotoData?) {
        if (photo != null && _boardPageListener != null)
            _boardPageListener!!.sendPhotoData(command, photo)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Claimed before anything else so the parent cannot take over the gesture; touchNextView
        // gives it back when the press hits nothing.
        parent.requestDisallowInterceptTouchEvent(true)

        curFirstX = event.x / drawDensity
        curFirstY = event.y / drawDensity
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                touchDown()
                // Returning false on a down means this view gets no further events of the gesture,
                // which then reach the views beneath.
                if (touchNextView()) {
                    return false
                }
            }

            MotionEvent.ACTION_MOVE -> touchMove(event)

            MotionEvent.ACTION_POINTER_DOWN -> {
                oldRotation = TouchUtils.getRotation(event)
                oldDistance = TouchUtils.getDistance(event)
            }

            // Moves during the gesture are only saved; the selected photo's final state is sent
            // once, when the finger lifts.
            MotionEvent.ACTION_UP -> if (touchingMode == TOUCH_PHOTO || actionMode == ACTION_DRAG) {
                sendPhotoData(OnlineOptCommand.WHITE_MOVE_PHOTO, photoManager!!.selectedPhoto)
            }
        }
        preFirstX = curFirstX
        preFirstY = curFirstY

        return true
    }

    private fun touchNextView(): Boolean {
        when (actionMode) {
            ACTION_NONE -> {
                parent.requestDisallowInterceptTouchEvent(false)
                return true
            }
        }
        return false
    }

    /**
     * The marks are checked before the photos, so a press on a handle of the selected photo acts
     * on that photo even if another photo lies under the finger. A hit photo is raised locally and
     * through the listener, re-added, redrawn and saved as a move.
     */
    private fun touchDown() {
        val downPoint = floatArrayOf(curFirstX * drawDensity, curFirstY * drawDensity)
        if (isMarkTouching(downPoint)) {
            touchingMode = TOUCH_MARK
        } else {
            touchingMode = TOUCH_PHOTO
            val selectedPhoto = photoManager!!.takeTouchingPhoto(downPoint)
            if (selectedPhoto != null) {
                val photoKey = selectedPhoto.photoKey
                setTopPhoto(photoKey = photoKey)
                drawPhoto(selectedPhoto)
                updatePhotoData(OnlineOptCommand.WHITE_MOVE_PHOTO, selectedPhoto)
                actionMode = ACTION_DRAG
            } else {
                actionMode = ACTION_NONE
            }
        }
    }

    /**
     * A second finger switches to rotate mode. When back to one finger, the first move in rotate
     * mode only switches back to drag, so that event moves nothing.
     */
    private fun touchMove(event: MotionEvent) {
        if (event.pointerCount > 1) {
            actionMode = ACTION_ROTATE
            touchingMode = TOUCH_PHOTO
        }
        val selectedPhoto = photoManager!!.selectedPhoto
        if (selectedPhoto != null) {
            if (actionMode == ACTION_DRAG) {
                // Example: the finger goes from (100, 50) to (104, 47), so the photo moves by (4,
                // -3).
                selectedPhoto.move((curFirstX - preFirstX) * drawDensity, (curFirstY - preFirstY) * drawDensity)
            } else if (actionMode == ACTION_ROTATE) {
                if (event.pointerCount < 2) {
                    actionMode = ACTION_DRAG
                } else {
                    toScaleRotation(event, selectedPhoto)
                }
            }
            updatePhotoData(OnlineOptCommand.WHITE_MOVE_PHOTO, selectedPhoto)
            postInvalidate()
        }
    }

    /**
     * Handles exist only while a photo is selected. Type 1 puts a copy on top and drags it, type 2
     * resets the photo's position, and type 3 deletes it; the delete transaction is built before
     * removal, while the photo's data is still available.
     */
    private fun isMarkTouching(downPoint: FloatArray): Boolean {
        val selectedPhoto = photoManager!!.selectedPhoto
        if (selectedPhoto != null) {
            val pointType = photoMarkView?.getTouchingType(downPoint)
            if (pointType != null && pointType == 1) {
                actionMode = ACTION_DRAG
                // The copy becomes the selection, so the drag that follows moves the copy and
                // leaves the source in place.
                val photo = selectedPhoto.copy(width, height)
                selectDrawPhoto(photo)
                updatePhotoData(OnlineOptCommand.WHITE_COPY_PHOTO, photo)
                return true
            } else if (pointType != null && pointType == 2) {
                actionMode = ACTION_DRAG
                selectedPhoto.resetTranslateByParent(width, height)
                drawPhoto(selectedPhoto)
                updatePhotoData(OnlineOptCommand.WHITE_RESET_PHOTO, selectedPhoto)
                return true
            } else if (pointType != null && pointType == 3) {
                actionMode = ACTION_NONE
                updatePhotoData(OnlineOptCommand.WHITE_DEL_PHOTO, selectedPhoto)
                photoManager!!.deletePhoto(selectedPhoto.photoKey)
                drawPhoto(null)
                return true
            }
        }
        return false
    }

    /**
     * Scale is the ratio of the current finger spacing to the previous one. Growth is allowed
     * while the center-to-rightBottom distance stays within half the diagonal times SCALE_MAX,
     * shrinking while it stays above half the diagonal times SCALE_MIN. Example: a 300 by 400
     * photo has a 500 diagonal, so with SCALE_MAX 4 it grows while that distance is at most 1000
     * and shrinks while it is at least 50; fingers going from 200 to 220 apart scale it by 1.1.
     * The test uses the size before the step.
     */
    private fun toScaleRotation(event: MotionEvent, photoData: PhotoData) {
        val distance = TouchUtils.getDistance(event)
        val corners = photoData.corners
        val selectPointDist = sqrt(
            ((corners.rightBottom.x * drawDensity).toDouble() - corners.center.x).pow(2.0) +
                    ((corners.rightBottom.y * drawDensity).toDouble() - corners.center.y).pow(2.0)).toFloat()
        val photoDiagonalLine = sqrt(photoData.width.toDouble().pow(2.0) + photoData.height.toDouble().pow(2.0))
        run {
            if (distance > oldDistance && selectPointDist <= photoDiagonalLine / 2 * SCALE_MAX) {
                val scale = distance / oldDistance
                photoData.scale(corners, scale, scale)
            } else if (distance < oldDistance && selectPointDist >= photoDiagonalLine / 2 * SCALE_MIN) {
                val scale = distance / oldDistance
                photoData.scale(corners, scale, scale)
            }
        }
        // Updated on every call, even when no scale was applied, so the next ratio starts from
        // this event's spacing.
        oldDistance = TouchUtils.getDistance(event)

        // The angle is applied only once it reaches 1, and oldRotation advances only then, so
        // small turns add up across events until they pass the threshold.
        val rotation = TouchUtils.getRotation(event) - oldRotation
        if (abs(rotation) >= 1) {
            photoData.rotate(corners, rotation)
            oldRotation += rotation
        }
    }

    /**
     * All photos are drawn for the current board key; the marks appear only while the listener
     * reports photo-touching mode. Exceptions are printed and dropped, so a failed frame does not
     * end the draw loop.
     */
    override fun onDraw(canvas: Canvas) {
        try {
            if (photoManager != null && photoManager!!.size > 0) {
                photoManager!!.onDraw(canvas, boardKey)
                if (_boardPageListener != null && _boardPageListener!!.isTouchingPhotoMode()) {
                    val selectedPhoto = photoManager!!.selectedPhoto
                    if (selectedPhoto != null) {
                        SCALE_MAX = selectedPhoto.scaleMax
                        if (photoMarkView != null) {
                            val corners = selectedPhoto.corners
                            photoMarkView!!.onDraw(canvas, corners, width, height)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Replays the listener's stored transactions for this page through syncPhotoData; nothing
     * happens for a null or empty list.
     */
    fun loadPageData() {
        if (_boardPageListener != null) {
            val serverPhotoData = _boardPageListener!!.getPhotoData()
            if (!serverPhotoData.isNullOrEmpty()) {
                syncPhotoData(ArrayList(serverPhotoData))
            }
        }
    }

    /**
     * Copy and add record the size, full matrix, board and user; move records the matrix only;
     * reset records the translation only; delete records just the key. Translation and size are
     * divided by the draw size so other screens can scale them back.
     */
    private fun updatePhotoData(command: OnlineOptCommand, photo: PhotoData) {
        var t: Transaction? = null
        val data = photo.matrixData
        when (command) {
            OnlineOptCommand.WHITE_COPY_PHOTO, OnlineOptCommand.WHITE_ADD_PHOTO -> t = Transaction(
                command,
                photo.fileSrc,
                photo.photoKey,
                (photo.width / drawSizeW),
                (photo.height / drawSizeH),
                data.a,
                data.b,
                data.c,
                data.d,
                (data.tx / drawSizeW),
                (data.ty / drawSizeH),
                boardKey, OnlineManager.getInstance().userId
            )
            OnlineOptCommand.WHITE_MOVE_PHOTO -> t = Transaction(
                command,
                photo.photoKey,
                data.a,
                data.b,
                data.c,
                data.d,
                (data.tx / drawSizeW),
                (data.ty / drawSizeH),
                OnlineManager.getInstance().userId
            )
            OnlineOptCommand.WHITE_RESET_PHOTO -> t = Transaction(
                command,
                photo.photoKey,
                (data.tx / drawSizeW),
                (data.ty / drawSizeH),
                OnlineManager.getInstance().userId
            )
            OnlineOptCommand.WHITE_DEL_PHOTO -> t = Transaction.delPhoto(photo.photoKey)
            else -> {}
        }
        if (t != null) {
            savePhotoData(t)
            // Moves are only saved here, because onTouchEvent sends them on ACTION_UP; every other
            // command is saved and sent.
            if (command != OnlineOptCommand.WHITE_MOVE_PHOTO) {
                sendPhotoData(command, photo)
            }
        }
    }

    /**
     * Adds, copies and page syncs first register the key with a null placeholder, then load the
     * bitmap on the long pool and add it once scaled. The board key is checked again inside the
     * runnable, since the board may change while it waits. Example: tx 0.25 on a board 1920 wide
     * places the photo at 480.
     */
    fun syncPhotoData(data: List<Transaction>)  {
        for (sp in data) {
            val boardKey = sp.boardKey
            when (sp.commandType) {
                OnlineOptCommand.WHITE_SYNC_PAGE_PHOTO,
                OnlineOptCommand.WHITE_ADD_PHOTO,
                OnlineOptCommand.WHITE_COPY_PHOTO -> {
                    // Entries for another board are skipped; the remaining entries are still
                    // handled.
                    if (boardKey != this.boardKey) continue
                    photoManager!!.addPhoto(sp.photoKey,null)
                    val runnable1 = Runnable {
                        //画板已切换时不再加载图片
                        if (boardKey != this.boardKey) return@Runnable
                        val bitmap = GlideUtil.getBitmapForPath(mContext, sp.url)

                        if (bitmap != null){
                            val bmpMat = BitmapUtil.createBitmapSize(
                                bitmap,
                                (sp.width * drawSizeW).toInt(),
                                (sp.height * drawSizeH).toInt()
                            )


                            //保存图片的详细信息(大小,位置等等)
                            if (bmpMat != null) {
                                drawPhoto(PhotoData(bmpMat,
                                    sp.fileSrc,sp.photoKey,boardKey,floatArrayOf(
                                        sp.a,sp.c,(sp.tx * drawSizeW),
                                        sp.b,sp.d,(sp.ty * drawSizeH),
                                        0.0f,0.0f,1.0f))
                                )
                            }
                        }
                    }
                    // Set before execute so the runnable reads the fallback path when the message
                    // has no url.
                    if (Check.isEmpty(sp.url)) sp.url = sp.fileSrc
                    ThreadPoolManager.getLongPool().execute(runnable1)
                }

                // A remote move raises the photo both in photoManager and through the listener,
                // then sets its whole matrix rather than adding a delta.
                OnlineOptCommand.WHITE_MOVE_PHOTO -> {
                    var selectedPhoto = photoManager!!.takePhoto(sp.photoKey)
                    if (selectedPhoto != null) {
                        photoManager!!.setTopPhoto(selectedPhoto)
                        setTopPhoto(boardKey, sp.photoKey)
                        selectedPhoto.setMatrixValues(
                            floatArrayOf(
                                sp.a,sp.c,(sp.tx * drawSizeW),
                                sp.b,sp.d,(sp.ty * drawSizeH),
                                0.0f,0.0f,1.0f))
                        drawPhoto(selectedPhoto)
                    }
                }

                OnlineOptCommand.WHITE_RESET_PHOTO -> {
                    val selectedPhoto = photoManager!!.takePhoto(sp.photoKey)
                    if (selectedPhoto != null) {
                        selectedPhoto.resetTranslate((sp.tx * drawSizeW), (sp.ty * drawSizeH))
                        drawPhoto(selectedPhoto)
                    }
                }

                // The action mode is cleared only when a photo with that key was actually removed.
                OnlineOptCommand.WHITE_DEL_PHOTO -> if (photoManager!!.deletePhoto(sp.photoKey)) {
                    drawPhoto(null)
                    actionMode = ACTION_NONE
                }

                else -> {}
            }
        }
    }

    /**
     * The bitmap loads on the short pool, and response, if given, runs on that pool thread with
     * true only when a bitmap was obtained.
     */
    fun addNetPhotoByPath(path: String?,
                          setOffset: Boolean = false,
                          answerHeight: Int = 0,
                          scrollY: Int = 0,
                          response: ((Boolean) -> Unit)? = null) {
        val runnable1 = Runnable {
            val sampleBM = GlideUtil.getBitmapForPath(mContext,path)
            if (sampleBM != null) {
                addPhotoByBitmap(sampleBM, path,setOffset,answerHeight,scrollY)
            } else {
                ToastUtil.show(R.string.file_path_error)
            }
            response?.invoke(sampleBM != null)
        }
        ThreadPoolManager.getShortPool().execute(runnable1)
    }

    /**
     * The photo gets no key here; onPhotoUpLoadSuccess later swaps in the real one. With
     * answerHeight above 0 it is centered vertically in that area: answerHeight 800, bitmap height
     * 200 and scrollY 100 give (800 - 200) / 2 + 100 = 400.
     */
    private fun addPhotoByBitmap(sampleBM: Bitmap?, fileSrc: String?, setOffset: Boolean,answerHeight : Int, scrollY : Int) {
        if (sampleBM != null) {
            val photo = PhotoData(sampleBM, fileSrc, null, boardKey, null, setOffset, width, height)
            if(answerHeight > 0){
                photo.setInitCenterXY(0f,answerHeight.minus(sampleBM.height).div(2) + scrollY.toFloat(), true)
            }
            selectDrawPhoto(photo)
            updatePhotoData(OnlineOptCommand.WHITE_ADD_PHOTO, photo)
        }else {
            ToastUtil.show(R.string.file_path_error)
        }
    }

    fun onPhotoUpLoadSuccess(defaultPhotoKey: String, realPhotoKey: String) {
        photoManager!!.changeKey(defaultPhotoKey, realPhotoKey)
    }

    /**
     * A null photo only repaints, as after a delete; postInvalidate lets the pool threads call
     * this.
     */
    fun drawPhoto(photo: PhotoData?) {
        if (photo != null)
            photoManager.addPhoto(photo)
        postInvalidate()
    }

    /**
     * Unlike drawPhoto, this also sets the selection, and a null photo clears it.
     */
    private fun selectDrawPhoto(photo: PhotoData?) {
        if (photo != null)
            photoManager.addPhoto(photo)
        photoManager.selectedPhoto = photo
        postInvalidate()
    }
}
