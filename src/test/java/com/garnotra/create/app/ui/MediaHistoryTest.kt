/*
 * Checks the two media history pages: paint history and video history. history builds
 * AIMediaHistoryActivity with a TYPE extra and waits until the fragment class it asks for is
 * resumed. The tests add AIMediaEntity rows through that fragment's AIMediaViewModel and find each
 * row's view with row, which lays the list out at 1080×1920 so holders get bound. tap lets two
 * seconds of main-looper time pass before each click. The video test also submits real
 * image-to-video tasks and waits for the page to follow them to "succeed".
 */
package com.garnotra.create.app.ui

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.models
import com.garnotra.create.app.Constant
import com.garnotra.create.app.R
import com.garnotra.create.app.TestEnv
import com.garnotra.create.app.db.bean.AIMediaEntity
import com.garnotra.create.app.http.RetrofitClient
import com.garnotra.create.app.ui.activity.AIMediaHistoryActivity
import com.garnotra.create.app.ui.activity.PhotoShowActivity
import com.garnotra.create.app.ui.activity.VideoResultActivity
import com.garnotra.create.app.ui.activity.VipPaymentActivity
import com.garnotra.create.app.ui.activity.WebViewActivity
import com.garnotra.create.app.ui.fragment.AIMediaHistoryFragment
import com.garnotra.create.app.ui.fragment.AIPaintHistoryFragment
import com.garnotra.create.app.ui.viewmodel.AIMediaViewModel
import com.garnotra.create.app.util.MD5Util
import com.jk.fufeicommon.utils.Storage
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import java.util.Base64
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MediaHistoryTest {
    /**
     * Runs once per test instance, before any activity is built.
     */
    private val server = TestEnv.start()
    private val app: Context get() = RuntimeEnvironment.getApplication()

    /**
     * A 96×128 PNG in filesDir serves as the image or thumbnail of a row.
     */
    private fun png(name: String) = File(app.filesDir, name).apply {
        ImageIO.write(BufferedImage(96, 128, BufferedImage.TYPE_INT_RGB), "png", this)
    }

    /** Opens the history screen as the mine tab does and waits for the page that [type] selects. */
    private inline fun <reified F : Fragment> history(type: String): Pair<AIMediaHistoryActivity, F> {
        val a = Robolectric.buildActivity(AIMediaHistoryActivity::class.java,
            Intent(app, AIMediaHistoryActivity::class.java).putExtra("TYPE", type)).setup().get()
        var page: F? = null
        // Only a resumed fragment of class F counts, so a page that exists but is not current is
        // ignored.
        TestEnv.idleUntil { page = a.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.isResumed }; page != null }
        return a to page!!
    }

    private fun rows(f: Fragment): RecyclerView = f.requireView().findViewById(R.id.rvHistory)

    private fun row(rv: RecyclerView, taskId: String): View {
        var holder: RecyclerView.ViewHolder? = null
        TestEnv.idleUntil {
            // Measures and lays out by hand on every retry so the adapter binds holders.
            // findViewHolderForAdapterPosition gives null for positions without one.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 1920)
            // The index is -1 while the entity has not reached the list yet.
            val pos = rv.models.orEmpty().indexOfFirst { (it as AIMediaEntity).taskId == taskId }
            holder = if (pos < 0) null else rv.findViewHolderForAdapterPosition(pos)
            holder != null
        }
        return holder!!.itemView
    }

    private fun tap(v: View, id: Int) {
        // Advances the main looper clock by two seconds and runs what is due, so successive taps
        // are two seconds apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        v.findViewById<View>(id).performClick()
    }

    /**
     * True once the content resolver has recorded an insert into that collection.
     */
    private fun savedToGallery(collection: android.net.Uri) =
        shadowOf(app.contentResolver).insertStatements.any { it.uri == collection }

    @Test
    fun paintHistoryOpensAnImageSavesItBehindTheVipGateAndDeletesIt() {
        val image = png("paint.png")
        val (a, f) = history<AIPaintHistoryFragment>("text2image")
        ViewModelProvider(f)[AIMediaViewModel::class.java]
            .insert(AIMediaEntity("p1", "succeed", "2026-12-01 10:00", "text2image", "海边日落", "", image.path))
        val rv = rows(f)
        assertEquals("海边日落", row(rv, "p1").findViewById<TextView>(R.id.prompt).text)

        tap(row(rv, "p1"), R.id.rootView)
        // The photo screen is built from the intent the history activity started.
        val photo = Robolectric.buildActivity(PhotoShowActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        // With "isShowVip" true, saving opens VipPaymentActivity instead of writing to the
        // gallery.
        Storage.saveBoolean(app, "isShowVip", true)
        photo.findViewById<View>(R.id.btnSave).performClick()
        assertEquals(VipPaymentActivity::class.java.name, shadowOf(photo).nextStartedActivity.component!!.className)
        Storage.saveBoolean(app, "isShowVip", false)
        // With the flag false, the same click inserts the image into MediaStore images.
        photo.findViewById<View>(R.id.btnSave).performClick()
        TestEnv.idleUntil { savedToGallery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) }

        tap(row(rv, "p1"), R.id.btnDelete)
        TestEnv.idleUntil { rv.models.isNullOrEmpty() }
    }

    @Test
    fun videoHistoryFollowsAPendingTaskThenOpensAndDeletesIt() {
        val jwt = TestEnv.login("13900000009")
        val thumb = png("thumb.png")
        // Whole seconds; the sign is built from it the same way AIProductionActivity builds it.
        val time = (System.currentTimeMillis() / 1000).toString()
        // A local function, so a second task can be made later with the same time and sign.
        fun newTask() = runBlocking {
            RetrofitClient.api.pic2Video(mutableMapOf("soft" to Constant.SOFT, "time" to time, "jwt" to jwt,
                "sign" to MD5Util.md5(Constant.SOFT + time + "SIGN_SECRET_PLACEHOLDER"), "prompt" to "海浪", "negative_prompt" to "",
                "image" to Base64.getEncoder().encodeToString(thumb.readBytes())))
        }.data!!.task_id
        val task = newTask()
        val (a, f) = history<AIMediaHistoryFragment>("image2video")
        val vm = ViewModelProvider(f)[AIMediaViewModel::class.java]
        vm.insert(AIMediaEntity("face-1", "failed", "2026-12-01 09:00", "face2fusion", "", thumb.path))
        vm.insert(AIMediaEntity("paint-1", "succeed", "2026-12-01 09:30", "text2image", "花", thumb.path))
        // Three rows of different types, with the real task left "submitted".
        vm.insert(AIMediaEntity(task, "submitted", "2026-12-01 10:00", "image2video", "海浪", thumb.path))
        val rv = rows(f)
        // A failed face-fusion row shows this message in the prompt view instead of its empty
        // prompt.
        assertEquals("生成失败，请更换照片", row(rv, "face-1").findViewById<TextView>(R.id.prompt).text)
        // The text2image row does not appear on this page, which leaves two rows.
        assertEquals(2, rv.models!!.size)

        tap(row(rv, task), R.id.rootView)
        val tip = ShadowToast.getLatestToast().view as android.view.ViewGroup
        // Tapping a pending task shows a custom toast whose second child holds the tip, and opens
        // nothing.
        assertEquals(app.getString(R.string.video_process_tip), (tip.getChildAt(1) as TextView).text)
        // The status reaches "succeed" in the view model's list while only the page is open, so
        // the page follows the task.
        TestEnv.idleUntil(20_000) { vm.mediasList.value?.data?.find { it.taskId == task }?.taskStatus == "succeed" }

        tap(row(rv, task), R.id.rootView)
        TestEnv.idleUntil { shadowOf(a).peekNextStartedActivity() != null }
        val open = shadowOf(a).nextStartedActivity
        assertEquals(VideoResultActivity::class.java.name, open.component!!.className)
        // The video_url extra names a local file with content, which must exist before the result
        // screen opens.
        assertTrue(File(open.getStringExtra("video_url")!!).length() > 0)

        tap(row(rv, "face-1"), R.id.btnDelete)
        TestEnv.idleUntil { rv.models!!.size == 1 }
        tap(row(rv, task), R.id.btnDelete)
        TestEnv.idleUntil { rv.models!!.isEmpty() }
        val check = mapOf("soft" to Constant.SOFT, "id" to task, "jwt" to jwt)
        // After the row is deleted, checking the task must eventually return 404.
        TestEnv.idleUntil { runBlocking { RetrofitClient.api.pic2VideoCheck(check).code } == 404 }

        // a task added after the first one ended: its row, recycled from the finished one, shows the pending mark, and it is followed too
        val next = newTask()
        vm.insert(AIMediaEntity(next, "submitted", "2026-12-01 11:00", "image2video", "海浪", thumb.path))
        // The new row must show the pending mark even when its view is reused from a finished row.
        assertEquals(View.VISIBLE, row(rv, next).findViewById<View>(R.id.ivStatus).visibility)
        // The second task must also be followed to "succeed".
        TestEnv.idleUntil(20_000) { vm.mediasList.value?.data?.find { it.taskId == next }?.taskStatus == "succeed" }
    }

}
