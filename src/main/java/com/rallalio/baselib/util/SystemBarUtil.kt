/*
 * Makes a window draw edge to edge under transparent status and navigation bars, and pads chosen
 * views so their content clears those bars. Views padded this way are tracked in a weak map from
 * view to a bit mask of sides. The first padding call on a view installs an insets listener that
 * reads the current mask each time insets arrive. Later calls only add a bit and request insets
 * again.
 */
package com.rallalio.baselib.util

import android.graphics.Color
import android.view.View
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import java.util.WeakHashMap

/** Draws the app behind transparent system bars; setTop/BottomInsets pad a view clear of them. */
object SystemBarUtil {
    private const val TOP = 1
    private const val BOTTOM = 2
    /**
     * Bit mask of the sides each view is padded on (TOP=1, BOTTOM=2, both=3); weak keys let a view
     * that is no longer referenced elsewhere be collected.
     */
    private val sides = WeakHashMap<View, Int>()

    @JvmStatic
    fun immersiveStatusBar(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
    }

    @JvmStatic
    fun immersiveNavigationBar(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.navigationBarColor = Color.TRANSPARENT
    }

    @JvmStatic
    fun setTopInsets(view: View) = addInsets(view, TOP)

    @JvmStatic
    fun setBottomInsets(view: View) = addInsets(view, BOTTOM)

    private fun addInsets(view: View, side: Int) {
        val old = sides[view]
        // OR keeps earlier sides: setTopInsets then setBottomInsets leaves 1 or 2 = 3, and
        // repeating a side leaves the mask unchanged.
        sides[view] = (old ?: 0) or side
        if (old == null) {
            // The padding at the first call is the base for every later pass, so each insets pass
            // sets base plus bar height instead of adding bar heights again and again.
            val top = view.paddingTop
            val bottom = view.paddingBottom
            // One listener per view, so a view padded on both sides keeps both.
            ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                val s = sides[v] ?: 0
                v.updatePadding(
                    top = top + if (s and TOP != 0) insets.getInsets(WindowInsetsCompat.Type.statusBars()).top else 0,
                    bottom = bottom + if (s and BOTTOM != 0) insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom else 0
                )
                // The insets are returned unconsumed, so child views still receive them.
                insets
            }
        }
        // Asks for a fresh insets pass, so a side added to a view that already has its listener
        // takes effect at once.
        ViewCompat.requestApplyInsets(view)
    }
}
