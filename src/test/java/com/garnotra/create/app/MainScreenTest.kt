package com.garnotra.create.app

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garnotra.create.app.db.bean.AIMediaEntity
import com.garnotra.create.app.ui.activity.AIChatActivity
import com.garnotra.create.app.ui.activity.LoadActivity
import com.garnotra.create.app.ui.activity.PhotoShowActivity
import com.garnotra.create.app.ui.activity.TextHistoryActivity
import com.garnotra.create.app.ui.activity.VipWelcomeActivity
import com.garnotra.create.app.ui.fragment.AIPaintFragment
import com.garnotra.create.app.ui.viewmodel.AIMediaViewModel
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.jk.fufeicommon.utils.Storage
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream
import com.garnotra.create.app.db.di.AppDataBaseModule
import com.garnotra.create.app.http.RetrofitClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestEnv.start()
        // Stored before any activity is built, so each test's activities see the flag already set.
        Storage.saveBoolean(app, "isShowStatement", true)
    }

    /**
     * A fresh MainActivity taken through create, start and resume.
     */
    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Clicks the tab with the given id, lets the looper run, and returns the fragment that is now
     * resumed and menu-visible, or null if there is none.
     */
    private fun tab(main: MainActivity, id: Int): Fragment? {
        main.findViewById<View>(id)!!.performClick()
        // An always-true condition returns after a single 20 ms looper step.
        TestEnv.idleUntil { true }
        // The first fragment that is both resumed and menu-visible is taken as the shown tab.
        return main.supportFragmentManager.fragments.firstOrNull { it.isResumed && it.isMenuVisible }
    }

    @Test
    fun refusingPrivacyClosesTheApp() {
        val load = Robolectric.buildActivity(LoadActivity::class.java).setup().get()
        // The latest dialog is the one LoadActivity shows on setup; its first button must finish
        // the activity without storing the privacy flag.
        ShadowDialog.getLatestDialog().findViewById<View>(com.jk.fufeicommon.R.id.tsBtn1).performClick()
        assertTrue(load.isFinishing)
        assertTrue(!Storage.getBoolean(app, "privacy"))
    }

    @Test
    fun acceptingPrivacyStoresTheConfigAndOpensTheTabs() {
        val load = Robolectric.buildActivity(LoadActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(com.jk.fufeicommon.R.id.tsBtn2).performClick()
        var next: Intent? = null
        // Waits up to 15 s for LoadActivity to start its next screen; nextStartedActivity removes
        // the intent from the queue, so it is saved in next when it appears.
        TestEnv.idleUntil(15_000) { shadowOf(load).nextStartedActivity?.also { next = it } != null }
        assertTrue(Storage.getBoolean(app, "privacy") && Storage.getBoolean(app, "isShowVip"))
        assertEquals(4, FufeiCommonDataUtil.getPlanList(app).size)
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(load.isFinishing)
        // The captured intent is replayed to build MainActivity as the system would.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val tabs = listOf("HomeFragment", "AIPaintFragment", "AIChatFragment", "FufeiCommonMineFragment")
        // Waits until all four tab fragments have been added, in any order.
        TestEnv.idleUntil { main.supportFragmentManager.fragments.map { it.javaClass.simpleName }.containsAll(tabs) }
        // The first activity MainActivity starts must be the VIP welcome screen.
        assertEquals("a new user meets the VIP welcome", VipWelcomeActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun mineTabOpensFilingAndHistories() {
        val main = main()
        val mine = tab(main, R.id.mine)!!.requireView()
        // The row is found by its visible text instead of by id.
        TestEnv.withText(mine, "算法名称与备案")!!.performClick()
        TestEnv.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The filing dialog is closed before the history row is clicked.
        ShadowDialog.getLatestDialog().dismiss()
        mine.findViewById<View>(R.id.btnTextHistory).performClick()
        TestEnv.idleUntil { true }
        assertEquals(TextHistoryActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun finishedVideoTaskIsAnnouncedOnStart() {
        val jwt = TestEnv.login()
        val bmp = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        // A blank 200×200 PNG, encoded in Base64 without line breaks, serves as the image for the
        // video task.
        val bytes = ByteArrayOutputStream().also { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val png = Base64.encodeToString(bytes, Base64.NO_WRAP)
        val task = runBlocking {
            // Submits the task straight to the API, outside any screen, and keeps its task_id.
            RetrofitClient.api.pic2Video(mutableMapOf("image" to png, "prompt" to "海浪", "jwt" to jwt, "soft" to Constant.SOFT))
        }.data!!.task_id
        // Builds the DAO the way the app's own module does, so the test reads the rows the
        // activity writes.
        val dao = AppDataBaseModule().let { it.provideAIMediaDao(it.provideDatabase(app)) }
        runBlocking {
            // one poll moves the stand-in's task to processing; MainActivity's own check then sees it succeed
            RetrofitClient.api.pic2VideoCheck(mapOf("id" to task, "jwt" to jwt, "soft" to Constant.SOFT, "time" to "0", "sign" to ""))
            // The row is stored as processing, so the change to succeed below comes from the app.
            dao.insert(AIMediaEntity(task, "processing", "t", "image2video", "海浪", "/thumb.png"))
        }
        // Only the activity's start is needed; the test then waits for a dialog to show.
        main()
        TestEnv.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // first() takes the row's current value from the DAO's flow.
        assertEquals("succeed", runBlocking { dao.getById(task).first() }!!.taskStatus)
    }
}
