/*
 * Defines a dialog and a chainable, self-typed Builder that collects the content view, gravity,
 * animation, cancelability and dim settings. The Builder creates the dialog on the first create or
 * show. Window settings go through applyWindow, which does nothing until a dialog exists: setters
 * called before create only record values for create to apply, and setters called later update the
 * live window. Subclasses pass their own type as B so chained setters return the subclass.
 */
package com.rallalio.baselib.base

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog
import com.rallalio.baselib.R
import com.rallalio.baselib.action.AnimAction
import com.rallalio.baselib.action.ClickAction
import com.rallalio.baselib.action.ResourcesAction

open class BaseDialog @JvmOverloads constructor(context: Context, @StyleRes themeResId: Int = R.style.BaseDialogTheme) :
    AppCompatDialog(context, themeResId) {

    /**
     * Casting this to B holds only when subclasses declare themselves as B, as in class MyBuilder
     * : Builder<MyBuilder>.
     */
    @Suppress("UNCHECKED_CAST")
    open class Builder<B : Builder<B>>(override val context: Context) : ResourcesAction, ClickAction {
        private var dialog: BaseDialog? = null
        private var contentView: View? = null
        private var animStyle = AnimAction.ANIM_DEFAULT
        private var gravity = Gravity.NO_GRAVITY
        private var cancelable = true
        private var dimEnabled = true

        fun setContentView(@LayoutRes id: Int): B =
            setContentView(LayoutInflater.from(context).inflate(id, FrameLayout(context), false))

        /**
         * Only affects a dialog not yet created, since create returns an existing dialog
         * unchanged.
         */
        fun setContentView(view: View): B = apply { contentView = view } as B

        fun setAnimStyle(@StyleRes id: Int): B = apply { animStyle = id; applyWindow() } as B
        fun setGravity(gravity: Int): B = apply { this.gravity = gravity; applyWindow() } as B
        fun setBackgroundDimEnabled(enabled: Boolean): B = apply { dimEnabled = enabled; applyWindow() } as B
        /**
         * Unlike the window setters, this also updates an existing dialog directly.
         */
        fun setCancelable(cancelable: Boolean): B = apply { this.cancelable = cancelable; dialog?.setCancelable(cancelable) } as B

        override fun <V : View?> findViewById(@IdRes id: Int): V =
            checkNotNull(contentView) { "setContentView first" }.findViewById<View>(id) as V

        fun getDialog(): BaseDialog? = dialog

        fun isShowing() = dialog?.isShowing == true

        /** Builds the dialog once; later calls return the same one. */
        open fun create(): BaseDialog {
            dialog?.let { return it }
            val view = checkNotNull(contentView) { "setContentView first" }
            return BaseDialog(context).also {
                // Stored before applyWindow runs, because applyWindow returns early while dialog
                // is null.
                dialog = it
                it.setContentView(view)
                it.setCancelable(cancelable)
                applyWindow()
            }
        }

        open fun show() {
            // Repeated show calls leave a dialog that is already showing as it is.
            create().takeUnless { it.isShowing }?.show()
        }

        open fun dismiss() {
            dialog?.dismiss()
        }

        private fun applyWindow() {
            val window = dialog?.window ?: return
            val lp = contentView?.layoutParams
            // Either dimension that is missing falls back to WRAP_CONTENT.
            window.setLayout(lp?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT, lp?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(gravity)
            // With the default style, exactly Gravity.BOTTOM gives ANIM_BOTTOM, while NO_GRAVITY
            // or TOP|CENTER_HORIZONTAL give ANIM_IOS. Any chosen style, ANIM_EMPTY (0) included,
            // is passed unchanged.
            window.setWindowAnimations(if (animStyle != AnimAction.ANIM_DEFAULT) animStyle else when (gravity) {
                Gravity.TOP -> AnimAction.ANIM_TOP
                Gravity.BOTTOM -> AnimAction.ANIM_BOTTOM
                else -> AnimAction.ANIM_IOS
            })
            if (dimEnabled) window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            else window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }
}
