/*
 * Shows a launch screen that plays a Lottie animation while it checks for privacy consent, then
 * loads remote config and login state before opening MainActivity. On first launch a consent
 * dialog gates SDK and statistics setup, and once consent is stored, later launches go straight to
 * initTjConfig and getCustomData. getCustomData chains two requests on one ViewModel: the config
 * result sets the stored VIP switch and starts checkLogin, and the checkLogin result leads to
 * startMain. A getConfig error, unparsable config and a bind-phone EventBus event also reach
 * startMain, which waits two seconds before switching screens.
 */
package com.garnotra.create.app.ui.activity

import android.animation.ValueAnimator
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.app.statistics.AppStatistics
import com.jk.fufeicommon.dialog.FufeiCommonXYDialog
import com.jk.fufeicommon.event.FufeiCommonEventMessage
import com.jk.fufeicommon.event.FufeiCommonEventbusCode
import com.jk.fufeicommon.livedata.FufeiCommonHttpRequest
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.jk.fufeicommon.utils.FufeiCommonUtil
import com.jk.fufeicommon.utils.Storage
import com.garnotra.create.app.MainActivity
import com.garnotra.create.app.MyApp
import com.garnotra.create.app.databinding.ActivityLoadBinding
import com.rallalio.baselib.base.BaseActivity
import com.rallalio.baselib.extend.getAppMetaData
import com.rallalio.baselib.util.SystemBarUtil
import com.qxq.utils.QxqLogUtil
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

class LoadActivity : BaseActivity<ActivityLoadBinding>(ActivityLoadBinding::inflate) {

    override fun initView() {
        preventRepeatStart()
        SystemBarUtil.immersiveStatusBar(window)
        SystemBarUtil.immersiveNavigationBar(window)
        startAnimation()

        // Until yes() stores true, every launch shows the dialog, and this activity runs no SDK or
        // statistics setup.
        val isAgreePrivacy = Storage.getBoolean(this, "privacy")
        if (!isAgreePrivacy) {
            FufeiCommonXYDialog(this)
                .setCallBack(object : FufeiCommonXYDialog.XYDialogCallback {
                    override fun exit() {
                        finish()
                    }

                    override fun yes() {
                        // Consent is saved before the SDKs are initialized, so the next launch
                        // takes the else branch below.
                        Storage.saveBoolean(mContext, "privacy", true)
                        FufeiCommonUtil.init(application, false)
                        // 友盟初始化
                        UMConfigure.init(mContext, 1, "")
                        initTjConfig()
                        getCustomData()
                    }

                })
                .show()
        } else {
            initTjConfig()
            getCustomData()
        }
    }

    override fun initData() {

    }

    /**
     * This stops the Lottie view on every exit path, whether from preventRepeatStart, the dialog's
     * exit() or startMain.
     */
    override fun finish() {
        super.finish()
        binding.lottieView.cancelAnimation()
        binding.lottieView.clearAnimation()
    }

    private fun startAnimation() {
        // Drives the Lottie progress by hand from 0 to 1 over 2.5 s; with the default easing, the
        // progress at 1250 ms is 0.5.
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(2500)
        valueAnimator.addUpdateListener {
            binding.lottieView.progress = it.animatedValue as Float
        }
        valueAnimator.start()
    }

    private fun preventRepeatStart() {
        //判断当前activity是不是所在任务栈的根
        if (!this.isTaskRoot) {
            val intent = this.intent
            if (intent != null) {
                val action = intent.action
                // A non-root instance started with MAIN and LAUNCHER means the task is already
                // running, for example after a relaunch from the launcher icon, so this copy
                // closes.
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                    finish()
                }
            }
        }
    }

    private fun getCustomData() {
        val viewModel =
            ViewModelProvider(this)[FufeiCommonHttpRequest::class.java]
        FufeiCommonDataUtil.saveHuaweiIsEnvReady(this, -1)
        // Observers are registered before getConfig is called, so no result is missed; the login
        // result is stored as isVip and ends the flow.
        viewModel.getCheckLoginData().observe(this) {
            //保存登录判断数据
            Storage.saveBoolean(this, "isVip", it)
            startMain()
        }
        viewModel.getConfigData().observe(this) {
            QxqLogUtil.e("customDataJson", it)
            // A malformed response or a missing "vip" key is handled like a failed getConfig:
            // checkLogin is skipped and the main screen opens.
            val vip = try {
                val json = JSONObject(it)
                json.getString("vip")
            } catch (e: JSONException) {
                QxqLogUtil.e("customDataJson ----------- ${e.message}")
                startMain()
                return@observe
            }
            // toBoolean is true only for "true" in any letter case, so any other string such as
            // "1" gives false.
            val appSwitch = vip.toBoolean()
            Storage.saveBoolean(this, "isShowVip", appSwitch)
            MyApp.setVipState(appSwitch)
            // checkLogin runs only after a successful parse, so the login observer fires only on
            // this path.
            viewModel.checkLogin(this)
        }
        viewModel.errorEvent.observe(this) {
            QxqLogUtil.e("getConfig ----------- ${it.error}")
            // Only getConfig failures move on; errors from other methods are only logged here.
            if (it.methodName == "getConfig") {
                startMain()
            }
        }
        viewModel.getConfig(this)
    }

    /**
     * 统计初始化
     */
    private fun initTjConfig() {
        AppStatistics.init(
            application,
            getAppMetaData("SOFT"),
            getAppMetaData("UMENG_CHANNEL"),
            false,
            "STATISTICS_APP_ID"
        )
    }

    private fun startMain() {
        lifecycleScope.launch {
            // After two seconds MainActivity opens, and finish() then cancels the animation.
            delay(2 * 1000L)
            startActivity(Intent(this@LoadActivity, MainActivity::class.java))
            finish()
        }
    }

    /**
     * A successful phone binding also leads to the main screen, and other event codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: FufeiCommonEventMessage<Any>) {
        when (event.code) {
            FufeiCommonEventbusCode.BIND_PHONE_SUCCESS -> {
                startMain()
            }

            else -> {

            }
        }
    }
}
