package com.rallalio.baselib.extend

import android.graphics.drawable.Drawable
import android.widget.TextView

// Each replaces one side's compound drawable (at its own size) and keeps the other three.
fun TextView.setLeftDrawable(drawable: Drawable?) = setSide(0, drawable)

fun TextView.setTopDrawable(drawable: Drawable?) = setSide(1, drawable)

fun TextView.setRightDrawable(drawable: Drawable?) = setSide(2, drawable)

fun TextView.setBottomDrawable(drawable: Drawable?) = setSide(3, drawable)

/**
 * side follows the compoundDrawables order: 0 left, 1 top, 2 right, 3 bottom.
 */
private fun TextView.setSide(side: Int, drawable: Drawable?) {
    val d = compoundDrawables
    d[side] = drawable
    // Every side is resized to its intrinsic size again, the kept ones too; a null side is
    // cleared.
    setCompoundDrawablesWithIntrinsicBounds(d[0], d[1], d[2], d[3])
}
