/*
 * Clips a FrameLayout and everything it draws to a rounded rectangle whose radii come from styled
 * attributes. Each constructor reads the same set of values: one uniform corner radius and four
 * per-corner radii, each defaulting to 0. onMeasure records the measured size, and draw builds a
 * clip path from that size before the parent draws. A positive uniform radius takes precedence
 * over the per-corner values.
 */
package com.garnotra.create.app.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

import com.garnotra.create.app.R

class CornersFrameLayout : FrameLayout {

    private var attrs: AttributeSet? = null
    private var mContext: Context? = null

    private var mWidth = 0
    private var mHeight = 0

    private var mCorners = 0f
    private var mLeftTopCorner = 0f
    private var mRightTopCorner = 0f
    private var mRightBottomCorner = 0f
    private var mLeftBottomCorner = 0f

    constructor(context: Context) : super(context) {
        // The attrs field is still null here, so no layout XML attributes are passed in.
        val array = context.obtainStyledAttributes(attrs, R.styleable.CornersFrameLayout)
        // getDimension converts dimension units to pixels and returns 0f when the attribute is
        // absent.
        mCorners = array.getDimension(R.styleable.CornersFrameLayout_corner, 0f)
        mLeftTopCorner = array.getDimension(R.styleable.CornersFrameLayout_leftTopCorner, 0f)
        mRightTopCorner = array.getDimension(R.styleable.CornersFrameLayout_rightTopCorner, 0f)
        mRightBottomCorner =
            array.getDimension(R.styleable.CornersFrameLayout_rightBottomCorner, 0f)
        mLeftBottomCorner = array.getDimension(R.styleable.CornersFrameLayout_leftBottomCorner, 0f)
        // Recycling returns the TypedArray to the shared pool, so it must not be read after this
        // call.
        array.recycle()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CornersFrameLayout)
        mCorners = array.getDimension(R.styleable.CornersFrameLayout_corner, 0f)
        mLeftTopCorner = array.getDimension(R.styleable.CornersFrameLayout_leftTopCorner, 0f)
        mRightTopCorner = array.getDimension(R.styleable.CornersFrameLayout_rightTopCorner, 0f)
        mRightBottomCorner =
            array.getDimension(R.styleable.CornersFrameLayout_rightBottomCorner, 0f)
        mLeftBottomCorner = array.getDimension(R.styleable.CornersFrameLayout_leftBottomCorner, 0f)
        array.recycle()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CornersFrameLayout)
        mCorners = array.getDimension(R.styleable.CornersFrameLayout_corner, 0f)
        mLeftTopCorner = array.getDimension(R.styleable.CornersFrameLayout_leftTopCorner, 0f)
        mRightTopCorner = array.getDimension(R.styleable.CornersFrameLayout_rightTopCorner, 0f)
        mRightBottomCorner =
            array.getDimension(R.styleable.CornersFrameLayout_rightBottomCorner, 0f)
        mLeftBottomCorner = array.getDimension(R.styleable.CornersFrameLayout_leftBottomCorner, 0f)
        array.recycle()
        // Only this constructor stores the attribute set and context in the fields.
        this.attrs = attrs
        mContext = context
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Cached because draw builds its clip rectangle from these fields, so the clip size
        // follows the latest measure pass.
        mWidth = measuredWidth
        mHeight = measuredHeight
        setMeasuredDimension(mWidth, mHeight)
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        val path = Path()
        val rect = RectF(0f, 0f, mWidth.toFloat(), mHeight.toFloat())
        // Example: corner = 8dp rounds all four corners by 8dp and ignores the per-corner
        // attributes, while corner = 0 falls through to the per-corner array.
        if (mCorners > 0) {
            path.addRoundRect(rect, mCorners, mCorners, Path.Direction.CCW)
        } else {
            // The array holds x and y radius pairs for top-left, top-right, bottom-right and
            // bottom-left. Equal values in each pair give circular corners.
            path.addRoundRect(
                rect, floatArrayOf(
                    mLeftTopCorner, mLeftTopCorner,  //左上
                    mRightTopCorner, mRightTopCorner,  //右上
                    mRightBottomCorner, mRightBottomCorner,  //右下
                    mLeftBottomCorner, mLeftBottomCorner //左下
                ),
                Path.Direction.CCW
            )
        }
        // Clipping before super.draw makes the background, the children and the foreground all
        // keep to the rounded outline.
        canvas.clipPath(path)
        super.draw(canvas)
    }

}
