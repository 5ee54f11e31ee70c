package com.rallalio.baselib.extend

import android.graphics.drawable.Drawable
import android.widget.TextView

// The static forms, kept apart from TextViewExt.kt because they share its JVM signatures.
fun setLeftDrawable(textView: TextView, drawable: Drawable?) = textView.setLeftDrawable(drawable)

/**
 * Same effect as textView.setBottomDrawable(drawable); the other three sides are kept.
 */
fun setBottomDrawable(textView: TextView, drawable: Drawable?) = textView.setBottomDrawable(drawable)
