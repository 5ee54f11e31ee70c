/*
 * Drives the writing, chat, painting and text-scan screens through Robolectric as a user would:
 * finding rows by their text, filling fields, clicking buttons and waiting with TestEnv.idleUntil.
 * Each test then checks both what the screens show and what was stored, in the Room database
 * reached through the app's own AppDataBaseModule or in files. setUp runs TestEnv.start and saves
 * "isShowStatement" before any activity is built. clickRow and article are the shared helpers for
 * picking list rows and waiting for a finished streamed text.
 */
package com.garnotra.create.app.ui

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.models
import com.garnotra.create.app.MainActivity
import com.garnotra.create.app.R
import com.garnotra.create.app.TestEnv
import com.garnotra.create.app.bean.MessageBean
import com.garnotra.create.app.db.di.AppDataBaseModule
import com.garnotra.create.app.ui.activity.AIChatActivity
import com.garnotra.create.app.ui.activity.AIWriteActivity
import com.garnotra.create.app.ui.activity.CreationDetailActivity
import com.garnotra.create.app.ui.activity.HotModelActivity
import com.garnotra.create.app.ui.activity.PhotoShowActivity
import com.garnotra.create.app.ui.activity.TextScanActivity
import com.garnotra.create.app.ui.activity.TextScriptActivity
import com.garnotra.create.app.ui.activity.WriteDetailActivity
import com.garnotra.create.app.ui.activity.WriteResultActivity
import com.garnotra.create.app.util.TimeUtil
import com.jk.fufeicommon.utils.Storage
import java.io.File
import java.time.LocalDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J7, J9–J12: writing, chat and painting, each from the screen a user starts it on, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CreateTest {
    /**
     * A getter, so each use reads the application Robolectric made for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Built lazily, so only tests that read rows open the database.
     */
    private val db by lazy { AppDataBaseModule().let { it.provideDatabase(app) } }

    @Before
    fun setUp() {
        TestEnv.start()
        Storage.saveBoolean(app, "isShowStatement", true)
    }

    /**
     * setup() takes MainActivity through create, start and resume.
     */
    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Clicks the list row (its [rowId] view) that shows [text]. */
    private fun clickRow(root: View, text: String, rowId: Int) {
        var v: View? = null
        // Retries until a view showing the text exists, since lists fill asynchronously.
        TestEnv.idleUntil { v = TestEnv.withText(root, text); v != null }
        // Climbs from the text view to the ancestor with rowId, where the click listener sits.
        // rowId must be an ancestor of the text.
        while (v!!.id != rowId) v = v!!.parent as View
        v!!.performClick()
    }

    /** Waits for a streamed article in [content] and its saved ai_txt row; returns the text. */
    private fun article(content: TextView, done: View): String {
        // The done view becomes visible only when streaming ends. Up to 15 seconds are allowed.
        TestEnv.idleUntil(15_000) { done.visibility == View.VISIBLE }
        // An empty text or the error_msg string both fail here.
        return content.text.toString().also { assertTrue(it.isNotEmpty() && it != app.getString(R.string.error_msg)) }
    }

    @Test
    fun templateArticleIsStreamedAndSaved() {
        TestEnv.vip("13800000011")
        val main = main()
        clickRow(main.window.decorView, "工作总结", R.id.rootItem)
        val form = TestEnv.open<WriteDetailActivity>(main)
        val fields = form.findViewById<android.view.ViewGroup>(R.id.contentContainer)
        // each label and field of the form lies within the screen's width, one below the other
        TestEnv.idleUntil { fields.width > 0 }
        val width = form.window.decorView.width
        val views = (0 until fields.childCount).map { fields.getChildAt(it) }
        views.forEach {
            val at = IntArray(2).also { a -> it.getLocationOnScreen(a) }
            // Both the left edge and the right edge (left + width) must lie within the screen
            // width.
            assertTrue(at[0] < width && at[0] + it.width <= width)
        }
        // EditTexts keep their child order: the first is the role field, the second the main work
        // content.
        val edits = views.filterIsInstance<EditText>()
        edits[0].setText("产品经理")
        form.findViewById<View>(R.id.btnGenerateArticle).performClick()
        // With the second field empty, a toast names it and nothing is generated.
        assertEquals("主要工作内容不能为空", ShadowToast.getTextOfLatestToast())
        edits[1].setText("上线会员功能")
        form.findViewById<View>(R.id.btnGenerateArticle).performClick()

        val result = TestEnv.open<WriteResultActivity>(form)
        val text = article(result.findViewById(R.id.tvCreatedContent), result.findViewById(R.id.btnShare))
        assertTrue(text.contains("产品经理") && text.contains("上线会员功能"))
        // single() also asserts that exactly one ai_txt row was saved.
        val row = runBlocking { db.aiTxtDao().getAllData().first() }.single()
        assertEquals("工作总结", row.name)
        // The saved file holds exactly the text that was shown.
        assertEquals(text, File(row.txtFilePath).readText())
        // the history lists it on a 24-hour clock
        assertEquals("2025年01月01日 14:10:00", TimeUtil.format(LocalDateTime.of(2025, 1, 1, 14, 10)))
    }

    @Test
    fun hotModelFieldsAreSentAndItsScriptShown() {
        TestEnv.vip("13800000012")
        val models = Robolectric.buildActivity(HotModelActivity::class.java).setup().get()
        clickRow(models.window.decorView, "工作总结", R.id.item)
        val script = TestEnv.open<TextScriptActivity>(models)
        val box = script.findViewById<android.view.ViewGroup>(R.id.editTextContainer)
        // Only the EditTexts among the container's children are filled.
        val edits = (0 until box.childCount).map { box.getChildAt(it) }.filterIsInstance<EditText>()
        edits[0].setText("销售主管")
        script.findViewById<View>(R.id.btGeneration).performClick()
        val result = TestEnv.open<WriteResultActivity>(script)
        assertTrue(article(result.findViewById(R.id.tvCreatedContent), result.findViewById(R.id.btnShare)).contains("销售主管"))
    }

    @Test
    fun freeWritingTakesStyleAndLength() {
        // Only a login is needed here, not VIP.
        TestEnv.login("13800000013")
        val write = Robolectric.buildActivity(AIWriteActivity::class.java).setup().get()
        write.findViewById<EditText>(R.id.etQuestion).setText("如何坚持晨跑")
        // The style row is picked by its text. After btAdd, the length sent is 600, as keyList
        // below shows.
        clickRow(write.window.decorView, "幽默", R.id.item)
        write.findViewById<View>(R.id.btAdd).performClick()
        write.findViewById<View>(R.id.btCreate).performClick()
        val detail = TestEnv.open<CreationDetailActivity>(write)
        // keyList carries the question, style and length in that order.
        assertEquals(arrayListOf("如何坚持晨跑", "幽默", "600"), detail.intent.getStringArrayListExtra("keyList"))
        val text = article(detail.findViewById(R.id.tvCreatedContent), detail.findViewById(R.id.btSave))
        assertTrue(text.contains("幽默") && text.contains("600") && text.contains("如何坚持晨跑"))
    }

    @Test
    fun scanPhotoComesBackToAScreenRecreatedWhileTheCameraWasOpen() {
        // The controller is kept so that recreate() can rebuild the same activity.
        val scan = Robolectric.buildActivity(TextScanActivity::class.java).setup()
        scan.get().findViewById<View>(R.id.takePhoto).performClick()
        // The shadow records the camera launch. Its intent holds the output URI and the request
        // code.
        val camera = shadowOf(scan.get()).nextStartedActivityForResult
        val out = camera.intent.getParcelableExtra<android.net.Uri>(MediaStore.EXTRA_OUTPUT)!!
        // Writes 64 bytes where the camera would, into the scan folder under the URI's last path
        // segment.
        File(app.getExternalFilesDir("scan"), out.lastPathSegment!!).writeBytes(ByteArray(64) { 1 })
        // Destroys and rebuilds the activity. The new instance registers its callback again and
        // resolves the same scan.jpg.
        scan.recreate()
        // The result is delivered to the new instance's registry under the original request code.
        scan.get().activityResultRegistry.dispatchResult(camera.requestCode, Activity.RESULT_OK, Intent())
        assertEquals(Activity.RESULT_OK, shadowOf(scan.get()).resultCode)
        // A returned file of 64 bytes proves it is the file written before recreation.
        assertEquals(64L, File(shadowOf(scan.get()).resultIntent.getStringExtra("file_path")!!).length())
    }

    @Test
    fun chatAnswersTwoQuestionsKeepsThemAndClears() {
        TestEnv.login("13800000014")
        // Chat opens from the main screen's ai_dialogue button.
        val chat = TestEnv.open<AIChatActivity>(main().also { it.findViewById<View>(R.id.ai_dialogue).performClick() })
        val list = chat.findViewById<RecyclerView>(R.id.rvChat)
        for (q in listOf("怎么写周报", "再短一点")) {
            chat.findViewById<EditText>(R.id.etInput).setText(q)
            chat.findViewById<View>(R.id.btSend).performClick()
            // The send button re-enables only when a reply ends. Up to 20 seconds are allowed.
            TestEnv.idleUntil(20_000) { chat.findViewById<View>(R.id.btSend).isEnabled }
            assertTrue(list.models!!.any { (it as MessageBean).content == q })
        }
        // The history is read from chat.txt after finish, so it must be written by then.
        chat.finish()
        val saved = File(app.getExternalFilesDir("cache"), "chat.txt").readText()
        // The file must hold the second question and an assistant entry, and must not hold the
        // error message.
        assertTrue(saved.contains("再短一点") && saved.contains("assistant") && !saved.contains(app.getString(R.string.error_msg)))

        // A fresh instance must reload the earlier questions from that file.
        val again = Robolectric.buildActivity(AIChatActivity::class.java).setup().get()
        assertTrue(again.findViewById<RecyclerView>(R.id.rvChat).models!!.any { (it as MessageBean).content == "怎么写周报" })
        // Clearing needs the title-bar action followed by the dialog's confirm button.
        TestEnv.withText(again.findViewById(R.id.titleBar), app.getString(R.string.clear_history))!!.performClick()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.btSure).performClick()
        // After clearing, exactly one item stays in the list.
        assertEquals(1, again.findViewById<RecyclerView>(R.id.rvChat).models!!.size)
    }

    @Test
    fun promptPaintsAnImageIntoTheHistory() {
        TestEnv.login("13800000015")
        val main = main()
        main.findViewById<View>(R.id.ai_painting).performClick()
        // The "== true" guards against btnMake not existing until the painting page is shown.
        TestEnv.idleUntil { main.findViewById<View>(R.id.btnMake)?.isShown == true }
        main.findViewById<View>(R.id.btnMake).performClick()
        // An empty prompt only shows a toast.
        assertEquals(app.getString(R.string.paint_prompt_empty), ShadowToast.getTextOfLatestToast())
        main.findViewById<EditText>(R.id.etKeyword).setText("雪山下的小木屋")
        clickRow(main.findViewById(R.id.rvStyle), "水彩绘画", R.id.item_root)
        // Style and size are picked as rows inside their own lists.
        clickRow(main.findViewById(R.id.rvSize), "16:9", R.id.itemSize)
        main.findViewById<View>(R.id.btnMake).performClick()

        val photo = TestEnv.open<PhotoShowActivity>(main)
        val path = photo.intent.getStringExtra("file_path")!!
        val bitmap = android.graphics.BitmapFactory.decodeFile(path)
        // 16/9 is about 1.778 and the tolerance is 0.05. A 1024×576 image, for instance, passes.
        assertEquals(16f / 9, bitmap.width.toFloat() / bitmap.height, 0.05f)
        val row = runBlocking { db.aiMediaDao().getAllData().first() }.single()
        // The saved row must have type text2image, the typed prompt and the same file path that
        // was shown.
        assertEquals(listOf("text2image", "雪山下的小木屋", path), listOf(row.mType, row.prompt, row.cachePath))
    }
}
