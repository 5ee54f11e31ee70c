/*
 * Adds a clear button to an edit field. The system clear icon sits in the end compound-drawable
 * slot only while the field is focused and not empty. Text changes and focus changes both
 * recompute that slot, and a touch released over the end padding empties the text.
 */
package com.rallalio.baselib.view

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

/** An EditText that shows a clear button at its end while it has focus and text. */
class ClearEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    private var clearIcon: Drawable? = null

    init {
        clearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)
        updateClearIcon()
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        updateClearIcon()
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateClearIcon()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Index 2 of the relative drawables is the end slot, which holds the icon only while
        // updateClearIcon shows it.
        val icon = compoundDrawablesRelative[2]
        val rtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
        if (icon != null && event.action == MotionEvent.ACTION_UP &&
            (if (rtl) event.x <= totalPaddingEnd else event.x >= width - totalPaddingEnd)) {
            setText("")
            // The release is consumed here, so super never handles this up event.
            return true
        }
        return super.onTouchEvent(event)
    }

    private fun updateClearIcon() {
        // Returns early while clearIcon is still null, which includes any callback the superclass
        // constructor makes before init has run.
        val icon = clearIcon ?: return
        val d = compoundDrawablesRelative
        val show = hasFocus() && !text.isNullOrEmpty()
        // Keeps the start, top and bottom drawables as they are and swaps only the end one.
        setCompoundDrawablesRelativeWithIntrinsicBounds(d[0], d[1], if (show) icon else null, d[3])
    }
}
