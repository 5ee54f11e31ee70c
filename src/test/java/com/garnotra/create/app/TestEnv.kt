package com.garnotra.create.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garnotra.create.app.ui.activity.VipPaymentActivity
import com.jk.fufeicommon.livedata.FufeiCommonHttpRequest
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.jk.fufeicommon.utils.Storage
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.time.Duration

/** Shared by the app's tests: the stand-in server and waiting on the main looper. */
object TestEnv {
    /** One stand-in per JVM (per Robolectric sandbox); both backend URLs point at it before first use. */
    val server: StandInServer by lazy {
        // Port 0 lets the system pick a free port, and both URL properties are set before either
        // backend is first used.
        StandInServer.start(0).also {
            System.setProperty("app.api.url", it.url())
            System.setProperty("fufei.api.url", it.url())
        }
    }

    /** The stand-in, and an external storage directory as a device has (Robolectric resets it per test). */
    fun start(): StandInServer {
        // The root is the part before /Android/data/: for example, /x/Android/data/pkg/files gives
        // /x.
        val root = RuntimeEnvironment.getApplication().getExternalFilesDir(null)!!.path.substringBefore("/Android/data/")
        ShadowEnvironment.setExternalStorageDirectory(java.nio.file.Paths.get(root))
        // Also registered as an external directory, so storage checks on it pass.
        ShadowEnvironment.addExternalDir(root)
        // FileProvider keeps its roots in a static cache, while Robolectric gives each test new directories
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The first call here starts the server through the lazy property.
        return server
    }

    /** As after the app's start: the statement seen, the config loaded and its VIP switch stored (on). */
    fun started() {
        val app = RuntimeEnvironment.getApplication()
        Storage.saveBoolean(app, "isShowStatement", true)
        Storage.saveBoolean(app, "isShowVip", true)
        FufeiCommonHttpRequest().getConfig(app)
        // getConfig returns before the response arrives, so this waits for the stored config.
        idleUntil { FufeiCommonDataUtil.getConfigJson(app).isNotEmpty() }
    }

    /** A form POST to the stand-in (with the app's soft), as the app's account calls make it. */
    fun post(path: String, vararg fields: Pair<String, String>): JSONObject = OkHttpClient().newCall(
        Request.Builder().url(server.url() + path).post(FormBody.Builder().add("soft", Constant.SOFT)
            .apply { fields.forEach { add(it.first, it.second) } }.build()).build()
    ).execute().use { JSONObject(it.body!!.string()) }

    /** Logs [phone] in through the stand-in's SMS captcha and stores its JWT as a login does; returns it. */
    fun login(phone: String = "13800000000"): String {
        post("api/user/send-captcha", "phone" to phone)
        val jwt = post("api/user/login-phone", "phone" to phone, "captcha" to server.lastCaptcha(phone)!!)
            .getJSONObject("data").getString("jwt")
        // Saved where the app reads its JWT, so its later calls run as this user.
        FufeiCommonDataUtil.saveJWT(RuntimeEnvironment.getApplication(), jwt)
        return jwt
    }

    /** Logs [phone] in and makes it a member: an annual order the test itself pays, then the app's login check. */
    fun vip(phone: String): String {
        val jwt = login(phone)
        server.markPaid(post("api/pay/sdk", "jwt" to jwt, "plan_id" to "2", "type" to "1").getJSONObject("data").getString("id"))
        val app = RuntimeEnvironment.getApplication()
        FufeiCommonHttpRequest().checkVip(app)
        // checkVip is asynchronous, so this waits until the stored state shows VIP.
        idleUntil { FufeiCommonDataUtil.isVip(app) }
        return jwt
    }

    /** The view under [root] that shows exactly [text] (as a user finds it on screen), or null. */
    fun withText(root: View, text: String): View? = if (root is TextView && root.text.toString() == text) root
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { withText(g.getChildAt(it), text) } }

    /**
     * Runs the main looper, moving its clock as time passes (so `delay`/`postDelayed` fire), until
     * [condition] holds; fails after [timeoutMs].
     */
    fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        // A wall-clock timeout, while each step moves the looper's own clock forward by 20 ms.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // Checked before the timeout, so a condition that already holds never fails, even with
            // timeoutMs 0.
            if (condition()) return
            check(System.currentTimeMillis() < end) { "not reached within $timeoutMs ms" }
            // Real sleep lets background threads, such as HTTP calls, make progress between steps.
            Thread.sleep(20)
        }
    }

    /** Robolectric's media player knows no file by itself: every video the app plays lasts 5 s. */
    fun playableVideos() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5_000, 0) }

    /** Shows [fragment] on the main screen: for the app's screens that no route reaches (a Hilt activity, so Hilt fragments fit). */
    fun host(fragment: Fragment): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
        // commitNow makes the fragment's view exist by the time host returns.
        it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    /** The row at [pos] of [rv], laid out on a phone-sized screen. */
    fun item(rv: RecyclerView, pos: Int): View {
        idleUntil {
            // Robolectric lays nothing out by itself, so every step measures and lays out at
            // 1080×1920 until the row at pos is bound.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 1920)
            rv.findViewHolderForAdapterPosition(pos) != null
        }
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** Waits for [from] to start an [A] (skipping any other screen it started first) and opens it. */
    inline fun <reified A : Activity> open(from: Activity): A {
        var next: Intent? = null
        idleUntil {
            // Pulls started intents until none remain; any that are not an A are consumed and
            // dropped.
            next = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == A::class.java.name }
            next != null
        }
        // Passing the intent gives the new screen its extras.
        return Robolectric.buildActivity(A::class.java, next).setup().get()
    }

    /** On the VIP screen a gate opened: orders a plan there, the stand-in marks that order paid, restore makes the user VIP. */
    fun pay(vip: VipPaymentActivity) {
        idleUntil { true }
        // Taps a payment option, the agreement and pay, in the order a user would.
        vip.findViewById<View>(com.jk.fufeicommon.R.id.aliLayout).performClick()
        vip.findViewById<View>(com.jk.fufeicommon.R.id.xufeixieyi).performClick()
        vip.findViewById<View>(com.jk.fufeicommon.R.id.payLayout).performClick()
        // Under Robolectric the pay attempt ends with this toast, and the order it placed stays
        // unpaid.
        idleUntil { ShadowToast.getTextOfLatestToast() == "用户中途取消" }
        // markPaid returns false for an unknown order, and check fails on that.
        check(server.markPaid(server.lastOrderId()))
        // Restore asks the server again; the screen finishes once the user is VIP.
        vip.findViewById<View>(R.id.btnRestore).performClick()
        idleUntil { vip.isFinishing }
    }
}
