/*
 * Builds the mine tab in code: a vertical column gets one of four header layouts, plus the shared
 * button list when the header has no feedback button, all inside a ScrollView. Every lookup goes
 * through find, which returns null for ids the chosen layout lacks, so settings and listeners for
 * missing views are skipped silently. onViewCreated applies the arguments, wires clicks and
 * observes the subscription, cancel and error LiveData of FufeiCommonHttpRequest. onResume calls
 * refresh, which rereads login and VIP state each time the tab comes back.
 */
package com.jk.fufeicommon.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.jk.fufeicommon.R
import com.jk.fufeicommon.activity.FufeiCommonFeedbackActivity
import com.jk.fufeicommon.bean.FufeicommonMineButtonBean
import com.jk.fufeicommon.databinding.FufeicommonFragmentMineListBinding
import com.jk.fufeicommon.databinding.FufeicommonMineLayout1Binding
import com.jk.fufeicommon.databinding.FufeicommonMineLayout2Binding
import com.jk.fufeicommon.databinding.FufeicommonMineLayout3Binding
import com.jk.fufeicommon.databinding.FufeicommonMineLayout4Binding
import com.jk.fufeicommon.databinding.FufeicommonSettingsBinding
import com.jk.fufeicommon.dialog.FufeiCommonLoginDialog
import com.jk.fufeicommon.dialog.FufeiCommonTsDialog
import com.jk.fufeicommon.event.FufeiCommonEventBusUtils
import com.jk.fufeicommon.event.FufeiCommonEventMessage
import com.jk.fufeicommon.event.FufeiCommonEventbusCode
import com.jk.fufeicommon.livedata.FufeiCommonHttpRequest
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.jk.fufeicommon.utils.FufeiCommonKFUtil
import com.jk.fufeicommon.utils.FufeiCommonLoginUtils
import com.jk.fufeicommon.utils.FufeiCommonToastUtil
import com.jk.fufeicommon.utils.FufeiCommonUtil
import com.jk.fufeicommon.utils.MyClickSpan

/**
 * The mine tab: account and VIP state, login, go-VIP, feedback, subscriptions, customer service,
 * agreements and settings (logout). Header layouts 1..4; 1 and 2 take the button list below them.
 * Custom rows post MINE_BUTTON_CLICK with their name, the app's custom layout with the view id.
 */
class FufeiCommonMineFragment : Fragment() {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun getInstance(
            showBack: Boolean, showVip: Boolean, customButtons: ArrayList<FufeicommonMineButtonBean>?,
            type: Int = 4, title: String = "", showTopLayout: Boolean = true, isShowCustomButton: Boolean = false,
        ) = FufeiCommonMineFragment().apply {
            // Stored as arguments, the values survive a recreated fragment. The defaults are type
            // 4, an empty title, a shown top layout and no custom layout.
            arguments = bundleOf(
                "showBack" to showBack, "showVip" to showVip, "customButtons" to customButtons, "type" to type,
                "title" to title, "showTopLayout" to showTopLayout, "isShowCustomButton" to isShowCustomButton,
            )
        }
    }

    private lateinit var root: View
    private lateinit var httpRequest: FufeiCommonHttpRequest

    /**
     * find searches the whole scroll view, so header and list ids are found alike; it returns null
     * for ids that neither inflated layout has.
     */
    private fun <T : View> find(id: Int): T? = root.findViewById(id)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val column = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        // Any type other than 1, 2 or 3 gives the fourth header; for example, 7 gives layout 4.
        val header = when (args.getInt("type", 4)) {
            1 -> FufeicommonMineLayout1Binding.inflate(inflater, column, true).root
            2 -> FufeicommonMineLayout2Binding.inflate(inflater, column, true).root
            3 -> FufeicommonMineLayout3Binding.inflate(inflater, column, true).root
            else -> FufeicommonMineLayout4Binding.inflate(inflater, column, true).root
        }
        // The button list is appended below the header only when the header has no feedbackBtn of
        // its own.
        if (header.findViewById<View>(R.id.feedbackBtn) == null) FufeicommonFragmentMineListBinding.inflate(inflater, column, true)
        // root must be set here, before onViewCreated, because find reads it.
        root = ScrollView(requireContext()).apply { addView(column) }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        httpRequest = ViewModelProvider(this)[FufeiCommonHttpRequest::class.java]
        // A missing or empty title keeps the layout's own text.
        args.getString("title")?.takeIf { it.isNotEmpty() }?.let { find<TextView>(R.id.title)?.text = it }
        find<View>(R.id.topLayout)?.visibility = if (args.getBoolean("showTopLayout", true)) View.VISIBLE else View.GONE
        val back = if (args.getBoolean("showBack")) View.VISIBLE else View.GONE
        // The back button and its wrapper both follow showBack.
        listOf(R.id.backBtn, R.id.backBtnLayout).forEach { find<View>(it)?.visibility = back }
        find<View>(R.id.vipLayout)?.visibility = if (args.getBoolean("showVip")) View.VISIBLE else View.GONE
        // rows this library has no page for
        listOf(R.id.disanfangQD, R.id.userInfoQD, R.id.xinBtn, R.id.oaid, R.id.quanxian).forEach { find<View>(it)?.visibility = View.GONE }
        addCustomButtons(args)
        initListener()
        // When data is null, showSubscriptions gets an empty list, which leads to the
        // no-subscription toast.
        httpRequest.getDingyueListBean().observe(viewLifecycleOwner) { showSubscriptions(it.data?.agreements ?: emptyList()) }
        httpRequest.getCancelDingyueBean().observe(viewLifecycleOwner) {
            // The cancel result is a Boolean; true gives the cancelled toast and false the retry
            // toast.
            FufeiCommonToastUtil.toast(requireContext(), if (it) "已取消订阅，到期后不再续费" else "取消失败，请稍后再试")
        }
        httpRequest.getErrorEvent().observe(viewLifecycleOwner) { FufeiCommonToastUtil.toast(requireContext(), "网络异常：${it.error}") }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume makes a login, logout or payment done on another screen show
        // when the user returns.
        refresh()
    }

    private fun addCustomButtons(args: Bundle) {
        // Rows go into customLayout, or into showLayout if customLayout is absent. With neither
        // present, no custom rows and no custom layout are added.
        val box = find<LinearLayout>(R.id.customLayout) ?: find(R.id.showLayout) ?: return
        args.getParcelableArrayList<FufeicommonMineButtonBean>("customButtons")?.forEach { bean ->
            box.addView(TextView(requireContext()).apply {
                text = bean.title
                textSize = 15f
                compoundDrawablePadding = 24
                setPadding(48, 36, 48, 36)
                // The bean's icon is drawn to the left of the title; an icon of 0 leaves the row
                // without a drawable.
                setCompoundDrawablesWithIntrinsicBounds(bean.icon, 0, 0, 0)
                // A tap posts MINE_BUTTON_CLICK with bean.name, and the host decides what happens.
                setOnClickListener { post(FufeiCommonEventbusCode.MINE_BUTTON_CLICK, bean.name) }
            })
        }
        if (args.getBoolean("isShowCustomButton")) {
            val custom = layoutInflater.inflate(R.layout.fufeicommon_mine_custom_layout, box, false) as ViewGroup
            box.addView(custom)
            // Only direct children that have an id get a listener, and each posts its own view id.
            // Nested views and views without an id post nothing.
            for (i in 0 until custom.childCount) {
                val button = custom.getChildAt(i)
                if (button.id != View.NO_ID) button.setOnClickListener { post(FufeiCommonEventbusCode.MINE_BUTTON_CLICK, it.id) }
            }
        }
    }

    private fun initListener() {
        val ctx = requireContext()
        listOf(R.id.userLayout, R.id.userInfoLayout, R.id.userAvatar, R.id.userName).forEach {
            // When logged in, a tap anywhere in the user area opens settings. Otherwise it opens
            // the login screen with "mine" as the statistics node.
            find<View>(it)?.setOnClickListener { if (isLogin()) showSettings() else FufeiCommonLoginDialog.launchActivity(ctx, "mine") }
        }
        listOf(R.id.vipLayout, R.id.isVip, R.id.noVip).forEach {
            // The host handles MINE_GOVIP; this fragment opens no VIP screen itself.
            find<View>(it)?.setOnClickListener { post(FufeiCommonEventbusCode.MINE_GOVIP, null) }
        }
        find<View>(R.id.backBtn)?.setOnClickListener { post(FufeiCommonEventbusCode.MINE_BACK, null) }
        find<View>(R.id.feedbackBtn)?.setOnClickListener { FufeiCommonFeedbackActivity.launchActivity(ctx) }
        find<View>(R.id.dingyueBtn)?.setOnClickListener {
            // The subscription list requires login. Its answer arrives through the observer set in
            // onViewCreated.
            if (isLogin()) httpRequest.getDingyueList(ctx) else FufeiCommonLoginDialog.launchActivity(ctx, "mine")
        }
        find<View>(R.id.kefuBtn)?.setOnClickListener { FufeiCommonKFUtil.openCustom(requireActivity()) }
        find<View>(R.id.yhxyBtn)?.setOnClickListener { MyClickSpan(ctx, 2).onClick(it) }
        find<View>(R.id.yszcBtn)?.setOnClickListener { MyClickSpan(ctx, 1).onClick(it) }
        // The filing row shows the stored filing number in a message dialog.
        find<View>(R.id.filingNumBtn)?.setOnClickListener { message("备案信息", FufeiCommonDataUtil.getFilingNum(ctx)).show() }
        find<View>(R.id.bbBtn)?.setOnClickListener { FufeiCommonToastUtil.toast(ctx, "当前版本：${FufeiCommonUtil.getVersion(ctx)}") }
    }

    private fun refresh() {
        // Without an attached context there is nothing to update, so refresh returns early.
        val ctx = context ?: return
        val login = isLogin()
        // A logged-in user with an empty stored name gets a fixed logged-in label; a logged-out
        // user gets the tap-to-login label.
        find<TextView>(R.id.userName)?.text = if (login) FufeiCommonDataUtil.getUserName(ctx).ifEmpty { "已登录" } else "点击登录"
        find<TextView>(R.id.userId)?.text = if (login) "ID：${FufeiCommonDataUtil.getUserId(ctx)}" else "登录后同步会员权益"
        find<ImageView>(R.id.userAvatar)?.let {
            val avatar = FufeiCommonDataUtil.getUserAvatar(ctx)
            // The avatar is loaded circle-cropped only when logged in with a stored URL. Otherwise
            // the default image is set, which also clears an old avatar after logout.
            if (login && avatar.isNotEmpty()) Glide.with(this).load(avatar).circleCrop().into(it)
            else it.setImageResource(R.mipmap.ic_user_avatar_defult)
        }
        val vip = FufeiCommonDataUtil.isVip(ctx)
        find<View>(R.id.isVip)?.visibility = if (vip) View.VISIBLE else View.GONE
        find<View>(R.id.noVip)?.visibility = if (vip) View.GONE else View.VISIBLE
        find<TextView>(R.id.vipType)?.text = if (vip) FufeiCommonDataUtil.getUserVipTypeName(ctx).ifEmpty { "VIP会员" } else "开通会员，畅享全部功能"
        val end = FufeiCommonDataUtil.getUserVIPEndDate(ctx)
        // For a VIP, the stored value "forever" gives the permanent text. Other values keep only
        // the part before the first space, so a day followed by a time shows just the day. A
        // logged-in user whose VIP has expired gets the renewal hint; everyone else gets nothing.
        find<TextView>(R.id.vipTime)?.text = when {
            vip && end == "forever" -> "永久有效"
            vip -> "${end.substringBefore(" ")} 到期"
            login && FufeiCommonDataUtil.getUserVipExpired(ctx) -> "会员已过期，续费后恢复权益"
            else -> ""
        }
        // The filing row and its separator line are hidden when no filing number is stored.
        val filing = if (FufeiCommonDataUtil.getFilingNum(ctx).isEmpty()) View.GONE else View.VISIBLE
        listOf(R.id.filingNumBtn, R.id.filingNumXian).forEach { find<View>(it)?.visibility = filing }
    }

    /**
     * Builds one line per agreement. For example, single_amount 1800, period 3, period_type month
     * and status NORMAL give 18 per 3 months, marked active. A period of 1 or less leaves the
     * number out, and an unknown period_type counts as days.
     */
    private fun showSubscriptions(list: List<com.jk.fufeicommon.bean.FufeiCommonDingyueBean.Data.Agreements>) {
        if (list.isEmpty()) {
            FufeiCommonToastUtil.toast(requireContext(), "暂无订阅")
            return
        }
        val text = list.joinToString("\n") {
            val unit = when (it.period_type) { "year" -> "年"; "month" -> "月"; else -> "日" }
            "${it.single_amount / 100}元/${if (it.period <= 1) "" else it.period}$unit  ${if (it.status == "NORMAL") "生效中" else "已失效"}"
        }
        // The cancel button is shown only when at least one agreement has status NORMAL.
        val active = list.any { it.status == "NORMAL" }
        message("订阅管理", text).setBtn1Text("关闭").setBtn2Visibility(if (active) View.VISIBLE else View.GONE).setBtn2Text("取消订阅")
            .setCallBack(object : FufeiCommonTsDialog.TsDialogCallBack {
                override fun btn1() {}
                override fun btn2() = httpRequest.cancelDingyue(requireContext())
            }).show()
    }

    private fun showSettings() {
        // Settings open as a full-screen dialog using a platform theme.
        val dialog = Dialog(requireContext(), android.R.style.Theme_Material_Light_NoActionBar)
        val settings = FufeicommonSettingsBinding.inflate(layoutInflater)
        dialog.setContentView(settings.root)
        settings.title.text = getString(R.string.label_settings_title)
        settings.backBtn.setOnClickListener { dialog.dismiss() }
        settings.logoutBtn.setOnClickListener {
            message("退出登录", "确定退出当前账号吗？").setCallBack(object : FufeiCommonTsDialog.TsDialogCallBack {
                override fun btn1() {}
                // refresh runs right away because closing a dialog does not resume the fragment.
                override fun btn2() {
                    FufeiCommonLoginUtils.logout(requireContext())
                    dialog.dismiss()
                    refresh()
                }
            }).show()
        }
        dialog.show()
    }

    /**
     * Tool.setTitle returns Unit, so apply keeps the dialog as the receiver for the setMessage
     * chain that follows.
     */
    private fun message(title: String, text: String) = FufeiCommonTsDialog(requireContext()).apply { setTitle(title) }.setMessage(text)

    /**
     * A non-empty stored JWT is what counts as logged in, both here and in FufeiCommonApiUtil.
     */
    private fun isLogin() = FufeiCommonDataUtil.getJWT(requireContext()).isNotEmpty()

    private fun post(code: Int, data: Any?) = FufeiCommonEventBusUtils.post(FufeiCommonEventMessage(code, data))
}
