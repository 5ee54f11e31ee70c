/*
 * Walks the video tab's features end to end: a template to the video maker, a picked photo and
 * prompt to an image-to-video task, a face template and photo to a face-swap task, and a finished
 * video into the gallery. videoTab shows AIVideoFragment on the main screen and taps one entry.
 * pickPhoto fakes the device gallery so the app's picture selector has one photo to hand back.
 * Task progress is read from AIMediaViewModel's mediasList on the production screen, not from its
 * views. Gated steps meet the VIP payment screen, which TestEnv.pay finishes before the step is
 * tried again.
 */
package com.garnotra.create.app.ui

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.garnotra.create.app.MainActivity
import com.garnotra.create.app.R
import com.garnotra.create.app.TestEnv
import com.garnotra.create.app.db.bean.AIMediaEntity
import com.garnotra.create.app.ui.activity.AIHotModelActivity
import com.garnotra.create.app.ui.activity.AIMediaHistoryActivity
import com.garnotra.create.app.ui.activity.AIProductionActivity
import com.garnotra.create.app.ui.activity.CreateVideoActivity
import com.garnotra.create.app.ui.activity.FaceFusionListActivity
import com.garnotra.create.app.ui.activity.PreviewActivity
import com.garnotra.create.app.ui.activity.VideoFaceFusionActivity
import com.garnotra.create.app.ui.activity.VideoResultActivity
import com.garnotra.create.app.ui.activity.VipPaymentActivity
import com.garnotra.create.app.ui.activity.WebViewActivity
import com.garnotra.create.app.ui.fragment.AIMediaHistoryFragment
import com.garnotra.create.app.ui.fragment.AIVideoFragment
import com.garnotra.create.app.ui.viewmodel.AIMediaViewModel
import com.luck.picture.lib.adapter.PictureImageGridAdapter
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.utils.DoubleUtils
import java.io.File
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowToast

/** J14–J16 and J18: video templates, image-to-video, face-swap video and saving a result, from the video tab. */
@RunWith(RobolectricTestRunner::class)
class VideoTest {
    /**
     * Made per test instance; url() bases the photo, template and video addresses.
     */
    private val server = TestEnv.start()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Runs ahead of TestEnv.started in every test.
        TestEnv.playableVideos()
        TestEnv.started()
    }

    /** The video tab has no host in the app: it is shown on the main screen, and [button] tapped. */
    private fun videoTab(button: Int): MainActivity {
        val tab = AIVideoFragment()
        // also hands back the main activity after the tap, so callers can open the screen the
        // button started.
        return TestEnv.host(tab).also { tab.requireView().findViewById<View>(button).performClick() }
    }

    /** A photo in the device's gallery, picked in the app's picture selector after [tap]. */
    private fun pickPhoto(from: Activity, tap: () -> Unit) {
        // A real file in the public Pictures folder, since the fake MediaStore row points to it by
        // path.
        val photo = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.png")
        photo.parentFile!!.mkdirs()
        // The image is fetched from the test server at 240 by 320, the width and height given in
        // the row.
        photo.writeBytes(URL(server.url() + "img/me.png?w=240&h=320").readBytes())
        // Keyed by MediaStore column name; a projected column missing from the map comes back as
        // null.
        val row = mapOf("_id" to 1, "_data" to photo.path, "mime_type" to "image/png", "width" to 240, "height" to 320,
            "_size" to photo.length(), "_display_name" to photo.name, "bucket_id" to 1, "bucket_display_name" to "Pictures",
            "date_added" to 1_700_000_000, "count" to 1)
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            // The Bundle form hands its SQL limit argument on as the sort string of the other
            // query, which adds the row when that string is null, has no offset, or ends with
            // offset 0: "limit 60 offset 0" returns the photo, "limit 60 offset 60" returns
            // nothing.
            override fun query(uri: Uri, projection: Array<String>?, args: Bundle?, signal: CancellationSignal?) =
                query(uri, projection, null, null, args?.getString(ContentResolver.QUERY_ARG_SQL_LIMIT))
            // one photo: on the first page only
            override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
                MatrixCursor(projection).apply { if (sort?.contains("offset") != true || sort.endsWith("offset 0")) addRow(projection!!.map { row[it] }) }
            override fun getType(uri: Uri) = "image/png"
            // Nothing is stored: insert gives no URI, and delete and update report 0 rows.
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        })
        // Both are granted, as which one the selector checks depends on the SDK level.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        // The picker ignores an opening within 600 ms of uptime after its last one; that time is a static kept across
        // tests while Robolectric's uptime restarts at 0, so it is cleared and the device given a second of uptime.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The tap that opens the selector comes only after the provider, grants and clock are set.
        tap()
        val picker = TestEnv.open<PictureSelectorSupporterActivity>(from)
        val grid = picker.findViewById<RecyclerView>(com.luck.picture.lib.R.id.recycler)
        // The safe cast makes the wait also cover an adapter not yet set.
        TestEnv.idleUntil { (grid.adapter as? PictureImageGridAdapter)?.isDataEmpty == false }
        // the photo is the last tile (a camera tile may come first)
        TestEnv.item(grid, grid.adapter!!.itemCount - 1).findViewById<View>(com.luck.picture.lib.R.id.btnCheck).performClick()
        // Confirming hands the ticked photo back to the calling screen.
        picker.findViewById<View>(com.luck.picture.lib.R.id.ps_complete_select).performClick()
        // The selector finishing marks the pick as delivered before the caller is checked.
        TestEnv.idleUntil { picker.isFinishing }
    }

    /**
     * The LiveData of media tasks on the activity-scoped view model; callers read value?.data to
     * find a task by type and status.
     */
    private fun rows(a: ComponentActivity) = ViewModelProvider(a)[AIMediaViewModel::class.java].mediasList

    @Test
    fun hotTemplateIsPreviewedAndTakenToTheVideoMaker() {
        val main = videoTab(R.id.btnVideoHotModel)
        val hot = TestEnv.open<AIHotModelActivity>(main)
        // The first template's clickable layout opens its preview.
        TestEnv.item(hot.findViewById(R.id.rvModels), 0).findViewById<View>(R.id.clickLayout).performClick()
        val preview = TestEnv.open<PreviewActivity>(hot)
        val prompt = preview.findViewById<TextView>(R.id.txtPrompt).text.toString()
        // The first template's prompt as the test server serves it.
        assertEquals("人物在海边回头微笑，海风吹动头发", prompt)
        preview.findViewById<View>(R.id.btnMake).performClick()
        val maker = TestEnv.open<CreateVideoActivity>(preview)
        // The prompt must reach the maker's keyword field unchanged.
        assertEquals(prompt, maker.findViewById<EditText>(R.id.etKeyword).text.toString())
    }

    @Test
    fun pictureAndPromptMakeAVideoOnceAnEmptyPromptIsRefused() {
        // Logged in without VIP, so a later make tap leads to payment.
        TestEnv.login("13900000015")
        val maker = TestEnv.open<CreateVideoActivity>(videoTab(R.id.btnVideoCreateVideo))
        pickPhoto(maker) { maker.findViewById<View>(R.id.ivAddedPic).performClick() }
        // btnChangePic shows once the picked photo is in place.
        TestEnv.idleUntil { maker.findViewById<View>(R.id.btnChangePic).visibility == View.VISIBLE }
        maker.findViewById<View>(R.id.btnMake).performClick()
        // An empty prompt is refused with a toast, checked right after the tap.
        assertEquals("请先输入提示词", ShadowToast.getTextOfLatestToast())

        // that tap spent the one free use: the next one meets the VIP page
        maker.findViewById<EditText>(R.id.etKeyword).setText("人物慢慢转身微笑")
        maker.findViewById<View>(R.id.btnMake).performClick()
        TestEnv.pay(TestEnv.open<VipPaymentActivity>(maker))
        // After payment the same tap starts the task and the production screen.
        maker.findViewById<View>(R.id.btnMake).performClick()
        val production = TestEnv.open<AIProductionActivity>(maker)
        // The longest limit here, 30_000, covers an image2video task reaching the succeed status.
        TestEnv.idleUntil(30_000) { rows(production).value?.data?.any { it.mType == "image2video" && it.taskStatus == "succeed" } == true }
        // A finished task leads on to the result screen.
        TestEnv.open<VideoResultActivity>(production)
    }

    @Test
    fun faceTemplateAndPhotoMakeAFaceSwapTask() {
        TestEnv.login("13900000016")
        // Logged in; no payment step comes in this flow.
        val list = TestEnv.open<FaceFusionListActivity>(videoTab(R.id.btnFaceCreateVideo))
        var rv: RecyclerView? = null
        // rv is looked up on each check, as the list may be made after the screen; a missing
        // adapter counts as 0 items.
        TestEnv.idleUntil { rv = list.findViewById(R.id.rvTemplate); rv?.adapter?.itemCount ?: 0 > 0 }
        TestEnv.item(rv!!, 0).findViewById<View>(R.id.clickLayout).performClick()
        val face = TestEnv.open<VideoFaceFusionActivity>(list)
        // The first template's ID reaches the face screen as face_modelId.
        assertEquals("ff1", face.intent.getStringExtra("face_modelId"))
        pickPhoto(face) { face.findViewById<View>(R.id.ivAddedPic).performClick() }
        TestEnv.idleUntil { face.findViewById<View>(R.id.btnChangePic).visibility == View.VISIBLE }
        face.findViewById<View>(R.id.btnMake).performClick()
        val production = TestEnv.open<AIProductionActivity>(face)
        // Only the task's type is checked here, not its status.
        TestEnv.idleUntil { rows(production).value?.data?.any { it.mType == "face2fusion" } == true }
    }

    @Test
    fun finishedVideoIsSavedOnlyWithTheConventionTicked() {
        TestEnv.login("13900000018")
        // Opened directly with TYPE image2video, so the history shows that kind of task.
        val history = Robolectric.buildActivity(AIMediaHistoryActivity::class.java,
            Intent(app, AIMediaHistoryActivity::class.java).putExtra("TYPE", "image2video")).setup().get()
        // A finished task written straight to the database, its video on the test server as the
        // last field.
        ViewModelProvider(history)[AIMediaViewModel::class.java].insert(
            AIMediaEntity("v1", "succeed", "2026-12-01 10:00", "image2video", "海浪", "", "", server.url() + "video/sea.avi"))
        var page: AIMediaHistoryFragment? = null
        // Only a resumed page counts, so its list is on screen; the lambda stores the match.
        TestEnv.idleUntil { page = history.supportFragmentManager.fragments.filterIsInstance<AIMediaHistoryFragment>().firstOrNull { it.isResumed }; page != null }
        TestEnv.item(page!!.requireView().findViewById(R.id.rvHistory), 0).findViewById<View>(R.id.rootView).performClick()
        val result = TestEnv.open<VideoResultActivity>(history)

        // Tapping the convention text opens its page in WebViewActivity; it does not tick the box.
        result.findViewById<View>(R.id.video_check_txt).performClick()
        TestEnv.open<WebViewActivity>(result)
        result.findViewById<View>(R.id.saveVideo).performClick()
        // Saving without the tick is refused with a toast.
        assertEquals("请先勾选视频使用公约", ShadowToast.getTextOfLatestToast())
        result.findViewById<View>(R.id.videoCheckbox).performClick()
        result.findViewById<View>(R.id.saveVideo).performClick()
        // Once ticked, saving meets the VIP gate first.
        TestEnv.pay(TestEnv.open<VipPaymentActivity>(result))
        result.findViewById<View>(R.id.saveVideo).performClick()
        // Success is an insert into the external video collection, seen in the shadow resolver's
        // record of inserts.
        TestEnv.idleUntil { shadowOf(app.contentResolver).insertStatements.any { it.uri == MediaStore.Video.Media.EXTERNAL_CONTENT_URI } }
    }
}
