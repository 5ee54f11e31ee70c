package com.garnotra.create.app.ui

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnotra.create.app.MainActivity
import com.garnotra.create.app.R
import com.garnotra.create.app.TestEnv
import com.garnotra.create.app.ui.activity.VipPaymentActivity
import com.jk.fufeicommon.activity.FufeiCommonFeedbackActivity
import com.jk.fufeicommon.activity.FufeiCommonLoginActivity
import com.jk.fufeicommon.activity.FufeiCommonPhoneLoginActivity
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.jk.fufeicommon.views.PhoneCode
import com.jk.imageSlected.SelectedPictureActivity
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

/** J2–J5: login, VIP purchase, subscriptions and feedback, each from the screen a user starts it on. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * Runs once for each test instance, so the external storage setup is redone for every test
     * while the server itself is created only once.
     */
    private val server = TestEnv.start()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Stores the statement and VIP flags and loads the config before each test.
        TestEnv.started()
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    /**
     * Opens the mine tab on a fresh MainActivity and waits until the row with the given id is
     * actually shown; returns the activity and the row.
     */
    private fun mineRow(id: Int): Pair<MainActivity, View> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.mine).performClick()
        TestEnv.idleUntil { main.findViewById<View>(id)?.isShown == true }
        return main to main.findViewById(id)
    }

    @Test
    fun smsLoginRefusesAWrongCodeThenLogsIn() {
        val login = Robolectric.buildActivity(FufeiCommonLoginActivity::class.java).setup().get()
        login.findViewById<View>(com.jk.fufeicommon.R.id.phoneLoginBtn).performClick()
        // peek leaves the intent queued, so nextStartedActivity below still returns it.
        TestEnv.idleUntil { shadowOf(login).peekNextStartedActivity() != null }
        val next = shadowOf(login).nextStartedActivity
        assertEquals("one-tap is unavailable, so the SMS screen opens", FufeiCommonPhoneLoginActivity::class.java.name, next.component!!.className)

        val phone = Robolectric.buildActivity(FufeiCommonPhoneLoginActivity::class.java, next).setup().get()
        val codeStep = phone.findViewById<View>(com.jk.fufeicommon.R.id.phoneCodeLayout)
        // The code step stays hidden until a code has been requested.
        assertFalse(codeStep.isShown)
        phone.findViewById<EditText>(com.jk.fufeicommon.R.id.phoneEdit).setText("13800000005")
        // The checkbox is ticked before the code is requested.
        phone.findViewById<View>(com.jk.fufeicommon.R.id.checkbox).performClick()
        phone.findViewById<View>(com.jk.fufeicommon.R.id.yzmBtn).performClick()
        TestEnv.idleUntil { codeStep.isShown }
        // The code the server issued for this number, read back as an SMS would deliver it.
        val code = server.lastCaptcha("13800000005")!!
        // Child 1 of the PhoneCode view is used as its text input.
        val input = (phone.findViewById<PhoneCode>(com.jk.fufeicommon.R.id.phoneCode)).getChildAt(1) as EditText
        // The wrong code always differs from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        input.setText(if (code == "000000") "111111" else "000000")
        TestEnv.idleUntil { toast() == "验证码错误或已过期" }
        // A refused code leaves the screen open.
        assertFalse(phone.isFinishing)
        input.setText(code)
        // The right code finishes the screen and a JWT is stored.
        TestEnv.idleUntil { phone.isFinishing }
        assertTrue(FufeiCommonDataUtil.getJWT(app).isNotEmpty())
    }

    @Test
    fun unpaidOrderGivesNoVipUntilItIsPaid() {
        TestEnv.login("13800000006")
        val vip = Robolectric.buildActivity(VipPaymentActivity::class.java).setup().get()
        // The always-true condition gives the screen one 20 ms looper step to load.
        TestEnv.idleUntil(2_000) { true }
        vip.findViewById<View>(com.jk.fufeicommon.R.id.aliLayout).performClick()
        vip.findViewById<View>(com.jk.fufeicommon.R.id.xufeixieyi).performClick()
        vip.findViewById<View>(com.jk.fufeicommon.R.id.payLayout).performClick()
        // The payment ends with the cancel toast, so the order exists but stays unpaid.
        TestEnv.idleUntil { toast() == "用户中途取消" }
        assertFalse(FufeiCommonDataUtil.isVip(app))

        vip.findViewById<View>(R.id.btnRestore).performClick()
        // Restore finds no paid order yet.
        TestEnv.idleUntil { toast() == "未查询到有效的购买记录" }
        // markPaid must return true for the order just placed.
        assertTrue(server.markPaid(server.lastOrderId()))
        vip.findViewById<View>(R.id.btnRestore).performClick()
        // Once the order is paid, restore grants VIP and the screen finishes.
        TestEnv.idleUntil { vip.isFinishing }
        assertTrue(FufeiCommonDataUtil.isVip(app))
    }

    @Test
    fun activeSubscriptionIsListedAndCancelled() {
        val jwt = TestEnv.login("13800000007")
        // Creates and pays a plan 1 order straight through the API, so the subscription exists
        // before any screen is opened.
        val order = TestEnv.post("api/pay/sdk", "jwt" to jwt, "plan_id" to "1", "type" to "1").getJSONObject("data").getString("id")
        server.markPaid(order)
        val (_, row) = mineRow(com.jk.fufeicommon.R.id.dingyueBtn)
        row.performClick()
        TestEnv.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // Collects the text of every TextView under the dialog, in tree order.
        fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString())
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()
        // Some line must show both the monthly price and the active status.
        assertTrue(texts(dialog.window!!.decorView).any { it.contains("19元/月") && it.contains("生效中") })
        // The second button cancels the subscription.
        dialog.findViewById<View>(com.jk.fufeicommon.R.id.tsBtn2).performClick()
        TestEnv.idleUntil { toast() == "已取消订阅，到期后不再续费" }
        val agreements = TestEnv.post("api/pay/agreements", "jwt" to jwt).getJSONObject("data").getJSONArray("agreements")
        // The server must no longer report the first agreement as NORMAL.
        assertFalse(agreements.getJSONObject(0).getString("status") == "NORMAL")
    }

    @Test
    fun feedbackNeedsItsTextThenIsSent() {
        val (main, row) = mineRow(com.jk.fufeicommon.R.id.feedbackBtn)
        row.performClick()
        val next = shadowOf(main).nextStartedActivity
        val feedback = Robolectric.buildActivity(FufeiCommonFeedbackActivity::class.java, next).setup().get()
        // Granted so that the image picker opens without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        feedback.findViewById<RecyclerView>(com.jk.fufeicommon.R.id.imageList).getChildAt(0).performClick()
        // The first image cell opens the picker.
        assertEquals(SelectedPictureActivity::class.java.name, shadowOf(feedback).nextStartedActivity.component!!.className)
        feedback.findViewById<EditText>(com.jk.fufeicommon.R.id.phoneTv).setText("13800000008")
        feedback.findViewById<View>(com.jk.fufeicommon.R.id.feekCheck).performClick()
        // Submitting with a phone but no feedback text is refused at once with a toast, with no
        // looper step needed.
        assertEquals("反馈内容不能为空", toast())
        feedback.findViewById<EditText>(com.jk.fufeicommon.R.id.feedbackTv).setText("生成速度有点慢")
        feedback.findViewById<View>(com.jk.fufeicommon.R.id.feekCheck).performClick()
        // With the text filled in, the feedback is sent and the screen finishes.
        TestEnv.idleUntil { feedback.isFinishing }
        assertEquals("您的反馈我们已收到！", toast())
    }
}
