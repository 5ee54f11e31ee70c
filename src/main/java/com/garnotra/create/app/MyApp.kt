/*
 * Sets up the process when the app starts; Hilt generates the base class. onCreate first copies
 * the SOFT manifest placeholder into Constant. Only when the stored "privacy" flag is true does it
 * start FufeiCommonUtil, Umeng and the keep-alive statistics. The click debounce and the default
 * pull-to-refresh header and footer are set on every start, and getResources resets the
 * configuration on each lookup.
 */
package com.garnotra.create.app

import android.app.Application
import android.content.res.Resources
import android.util.Log

import com.drake.brv.utils.BRV
import com.jess.statisticslib.keepalive.JkKeepAliveManager
import com.jk.fufeicommon.utils.FufeiCommonUtil
import com.jk.fufeicommon.utils.Storage
import com.garnotra.create.app.util.Utils
import com.rallalio.baselib.extend.getAppMetaData
import com.rallalio.baselib.extend.resetConfiguration
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.umeng.commonsdk.UMConfigure

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class MyApp:Hilt_MyApp() {
    companion object {
        /** The config's "vip" switch for this run (LoadActivity keeps it in Storage "isShowVip" too). */
        private var vipState = false

        fun setVipState(state: Boolean) {
            vipState = state
        }
    }

    var TGA="MyApp"
    override fun onCreate() {
        super.onCreate()
        // This runs first, so everything started below sees the manifest value rather than the
        // default.
        Constant.SOFT= Utils.getManifestPlaceholders(this,"SOFT")
        // While "privacy" is false or unset, none of the SDKs start; once it is stored, they start
        // on the next process launch.
        if (Storage.getBoolean(this, "privacy")) {
            FufeiCommonUtil.init(this, false)
            UMConfigure.init(this,UMConfigure.DEVICE_TYPE_PHONE,"" )
            val metaData= getAppMetaData(this,"SOFT")
            Log.e("getAppMetaData", metaData.toString())
            // The same metadata value is passed as both arguments.
            JkKeepAliveManager.initTjConfig(this,metaData,metaData)
        }
        //点击回调保护，防重复点击
        BRV.debounceClickInterval = 1000L
        // With the global switch on, any BRV click that comes within 1000 ms of the previous one
        // is dropped.
        BRV.debounceGlobalEnabled = true
        //下拉刷新控件global化
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { _, _ ->
            MaterialHeader(this@MyApp)

        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { _, _ ->
            ClassicsFooter(this@MyApp)
        }
    }
    /**
     * This runs on every resource lookup, so resetConfiguration is applied before each Resources
     * object is returned.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        resources.resetConfiguration()
        return resources


    }


}
