/*
 * Checks baselib's extension helpers for density conversion, compound drawables, manifest
 * meta-data and random numbers. The xhdpi qualifier fixes the density at 2, which the dip2px
 * numbers rely on.
 */
package com.rallalio.baselib.extend

import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "xhdpi")
class ExtendTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun dip2pxScalesByDensityInBothForms() {
        // 40 dp times density 2 is 80 px.
        assertEquals(80, 40f.dip2px(app))
        assertEquals(80, app.dip2px(40f))
    }

    @Test
    fun settingOneSideKeepsTheOthers() {
        val tv = TextView(app)
        val top = ColorDrawable()
        val left = ColorDrawable()
        tv.setTopDrawable(top)
        setLeftDrawable(tv, left)
        // compoundDrawables is ordered left, top, right, bottom.
        assertSame(left, tv.compoundDrawables[0])
        assertSame(top, tv.compoundDrawables[1])
    }

    @Test
    fun metaDataComesFromTheManifest() {
        assertEquals("jxwk", getAppMetaData(app, "SOFT"))
        // A missing key gives null rather than throwing.
        assertEquals(null, app.getAppMetaData("NO_SUCH_KEY"))
    }

    @Test
    fun randomStaysWithinBothBounds() {
        // With 1000 draws, missing any one of seven values has a chance of about 7 times
        // (6/7)^1000, far below 1e-60.
        val seen = List(1000) { getRandom(11, 17) }.toSet()
        // Set equality shows both ends are reached and nothing outside 11..17 appears.
        assertEquals((11..17).toSet(), seen)
    }
}
