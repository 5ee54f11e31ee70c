/*
 * Hosts the app's four main pages in a pager behind a bottom navigation bar, and handles start-up
 * and app-wide event work. On start, initView builds the pages and may show a one-time statement
 * dialog and a VIP welcome screen. initData then watches the stored media list. If the first
 * image-to-video task is still pending, checkLatestJob asks the server for its status, saves the
 * outcome through the view model and offers the finished video. Two event bus subscribers react on
 * the main thread to payment, profile-button, go-VIP and login-expiry messages, and several
 * one-off choices are kept as boolean flags in Storage.
 */
package com.garnotra.create.app

import android.content.Intent
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.app.statistics.AppStatistics
import com.jk.fufeicommon.activity.FufeiCommonLoginActivity
import com.jk.fufeicommon.bean.FufeicommonMineButtonBean
import com.jk.fufeicommon.dialog.FufeiCommonLoginDialog
import com.jk.fufeicommon.event.FufeiCommonEventMessage
import com.jk.fufeicommon.event.FufeiCommonEventbusCode
import com.jk.fufeicommon.fragment.FufeiCommonMineFragment
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.jk.fufeicommon.utils.FufeiCommonToastUtil
import com.jk.fufeicommon.utils.Storage
import com.garnotra.create.app.bean.Pic2VideoTaskModel
import com.garnotra.create.app.databinding.ActivityMainBinding
import com.garnotra.create.app.db.bean.AIMediaEntity
import com.garnotra.create.app.http.RetrofitClient
import com.garnotra.create.app.ui.activity.AIMediaHistoryActivity
import com.garnotra.create.app.ui.activity.TextHistoryActivity
import com.garnotra.create.app.ui.activity.VideoResultActivity
import com.garnotra.create.app.ui.activity.VipPaymentActivity
import com.garnotra.create.app.ui.activity.VipWelcomeActivity
import com.garnotra.create.app.ui.fragment.AIChatFragment
import com.garnotra.create.app.ui.fragment.AIPaintFragment
import com.garnotra.create.app.ui.fragment.HomeFragment
import com.garnotra.create.app.ui.view.AiRecordDialog
import com.garnotra.create.app.ui.view.StatementDialog
import com.garnotra.create.app.ui.view.TaskFinishDialog
import com.garnotra.create.app.ui.viewmodel.AIMediaViewModel
import com.garnotra.create.app.util.DataStatus
import com.garnotra.create.app.util.MD5Util
import com.garnotra.create.app.util.Utils
import com.rallalio.baselib.extend.initFragment
import com.rallalio.baselib.util.SystemBarUtil
import com.rallalio.baselib.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {
    /**
     * Time of the last back press in milliseconds; initData sets it to the start time, so a back
     * press within two seconds of start-up already sends the app to the background.
     */
    private var lastTimeBack: Long = 0
    protected val mViewModel: AIMediaViewModel by viewModels()
    /**
     * Built once on first use and reused, so each finished task replaces the previous sure-click
     * listener and image on the same builder.
     */
    private val taskFinishDialog: TaskFinishDialog.Builder by lazy {
        TaskFinishDialog.Builder(mContext)
    }
    override fun initView() {
        SystemBarUtil.immersiveStatusBar(window)
        SystemBarUtil.immersiveNavigationBar(window)

        initBottomNav()
        showStatement()
        isShowVipWelcome()
    }

    override fun initData() {
        lastTimeBack = System.currentTimeMillis()

        // Registered before getAllData is called, so the first loaded result reaches this
        // observer; empty or failed results are ignored.
        mViewModel.mediasList.observe(this) {
            if (it.status == DataStatus.Status.SUCCESS) {
                val list = it.data
                if (list.isNullOrEmpty()) {
                    return@observe
                }
                // find returns only the first image2video entry in list order, so at most one task
                // is checked per load even if several are pending.
                val taskData = list.find {
                    it.mType == "image2video"
                }
                taskData?.let {
                    // Only unfinished tasks are polled; an entry already marked succeed or failed
                    // is left alone.
                    if (it.taskStatus == "submitted" || it.taskStatus == "processing") {
                        checkLatestJob(it)
                    }
                }
            }
        }
        mViewModel.getAllData()

    }

    override fun onBackPressed() {
        // First press shows a toast; a second press within 2000 ms moves the task to the back
        // instead of finishing it. Example: presses at 10.0 s and 11.5 s differ by 1500 ms, so the
        // second one backgrounds the app, while a press at 12.5 s would only toast again.
        if (System.currentTimeMillis() - lastTimeBack > 2 * 1000) {
            Toast.makeText(this, "再次返回退出" + resources.getString(R.string.app_name), Toast.LENGTH_SHORT)
                .show()
        } else {
            moveTaskToBack(false)
        }
        // Reset on every press, so each toast starts a fresh two-second window.
        lastTimeBack = System.currentTimeMillis()
    }
    /**
     * List order fixes the page indices: home 0, paint 1, chat 2, the profile page 3.
     */
    private val fragments = ArrayList<Fragment>()
    private fun initBottomNav() {
        // The profile page gets one custom button whose id "ai_record_number" is what
        // onReceiveEvent later matches to open the record dialog.
        fragments.add(HomeFragment())
        fragments.add(AIPaintFragment())
        fragments.add(AIChatFragment())
        fragments.add(
            FufeiCommonMineFragment.getInstance(
                false,  Storage.getBoolean(this, "isShowVip"), arrayListOf(
                    FufeicommonMineButtonBean(
                        "ai_record_number", "算法名称与备案",
                        com.jk.fufeicommon.R.mipmap.fufeicommon_mine_ic_filingnum
                    )
                ), isShowCustomButton = true
            )
        )

        // Swiping is turned off on the returned pager, so pages change only through the bottom
        // navigation or code.
        binding.VpHome.initFragment(supportFragmentManager, lifecycle, fragments).setUserInputEnabled(false)
        // Keeps the other pages' fragments alive when they are off screen, so switching tabs does
        // not rebuild them.
        binding.VpHome.offscreenPageLimit = 4

        binding.bottomNavigation.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.ai_creation -> {
                    binding.VpHome.setCurrentItem(0, false)
                    // Each tab reports a statistics event only on its first ever selection; the
                    // flag defaults to true and is stored as false right after.
                    if (Storage.getBoolean(mContext, "is_first_click_main", true)) {
                        Storage.saveBoolean(mContext, "is_first_click_main", false)
                        AppStatistics.statistics(mContext, "application", "main")
                    }
                    return@setOnItemSelectedListener true
                }
                R.id.ai_painting -> {
                    binding.VpHome.setCurrentItem(1, false)
                    if (Storage.getBoolean(mContext, "is_first_click_ai_paint", true)) {
                        Storage.saveBoolean(mContext, "is_first_click_ai_paint", false)
                        AppStatistics.statistics(mContext, "application", "paint")
                    }
                    return@setOnItemSelectedListener true
                }
                R.id.ai_dialogue -> {
                    binding.VpHome.setCurrentItem(2, false)
                    if (Storage.getBoolean(mContext, "is_first_click_ai_chat", true)) {
                        Storage.saveBoolean(mContext, "is_first_click_ai_chat", false)
                        AppStatistics.statistics(mContext, "application", "chat")
                    }
                    return@setOnItemSelectedListener true
                }
                R.id.mine -> {
                    binding.VpHome.setCurrentItem(4, false)
                    if (Storage.getBoolean(mContext, "is_first_click_mine", true)) {
                        Storage.saveBoolean(mContext, "is_first_click_mine", false)
                        AppStatistics.statistics(mContext, "application", "settings")
                    }
                    return@setOnItemSelectedListener true
                }
                else -> {
                    // Unknown items are still accepted as selected but leave the pager where it
                    // is.
                    return@setOnItemSelectedListener true
                }
            }

        }
    }

    private fun showStatement() {
        // The flag is read first and then saved as true before the dialog is built, so the
        // statement appears only on the first launch.
        val isShowStatement = Storage.getBoolean(mContext, "isShowStatement", false)
        Storage.saveBoolean(mContext, "isShowStatement", true)
        if (!isShowStatement) {
            StatementDialog.Builder(mContext).show()
        }
    }

    /**
     * Polls the server once for the status of one image-to-video task and persists the result;
     * this method does not retry, so a still-running task is checked again only on a later media
     * list load.
     */
    private fun checkLatestJob(data: AIMediaEntity) {
        lifecycleScope.launch {
            // LinkedHashMap keeps the parameters in insertion order when they are sent.
            val params = LinkedHashMap<String, String>();
            // Unix time in seconds; the same value goes into the signature and the time parameter,
            // so both must come from this one reading.
            val time = System.currentTimeMillis() / 1000
            // The signature is the MD5 of the soft code, the seconds value and a fixed string
            // joined in that order.
            params["sign"] = MD5Util.md5(Constant.SOFT + time + "SIGN_KEY_PLACEHOLDER")
            params["time"] = time.toString()
            params["soft"] = Constant.SOFT
            params["id"] = data.taskId
            params["jwt"] = Utils.getJWT(mContext)



            // flowOn runs the network call on the IO dispatcher while collect stays on the
            // lifecycle scope, so the UI work below happens on the main thread and stops when the
            // activity is destroyed.
            flow {
                val response = RetrofitClient.api.pic2VideoCheck(params)
                emit(response)
            }.flowOn(Dispatchers.IO)
                .catch { }
                .collect {
                    // Only a 200 code with a non-null body is acted on; other task statuses leave
                    // the entity unchanged.
                    if (it.code == 200 && it.data != null) {
                        if (it.data!!.task_status == "succeed") {
                            data.taskStatus = "succeed"
                            it.data!!.task_result?.let {
                                val result: Pic2VideoTaskModel.Videos? = it
                                // Takes the URL of the first video in the result as the one to
                                // store and play.
                                data.videoURL = result!!.videos[0].url
                            }
                            // The entity is saved with its new status and URL before the dialog
                            // opens, so a later load will not poll it again.
                            mViewModel.update(data)

                            taskFinishDialog.setListener(object : TaskFinishDialog.Builder.OnSureClickListener {
                                override fun sure() {
                                    val intent = Intent(mContext, VideoResultActivity::class.java)
                                    intent.putExtra("video_url", data.videoURL)
                                    intent.putExtra("is_web_video", true)
                                    intent.putExtra("task_id", data.taskId)
                                    intent.putExtra("is_main_jump", true)
                                    startActivity(intent)
                                    // After opening the player, switches the main screen to the
                                    // profile page at index 3 and checks its menu item to match.
                                    binding.VpHome.setCurrentItem(3, false)
                                    binding.bottomNavigation.menu.getItem(3).setChecked(true)
                                }
                            })
                                .setImage(data.thumbnailPath)
                                .show()

                        } else if (it.data!!.task_status == "failed") {
                            // A failed task is saved as failed so it is not polled on later loads;
                            // no dialog is shown.
                            data.taskStatus = "failed"
                            mViewModel.update(data)
                        }
                    }
                }
        }
    }

    /**
     * 非VIP、非续费用户且开启限时支付时，提示VIP欢迎
     */
    private fun isShowVipWelcome() {
        // Shown only when the user is not VIP, the isShowVip flag is set, time-limited payment is
        // on and the user is not a renewing user.
        if (!Utils.isVip(this)) {
            if (Storage.getBoolean(this, "isShowVip") && FufeiCommonDataUtil.getTimeLimitIndexPay(
                    this
                ) && !FufeiCommonDataUtil.getUserIsRenew(this)
            ) {
                startActivity(Intent(this, VipWelcomeActivity::class.java))
            }
        }
    }


    /**************************************** 事件总线   ***************************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: FufeiCommonEventMessage<Any>) {
        // Both subscribers take the same event type, so every message reaches both and each one
        // acts only on its own codes.
        when (event.code) {
            FufeiCommonEventbusCode.PAY_SUCCESS -> {
                // Marks the user as VIP locally as soon as a payment success message arrives.
                Storage.saveBoolean(this, "isVip", true)
            }
            FufeiCommonEventbusCode.MINE_BUTTON_CLICK -> {
                // Button clicks are matched by comparing event.data as a string, either with the
                // custom button id or with the string form of a layout resource id.
                if ("ai_record_number" == event.data.toString()) {
                    AiRecordDialog.Builder(mContext).show()
                } else if (R.id.btnTextHistory.toString() == event.data.toString()) {
                    AppStatistics.statistics(mContext, "main", "jilu_write")
                    //文字AIGC历史记录
                    startActivity(
                        Intent(
                            this,
                            TextHistoryActivity::class.java
                        )
                    )
                } else if (R.id.btnAiPaint.toString() == event.data.toString()) {
                    AppStatistics.statistics(mContext, "main", "jilu_painT")
                    //AI绘画历史记录
                    val intent = Intent(this, AIMediaHistoryActivity::class.java)
                    // The TYPE extra tells the history screen which media type to list, using the
                    // same type strings as the stored entities.
                    intent.putExtra("TYPE", "text2image")
                    startActivity(intent)
                } else if (R.id.btnAiVideo.toString() == event.data.toString()) {
                    AppStatistics.statistics(mContext, "main", "jilu_video")
                    //AI视频历史记录
                    val intent = Intent(this, AIMediaHistoryActivity::class.java)
                    intent.putExtra("TYPE", "image2video")
                    startActivity(intent)
                }

            }
            FufeiCommonEventbusCode.MINE_GOVIP -> {
                // Logged-in users go straight to payment; others are sent to login first, with a
                // different statistics tag for each path.
                if (Utils.isLogin(mContext)) {
                    AppStatistics.statistics(mContext, "settings", "main_pay")
                    startActivity(Intent(this, VipPaymentActivity::class.java))
                } else {
                    AppStatistics.statistics(mContext, "settings", "function_pay_login")
                    FufeiCommonLoginDialog.launchActivity(mContext, "settings")
                }

            }

            else -> {

            }
        }
    }

    /**
     * 过期监听
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onReceiveEventToVipExpired(event: FufeiCommonEventMessage<Any>) {
        // Subscribed as sticky, so a login-expiry message posted before this activity registered
        // is still delivered when it does, showing the toast and opening the login screen.
        when (event.code) {
            FufeiCommonEventbusCode.LOGIN_OVERDUE -> {
                FufeiCommonToastUtil.toast(this, "登录已过期，请重新登录")
                FufeiCommonLoginActivity.launchActivity(this, "main")
            }
            else -> {

            }
        }
    }

}
