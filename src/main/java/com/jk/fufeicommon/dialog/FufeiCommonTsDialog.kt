/*
 * Provides the base dialog: a title, a message whose links respond to taps, and two buttons, set
 * through chainable setters that return the dialog. The subclasses only set texts and wrap
 * TsDialogCallBack. Each button click dismisses first and then calls the callback, so a callback
 * may open another dialog. With no callback set, a click only closes the dialog.
 */
package com.jk.fufeicommon.dialog

import android.app.Dialog
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.jk.fufeicommon.R
import com.jk.fufeicommon.utils.FufeiCommonUIUtils

/** A message with up to two buttons; a tap on either closes it, then calls back. */
open class FufeiCommonTsDialog(context: Context) : Dialog(context, R.style.MyDialog) {
    private val title: TextView
    private val message: TextView
    private val btn1: TextView
    private val btn2: TextView
    private var callBack: TsDialogCallBack? = null

    init {
        setContentView(R.layout.fufeicommon_dialog_ts)
        title = findViewById(R.id.tsTitle)
        message = findViewById(R.id.tsMessage)
        btn1 = findViewById(R.id.tsBtn1)
        btn2 = findViewById(R.id.tsBtn2)
        // LinkMovementMethod makes clickable spans in the message respond to taps, such as the
        // ones in texts built by getXySB.
        message.movementMethod = LinkMovementMethod.getInstance()
        // The width is four fifths of the screen, so 1080 px gives 864 px.
        window?.attributes?.width = FufeiCommonUIUtils.getScreenWidth(context) * 4 / 5
        btn1.setOnClickListener { dismiss(); callBack?.btn1() }
        btn2.setOnClickListener { dismiss(); callBack?.btn2() }
    }

    /**
     * A null or empty title hides the title view instead of leaving a blank line.
     */
    override fun setTitle(text: CharSequence?) {
        title.text = text
        title.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setMessage(text: CharSequence) = apply { message.text = text }
    fun setMessageColor(color: Int) = apply { message.setTextColor(color) }
    fun setBtn1Text(text: String) = apply { btn1.text = text }
    fun setBtn2Text(text: String) = apply { btn2.text = text }
    fun setBtn1TextColor(color: Int) = apply { btn1.setTextColor(color) }
    fun setBtn2TextColor(color: Int) = apply { btn2.setTextColor(color) }
    fun setBtn1Visibility(visibility: Int) = apply { btn1.visibility = visibility }
    fun setBtn2Visibility(visibility: Int) = apply { btn2.visibility = visibility }
    fun setCallBack(callBack: TsDialogCallBack) = apply { this.callBack = callBack }

    interface TsDialogCallBack {
        fun btn1()
        fun btn2()
    }
}
