/*
 * Logs in with an account and a password, and closes with result code 11 once the login response
 * is accepted. The request object is created in initData before initListener observes its login
 * data and error events, an order that BaseActivity's onCreate provides. The login button reaches
 * onClick because the base class is the click listener.
 */
package com.jk.fufeicommon.activity

import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.jk.fufeicommon.R
import com.jk.fufeicommon.base.BaseActivity
import com.jk.fufeicommon.livedata.FufeiCommonHttpRequest
import com.jk.fufeicommon.utils.FufeiCommonLoginUtils
import com.jk.fufeicommon.utils.FufeiCommonToastUtil

/** Account and password login; a login returns result code 11 to the login screen. */
class FufeiCommonUserLoginActivity : BaseActivity() {
    private lateinit var httpRequest: FufeiCommonHttpRequest

    override fun setContentViewId() = R.layout.fufeicommon_activity_user_login

    override fun initData() {
        httpRequest = ViewModelProvider(this)[FufeiCommonHttpRequest::class.java]
    }

    override fun initLayout() {
        setTcView()
        setBackBtn()
    }

    override fun initListener() {
        findViewById<View>(R.id.loginBtn).setOnClickListener(this)
        // Password login results arrive on weixinLoginData; loginSuccess decides whether the
        // screen closes.
        httpRequest.weixinLoginData.observe(this) {
            dismissLoadingDialog()
            if (FufeiCommonLoginUtils.loginSuccess(this, it, true)) {
                setResult(11)
                finish()
            }
        }
        httpRequest.errorEvent.observe(this) {
            // Errors from other calls share this event, so only passwordLogin errors close the
            // dialog and show the toast.
            if (it.methodName == "passwordLogin") {
                dismissLoadingDialog()
                FufeiCommonToastUtil.toast(this, "登录失败，请稍后再试！${it.error}")
            }
        }
    }

    override fun onClick(v: View) {
        val user = findViewById<EditText>(R.id.userNameEdit).text.toString().trim()
        // Unlike the account, the password is not trimmed, so spaces count as characters.
        val password = findViewById<EditText>(R.id.passwordEdit).text.toString()
        if (user.isEmpty() || password.isEmpty()) {
            FufeiCommonToastUtil.toast(this, "请输入账号和密码")
            return
        }
        showLoadingDialog(this, "登录中...")
        httpRequest.passwordLogin(this, user, password)
    }
}
