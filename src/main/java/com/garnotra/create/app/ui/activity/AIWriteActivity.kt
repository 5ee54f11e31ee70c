/*
 * Lets the user enter a question, or fill it from a photo via text recognition, pick one of five
 * writing styles and a target length, then opens CreationDetailActivity with those values. The
 * photo path runs through camera permission, TextScanActivity, Luban compression, base64 encoding
 * and the OCR API, and the recognized words end up in the question box. The create button gates on
 * login and on the VIP and free-use flags in Storage. Login and payment EventBus events can start
 * generation again. mStyle, currentStyleIndex and mTextCount are shared state written by the UI
 * handlers and read by gotoCreatedText.
 */
package com.garnotra.create.app.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.dylanc.longan.getCompatDrawable
import com.dylanc.longan.toast
import com.hjq.bar.OnTitleBarListener
import com.jk.fufeicommon.dialog.FufeiCommonLoginDialog
import com.jk.fufeicommon.event.FufeiCommonEventMessage
import com.jk.fufeicommon.event.FufeiCommonEventbusCode
import com.jk.fufeicommon.utils.Storage
import com.garnotra.create.app.R
import com.garnotra.create.app.bean.StyleBean
import com.garnotra.create.app.databinding.ActivityAiWriteBinding
import com.garnotra.create.app.http.RetrofitClient
import com.garnotra.create.app.ui.view.LoadingDialog
import com.garnotra.create.app.ui.view.PermissionTipDialog
import com.garnotra.create.app.util.FileUtil
import com.garnotra.create.app.util.StatisticsUtil
import com.garnotra.create.app.util.Utils
import com.rallalio.baselib.base.BaseActivity
import com.rallalio.baselib.extend.setLeftDrawable
import com.qxq.utils.QxqLogUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class AIWriteActivity : BaseActivity<ActivityAiWriteBinding>(ActivityAiWriteBinding::inflate) {
    private val TAG:String = "AIWriteActivity"
    /**
     * Position of the selected style in the grid. Both the bind callback, which draws the
     * highlight, and the click callback, which moves it, read this value.
     */
    private var currentStyleIndex = 0
    /**
     * Filled from the default style inside initRv, which initView always calls, so it holds a
     * style name before any click.
     */
    private var mStyle:String = ""
    /**
     * Target length. It moves in steps of 100 and stays between 300 and 1500, starting at 500.
     */
    private var mTextCount:Int =500
    private val permissionTipDialog by lazy {
        PermissionTipDialog.Builder(mContext)
    }
    /**
     * Built on first use. It is shown when compression starts and dismissed on the error,
     * empty-base64, failed-request and finished-request paths.
     */
    private val loadingDialog by lazy {
        LoadingDialog.Builder(mContext).setLoadText("文字识别中...")
    }

    override fun initView() {
        binding.rvTextCount.text = mTextCount.toString()
        initRv()
        setListener()
    }

    private fun setListener() {
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener{
            override fun onLeftClick(v: View?) {
                finish()
            }

            override fun onTitleClick(v: View?) {

            }

            override fun onRightClick(v: View?) {

            }
        })
        binding.btClear.setOnClickListener {
            binding.etQuestion.text.clear()
        }
        binding.btExtract.setOnClickListener {
            // The tip dialog only appears when permission is denied, but the request is launched
            // every time. The result callback dismisses the tip either way.
            if (ContextCompat.checkSelfPermission(
                    mContext,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_DENIED
            ) {
                permissionTipDialog.show()
            }
            cameraPermission.launch(Manifest.permission.CAMERA)
        }
        binding.btReduce.setOnClickListener {
            // The bounds are checked by equality. This works because 500 plus or minus steps of
            // 100 always lands exactly on 300 or 1500, for example 500 → 400 → 300 and then stop.
            if (mTextCount == 300) return@setOnClickListener
            mTextCount -= 100
            binding.rvTextCount.text = mTextCount.toString()
            textCountChange()
        }
        binding.btAdd.setOnClickListener {
            if (mTextCount == 1500) return@setOnClickListener
            mTextCount += 100
            binding.rvTextCount.text = mTextCount.toString()
            textCountChange()
        }
        binding.btCreate.setOnClickListener {
            StatisticsUtil.onClickStatistics(mContext,"10014")
            if (Utils.isLogin(mContext)){
                // For a logged-in non-VIP user with isShowVip set, a true free flag allows exactly
                // one generation and is then cleared. Otherwise the VIP payment page opens. When
                // isShowVip is false, every logged-in user generates directly.
                if (!Utils.isVip(mContext) && Storage.getBoolean(mContext,"isShowVip")){
                    if(Storage.getBoolean(mContext, "ai_write_free_requency")) {
                        Storage.saveBoolean(mContext, "ai_write_free_requency", false)
                        gotoCreatedText()
                        mContext.toast("您的免费写作次数已用完")
                    }else{
                        startActivity(Intent(mContext, VipPaymentActivity::class.java))
                    }
                }else{
                    gotoCreatedText()
                }
            }else{
                // A successful login arrives later as a LOGIN_SUCCESS event in onReceiveEvent.
                FufeiCommonLoginDialog.launchActivity(mContext)
            }
        }
        binding.etQuestion.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The counter is display only. It shows the current length against 1000 and does
                // not cut the input here.
                binding.countLimit.text = "${s.length}/1000"
            }

            override fun afterTextChanged(s: Editable) {
            }

        })
    }

    // 跳转到生成结果页
    private fun gotoCreatedText() {
        val intent:Intent = Intent(mContext,CreationDetailActivity::class.java)
        // The values are in the order question, style name, length as a string. An empty question
        // is replaced by the preset_questions string resource.
        val keyList:ArrayList<String> = arrayListOf(
            if (binding.etQuestion.text.isEmpty()) mContext.getString(R.string.preset_questions) else binding.etQuestion.text.toString(),
            mStyle,
            mTextCount.toString()
        )
        intent.putStringArrayListExtra("keyList",keyList)
        intent.putExtra("material_type", 5)
        // Keeps at most 12 characters for the title. For example, a 20-character question sends
        // only its first 12, and a 5-character one is sent whole.
        val question = keyList[0].run {
            if (this.length > 12) this.substring(0,12) else this
        }
        intent.putExtra("model_name", question)
        startActivity(intent)
    }

    private fun textCountChange() {
        // Strictly inside the range, both buttons get normal icons. That is how stepping 300 → 400
        // restores the reduce icon after it was greyed. At 300 only reduce is greyed, and at 1500
        // only add is greyed.
        if (mTextCount > 300 && mTextCount < 1500){
            binding.btAdd.setLeftDrawable(mContext.getCompatDrawable(R.mipmap.ic_add))
            binding.btReduce.setLeftDrawable(mContext.getCompatDrawable(R.mipmap.ic_reduce))
        }else if (mTextCount == 300){
            binding.btReduce.setLeftDrawable(mContext.getCompatDrawable(R.mipmap.ic_reduce_grey))
        }else{
            binding.btAdd.setLeftDrawable(mContext.getCompatDrawable(R.mipmap.ic_add_grey))
        }
    }

    private fun initRv() {
        val styleList = arrayListOf(
            StyleBean("正式", R.mipmap.ic_style_1),
            StyleBean("专业", R.mipmap.ic_style_2),
            StyleBean("说服力", R.mipmap.ic_style_3),
            StyleBean("幽默", R.mipmap.ic_style_4),
            StyleBean("热情", R.mipmap.ic_style_5),
        )
        mStyle = styleList[currentStyleIndex].name
        // A three-column grid, so the five styles fill one row of three and a second row of two.
        binding.rvStyle.grid(3).setup{
            addType<StyleBean>(R.layout.item_style)
            onBind {
                val item = findView<LinearLayoutCompat>(R.id.item)
                // Highlights the item whose adapter position equals currentStyleIndex and gives
                // every other item the plain background.
                item.background = if (currentStyleIndex == modelPosition)
                    this@AIWriteActivity.getCompatDrawable(R.drawable.shape_f5f8ff_stroke_347aff) else
                    this@AIWriteActivity.getCompatDrawable(R.drawable.shape_f5f5f5_8r)
                val btStyle:TextView = findView(R.id.btStyle)
                btStyle.setLeftDrawable(btStyle.getCompatDrawable((getModel<StyleBean>().icon)))
                btStyle.text = getModel<StyleBean>().name
            }
            onClick(R.id.item) {
                mStyle = getModel<StyleBean>().name
                currentStyleIndex = modelPosition
                // Rebinds every item so the previously selected one loses its highlight.
                notifyDataSetChanged()
            }
        }.models = styleList
    }

    /**
     * Registered in a property initializer, which runs at construction, because activity result
     * launchers must be registered before the activity reaches STARTED.
     */
    private val cameraPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        permissionTipDialog.dismiss()
        if (isGranted) {
            // TextScanActivity is expected to return the photo path in the "file_path" extra,
            // which the launcher below reads.
            startActivity.launch(Intent(mContext, TextScanActivity::class.java))
        } else {
            mContext.toast("相机权限请求失败，请前往设置手动开启").show()
        }
    }

    // 压缩拍摄的图片并识别其中的文字
    val startActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        // Only a RESULT_OK result with a non-empty path continues. A cancelled scan does nothing.
        if (it.resultCode == RESULT_OK){
            val filePath = it.data?.getStringExtra("file_path")
            if (!filePath.isNullOrEmpty()){
                // In Luban, ignoreBy is in kilobytes, so images under 300 KB are passed through
                // without compression.
                Luban.with(mContext).load(filePath).ignoreBy(300).setTargetDir(getExternalFilesDir("compress_picture")?.path?:"")
                    .setCompressListener(object : OnCompressListener{
                        override fun onStart() {
                            loadingDialog.show()
                        }

                        override fun onSuccess(file: File?) {
                            if (file != null){
                                // The OCR request sends the compressed image as base64 under the
                                // "image" key.
                                val base64 = FileUtil.imageToBase64(file.path)
                                if (!base64.isNullOrEmpty()){
                                    lifecycleScope.launch {
                                        // The request runs on the IO dispatcher through flowOn,
                                        // while collect runs on the lifecycleScope main thread. A
                                        // thrown request is logged and the loading dialog is
                                        // closed.
                                        flow { emit(RetrofitClient.api.getOcrText(mapOf("image" to base64))) }
                                            .flowOn(Dispatchers.IO)
                                            .catch {
                                                QxqLogUtil.e(TAG,"cause:${it.cause?:""},message:${it.message?:""}")
                                                loadingDialog.dismiss()
                                            }
                                            .collect{
                                                // Joins every recognized fragment with no separator,
                                                // for example "ab" and "cd" become "abcd", and
                                                // replaces the whole question text. A null data or
                                                // word list leaves the box unchanged.
                                                it.data?.words_result?.run {
                                                    var text = ""
                                                    forEach { item ->
                                                        text += item.words
                                                    }
                                                    binding.etQuestion.setText(text)
                                                }
                                                QxqLogUtil.e(TAG,"code:${it.code},data:${it.data},msg:${it.msg}")
                                                loadingDialog.dismiss()
                                            }
                                    }
                                }else{
                                    loadingDialog.dismiss()
                                }
                            }
                        }

                        override fun onError(e: Throwable?) {
                            loadingDialog.dismiss()
                        }
                    }).launch()
            }
        }
    }

    /**
     * Runs on the main thread, so it can touch views and start activities directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(eventMessage: FufeiCommonEventMessage<Any>) {
        when (eventMessage.code) {
            FufeiCommonEventbusCode.LOGIN_SUCCESS -> {
                // After login the free flag is used only if a question was already typed. An empty
                // box keeps the free use for a later tap of the create button.
                if (Storage.getBoolean(mContext, "ai_write_free_requency")) {
                    if (binding.etQuestion.text?.isNotEmpty() == true) {
                        gotoCreatedText()
                        Storage.saveBoolean(
                            mContext, "ai_write_free_requency", false
                        )
                        mContext.toast("您的免费写作次数已用完")
                    }
                }
            }

            FufeiCommonEventbusCode.PAY_SUCCESS -> {
                // After payment, generation starts immediately for a non-empty question, without
                // another VIP check.
                if (binding.etQuestion.text?.isNotEmpty() == true) {
                    gotoCreatedText()
                }
            }
        }
    }


    override fun initData() {

    }
}
