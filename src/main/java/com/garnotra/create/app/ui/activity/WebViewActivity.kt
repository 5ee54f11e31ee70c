/*
 * Shows a fixed terms page in a full-screen WebView under a title bar with refresh, close and back
 * controls. onCreate sets up the window, then calls initData, initLayout and initListener in that
 * order; initLayout assigns url and the title before calling initWebView, which loads url. The
 * WebView client keeps http and https links inside the view and hands other schemes to the system,
 * while the chrome client drives myProgressBar from load progress. The back key and the back
 * button both go through finshPage, which steps back through WebView history before closing the
 * task. Pause, resume and destroy are forwarded to the WebView.
 */
package com.garnotra.create.app.ui.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.jk.fufeicommon.base.BaseActivity
import com.jk.fufeicommon.databinding.FufeicommonActivityXyWebviewBinding
import com.rallalio.baselib.util.ScreenUtils
import com.qxq.utils.QxqUtils

class WebViewActivity : BaseActivity() {

    /**
     * Inflated on first access; setContentView in onCreate reads its root, so every later access
     * shares this one view tree.
     */
    private val viewBinding: FufeicommonActivityXyWebviewBinding by lazy {
        FufeicommonActivityXyWebviewBinding.inflate(layoutInflater)
    }

    /**
     * Empty until initLayout assigns the page address; initWebView reads it when it starts the
     * first load.
     */
    private var url: String = "";
    private var titleString: String = ""

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val win: Window = window
        val winParams: WindowManager.LayoutParams = win.getAttributes()
        val bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        winParams.flags = bits or winParams.flags
        win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        win.setAttributes(winParams)
        // Drawing system bar backgrounds is needed for statusBarColor to take effect; with a
        // transparent color the page shows through under the status bar.
        win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        win.statusBarColor = Color.TRANSPARENT
        // 更改状态栏字体颜色
        win.getDecorView().systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        // These flags let the page show above the lock screen, dismiss the keyguard and keep the
        // screen on while the activity is visible.
        win.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        win.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        win.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(viewBinding.root)
        // The order matters: initLayout must set url before initWebView loads it, and both run
        // after the content view is set.
        initData()
        initLayout()
        initListener()
    }




    /**
     * The layout comes from viewBinding in onCreate, not from this id.
     */
    override fun setContentViewId(): Int {
        return 0
    }

    override fun initData() {
    }

    override fun initLayout() {
        setTcView()
        setBackBtn{
            finshPage()
        }

        intent.getIntExtra("type", 1)
        // Multiplies before dividing, so integer math keeps precision: a 1080 px wide screen gives
        // 2160 / 3 = 720 px for the title.
        viewBinding.tvTitle.layoutParams.width = ScreenUtils.getScreenWidth(mContext)*2/3
        // The address is fixed and does not depend on any intent extra.
        url = "http://terms.example/policy/jxwk/gongyue.html?appname=%E5%8C%A0%E5%BF%83%E6%96%87%E5%BA%93"
        viewBinding.tvTitle.text = "视频使用公约"

        initWebView()
    }

    override fun initListener() {
        // reload requests the page currently shown, which may differ from url after in-page
        // navigation.
        viewBinding.refreshBtn.setOnClickListener {
            //刷新
            if (this@WebViewActivity.viewBinding?.mWebView != null) {
                this@WebViewActivity.viewBinding?.mWebView?.reload()
            }
        }

        viewBinding.closeBtn.setOnClickListener {
            // Closes the activity and also removes its task from the recent apps list.
            this@WebViewActivity.finishAndRemoveTask()
        }

    }

    private fun initWebView() {
        viewBinding.mWebView.setWebViewClient(object : WebViewClient() {
            // Every branch returns true, so the WebView never follows a link by itself; this
            // method decides for each one.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // When offline, the link is dropped and the progress bar hidden.
                if (!QxqUtils.isNetworkAvailable(this@WebViewActivity.mContext)) {
                    this@WebViewActivity.viewBinding?.myProgressBar?.visibility = View.GONE
                    return true
                }
                // Schemes other than http and https are opened through an ACTION_VIEW intent for
                // whatever app handles them.
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    val uri: Uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // No activity may handle the scheme, and startActivity then throws
                    // ActivityNotFoundException; it is caught and the tap is ignored.
                    try {
                        this@WebViewActivity.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }
                } else {
                    // Web links load in this same view, so they enter its history and finshPage
                    // can go back through them.
                    view.loadUrl(url)
                }
                return true
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
            }
        })
        viewBinding.mWebView.webChromeClient = object : WebChromeClient() {
            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                super.onShowCustomView(view, callback)
            }

            override fun onReceivedTitle(view: WebView?, html_title: String?) {
                super.onReceivedTitle(view, html_title)
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Progress runs from 0 to 100. At 100 the bar hides. Below that it is shown again
                // if hidden and set to the value, so 40 shows a bar at 40.
                if (newProgress == 100) {
                    if (this@WebViewActivity.viewBinding?.myProgressBar != null) {
                        this@WebViewActivity.viewBinding?.myProgressBar?.visibility = View.GONE
                    }
                } else {
                    if (this@WebViewActivity.viewBinding?.myProgressBar != null) {
                        if (View.GONE == this@WebViewActivity.viewBinding?.myProgressBar?.visibility) {
                            this@WebViewActivity.viewBinding?.myProgressBar?.visibility = View.VISIBLE
                        }
                        this@WebViewActivity.viewBinding?.myProgressBar?.progress = newProgress
                    }
                }
            }
        }
        // A value of 0 is fully transparent, so the window behind shows through until the page
        // paints.
        viewBinding.mWebView.setBackgroundColor(0)
        val webSettings = viewBinding.mWebView.settings
        webSettings.allowFileAccess = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        //可以支持缩放
        webSettings.setSupportZoom(true)
        // Pinch zoom stays supported, but the on-screen zoom buttons are hidden.
        webSettings.builtInZoomControls = false
        webSettings.useWideViewPort = true
        webSettings.setSupportMultipleWindows(false)
        webSettings.domStorageEnabled = true
        webSettings.javaScriptEnabled = true
        webSettings.setGeolocationEnabled(true)
        webSettings.pluginState = WebSettings.PluginState.ON_DEMAND
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        viewBinding.mWebView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        viewBinding.mWebView.isHorizontalScrollBarEnabled = false
        viewBinding.mWebView.isVerticalScrollBarEnabled = false
        webSettings.loadsImagesAutomatically = true
        // When offline, nothing loads and the bar is hidden; only the refresh button tries again.
        if (!QxqUtils.isNetworkAvailable(mContext)) {
            viewBinding.myProgressBar.visibility = View.GONE
        } else {
            viewBinding.mWebView.loadUrl(url)
        }

    }

    override fun onClick(v: View?) {
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy.
        if (viewBinding?.mWebView != null) {
            viewBinding?.mWebView?.destroy()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        viewBinding?.mWebView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewBinding?.mWebView?.onPause()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed and routed to finshPage; any other key returns false without
        // calling super.
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                finshPage()
                return true
            }
        }
        return false
    }

    /**
     * Goes back one page if the WebView has history, otherwise closes the activity and removes its
     * task.
     */
    private fun finshPage() {
        if (viewBinding?.mWebView != null) {
            if (viewBinding.mWebView.canGoBack()) {
                viewBinding?.mWebView?.goBack()
            } else {
                this.finishAndRemoveTask()
            }
        }
    }

}
