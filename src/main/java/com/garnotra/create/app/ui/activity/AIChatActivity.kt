/*
 * Hosts an AI chat: a RecyclerView of MessageBean rows, where role chooses between a user bubble,
 * an assistant bubble and a row of three suggested prompts. sendQuestion checks login, VIP and
 * free-use state, and then calls prepareSend, which appends the user row. getCreatedText then
 * sends the conversation as JSON to a streaming endpoint and adds a Loading assistant row.
 * streamOutput receives each stream event and grows that last row until the "end" sentinel marks
 * it finished. The conversation is stored as JSON in chat.txt under the app's external "cache"
 * directory. It is loaded during setup, seeded with a prompt row on first run, and saved after
 * each reply and on finish. While mStreamJob is active, back, clear-history and new sends are
 * ignored.
 */
package com.garnotra.create.app.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.drake.brv.utils.addModels
import com.drake.brv.utils.models
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.dylanc.longan.getCompatDrawable
import com.dylanc.longan.toast
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.reflect.TypeToken
import com.hjq.bar.OnTitleBarListener
import com.jk.fufeicommon.dialog.FufeiCommonLoginDialog
import com.jk.fufeicommon.event.FufeiCommonEventMessage
import com.jk.fufeicommon.event.FufeiCommonEventbusCode
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.jk.fufeicommon.utils.Storage
import com.garnotra.create.app.R
import com.garnotra.create.app.bean.CustomChatBean
import com.garnotra.create.app.bean.MessageBean
import com.garnotra.create.app.bean.RequestState
import com.garnotra.create.app.bean.TextCreateStreamBean
import com.garnotra.create.app.databinding.ActivityAiChatBinding
import com.garnotra.create.app.extend.streamEvents
import com.garnotra.create.app.extend.streamOutput
import com.garnotra.create.app.helper.customStreamParams
import com.garnotra.create.app.http.RetrofitClient
import com.garnotra.create.app.ui.view.ClearHistoryDialog
import com.garnotra.create.app.util.StatisticsUtil
import com.garnotra.create.app.util.Utils
import com.rallalio.baselib.base.BaseActivity
import com.rallalio.baselib.extend.SoftInput
import com.rallalio.baselib.extend.setLeftDrawable
import com.rallalio.baselib.util.GsonUtils
import com.qxq.utils.QxqLogUtil
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Type
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * AI对话页面
 */
class AIChatActivity : BaseActivity<ActivityAiChatBinding>(ActivityAiChatBinding::inflate),
    View.OnClickListener {
    /**
     * Log tag for errors raised while the reply stream is collected.
     */
    val TAG = "AIChatActivity"
    /**
     * Coroutine that collects the current reply; each guard checks its isActive flag, so only one
     * reply streams at a time.
     */
    private var mStreamJob: Job? = null
    /**
     * Null when the list's layout manager is not a LinearLayoutManager; the keyboard scroll in
     * initView is then skipped.
     */
    private val mRvLayoutManager by lazy {
        binding.rvChat.layoutManager as? LinearLayoutManager
    }
    /**
     * Read by getHistoryData and written by saveHistoryData, always inside the saveFile directory.
     */
    private val chatFileName = "chat.txt"   // 缓存数据文本名称
    private val saveFile = "cache"  // 缓存路径
    /**
     * Index into questionList for the prompt row; btChange cycles it and clear-history rebuilds
     * the prompt row from it.
     */
    var questionPage = 0
    //预置问题
    val questionList = listOf(
        "帮我写一篇年度述职范文,帮我写一篇采购申请,写一篇奖学" +
                "金获奖演讲稿",
        "帮我写一篇新年祝福语,写一篇老舍的《茶馆》的图" +
                "书点评,写一篇教师培训的心得体会",
        "写一篇季度总结会议的通知,写一个智能窗帘的产品推文" +
                ",写一篇洗衣液的促销活动方案",
        "写一篇睫毛膏的种草文案,写一篇小炒肉的点评文案" +
                ",写一个做水蒸蛋的短视频脚本"
    )

    /**
     * Order matters: setRvChat loads the saved history first, so a question passed in the Intent
     * is appended after it.
     */
    override fun initView() {
        setListener()
        setRvChat()
        hadQuestionFromWord()
        //适配
        SoftInput.setSoftInputCompatMode(true)
        //软键盘弹起时适配
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Runs on every layout pass, including the resize caused by SOFT_INPUT_ADJUST_RESIZE, so
        // the list follows the keyboard as it opens.
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener {
            val insets: WindowInsetsCompat =
                ViewCompat.getRootWindowInsets(window.decorView)
                    ?: return@addOnGlobalLayoutListener
            // 定义控制获取哪种 inset
            val imeVisible =
                insets.isVisible(WindowInsetsCompat.Type.ime())

            // The large negative offset puts the last item's start far above the top edge, so
            // layout settles with the end of the list at the bottom and the tail of a long reply
            // stays visible above the keyboard.
            if (imeVisible) {
                // 键盘弹出
                mRvLayoutManager?.scrollToPositionWithOffset(binding.rvChat.adapter!!.itemCount - 1, -100000)
            }
        }
    }

    override fun initData() {}

    /**
     * Leaving through back or the title bar saves the conversation here; the loading animation is
     * stopped as well.
     */
    override fun finish() {
        super.finish()
        saveHistoryData()
        binding.btLoadView.cancelAnimation()
        binding.btLoadView.clearAnimation()
    }

    //生成过程中禁止物理返回键
    override fun onBackPressed() {
        // Back is swallowed while a reply is streaming, so a reply cannot be left half-written by
        // leaving the screen.
        if (mStreamJob != null && mStreamJob?.isActive == true)
            return
        else finish()
    }

    /**
     * 对话区
     */
    private fun setRvChat() {
        // Rows are redrawn with notifyItemChanged for every streamed character; with no item
        // animator they update in place instead of running a change animation each time.
        binding.rvChat.itemAnimator = null
        binding.rvChat.setup {
            // Layout is picked by role: "assistant" is left, "tip" is the prompt row, and any
            // other role, such as "user", is right.
            addType<MessageBean> {
                //借用role实现布局区分
                when (this.role) {
                    "assistant" -> R.layout.item_msg_left
                    "tip" -> R.layout.item_tip
                    else -> R.layout.item_msg_right
                }
            }
            onBind {
                when (itemViewType) {
                    R.layout.item_msg_left -> {
                        // Loading shows only the spinner, Generating shows the growing text
                        // without the footer, and Finish adds the character count and the fold
                        // toggle.
                        when (getModel<MessageBean>().state) {
                            RequestState.Loading -> {
                                findView<SpinKitView>(R.id.loadingBar).visibility = View.VISIBLE
                                findView<TextView>(R.id.botMessage).visibility = View.GONE
                                findView<LinearLayoutCompat>(R.id.completeLayout).visibility =
                                    View.GONE
                            }

                            RequestState.Generating -> {
                                findView<SpinKitView>(R.id.loadingBar).clearAnimation()
                                findView<SpinKitView>(R.id.loadingBar).visibility = View.GONE
                                findView<TextView>(R.id.botMessage).visibility = View.VISIBLE
                                findView<LinearLayoutCompat>(R.id.completeLayout).visibility =
                                    View.GONE
                                findView<TextView>(R.id.botMessage).text =
                                    getModel<MessageBean>().content
                                // A recycled view may come from a folded Finish row capped at 5
                                // lines; resetting the cap keeps the growing text from being
                                // clipped.
                                findView<TextView>(R.id.botMessage).maxLines = Int.MAX_VALUE

                            }

                            RequestState.Finish -> {
                                findView<SpinKitView>(R.id.loadingBar).clearAnimation()
                                findView<SpinKitView>(R.id.loadingBar).visibility = View.GONE
                                findView<TextView>(R.id.botMessage).visibility = View.VISIBLE
                                findView<LinearLayoutCompat>(R.id.completeLayout).visibility =
                                    View.VISIBLE
                                findView<TextView>(R.id.botMessage).text =
                                    getModel<MessageBean>().content
                                // The count is content.length in UTF-16 units, so a reply of 120
                                // Chinese characters shows 120.
                                findView<TextView>(R.id.textCount).text =
                                    getString(
                                        R.string.writing_done,
                                        getModel<MessageBean>().content.length
                                    )
                                //判断是否超过5行以此展示展开/收起
                                findView<TextView>(R.id.botMessage).post {
                                    // Runs in post so lineCount is read after the text is laid
                                    // out; for example, 8 lines shows the toggle, while 3 lines
                                    // hides it but keeps its space.
                                    findView<TextView>(R.id.textSwitch).visibility =
                                        if (findView<TextView>(R.id.botMessage).lineCount > 5) View.VISIBLE else View.INVISIBLE
                                }
                                // Folded rows are capped at 5 lines and show the "unfold" label.
                                // Rows loaded from history start folded because getHistoryData
                                // sets isFold to true.
                                if (getModel<MessageBean>().isFold) {
                                    findView<TextView>(R.id.textSwitch).text =
                                        getString(R.string.unfold)
                                    findView<TextView>(R.id.textSwitch).setLeftDrawable(
                                        mContext.getCompatDrawable(
                                            R.mipmap.ic_unfold
                                        )
                                    )
                                    findView<TextView>(R.id.botMessage).maxLines = 5

                                } else {
                                    findView<TextView>(R.id.textSwitch).text =
                                        getString(R.string.fold)
                                    findView<TextView>(R.id.textSwitch).setLeftDrawable(
                                        mContext.getCompatDrawable(
                                            R.mipmap.ic_fold
                                        )
                                    )
                                    findView<TextView>(R.id.botMessage).maxLines = Int.MAX_VALUE

                                }

                            }

                            else -> {

                            }
                        }

                    }

                    // User bubble with the logged-in user's avatar, center-cropped and then cut to
                    // a circle.
                    R.layout.item_msg_right -> {
                        findView<TextView>(R.id.userMessage).text =
                            getModel<MessageBean>().content
                        Glide.with(mContext)
                            .load(FufeiCommonDataUtil.getUserAvatar(mContext))
                            .transform(MultiTransformation(CenterCrop(), CircleCrop()))
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(findView<ImageView>(R.id.ivAvatar))
                    }

                    R.layout.item_tip -> {
                        // The row content is split on commas and the first three parts fill tip1
                        // to tip3, so each questionList entry must hold at least three
                        // comma-separated prompts.
                        val list = getModel<MessageBean>().content.split(",")
                        findView<TextView>(R.id.tip1).text = list[0]
                        findView<TextView>(R.id.tip2).text = list[1]
                        findView<TextView>(R.id.tip3).text = list[2]
                    }
                }
            }
            //换一批
            onClick(R.id.btChange) {
                //统计
                StatisticsUtil.onClickStatistics(mContext, "10018")
                // The page cycles 0→1→2→3→1→2…: at 3 it resets to 0 and is then incremented, so
                // entry 0 appears only in a freshly seeded or unchanged prompt row.
                if (questionPage == 3)
                    questionPage = 0
                questionPage += 1
                // The prompt row model is changed in place, so the new page is also written out
                // with the history.
                getModel<MessageBean>().content = questionList[questionPage]
                notifyItemChanged(modelPosition)
            }

            // Tapping a prompt puts it in the input field and sends it through the same login and
            // VIP checks as the send button.
            onClick(R.id.tip1) {
                binding.etInput.setText(findView<TextView>(R.id.tip1).text)
                sendQuestion()
            }
            onClick(R.id.tip2) {
                binding.etInput.setText(findView<TextView>(R.id.tip2).text)
                sendQuestion()
            }
            onClick(R.id.tip3) {
                binding.etInput.setText(findView<TextView>(R.id.tip3).text)
                sendQuestion()
            }

            // Flips the stored fold flag and rebinds, so the Finish branch applies the new line
            // cap and label.
            onClick(R.id.textSwitch) {
                getModel<MessageBean>().isFold = !getModel<MessageBean>().isFold
                this.notifyItemChanged(modelPosition)
            }
            // Copying is limited to VIP users; everyone else is sent to the payment screen.
            onClick(R.id.btCopy) {
                if (!Utils.isVip(mContext)) {
                    startActivity(
                        Intent(
                            mContext,
                            VipPaymentActivity::class.java
                        )
                    )
                } else {
                    // 获取剪贴板管理器
                    val clipboard =
                        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // 创建剪贴板数据
                    val clip =
                        ClipData.newPlainText(null, getModel<MessageBean>().content)
                    // 设置主要剪贴
                    clipboard.setPrimaryClip(clip)
                    mContext.toast("复制成功")
                }
            }
        }
        getHistoryData()
    }

    private fun setListener() {
        binding.btSend.setOnClickListener {
            //统计
            StatisticsUtil.onClickStatistics(mContext, "10019")
            sendQuestion()
        }
        // Left click behaves like back; right click opens the clear-history dialog, and both are
        // ignored while a reply streams.
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View?) {
                if (mStreamJob != null && mStreamJob?.isActive == true)
                    return
                else finish()
            }

            override fun onTitleClick(view: View?) {
            }

            override fun onRightClick(view: View?) {
                //统计
                StatisticsUtil.onClickStatistics(mContext, "10020")
                if (mStreamJob != null && mStreamJob?.isActive == true)
                    return
                else
                    ClearHistoryDialog.Builder(mContext)
                        .setListener(object : ClearHistoryDialog.OnDeleteListener {
                            override fun onDelete() {
                                // Clearing replaces every row with a single prompt row for the
                                // current page; chat.txt keeps the old content until the next
                                // saveHistoryData call.
                                if (binding.rvChat.models.isNullOrEmpty())
                                    mContext.toast("无内容可清除")
                                else
                                    binding.rvChat.setModels(
                                        listOf(
                                            MessageBean(
                                                "tip",
                                                questionList[questionPage],
                                                RequestState.Finish,
                                                false
                                            )
                                        )
                                    )
                            }

                        })
                        .show()
            }

        })
        // Touching the title bar drops focus and hides the keyboard; returning false lets the view
        // still handle the touch.
        binding.titleBar.setOnTouchListener { v, event ->
            v.clearFocus()
            hideKeyboard(v)
            false
        }
        // Same handling for the chat list, so scrolling the conversation closes the keyboard
        // without blocking the scroll.
        binding.rvChat.setOnTouchListener { v, event ->
            v.clearFocus()
            hideKeyboard(v)
            false
        }
    }

    /**
     * 发送问题
     */
    fun sendQuestion() {
        // Ignored while a reply is still streaming.
        if (mStreamJob?.isActive == true) return
        // Users who are not logged in get the login dialog; the LOGIN_SUCCESS event in
        // onReceiveEvent may then send the pending text.
        if (Utils.isLogin(mContext)) {
            // VIP users, or all users while "isShowVip" is false, send without any quota check.
            if (Utils.isVip(mContext) || !Storage.getBoolean(
                    mContext,
                    "isShowVip"
                )
            ) {
                prepareSend()
            } else {  //判断是否需要提示会员
                // Non-VIP users get one free send while FREE_FREQUENCY is true. The flag is then
                // cleared, so the next attempt opens the payment screen.
                if (Storage.getBoolean(mContext, "FREE_FREQUENCY")) {
                    prepareSend()
                    Storage.saveBoolean(mContext, "FREE_FREQUENCY", false)
                    mContext.toast("您的免费对话使用次数已用完")
                } else {
                    startActivity(
                        Intent(
                            mContext,
                            VipPaymentActivity::class.java
                        )
                    )
                }
            }
        } else {
            FufeiCommonLoginDialog.launchActivity(mContext)
        }
    }

    /**
     * 点击发送按钮或输入文本时
     */
    private fun prepareSend() {
        // Empty input does nothing, so no row is added and no request is made.
        if (!binding.etInput.text.isNullOrEmpty()) {
            val bean = MessageBean(
                "user",
                binding.etInput.text.toString(),
                RequestState.Finish,
                false
            )
            // Appends the user row, scrolls to it and clears the input; getCreatedText then reads
            // the models, including this row.
            binding.rvChat.addModels(listOf(bean))

            binding.rvChat.scrollToPosition(binding.rvChat.adapter!!.itemCount - 1)

            binding.etInput.text?.clear()

            getCreatedText()
        }
    }

    private fun getCreatedText() {
        // A copy taken before the Loading row is added, so the placeholder is not part of the
        // request.
        val list = binding.rvChat.models?.toMutableList()
        if (list.isNullOrEmpty()) return
        binding.btLoadView.playAnimation()
        binding.btLoadView.visibility = View.VISIBLE
        binding.btSend.isEnabled = false

        // Drops the first model, which in history seeded by getHistoryData or reset by
        // clear-history is the prompt row.
        list.removeAt(0)
        //对list进行数据处理
        val newList = list.map { it as? MessageBean }.map {
            if (it != null) //剔除对话体以外的内容
                CustomChatBean(it.role, it.content)
            else null
        }

        // The trimmed conversation is serialized to JSON and passed to customStreamParams to build
        // the request parameters.
        val msg = GsonUtils.toJson(newList)

        val map = customStreamParams(mContext, msg)

        // Placeholder assistant row in Loading state; its "1" content is replaced by "" on the
        // first chunk, or by the error text.
        binding.rvChat.addModels(
            listOf(
                MessageBean(
                    "assistant",
                    "1",
                    RequestState.Loading,
                    false
                )
            )
        )
        //数据设置
        binding.rvChat.scrollToPosition(binding.rvChat.adapter!!.itemCount - 1)
        // Launched in lifecycleScope, so the stream is cancelled when the activity is destroyed.
        mStreamJob = lifecycleScope.launch {
            try {
                // Errors from upstream of catch go to resolveExceptions, and that upstream then
                // ends normally. onCompletion therefore still emits "end", so after an error the
                // row is marked finished and saved with the error text.
                RetrofitClient.api.getCustomMessage(map).streamOutput()
                    .catch { e ->
                        QxqLogUtil.e(TAG, e.toString())
                        resolveExceptions()
                    }
                    .streamEvents()
                    .onCompletion { emit("end") }
                    .collect {
                        streamOutput(it)
                    }
            } catch (e: EOFException) {
                QxqLogUtil.e(TAG, "Exception外面:$e")
                resolveExceptions()
            } catch (e: IllegalStateException) {
                QxqLogUtil.e(TAG, "Exception:$e")
                resolveExceptions()
            }
        }
    }

    /**
     * 异常处理
     */
    fun resolveExceptions() {
        (binding.rvChat.models?.last() as? MessageBean)?.let {
            // The last row becomes a finished error message; nothing changes if the last model is
            // not a MessageBean.
            it.state = RequestState.Finish
            it.content = getString(R.string.error_msg)
        }
        binding.rvChat.adapter?.notifyItemChanged(binding.rvChat.adapter!!.itemCount - 1)
        //停止动画，设置按钮可点击
        binding.btLoadView.pauseAnimation()
        binding.btLoadView.visibility = View.INVISIBLE
        // Re-enables sending; getCreatedText disabled the button when the request started.
        binding.btSend.isEnabled = true
    }

    /**
     * 对话结果展示
     */
    suspend fun streamOutput(value: String) {
        // "end" is the sentinel emitted by onCompletion; any event whose value is exactly "end"
        // takes this path.
        if (value == "end") {
            (binding.rvChat.adapter)?.let {
                (binding.rvChat.models?.last() as MessageBean).state = RequestState.Finish
                it.notifyItemChanged(binding.rvChat.adapter!!.itemCount - 1)
                // Scrolls 300 px to bring the newly shown footer with the count and copy button
                // into view.
                binding.rvChat.scrollBy(0, 300)
            }

            //停止动画，设置按钮可点击
            binding.btLoadView.pauseAnimation()
            binding.btLoadView.visibility = View.INVISIBLE
            binding.btSend.isEnabled = true
            //完成后保存数据
            saveHistoryData()
            return
        }

        // Every other value is a JSON event parsed into TextCreateStreamBean.
        val type: Type = object : TypeToken<TextCreateStreamBean>() {}.type
        val chatBean = GsonUtils.fromJson(value, type) as TextCreateStreamBean
        (binding.rvChat.models?.last() as? MessageBean)?.let {
            // Only the first chunk switches Loading to Generating and clears the "1" placeholder;
            // later chunks append to the existing text.
            if (it.state == RequestState.Loading) {
                it.state = RequestState.Generating
                it.content = ""
            }
        }
        (binding.rvChat.adapter)?.let { adapter ->
            if (chatBean.code == 400) {
                (binding.rvChat.models?.last() as? MessageBean)?.let {
                    it.content = getString(R.string.error_msg)
                }
            } else chatBean.result?.forEach {
                // Elements of result are appended one at a time, 40 ms apart, so a chunk of 10
                // elements takes about 400 ms; collect runs in order, so later events wait their
                // turn.
                delay(40)
                (binding.rvChat.models?.last() as? MessageBean)?.let { item ->
                    item.content += it
                }
                adapter.notifyItemChanged(binding.rvChat.adapter!!.itemCount - 1)
                // Scrolls 50 px per element so the growing text stays in view.
                binding.rvChat.scrollBy(0, 50)
            }

        }
    }

    //历史记录
    private fun getHistoryData() {
        // Loads history if the file exists; otherwise it creates the file with a default prompt
        // row.
        val file = File(getExternalFilesDir(saveFile), chatFileName)
        if (file.exists()) {
            val stringBuilder = StringBuilder()
            try {
                val bufferedReader = FileInputStream(file).bufferedReader()
                // Lines are joined without newlines. Gson writes line breaks inside strings as
                // escapes, so JSON written by saveHistoryData reads back whole.
                bufferedReader.useLines { lines ->
                    lines.forEach {
                        stringBuilder.append(it)
                    }
                }
                if (stringBuilder.isNotEmpty()) {
                    val type: Type =
                        object :
                            TypeToken<List<MessageBean>>() {}.type
                    val list = GsonUtils.fromJson(
                        String(
                            stringBuilder,
                        ), type
                    ) as List<MessageBean>
                    // map is used only for its side effect: every loaded row starts folded.
                    list.map { it.isFold = true }
                    // addModels appends after any rows already present.
                    binding.rvChat.addModels(list)
                    binding.rvChat.scrollToPosition(binding.rvChat.adapter!!.itemCount - 1)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                stringBuilder.clear()
            }
        } else {
            // On first run the file gets a single prompt row built from questionList[0], and the
            // method calls itself once to load it. If createNewFile returns false, nothing is
            // loaded.
            if (file.createNewFile()) {   // 文件不存在时将预置问题写入
                val list = listOf(
                    MessageBean(
                        "tip",
                        questionList[0],
                        RequestState.Finish,
                        false
                    )
                )
                val result = GsonUtils.toJson(list)

                try {
                    FileOutputStream(file).bufferedWriter().use {
                        it.write(result)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                getHistoryData()
            }
        }
    }

    /**
     * An empty list is not saved, so an earlier save is not overwritten with nothing.
     */
    private fun saveHistoryData() {
        if (binding.rvChat.models.isNullOrEmpty()) return
        // The whole model list, including the prompt row, fold flags and states, replaces the
        // file's content.
        val result = GsonUtils.toJson(binding.rvChat.models)
        // 保存对话
        val file = File(getExternalFilesDir(saveFile), chatFileName)
        // Writes only if getHistoryData already created the file.
        if (file.exists()) {
            try {
                FileOutputStream(file).bufferedWriter().use {
                    it.write(result)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 启动时带有问题则直接发送
     */
    private fun hadQuestionFromWord() {
        // A "question" extra in the launching Intent is sent at once, through the same checks as a
        // manual send.
        val question = intent.getStringExtra("question")
        if (question != null) {
            binding.etInput.setText(question)
            sendQuestion()
        }
    }

    /**
     * 接收登录成功、会员支付成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: FufeiCommonEventMessage<Any>) {
        // Resumes a send that was waiting for login or payment, using whatever text is still in
        // the input.
        when (event.code) {

            // After login, the pending text is sent only while the free use is still available,
            // and that use is then consumed; the VIP check is not applied here.
            FufeiCommonEventbusCode.LOGIN_SUCCESS -> {
                if (Storage.getBoolean(mContext, "FREE_FREQUENCY")) {
                    if (!binding.etInput.text.isNullOrEmpty()) {
                        prepareSend()
                        Storage.saveBoolean(mContext, "FREE_FREQUENCY", false)
                        mContext.toast("您的免费对话使用次数已用完")
                    }
                }
            }

            // After payment, any pending text is sent directly.
            FufeiCommonEventbusCode.PAY_SUCCESS -> {
                if (!binding.etInput.text.isNullOrEmpty()) {
                    prepareSend()
                }
            }
        }
    }

    /**
     * Required by View.OnClickListener; clicks are handled by the lambdas set up in setListener
     * and setRvChat.
     */
    override fun onClick(v: View?) {
    }
}
