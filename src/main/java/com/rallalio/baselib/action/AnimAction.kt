/*
 * Holds the dialog animation choices: two constant codes and three window-animation style
 * resources, read by BaseDialog.Builder.
 */
package com.rallalio.baselib.action

import com.rallalio.baselib.R

interface AnimAction {
    companion object {
        /** Picks the animation from the dialog's gravity. */
        const val ANIM_DEFAULT = -1
        const val ANIM_EMPTY = 0
        val ANIM_IOS = R.style.IOSAnimStyle
        val ANIM_TOP = R.style.TopAnimStyle
        val ANIM_BOTTOM = R.style.BottomAnimStyle
    }
}
