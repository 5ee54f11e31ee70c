/*
 * Hosts a `FufeiCommonMineFragment` in a frame container and passes it the VIP flag, custom
 * buttons, type, title and top-layout flag taken from the launching intent. The activity registers
 * with the event bus in `initLayout` and unregisters in `onDestroy`. While registered, a
 * `MINE_BACK` event received on the main thread closes it.
 */
package com.jk.fufeicommon.activity

import android.content.Context
import android.content.Intent
import android.view.View

import com.jk.fufeicommon.R
import com.jk.fufeicommon.base.BaseActivity
import com.jk.fufeicommon.bean.FufeicommonMineButtonBean
import com.jk.fufeicommon.event.FufeiCommonEventBusUtils
import com.jk.fufeicommon.event.FufeiCommonEventMessage
import com.jk.fufeicommon.event.FufeiCommonEventbusCode
import com.jk.fufeicommon.fragment.FufeiCommonMineFragment

import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FufeiCommonMineActivity : BaseActivity() {
    /**
     * Besides returning the container layout, this call also sets the translucent status mode.
     */
    override fun setContentViewId(): Int {
        setTranslucentStatus(false)
        return R.layout.fufeicommon_activity_framelayout
    }

    /**
     * Only `showVip` and `customButtons` are required. The other extras default to type 1, an
     * empty title and a visible top layout, the same values `initLayout` falls back to.
     */
    companion object{
        //customButtons 自定义按钮
        fun launchActivity(context: Context, showVip: Boolean, customButtons: ArrayList<FufeicommonMineButtonBean>?, type: Int = 1, title: String = "", showTopLayout : Boolean = true){
            val intent = Intent(context, FufeiCommonMineActivity::class.java)
            intent.putExtra("showVip", showVip)
            intent.putExtra("type", type)
            intent.putExtra("title", title)
            intent.putExtra("showTopLayout", showTopLayout)
            // A null `customButtons` is still put as an extra, so the fragment receives null in
            // that case.
            intent.putParcelableArrayListExtra("customButtons", customButtons)
            context.startActivity(intent)
        }
    }

    override fun initData() {
    }

    override fun onClick(v: View?) {
    }

    override fun initLayout() {
        // Registering here pairs with the unregister call in `onDestroy`.
        FufeiCommonEventBusUtils.register(this)
        val customButtons = intent.getParcelableArrayListExtra<FufeicommonMineButtonBean>("customButtons")
        val showVip = intent.getBooleanExtra("showVip", true)
        val type = intent.getIntExtra("type", 1)
        val title = intent.getStringExtra("title") ?: ""
        val fragment =
            FufeiCommonMineFragment.getInstance(true, showVip,customButtons, type, title, intent.getBooleanExtra("showTopLayout", true))
        // `replace` puts the fragment into `R.id.container`, replacing any fragment already there.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
    }

    override fun initListener() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: FufeiCommonEventMessage<Any>) {
        // Every event code other than `MINE_BACK` is ignored.
        when (event.code) {
            FufeiCommonEventbusCode.MINE_BACK -> {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        FufeiCommonEventBusUtils.unregister(this)
    }
}
