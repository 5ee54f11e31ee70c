/*
 * Checks the base activity and fragment hooks through small subclasses that record their calls:
 * Screen logs initView, initData and initListener in the order they run, and Page logs the first
 * flag of each onFragmentResume. Both inflate real binding classes from the app.
 */
package com.rallalio.baselib.base

import android.app.Application
import com.garnotra.create.app.databinding.ActivityLoadBinding
import com.garnotra.create.app.databinding.FragmentDownloadBinding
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
class BaseScreenTest {
    class Screen : BaseActivity<ActivityLoadBinding>(ActivityLoadBinding::inflate) {
        val calls = mutableListOf<String>()
        /**
         * Records whether the binding's root already has a parent, meaning it was set as the
         * content view before initView ran.
         */
        override fun initView() { calls += "view shown=${binding.root.parent != null}" }
        override fun initData() { calls += "data" }
        override fun initListener() { calls += "listener" }
    }

    class Page : BaseFragment<FragmentDownloadBinding>(FragmentDownloadBinding::inflate) {
        val resumes = mutableListOf<Boolean>()
        override fun initView() {}
        override fun initData() {}
        override fun onFragmentResume(first: Boolean) { resumes += first }
    }

    @Test
    fun activityShowsBindingThenRunsInitStepsInOrder() {
        val screen = Robolectric.buildActivity(Screen::class.java).setup().get()
        // View, data, listener, all run during setup.
        assertEquals(listOf("view shown=true", "data", "listener"), screen.calls)
        assertSame(screen, screen.getMContext())
    }

    @Test
    fun fragmentLoadsItsViewAndReportsOnlyTheFirstResumeAsFirst() {
        val controller = Robolectric.buildActivity(Screen::class.java).setup()
        val page = Page()
        // False before the fragment is added.
        assertFalse(page.isLoading())
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        assertTrue(page.isLoading())
        // Pausing and resuming the host activity gives the page a second resume.
        controller.pause().resume()
        // Only the first resume is reported as first.
        assertEquals(listOf(true, false), page.resumes)
    }
}
