/*
 * Walks the app's start from a launcher intent through the privacy dialog to MainActivity and its
 * four tabs, saving a PNG at each step. The looper waits in TestEnv carry each asynchronous step
 * forward. shot renders a view into a bitmap under native graphics mode, so the files show real
 * drawing.
 */
package com.garnotra.create.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import com.garnotra.create.app.ui.activity.LoadActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The app's start, as the README's start command runs it: the stand-in server, the launcher with its
 * privacy dialog, the config, then the main tabs. Screenshots go to target/screenshots.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        TestEnv.start()
        // The intent a launcher icon sends.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val load = Robolectric.buildActivity(LoadActivity::class.java, launch).setup().get()
        val privacy = ShadowDialog.getLatestDialog()
        shot(privacy.window!!.decorView, "1-privacy.png")
        privacy.findViewById<android.view.View>(com.jk.fufeicommon.R.id.tsBtn2).performClick()

        var next: Intent? = null
        // Waits up to 15 s; the started intent is taken from the queue inside the wait, so it is
        // kept in next the moment it appears.
        TestEnv.idleUntil(15_000) { shadowOf(load).nextStartedActivity?.also { next = it } != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        TestEnv.idleUntil { main.supportFragmentManager.fragments.isNotEmpty() }
        // This test stores no isShowStatement flag, so the latest dialog once the tabs exist is
        // taken as the statement dialog.
        val statement = ShadowDialog.getLatestDialog()
        shot(statement.window!!.decorView, "2-statement.png")
        statement.dismiss()
        // Shot files are numbered from 3, after the two dialog shots, so the fourth tab is saved
        // as 6-tab.png.
        listOf(R.id.ai_creation, R.id.ai_painting, R.id.ai_dialogue, R.id.mine).forEachIndexed { i, tab ->
            main.findViewById<android.view.View>(tab).performClick()
            // The condition is always true, so this is one 20 ms looper step and the timeout is
            // never reached.
            TestEnv.idleUntil(2_000) { true }
            shot(main, "${i + 3}-tab.png")
        }
        println("screenshots: " + dir.absolutePath)
    }

    companion object {
        /**
         * The screenshot.dir system property overrides the folder, which is created when the
         * companion is initialized.
         */
        val dir = File(System.getProperty("screenshot.dir", "target/screenshots")).apply { mkdirs() }

        fun shot(activity: Activity, name: String) = shot(activity.window.decorView, name)

        fun shot(view: android.view.View, name: String) {
            // Width and height are at least 1, because a bitmap cannot have a zero size, as with a
            // view not yet laid out.
            val bmp = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bmp))
            // Overwrites any earlier file of the same name; use closes the stream even if compress
            // fails.
            File(dir, name).outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
