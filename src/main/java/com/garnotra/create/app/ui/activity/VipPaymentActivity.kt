/*
 * Shows a membership purchase screen made of a looping image banner, an auto-scrolling horizontal
 * strip of feature images and a payment view whose callbacks feed the inherited payment flow. init
 * calls initView, then initLayout, then initListener, so the content view and web view are in
 * place before anything else touches the binding. The plan reported by the pay view is kept in
 * currentData. The back key and the back icon both go through backDialog. Cleanup is split: the
 * banner stops in onStop, the feature strip in finish, and the pay view, banner and web view are
 * released in onDestroy.
 */
package com.garnotra.create.app.ui.activity

import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.setup
import com.jk.fufeicommon.base.VipBaseActivity
import com.jk.fufeicommon.bean.FufeiCommonPlanBean
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.jk.fufeicommon.views.FufeiCommonPayView
import com.garnotra.create.app.Constant
import com.garnotra.create.app.R
import com.garnotra.create.app.databinding.ActivityVipPaymentBinding
import com.garnotra.create.app.util.Utils
import com.garnotra.create.app.wight.LoopLayoutManager
import com.rallalio.baselib.event.EventBusUtils
import com.rallalio.baselib.util.SystemBarUtil
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

class VipPaymentActivity : VipBaseActivity() {
    private val binding: ActivityVipPaymentBinding by lazy { ActivityVipPaymentBinding.inflate(layoutInflater) }
    /**
     * Null until the pay view reports a plan, then replaced by its default item and again by each
     * plan the user taps.
     */
    private var currentData: FufeiCommonPlanBean.PlanData? = null

    override fun init() {
        initView()
        initLayout()
        initListener()
    }

    /**
     * The layout comes from the view binding set in initView, not from a resource id.
     */
    override fun setContentViewId(): Int = 0

    override fun paySuccess() {
        closeDialogSafety()
        finish()
    }

    override fun setPaySuccessDialogType(): Int= 2

    /**
     * The back key is always consumed so it cannot close the screen directly, while other keys
     * return false without reaching the superclass handler.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                backDialog()
                true
            }
            else -> false
        }
    }

    /**
     * The activity closes only when checkShowDiscountsDialog returns false; a true result leaves
     * the screen open.
     */
    private fun backDialog(){
        if (!binding.payView.checkShowDiscountsDialog()){
            finish()
        }
    }
    private fun initView() {
        setContentView(binding.root)
        SystemBarUtil.immersiveStatusBar(window)
        SystemBarUtil.setBottomInsets(binding.root)
        SystemBarUtil.setBottomInsets(binding.vipContent)
        // Hands the binding's web view to the inherited webview field, which onDestroy later
        // pauses, destroys and clears.
        webview = binding.payWebView
        setStatisticsFatherNode("main_pay")
    }

    private fun initLayout(){
        // The restore button is only offered in a ready Huawei environment for the matching build flavor
        if (FufeiCommonDataUtil.getHuaweiIsEnvReady(this) == 1 && Utils.getManifestPlaceholders(this, Constant.SOFT).equals(Constant.SOFT)){
            binding.btnRestore.visibility = View.VISIBLE
        }else{
            binding.btnRestore.visibility = View.INVISIBLE
        }
        val imgList = listOf<Int>(R.mipmap.bg_vip_page1,R.mipmap.bg_vip_page2,R.mipmap.bg_vip_page3,R.mipmap.bg_vip_page4,R.mipmap.bg_vip_page5)
        binding.vipBanner.setAdapter(object : BannerImageAdapter<Int>(imgList) {
            override fun onBindView(
                holder: BannerImageHolder,
                data: Int,
                position: Int,
                size: Int
            ) {
                holder.imageView.adjustViewBounds = true
                holder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                holder.imageView.setImageResource(data)
            }
        })
        // Looping, indicator and colour are configured before start() so the banner begins with
        // its final settings.
        binding.vipBanner.isAutoLoop(true)
        binding.vipBanner.indicator = CircleIndicator(this)
        binding.vipBanner.scrollBarFadeDuration = 1000
        binding.vipBanner.setIndicatorSelectedColor(getColor(R.color.colorAccent))
        binding.vipBanner.start()
        initRvList()
    }

    private fun initRvList(){
        val list = arrayListOf(
            R.mipmap.ic_vippay_fun_4,
            R.mipmap.ic_vippay_fun_5,
            R.mipmap.ic_vippay_fun_6,
            R.mipmap.ic_vippay_fun_1,
            R.mipmap.ic_vippay_fun_2,
            R.mipmap.ic_vippay_fun_3
        )
        // The six feature images sit in a horizontal LoopLayoutManager, and auto-scrolling starts
        // only after the models are assigned.
        binding.rvFun.layoutManager = LoopLayoutManager(RecyclerView.HORIZONTAL)
        binding.rvFun.setup {
            addType<Int>(R.layout.item_vippayment_fun)
            onBind {
                findView<ImageView>(R.id.bgImage).setImageResource(getModel())
            }
        }.models = list
        binding.rvFun.startAutoScrolling()
    }

    private fun initListener(){
        binding.icBack.setOnClickListener { backDialog() }
        binding.btnRestore.setOnClickListener { restorePurchase() }
        // The pay view is registered with the base class before its callback is attached.
        setPayView(binding.payView)
        binding.payView.setPayViewCallback(object : FufeiCommonPayView.PayViewCallback{
            override fun clickItem(item: FufeiCommonPlanBean.PlanData) {
                currentData = item
            }

            override fun clickPayButton(item: FufeiCommonPlanBean.PlanData) {
                // Pay-button clicks pass the clicked plan straight to pay(), not currentData.
                pay(item)
            }

            override fun countdownEnd() {
                // When the pay view's countdown ends, the plan list is reloaded.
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

            }

        })
    }

    override fun onDestroy() {
        binding.payView.release()
        EventBusUtils.unregister(this)
        binding.vipBanner.destroy()
        // The web view is paused before it is destroyed, and the field is set to null so later
        // code cannot reach the destroyed instance.
        webview?.apply {
            onPause()
            destroy()
            webview = null
        }
        super.onDestroy()
    }

    /**
     * The feature strip stops scrolling when the activity finishes, since onDestroy does not stop
     * it.
     */
    override fun finish() {
        super.finish()
        binding.rvFun.stopAutoScrolling()
    }

    override fun onStop() {
        super.onStop()
        // The banner stops whenever the screen leaves view, and onDestroy later destroys it.
        binding.vipBanner.stop()
    }
}
