package com.garnotra.create.app.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView that fills its width and takes the height its picture's aspect ratio gives, so a
 * document page screenshot shows whole.
 */
class ScaleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val d = drawable
        // Without a drawable, or without an intrinsic size (for example a color drawable reports
        // -1), measuring falls back to the default.
        if (d == null || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The height spec is ignored. For a width of 1080 and an 800×1200 picture, the height is
        // 1080 × 1200 / 800 = 1620, truncated by integer division.
        setMeasuredDimension(width, width * d.intrinsicHeight / d.intrinsicWidth)
    }
}
