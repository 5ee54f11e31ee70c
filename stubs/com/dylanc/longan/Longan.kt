// Stands in for the Longan extensions (com.dylanc.longan, no registry serves it) that the app calls.
package com.dylanc.longan

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Context.getCompatColor(id: Int): Int = ContextCompat.getColor(this, id)
fun Context.getCompatDrawable(id: Int): Drawable? = ContextCompat.getDrawable(this, id)
fun Context.getDimension(id: Int): Float = resources.getDimension(id)
fun View.getCompatColor(id: Int): Int = context.getCompatColor(id)
fun View.getCompatDrawable(id: Int): Drawable? = context.getCompatDrawable(id)
fun View.getDimension(id: Int): Float = context.getDimension(id)
fun Fragment.getCompatColor(id: Int): Int = requireContext().getCompatColor(id)
fun Fragment.getCompatDrawable(id: Int): Drawable? = requireContext().getCompatDrawable(id)

fun Context.toast(text: CharSequence?): Toast = Toast.makeText(this, text, Toast.LENGTH_SHORT).apply { show() }
fun Context.longToast(text: CharSequence?): Toast = Toast.makeText(this, text, Toast.LENGTH_LONG).apply { show() }
fun Fragment.toast(text: CharSequence?): Toast = requireContext().toast(text)

val Any.TAG: String get() = javaClass.simpleName.ifEmpty { javaClass.name }

fun mainThread(delayMillis: Long = 0, block: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed(block, delayMillis)
}
