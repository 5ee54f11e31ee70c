/*
 * Drives the library and records screens through Robolectric, from a tap on a row to what the user
 * finally gets: a toast, a started activity, a file on disk or a row gone from a list. Each test
 * hosts one fragment with TestEnv.host, reaches its pager pages through tab and page, and moves
 * between screens with TestEnv.open. Dialogs are answered through dialog, which works on
 * ShadowDialog's latest dialog. Rows are counted on the BRV models bound to each RecyclerView, not
 * on laid-out views. Login and VIP payment go through TestEnv just before the gated step they
 * unlock.
 */
package com.garnotra.create.app.ui

import android.os.Looper
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.models
import com.google.android.material.tabs.TabLayout
import com.garnotra.create.app.R
import com.garnotra.create.app.TestEnv
import com.garnotra.create.app.db.bean.CollectEntity
import com.garnotra.create.app.db.bean.DownloadEntity
import com.garnotra.create.app.ui.activity.AIWriteActivity
import com.garnotra.create.app.ui.activity.CreationDetailActivity
import com.garnotra.create.app.ui.activity.MaterialSearchActivity
import com.garnotra.create.app.ui.activity.PPTExcelDetailActivity
import com.garnotra.create.app.ui.activity.VipPaymentActivity
import com.garnotra.create.app.ui.activity.WordDetailActivity
import com.garnotra.create.app.ui.fragment.AuthorRecordFragment
import com.garnotra.create.app.ui.fragment.DocumentationFragment
import com.garnotra.create.app.ui.fragment.DownloadFragment
import com.garnotra.create.app.ui.fragment.MaterialFragment
import com.garnotra.create.app.ui.fragment.MyCollectFragment
import com.garnotra.create.app.ui.fragment.PPTModelFragment
import com.garnotra.create.app.ui.fragment.WordModelFragment
import com.garnotra.create.app.ui.viewmodel.CollectViewModel
import com.jk.fufeicommon.dialog.FufeiCommonLoginDialog
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J20–J25: the document library (Word, PPT, search) and the records tabs (records, downloads, favourites). */
@RunWith(RobolectricTestRunner::class)
class DocLibraryTest {
    /**
     * Made once per test instance, since JUnit builds a new instance for every test; its url() is
     * the base that document addresses are built from.
     */
    private val server = TestEnv.start()
    /**
     * A getter, so each read gives the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Runs before every test, after the server field has been set by the constructor.
        TestEnv.started()
    }

    /** [T]'s page inside [host] (a pager of fragments), once its view is made. */
    private inline fun <reified T : Fragment> page(host: Fragment): T {
        var page: T? = null
        // The pager may hold pages whose views are not made yet, so only one with a view counts;
        // the lambda stores the match in page and reports whether there was one.
        TestEnv.idleUntil { page = host.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }; page != null }
        // The wait above ends only with page set, so the !! holds here.
        return page!!
    }

    /**
     * requireView throws when the fragment has no view, so this suits only hosted fragments or
     * pages returned by page.
     */
    private fun rows(f: Fragment, id: Int): RecyclerView = f.requireView().findViewById(id)

    /** Taps the tab at [index] once [host]'s first page shows. */
    private fun tab(host: Fragment, index: Int) {
        // The tab bar is clicked only once some page has a view, so the pager is set up to switch.
        TestEnv.idleUntil { host.childFragmentManager.fragments.any { it.view != null } }
        // getTabAt gives null for an index past the last tab, and the !! then throws.
        host.requireView().findViewById<TabLayout>(R.id.tabBar).getTabAt(index)!!.view.performClick()
    }

    /** A tap that BRV's one-second click guard lets through. */
    private fun tap(v: View) {
        // Moving the main looper's clock on by two seconds puts every tap more than a second after
        // the one before, so two taps in a row are two seconds apart on that clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        v.performClick()
    }

    /**
     * Null when no toast has been shown, so comparing it with == just fails the match.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    /** Confirms [button] of the latest dialog (the more sheet, rename or delete). */
    private fun dialog(button: Int, text: String? = null) {
        // The dialog may only show some turns of the looper after the tap that asks for it.
        TestEnv.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val d = ShadowDialog.getLatestDialog()
        // Only the rename dialog gets text; when text is null nothing is typed.
        text?.let { d.findViewById<EditText>(R.id.etRename).setText(it) }
        // Each call works on the most recently shown dialog, so two calls in a row reach the more
        // sheet and then the dialog it opened.
        d.findViewById<View>(button).performClick()
    }

    @Test
    fun wordSampleIsCollectedAndDownloadedByAVipReader() {
        // A plain login: the first download tap below lands on the VIP payment screen.
        TestEnv.login("13900000020")
        val library = MaterialFragment()
        TestEnv.host(library)
        val list = rows(page<WordModelFragment>(library), R.id.rvMaterial)
        // The Word page is expected to list exactly two samples from the test server.
        TestEnv.idleUntil { list.models?.size == 2 }
        TestEnv.item(list, 0).performClick()
        val word = TestEnv.open<WordDetailActivity>(library.requireActivity())
        // a non-VIP reader gets one screen of the page, above the VIP mask
        val scroll = word.findViewById<View>(R.id.scrollView)
        // Both must hold: a scroll view taller than 200 px shows layout has run, and a web view of
        // the same height is cut to one screen.
        TestEnv.idleUntil { scroll.height > 200 && word.findViewById<View>(R.id.webView).layoutParams.height == scroll.height }

        word.findViewById<View>(R.id.btCollect).performClick()
        // Collecting needs no VIP; the success toast is the only sign checked.
        TestEnv.idleUntil { toast() == "收藏成功" }
        word.findViewById<View>(R.id.btDownload).performClick()
        // The first download tap opens the payment screen, where TestEnv.pay finishes the
        // purchase.
        TestEnv.pay(TestEnv.open<VipPaymentActivity>(word))
        word.findViewById<View>(R.id.btDownload).performClick()
        // The sample's title plus .docx, under the app's external files folder downloadfile.
        val docx = File(word.getExternalFilesDir("downloadfile"), "年度个人工作总结.docx")
        // A non-empty length shows the bytes were written, not only the file created.
        TestEnv.idleUntil { docx.length() > 0 }
        // the stored download is then handed to the share sheet
        TestEnv.idleUntil { shadowOf(word).nextStartedActivity?.action == Intent.ACTION_CHOOSER }
    }

    @Test
    fun pptTemplateIsCollectedAndItsDownloadWaitsForLoginAndVip() {
        // No login here: collecting works without one, while the download first asks for it.
        val library = MaterialFragment()
        TestEnv.host(library)
        // Tab 1 holds the PPT templates.
        tab(library, 1)
        val list = rows(page<PPTModelFragment>(library), R.id.rvMaterial)
        TestEnv.idleUntil { !list.models.isNullOrEmpty() }
        TestEnv.item(list, 0).performClick()
        val ppt = TestEnv.open<PPTExcelDetailActivity>(library.requireActivity())
        // The screenshot list being filled shows the detail page has loaded its template before
        // any button is tapped.
        TestEnv.idleUntil { !ppt.findViewById<RecyclerView>(R.id.rv_screenshot).models.isNullOrEmpty() }

        ppt.findViewById<View>(R.id.btCollection).performClick()
        TestEnv.idleUntil { toast() == "收藏成功" }
        ppt.findViewById<View>(R.id.btDownload).performClick()
        // The download tap must start the login dialog's activity before anything else.
        assertEquals(FufeiCommonLoginDialog::class.java.name, shadowOf(ppt).nextStartedActivity.component!!.className)
        TestEnv.login("13900000021")
        // Now logged in, the same button moves on to the payment screen.
        ppt.findViewById<View>(R.id.btDownload).performClick()
        TestEnv.pay(TestEnv.open<VipPaymentActivity>(ppt))
        ppt.findViewById<View>(R.id.btDownload).performClick()
        // The template is stored under a .txt name here; only a non-empty file is checked.
        val file = File(ppt.getExternalFilesDir("downloadfile"), "年终工作总结汇报.txt")
        TestEnv.idleUntil { file.length() > 0 }
        // As with the Word sample, the saved file then goes to the share chooser.
        TestEnv.idleUntil { shadowOf(ppt).nextStartedActivity?.action == Intent.ACTION_CHOOSER }
    }

    @Test
    fun searchFindsWordSamplesByKeywordAndIgnoresABlankOne() {
        val library = MaterialFragment()
        // host returns the main activity, from which the search screen is started.
        val main = TestEnv.host(library)
        library.requireView().findViewById<View>(R.id.btSearch).performClick()
        val search = TestEnv.open<MaterialSearchActivity>(main)
        val input = search.findViewById<EditText>(R.id.etSearch)
        val results = search.findViewById<RecyclerView>(R.id.rvResult)
        // Only spaces, which the search must treat as blank.
        input.setText("  ")
        // Sleeps in real time, not on the looper's clock, so any delay measured on the system
        // clock has passed before the check.
        Thread.sleep(1_500)
        // An always-true condition: the call only lets TestEnv.idleUntil run once before the
        // results are read.
        TestEnv.idleUntil { true }
        // Both null and empty pass, as the list may never have been given models.
        assertTrue(results.models.isNullOrEmpty())
        input.setText("合同")
        // The keyword is expected to match four samples on the test server.
        TestEnv.idleUntil { results.models?.size == 4 }
        // Row 0 is checked as a sample of the matches.
        assertTrue(TestEnv.item(results, 0).findViewById<TextView>(R.id.title).text.contains("合同"))
    }

    /** The records screen (no host in the app) on the tab at [index]. */
    private inline fun <reified T : Fragment> records(index: Int): T {
        // DownloadFragment holds the three records tabs; each call hosts a fresh one.
        val records = DownloadFragment()
        TestEnv.host(records)
        // The tests use 0 for writing records, 1 for downloads and 2 for favourites.
        tab(records, index)
        return page<T>(records)
    }

    /** Deletes the first row of [list] through its more sheet and the confirmation. */
    private fun deleteFirst(list: RecyclerView) {
        // Through tap, so BRV's click guard lets the More button through.
        tap(TestEnv.item(list, 0).findViewById(R.id.btMore))
        dialog(R.id.btDelete)
        // btSure belongs to the confirmation that btDelete opened, now the latest dialog.
        dialog(R.id.btSure)
        // Ends only once the list is empty, so the helper suits lists of one row.
        TestEnv.idleUntil { list.models.isNullOrEmpty() }
    }

    @Test
    fun freeWritingArticleIsKeptAsARecordThenRenamedReopenedAndDeleted() {
        // No payment step follows, so the article is made straight after the tap.
        TestEnv.vip("13900000023")
        // Built directly rather than hosted; setup takes it to resumed.
        val write = Robolectric.buildActivity(AIWriteActivity::class.java).setup().get()
        write.findViewById<EditText>(R.id.etQuestion).setText("如何坚持晨跑")
        write.findViewById<View>(R.id.btCreate).performClick()
        val made = TestEnv.open<CreationDetailActivity>(write)
        // Writing takes longer, so this wait gets a limit of 15_000; the save button shows once
        // the article is done.
        TestEnv.idleUntil(15_000) { made.findViewById<View>(R.id.btSave).visibility == View.VISIBLE }
        // Kept to check that reopening the record shows the same article.
        val text = made.findViewById<TextView>(R.id.tvCreatedContent).text.toString()

        val f = records<AuthorRecordFragment>(0)
        val list = rows(f, R.id.rvRecord)
        // The article just made is the only record.
        TestEnv.idleUntil { list.models?.size == 1 }
        tap(TestEnv.item(list, 0).findViewById(R.id.btMore))
        dialog(R.id.btRename)
        // The new name is typed into etRename before btSure is clicked.
        dialog(R.id.btSure, "晨跑心得")
        // The row is looked up again, as the adapter may bind a new view after the rename.
        TestEnv.idleUntil { TestEnv.item(list, 0).findViewById<TextView>(R.id.tvName).text == "晨跑心得" }

        // Through tap, so the guard that saw the More tap lets this one through.
        tap(TestEnv.item(list, 0).findViewById(R.id.item))
        // The record reopens the detail screen instead of making a new article.
        val again = TestEnv.open<CreationDetailActivity>(f.requireActivity())
        TestEnv.idleUntil { again.findViewById<TextView>(R.id.tvCreatedContent).text.toString() == text }
        // Deleting from the detail screen must also empty the records list behind it.
        again.findViewById<View>(R.id.btDelete).performClick()
        TestEnv.idleUntil { list.models.isNullOrEmpty() }
    }

    @Test
    fun downloadedDocumentIsDeletedWithItsFile() {
        val f = records<DocumentationFragment>(1)
        // A real file, so its removal on delete can be checked.
        val file = File(app.getExternalFilesDir("downloadfile"), "季度述职报告.pptx").apply { writeText("ppt") }
        // The row is written through a CollectViewModel scoped to the page; the fourth field is
        // the file's path.
        ViewModelProvider(f)[CollectViewModel::class.java].insert(DownloadEntity(2, "季度述职报告", "2026-12-01 10:00", file.path, "", 1))
        val list = rows(f, R.id.rvDownload)
        // The one row comes from the insert above.
        TestEnv.idleUntil { list.models?.size == 1 }
        // a device with no app for the document: the user is told, the app keeps running
        shadowOf(app).checkActivities(true)
        tap(TestEnv.item(list, 0))
        // The row opens a dialog, whose btOpen tries to start a viewer for the file.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btOpen).performClick()
        // Checked at once, with no wait, so the toast must come from the click itself.
        assertEquals("未找到可打开此文档的应用", toast())
        deleteFirst(list)
        // Deleting the row must delete the file named in it as well.
        assertFalse(file.exists())
    }

    @Test
    fun wordFavouriteOpensWithItsDocumentThenIsDeleted() {
        val f = records<MyCollectFragment>(2)
        // The favourite points at the test server, so the address passed on can be compared
        // exactly.
        val doc = server.url() + "doc/w13.docx"
        // The map holds the extras the detail screen is opened with, keyed by WordDetailActivity's
        // own constants.
        ViewModelProvider(f)[CollectViewModel::class.java].insert(CollectEntity(13, mapOf(WordDetailActivity.TAB_NAME to "工作总结",
            WordDetailActivity.DOC_URL to doc, WordDetailActivity.HTML_URL to server.url() + "doc/w13.html"), "年度个人工作总结", "2026-12-01 10:00", 2))
        val list = rows(f, R.id.rvCollect)
        TestEnv.idleUntil { list.models?.size == 1 }
        tap(TestEnv.item(list, 0))
        // The stored DOC_URL must reach the detail screen as its word_url extra.
        assertEquals(doc, TestEnv.open<WordDetailActivity>(f.requireActivity()).intent.getStringExtra("word_url"))
        deleteFirst(list)
    }
}
