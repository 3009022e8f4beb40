/*
 * Shows one question area as a frame inside a parent layout. Once checked, the user can move it by
 * dragging its middle, resize it by dragging a corner, or tap a delete icon drawn at its top
 * centre. The view is larger than the visible frame by mOffset on every side, so the icon can
 * overhang the frame, and every bound and clamp below adds or removes that margin. initAreasSize
 * must run first to store the bean and size the view. setCheck(true) then installs the touch
 * listener, whose down, move and stop callbacks classify the press, lay the view out and copy the
 * final bounds into its margins. getAndSaveQuestionData writes the inset frame back into the bean.
 */
package com.valdavex.orange.custom_view.ka_cha

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TouchUtils
import com.valdavex.orange.R
import com.valdavex.orange.model.response.KaChaQuestionsBean
import com.valdavex.orange.model.response.WrongBookPageResponse

class QuestionBoardAdjustView : View {
    private var mDeleteRect = Rect()
    private var mDeleteBitmap: Bitmap? = null
    /**
     * Codes that getTouchDirection stores in dragDirection and that delDrag, the click handler and
     * onStop branch on; only equality between them matters.
     */
    private val LEFT_TOP = 17//左上角
    private val RIGHT_TOP = 18//右上角
    private val LEFT_BOTTOM = 19//左下角
    private val RIGHT_BOTTOM = 20//右下角
    private val CENTER = 25//中间
    internal val DELETE = 32//删除
    private var mOffset = 0//删除图片偏移

    //判断哪个操作
    internal var dragDirection = 0
    //点击之前左,右,上,下的距离
    internal var oriLeft = 0
    internal var oriRight = 0
    internal var oriTop = 0
    internal var oriBottom = 0

    private var mDeleteListener: OnClickListener? = null
    private var mSelectedListener: OnClickListener? = null
    /**
     * Set only by initAreasSize, so getAndSaveQuestionData throws
     * UninitializedPropertyAccessException if it is called first.
     */
    private lateinit var mQuestionBean: KaChaQuestionsBean

    private val CORNER_RADIUS = SizeUtils.dp2px(3F).toFloat()

    private val mFrameRect = RectF()
    private val mFramePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val mSelectedFramePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val mCornerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val CORNER_LENGTH = SizeUtils.dp2px(13F).toFloat()
    private val CORNER_SIZE = SizeUtils.dp2px(3F).toFloat()
    /**
     * Smallest frame width and height, not counting the mOffset margins, so the two corner marks
     * on one edge never overlap, e.g. 78px when CORNER_LENGTH is 39px.
     */
    private val FRAME_MIN_SIZE = (CORNER_LENGTH * 2).toInt()

    /**
     * Width of the band along each edge where a touch counts as being on that edge; init adds
     * mOffset so the band is measured from the view edge, e.g. 58 + 30 = 88px with a 39px corner
     * length and a 60px-wide icon.
     */
    private var touchDistance = (CORNER_LENGTH * 1.5).toInt()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        init()
    }

    /**
     * Both helpers cast the parent, so they only work while the view is attached to a ViewGroup.
     */
    private fun getParentW(): Int = (parent as ViewGroup).width
    private fun getParentH(): Int = (parent as ViewGroup).height

    /**
     * Saves the visible frame, meaning the view bounds shrunk by mOffset on each side, into the
     * bean's area data together with the parent width, then returns the same bean instance.
     */
    fun getAndSaveQuestionData(data: WrongBookPageResponse): KaChaQuestionsBean {
        mQuestionBean.areaData.updateAreas(
            data,
            getParentW(),
            Rect(left + mOffset, top + mOffset, right - mOffset, bottom - mOffset)
        )
        return mQuestionBean
    }

    private fun init() {
        mFramePaint.color = Color.parseColor("#ffffff")
        mFramePaint.strokeWidth = 1f
        mFramePaint.style = Paint.Style.STROKE

        mSelectedFramePaint.color = Color.parseColor("#33FF8A3D")
        mSelectedFramePaint.strokeWidth = 3f
        mSelectedFramePaint.style = Paint.Style.FILL

        mCornerPaint.color = Color.parseColor("#FF8A3D")
        mCornerPaint.strokeWidth = 3f
        mCornerPaint.style = Paint.Style.FILL

        mDeleteBitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon_delete_orange)
        // mOffset is half the icon width, so the icon drawn at the view's top overhangs the
        // frame's top edge; it stays 0 if no bitmap is decoded or its width is 0.
        mDeleteBitmap?.run {
            if (width > 0) {
                mOffset = width / 2
                touchDistance += mOffset
            }
        }
    }

    fun setSelectedListener(listener: OnClickListener) {
        mSelectedListener = listener
        // While checked, a click only acts if the last press was classified as DELETE; while
        // unchecked, a click reports selection instead.
        setOnClickListener {
            if (mIsChecked) {//选中状态
                if (dragDirection == DELETE) {
                    mDeleteListener?.onClick(this)
                }
            } else {
                mSelectedListener?.onClick(this)
            }
        }
    }

    fun setDeleteListener(listener: OnClickListener) {
        mDeleteListener = listener
    }

    private var mIsChecked = false
    /**
     * Checking installs the drag listener and unchecking removes it, so only a checked view can be
     * moved or resized; the redraw switches between the two frame styles.
     */
    fun setCheck(isCheck: Boolean) {
        mIsChecked = isCheck

        if (mIsChecked) {
            TouchUtils.setOnTouchListener(this, mTouchListener)
        } else {
            setOnTouchListener(null)
        }
        postInvalidate()
    }

    /**
     * Sizes the view to the bean's local rect grown by mOffset on every side, e.g. a rect spanning
     * x 100..300 with mOffset 30 gives a left margin of 70 and a width of 260.
     */
    fun initAreasSize(question: KaChaQuestionsBean) {
        mQuestionBean = question
        question.areaData.localRectSize.run {
            setMargin(left - mOffset, top - mOffset, right + mOffset, bottom + mOffset)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The frame is inset by mOffset so the fill and corner marks leave room for the
        // overhanging icon.
        mFrameRect.set((0 + mOffset).toFloat(), (0 + mOffset).toFloat(),
            width.toFloat() - mOffset, height.toFloat() - mOffset)
        // When checked, the frame is filled with a translucent colour, each corner gets an L shape
        // made of two CORNER_LENGTH by CORNER_SIZE bars, and the icon is drawn; otherwise only a
        // thin white rounded outline is drawn.
        if (mIsChecked) {
            //绘制框框
            canvas.drawRect(mFrameRect, mSelectedFramePaint)
            //绘制四个角
            canvas.drawRect(
                mFrameRect.left,
                mFrameRect.top,
                mFrameRect.left + CORNER_LENGTH,
                mFrameRect.top + CORNER_SIZE,
                mCornerPaint
            ) //左上
            canvas.drawRect(
                mFrameRect.left,
                mFrameRect.top,
                mFrameRect.left + CORNER_SIZE,
                mFrameRect.top + CORNER_LENGTH,
                mCornerPaint
            )

            canvas.drawRect(
                mFrameRect.right - CORNER_LENGTH,
                mFrameRect.top,
                mFrameRect.right,
                mFrameRect.top + CORNER_SIZE,
                mCornerPaint
            ) //右上
            canvas.drawRect(
                mFrameRect.right - CORNER_SIZE,
                mFrameRect.top,
                mFrameRect.right,
                mFrameRect.top + CORNER_LENGTH,
                mCornerPaint
            )

            canvas.drawRect(
                mFrameRect.left,
                mFrameRect.bottom - CORNER_LENGTH,
                mFrameRect.left + CORNER_SIZE,
                mFrameRect.bottom,
                mCornerPaint
            ) //左下
            canvas.drawRect(
                mFrameRect.left,
                mFrameRect.bottom - CORNER_SIZE,
                mFrameRect.left + CORNER_LENGTH,
                mFrameRect.bottom,
                mCornerPaint
            )

            canvas.drawRect(
                mFrameRect.right - CORNER_LENGTH,
                mFrameRect.bottom - CORNER_SIZE,
                mFrameRect.right,
                mFrameRect.bottom,
                mCornerPaint
            ) //右下
            canvas.drawRect(
                mFrameRect.right - CORNER_SIZE,
                mFrameRect.bottom - CORNER_LENGTH,
                mFrameRect.right,
                mFrameRect.bottom,
                mCornerPaint
            )

            mDeleteBitmap?.let {
                // The icon is centred horizontally at y 0. mDeleteRect is refreshed on each draw
                // and is the hit area that getTouchDirection tests, so it follows the current
                // width only after a redraw.
                val offsetX = (width - it.width) / 2
                mDeleteRect.set(offsetX, 0, it.width + offsetX, it.height)
                canvas.drawBitmap(it, mDeleteRect.left.toFloat(), mDeleteRect.top.toFloat(), null)
            }
        } else {
            canvas.drawRoundRect(mFrameRect, CORNER_RADIUS, CORNER_RADIUS, mFramePaint)
        }
    }
    /**
     * Writes the left/top as margins and the size as the edge differences, changing only the
     * params; the params must be MarginLayoutParams or the cast throws.
     */
    internal fun setMargin(left: Int, top: Int, right: Int, bottom: Int) {
        //获取进行layout时的布局参数对象
        val params = layoutParams as ViewGroup.MarginLayoutParams
        //设置控件的左上角的坐标（也就是设置控件的margin值）
        params.leftMargin = left
        params.topMargin = top
        //设置控件的宽高
        params.width = right - left
        params.height = bottom - top
    }
    private val mTouchListener = object : TouchUtils.OnTouchUtilsListener() {

        override fun onDown(
            v: View,
            x: Int,
            y: Int,
            event: MotionEvent
        ): Boolean {
            // Snapshots the bounds at press time so corner drags adjust the edges from there, then
            // classifies the press from its view-local coordinates.
            dragDirection = 0
            //点击事件记录距离左，上，右下边的距离
            oriLeft = v.left
            oriRight = v.right
            oriTop = v.top
            oriBottom = v.bottom
            dragDirection = getTouchDirection(v, event.x.toInt(), event.y.toInt())
            return true
        }

        override fun onMove(
            v: View,
            direction: Int,
            x: Int,
            y: Int,
            dx: Int,
            dy: Int,
            totalX: Int,
            totalY: Int,
            event: MotionEvent
        ): Boolean {
            //处理拖拽事件
            delDrag(v, dx, dy)
            postInvalidate()
            return true
        }

        override fun onStop(
            v: View,
            direction: Int,
            x: Int,
            y: Int,
            totalX: Int,
            totalY: Int,
            vx: Int,
            vy: Int,
            event: MotionEvent
        ): Boolean {
            // layout() alone leaves the params unchanged, so the final bounds are copied into the
            // margins to survive the next layout pass; a delete tap leaves the params alone.
            if (dragDirection != DELETE) {
                setMargin(v.left, v.top, v.right, v.bottom)
                postInvalidate()
            }
            return true
        }
    }

    /**
     * A middle drag moves the whole view, and center lays it out itself. A corner drag moves the
     * two ori edges at that corner, and the closing layout applies them. A DELETE or 0 direction
     * only lays the view out again at its pressed bounds.
     */
    internal fun delDrag(v: View, dx: Int, dy: Int) {
        //中间拖动平移，四个角拖动改变大小
        if (dragDirection == CENTER) {
            center(v, dx, dy)
        } else if (dragDirection == LEFT_BOTTOM) {
            left(v, dx)
            bottom(v, dy)
        } else if (dragDirection == LEFT_TOP) {
            left(v, dx)
            top(v, dy)
        } else if (dragDirection == RIGHT_BOTTOM) {
            right(v, dx)
            bottom(v, dy)
        } else if (dragDirection == RIGHT_TOP) {
            right(v, dx)
            top(v, dy)
        }
        //如果不是点击在中间拖拽,则按记录的边界重新布局
        if (dragDirection != CENTER) {
            v.layout(oriLeft, oriTop, oriRight, oriBottom)
        }
    }

    //平移的坐标
    private fun center(v: View, dx: Int, dy: Int) {
        // Shifts by the delta while keeping the size, then clamps each side so the view overhangs
        // the parent by at most mOffset, e.g. with mOffset 30 and width 200, left + dx = -50
        // becomes left -30 and right 170.
        var left = v.left + dx
        var top = v.top + dy
        var right = v.right + dx
        var bottom = v.bottom + dy
        if (left < -mOffset) {
            left = -mOffset
            right = left + v.width
        }

        if (right > getParentW() + mOffset) {
            right = getParentW() + mOffset
            left = right - v.width
        }

        if (top < -mOffset) {
            top = -mOffset
            bottom = top + v.height
        }

        if (bottom > getParentH() + mOffset) {
            bottom = getParentH() + mOffset
            top = bottom - v.height
        }
        v.layout(left, top, right, bottom)
    }

    private fun top(v: View, dy: Int) {
        //上下改变高度
        oriTop += dy
        // The top edge may rise at most mOffset above the parent, then is pushed back up if the
        // frame would be shorter than FRAME_MIN_SIZE.
        if (oriTop < -mOffset) {
            oriTop = -mOffset
        }
        //控件的高不小于FRAME_MIN_SIZE
        if (oriBottom - oriTop - mOffset * 2 < FRAME_MIN_SIZE) {
            oriTop = oriBottom - mOffset * 2 - FRAME_MIN_SIZE
        }
    }

    private fun bottom(v: View, dy: Int) {
        // Same rules for the bottom edge: at most mOffset below the parent, and at least
        // FRAME_MIN_SIZE plus both margins below oriTop.
        oriBottom += dy
        if (oriBottom > getParentH() + mOffset) {
            oriBottom = getParentH() + mOffset
        }
        //控件的高不小于FRAME_MIN_SIZE
        if (oriBottom - oriTop - mOffset * 2 < FRAME_MIN_SIZE) {
            oriBottom = oriTop + FRAME_MIN_SIZE + mOffset * 2
        }

    }

    private fun right(v: View, dx: Int) {
        //左右改变宽度
        oriRight += dx
        // Clamped to mOffset past the parent's right edge, then kept at least FRAME_MIN_SIZE + 2 *
        // mOffset to the right of oriLeft.
        if (oriRight > getParentW() + mOffset) {
            oriRight = getParentW() + mOffset
        }
        //控件的宽不小于FRAME_MIN_SIZE
        if (oriRight - oriLeft - mOffset * 2 < FRAME_MIN_SIZE) {
            oriRight = oriLeft + mOffset * 2 + FRAME_MIN_SIZE
        }

    }

    private fun left(v: View, dx: Int) {
        // E.g. with oriRight 300, mOffset 30 and FRAME_MIN_SIZE 78, dragging oriLeft to 250 gives
        // 300 - 250 - 60 = -10 < 78, so oriLeft becomes 300 - 60 - 78 = 162.
        oriLeft += dx
        if (oriLeft < -mOffset) {
            oriLeft = -mOffset
        }
        //控件的宽不小于FRAME_MIN_SIZE
        if (oriRight - oriLeft - mOffset*2 < FRAME_MIN_SIZE) {
            oriLeft = oriRight - mOffset*2 - FRAME_MIN_SIZE
        }

    }

    /**
     * 获取触摸点落于view的左还是右，上还是下
     * 左上17,右上18,左下19,右下20
     */
    internal fun getTouchDirection(v: View, x: Int, y: Int): Int {
        //删除区域
        if (mDeleteRect.contains(x, y)) {
            // The delete area is tested first, so it wins over the top bands it overlaps.
            return DELETE
        }

        // Each flag marks a band touchDistance wide along one edge, and corners are tested in a
        // fixed order; a touch in one band only, or in none, counts as CENTER. E.g. with
        // touchDistance 88 on a 400px-wide view, x 350 lies in the right band because 400 - 350 =
        // 50 < 88.
        val left = x < touchDistance
        val right = v.right - v.left - x < touchDistance
        val top = y < touchDistance
        val bottom = v.bottom - v.top - y < touchDistance
        if (top && left) {
            return LEFT_TOP
        }
        if (top && right) {
            return RIGHT_TOP
        }
        if (bottom && left) {
            return LEFT_BOTTOM
        }
        return if (bottom && right) {
            RIGHT_BOTTOM
        } else CENTER
    }
}
