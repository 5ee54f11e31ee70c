/*
 * Shows an article that ArticleWriter either streams into the content view or displays from a
 * saved text. The writer is built lazily from the binding and the ViewModel, given the title in
 * initView, and then in initData either shown a stored text or started on a stream. The stop,
 * rebuild and share buttons all act on that same writer. Sharing uses the file the writer saved
 * and falls back to the "file_path" extra.
 */
package com.garnotra.create.app.ui.activity

import android.view.View
import androidx.activity.viewModels
import com.garnotra.create.app.databinding.ActivityWriteResultBinding
import com.garnotra.create.app.helper.ArticleWriter
import com.garnotra.create.app.helper.modelStream
import com.garnotra.create.app.helper.questionStream
import com.garnotra.create.app.ui.viewmodel.AITxtViewModel
import com.garnotra.create.app.util.ShareUtil
import com.hjq.bar.OnTitleBarListener
import com.rallalio.baselib.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The written article: streamed from the prompt of WriteDetailActivity ("write_txt") or from a hot
 * model's fields (TextScriptActivity: "tab_id", "keyList"), or a saved one shown again ("show").
 */
@AndroidEntryPoint(BaseActivity::class)
class WriteResultActivity :
    Hilt_WriteResultActivity<ActivityWriteResultBinding>(ActivityWriteResultBinding::inflate) {

    private val mViewModel by viewModels<AITxtViewModel>()
    /**
     * Lazy because binding only exists once the screen is inflated; initView is its first use.
     */
    private val writer by lazy {
        with(binding) {
            ArticleWriter(this@WriteResultActivity, mViewModel, tvCreatedContent, textCount,
                listOf(btStopCreate, mCircle), listOf(operateLayout, btRebuild, btnShare, textCount), true)
        }
    }

    override fun initView() {
        // A "title_name" extra wins over "model_name"; with neither, the title is empty.
        val title = intent.getStringExtra("title_name") ?: intent.getStringExtra("model_name") ?: ""
        binding.titleBar.title = title
        writer.name = title
    }

    override fun initData() {
        // A saved article is only displayed: the rebuild button is hidden and no stream starts.
        if (intent.getBooleanExtra("show", false)) {
            writer.show(intent.getStringExtra("text_content") ?: "")
            binding.btRebuild.visibility = View.GONE
            return
        }
        // A "write_txt" prompt selects the question stream; without one, the hot model's tab id
        // and key list are used, and each defaults to empty when missing.
        val prompt = intent.getStringExtra("write_txt")
        writer.start(
            if (prompt != null) questionStream(mContext, prompt)
            else modelStream(intent.getStringExtra("tab_id") ?: "", intent.getStringArrayListExtra("keyList") ?: listOf())
        )
    }

    override fun initListener() {
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View?) {
                finish()
            }
        })
        binding.btStopCreate.setOnClickListener { writer.stop() }
        binding.btRebuild.setOnClickListener { writer.rebuild() }
        binding.btnShare.setOnClickListener {
            (writer.saved?.txtFilePath ?: intent.getStringExtra("file_path"))?.let { ShareUtil.shareFile(mContext, it) }
        }
    }
}
