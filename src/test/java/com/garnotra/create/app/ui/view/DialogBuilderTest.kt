/*
 * Checks three of the app's dialog builders on a bare activity: the delete confirmation calls its
 * listener once and closes, the more sheet passes its own dialog to the rename callback with the
 * sheet already closed, and the loading dialog stays up when back is pressed. @Config runs them
 * under a plain Application, so the app's own Application class is not created.
 */
package com.garnotra.create.app.ui.view

import android.app.Activity
import android.app.Application
import android.widget.TextView
import com.garnotra.create.app.R
import com.rallalio.baselib.base.BaseDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogBuilderTest {
    /**
     * A plain activity built and resumed for each test instance, to own the dialogs.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun deleteConfirmClosesTheDialogAndReachesTheListener() {
        var deleted = 0
        val builder = DeleteDialog.Builder(activity).setListener(object : DeleteDialog.OnDeleteListener {
            override fun onDelete() { deleted++ }
        })
        builder.show()
        assertTrue(builder.isShowing())
        builder.findViewById<TextView>(R.id.btSure).performClick()
        // A count, so the listener must run exactly once.
        assertEquals(1, deleted)
        assertFalse(builder.isShowing())
    }

    @Test
    fun moreSheetHandsItsOwnDialogToRename() {
        var renamed: BaseDialog? = null
        val builder = MoreDialog.Builder(activity).setTitle("周报").setListener(object : MoreDialog.OnSelectDocListener {
            override fun rename(dialog: BaseDialog?) { renamed = dialog }
            override fun delete(dialog: BaseDialog?) {}
        })
        builder.show()
        builder.findViewById<TextView>(R.id.btRename).performClick()
        // The callback must get the builder's own dialog instance, not a copy or a new one.
        assertSame(builder.getDialog(), renamed)
        // By the time rename runs, the sheet has been dismissed.
        assertFalse(renamed!!.isShowing)
    }

    @Test
    fun loadingDialogIgnoresBack() {
        val dialog = LoadingDialog.Builder(activity).create()
        dialog.show()
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
    }
}
