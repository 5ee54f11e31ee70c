/*
 * Shows a membership purchase screen at startup. It has a looping image banner, an auto-scrolling
 * horizontal strip of feature images, and a pay view whose callbacks record the chosen plan, start
 * payment, refresh plans or open login. Pressing back, from the icon or the key, goes through the
 * pay view's discount check first. The screen closes on payment success, or on a login event once
 * the user is a member. onDestroy releases the pay view, event bus, banner and web view.
 */
package com.garnotra.create.app.ui.activity

import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.statistics.AppStatistics
import com.drake.brv.utils.setup
import com.jk.fufeicommon.base.VipBaseActivity
import com.jk.fufeicommon.bean.FufeiCommonPlanBean
import com.jk.fufeicommon.dialog.FufeiCommonLoginDialog
import com.jk.fufeicommon.event.FufeiCommonEventMessage
import com.jk.fufeicommon.event.FufeiCommonEventbusCode
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.jk.fufeicommon.views.FufeiCommonPayView
import com.garnotra.create.app.Constant
import com.garnotra.create.app.R
import com.garnotra.create.app.databinding.ActivityVipWelcomeBinding
import com.garnotra.create.app.util.Utils
import com.garnotra.create.app.wight.LoopLayoutManager
import com.rallalio.baselib.event.EventBusUtils
import com.rallalio.baselib.util.SystemBarUtil
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 欢迎页会员支付页
 */
class VipWelcomeActivity : VipBaseActivity() {

    /**
     * Returns 0; the layout is attached instead from the view binding in initView.
     */
    override fun setContentViewId(): Int {
        return 0
    }

    /**
     * Inflated once on first access and reused by every later view lookup.
     */
    private val binding by lazy {
        ActivityVipWelcomeBinding.inflate(layoutInflater)
    }
    /**
     * Holds the last plan the pay view reported, whether picked by the user or set as the default.
     */
    private var currentData: FufeiCommonPlanBean.PlanData? = null

    /**
     * initView runs first so the binding root becomes the content view and webview is assigned
     * before the other steps use it.
     */
    override fun init() {
        initView()
        initLayout()
        initRecyclerView()
        initListener()
    }

    /**
     * Closes any open dialog before finishing the screen.
     */
    override fun paySuccess() {
        closeDialogSafety()
        finish()
    }

    private fun initView() {
        setContentView(binding.root)
        //状态栏设置
        SystemBarUtil.immersiveStatusBar(window)
        //设置底部导航栏安全距离
        SystemBarUtil.setBottomInsets(binding.vipContent)
        // Stored here so onDestroy can pause and destroy it.
        webview = binding.payWebView
        AppStatistics.statistics(this, "application", "guide_pay")
        //设置页面节点
        this.setStatisticsFatherNode("guide_pay")
    }

    private fun initLayout() {
        //华为渠道
        if (FufeiCommonDataUtil.getHuaweiIsEnvReady(this) == 1 && Utils.getManifestPlaceholders(
                this,
                Constant.SOFT
            ) == Constant.SOFT
        ) {
            binding.btnRestore.visibility = View.VISIBLE
        } else {
            binding.btnRestore.visibility = View.INVISIBLE
        }
        //初始化banner
        val bgResList = arrayOf(
            R.mipmap.bg_vip_page1,
            R.mipmap.bg_vip_page2,
            R.mipmap.bg_vip_page3,
            R.mipmap.bg_vip_page4,
            R.mipmap.bg_vip_page5
        )

        binding.vipBanner.setAdapter(object :
            BannerImageAdapter<Int>(listOf(*bgResList)) {
            // Each banner item is a drawable id, drawn center-cropped to fill the page.
            override fun onBindView(holder: BannerImageHolder, data: Int, position: Int, size: Int) {
                holder.imageView.adjustViewBounds = true
                holder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                holder.imageView.setImageResource(data)
            }

        })
        // Banner loops on its own, and the selected circle indicator uses the accent color.
        binding.vipBanner.isAutoLoop(true)
        binding.vipBanner.setIndicator(CircleIndicator(this))
        binding.vipBanner.setScrollBarFadeDuration(1000)
        binding.vipBanner.setIndicatorSelectedColor(getColor(R.color.colorAccent))
        binding.vipBanner.start()

        initRvList()
    }

    /**
     * 初始化滚动列表
     */
    private fun initRvList() {
        val arrRes = arrayListOf(
            R.mipmap.ic_vippay_fun_4,
            R.mipmap.ic_vippay_fun_5,
            R.mipmap.ic_vippay_fun_6,
            R.mipmap.ic_vippay_fun_1,
            R.mipmap.ic_vippay_fun_2,
            R.mipmap.ic_vippay_fun_3
        )
        // Horizontal looping layout so the auto scroll below can keep cycling the images.
        binding.rvFun.layoutManager = LoopLayoutManager(LinearLayoutManager.HORIZONTAL)
        binding.rvFun.setup {
            addType<Int> { R.layout.item_vippayment_fun }
            onBind {
                // The model is the Int drawable id itself.
                findView<ImageView>(R.id.bgImage).setImageResource(getModel())

            }
        }.setModels(arrRes)
        binding.rvFun.startAutoScrolling()
    }

    private fun initListener() {

        binding.icBack.setOnClickListener {
            backDialog()
        }
        binding.btnRestore.setOnClickListener {
            restorePurchase()
        }
        // The pay view is handed to the base class before its callbacks are attached.
        setPayView(binding.payView)
        binding.payView.setPayViewCallback(object : FufeiCommonPayView.PayViewCallback {
            override fun clickItem(item: FufeiCommonPlanBean.PlanData) {
                currentData = item
            }

            override fun clickPayButton(item: FufeiCommonPlanBean.PlanData) {
                pay(item)
            }

            // When the pay view's countdown ends, the plan list is reloaded.
            override fun countdownEnd() {
                refreshPlanList()
            }

            override fun defaultItem(item: FufeiCommonPlanBean.PlanData) {
                currentData = item
            }

            override fun finishActivity() {
                finish()
            }

            override fun getAgency(type: String) {
                setMAgency(type)
            }

            override fun login() {
                // Logs the login tap, then opens the login screen; the result arrives in
                // onReceiveEvent.
                AppStatistics.statistics(this@VipWelcomeActivity, "guide_pay", "guide_pay_login")
                FufeiCommonLoginDialog.launchActivity(
                    this@VipWelcomeActivity,
                    "guide_pay_login"
                )
            }
        })
    }

    private fun initRecyclerView() {
        val arrRes = arrayListOf(
            R.mipmap.ic_vippay_fun_1,
            R.mipmap.ic_vippay_fun_2,
            R.mipmap.ic_vippay_fun_3,
            R.mipmap.ic_vippay_fun_4,
            R.mipmap.ic_vippay_fun_5
        )
        // Runs after initRvList, so this five-image list and its layout manager are what rvFun
        // ends up showing.
        binding.rvFun.layoutManager = LoopLayoutManager(LinearLayoutManager.HORIZONTAL)
        binding.rvFun.setup {
            addType<Int> { R.layout.item_vippayment_fun }
            onBind {
                findView<ImageView>(R.id.bgImage).setImageResource(getModel())

            }
        }.setModels(arrRes)
        binding.rvFun.startAutoScrolling()
    }

    /**
     * Passes dialog type 2 to the base class for the payment success dialog.
     */
    override fun setPaySuccessDialogType() = 2

    override fun onDestroy() {
        binding.payView.release()
        EventBusUtils.unregister(this)
        binding.vipBanner.destroy()
        // The web view is paused, then destroyed, then the field is nulled so any later ?. access
        // does nothing.
        webview?.apply {
            this.onPause()
            this.destroy()
            webview = null
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //监听返回键，按下时进行的处理
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backDialog()
            return true
        }
        return false
    }

    private fun initPayInformation() {


    }
    private fun backDialog() {
        // Finishes only when checkShowDiscountsDialog returns false.
        if (!binding.payView.checkShowDiscountsDialog()) {
            finish()
        }
    }


    /**
     * Auto scrolling stops whenever the screen finishes, whether from payment, back or login.
     */
    override fun finish() {
        super.finish()
        binding.rvFun.stopAutoScrolling()
    }
    override fun onStop() {
        super.onStop()
        // The banner stops once the screen is no longer visible.
        binding.vipBanner.stop()
    }

    /**
     * Delivered on the main thread, so finish can be called directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(code: FufeiCommonEventMessage<*>) {
        when (code.code) {
            FufeiCommonEventbusCode.LOGIN_SUCCESS -> {
                //登录成功
                if (Utils.isVip(this)) {
                    finish()
                }

            }
            else -> {}
        }

    }
}
