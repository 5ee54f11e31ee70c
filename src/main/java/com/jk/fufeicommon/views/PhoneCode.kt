/*
 * Builds an SMS code entry from a row of six TextView boxes placed under a full-size, invisible
 * numeric EditText that takes every touch and keystroke. After each edit, a text watcher copies
 * the input's characters into the boxes, one per box. It then tells the listener: onInput on every
 * change, and onSucess on each change that leaves six digits. Callers set the listener and may
 * call showSoftInput to focus the hidden field and raise the keyboard.
 */
package com.jk.fufeicommon.views

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.jk.fufeicommon.R

/** SMS code entry: six digit boxes over one transparent input; a full code is reported once. */
class PhoneCode(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val input = EditText(context)
    private val boxes = List(CODE_LENGTH) { TextView(context) }
    private var listener: OnInputListener? = null

    init {
        val row = LinearLayout(context)
        boxes.forEach {
            it.gravity = Gravity.CENTER
            it.textSize = 20f
            it.setTextColor(Color.BLACK)
            it.setBackgroundResource(R.drawable.fufeicommon_plan_item_bg)
            // Width 0 with weight 1 splits the row evenly among the six boxes; the margins are raw
            // pixels, not dp.
            row.addView(it, LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f).apply { setMargins(8, 0, 8, 0) })
        }
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        input.inputType = InputType.TYPE_CLASS_NUMBER
        // The length filter rejects a seventh digit, so the text never grows past CODE_LENGTH.
        input.filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
        // Transparent text and background, plus no cursor, leave only the boxes visible while this
        // field still takes focus and input.
        input.setTextColor(Color.TRANSPARENT)
        input.setBackgroundColor(Color.TRANSPARENT)
        input.isCursorVisible = false
        // Added after the row so it lies on top and receives the taps.
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // For example, after "123" the boxes show 1, 2, 3 and the last three are blank;
                // deleting a digit clears its box the same way.
                boxes.forEachIndexed { i, box -> box.text = if (i < s.length) s[i].toString() else "" }
                listener?.onInput()
                // Runs after onInput, on every change that leaves exactly six digits, including
                // one that brings the count back to six after a deletion.
                if (s.length == CODE_LENGTH) listener?.onSucess(s.toString())
            }
        })
    }

    fun setOnInputListener(listener: OnInputListener) {
        this.listener = listener
    }

    fun showSoftInput() {
        // The field must hold focus before the keyboard request; SHOW_IMPLICIT is only a request,
        // and the system may decline it.
        input.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
    }

    interface OnInputListener {
        fun onSucess(code: String)
        fun onInput()
    }

    companion object {
        const val CODE_LENGTH = 6
    }
}
