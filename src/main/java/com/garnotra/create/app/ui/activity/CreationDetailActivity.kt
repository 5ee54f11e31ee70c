package com.garnotra.create.app.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.activity.viewModels
import com.dylanc.longan.toast
import com.garnotra.create.app.Constant
import com.garnotra.create.app.databinding.ActivityCreationDetailBinding
import com.garnotra.create.app.helper.ArticleWriter
import com.garnotra.create.app.helper.modelStream
import com.garnotra.create.app.helper.questionStream
import com.garnotra.create.app.ui.viewmodel.AITxtViewModel
import com.hjq.bar.OnTitleBarListener
import com.rallalio.baselib.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The article written from a "keyList": free writing (material_type 5: question, style, word count)
 * or a model's field values ("tab_id"). Saved on request, like WriteResultActivity saves.
 */
@AndroidEntryPoint(BaseActivity::class)
class CreationDetailActivity :
    Hilt_CreationDetailActivity<ActivityCreationDetailBinding>(ActivityCreationDetailBinding::inflate) {

    private val mViewModel by viewModels<AITxtViewModel>()
    private val writer by lazy {
        with(binding) {
            ArticleWriter(this@CreationDetailActivity, mViewModel, tvCreatedContent, textCount,
                listOf(btStopCreate, mCircle), listOf(operateLayout, btCopy, btDelete, btRebuild, btSave, textCount), false)
        }
    }

    override fun initView() {
        val name = intent.getStringExtra(Constant.MODEL_NAME) ?: ""
        binding.titleBar.title = name
        writer.name = name
    }

    override fun initData() {
        val keys = intent.getStringArrayListExtra(Constant.KEY_LIST) ?: arrayListOf()
        writer.start(
            if (intent.getIntExtra(Constant.MATERIAL_TYPE, Constant.CUSTOM_CREATE) == Constant.CUSTOM_CREATE)
                questionStream(mContext, "请以${keys.getOrElse(1) { "" }}的风格，写一篇${keys.getOrElse(2) { "" }}字左右的文章：${keys.getOrElse(0) { "" }}")
            else modelStream(intent.getStringExtra(Constant.TAB_ID) ?: "", keys)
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
        binding.btSave.setOnClickListener { if (writer.save()) toast("已保存到生成记录") }
        binding.btDelete.setOnClickListener {
            writer.delete()
            finish()
        }
        binding.btCopy.setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText(null, writer.text))
            toast("复制成功")
        }
    }
}
