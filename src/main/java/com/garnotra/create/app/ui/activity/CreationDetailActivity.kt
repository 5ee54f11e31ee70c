package com.garnotra.create.app.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.activity.viewModels
import com.dylanc.longan.toast
import com.garnotra.create.app.Constant
import com.garnotra.create.app.databinding.ActivityCreationDetailBinding
import com.garnotra.create.app.db.bean.TextCreatedEntity
import com.garnotra.create.app.helper.ArticleWriter
import com.garnotra.create.app.helper.keyMap
import com.garnotra.create.app.helper.modelStream
import com.garnotra.create.app.helper.questionStream
import com.garnotra.create.app.ui.viewmodel.AITxtViewModel
import com.garnotra.create.app.ui.viewmodel.TextCreatedViewModel
import com.garnotra.create.app.util.TimeUtil
import com.hjq.bar.OnTitleBarListener
import com.rallalio.baselib.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime

/**
 * The article written from a "keyList": free writing (material_type 5: question, style, word count)
 * or a model's field values ("tab_id"). Saved on request, like WriteResultActivity saves. Each
 * article written out is kept as its creation record (创作记录); opened from a record ("sole_id"),
 * the screen shows that record's article and writes it again there.
 */
@AndroidEntryPoint(BaseActivity::class)
class CreationDetailActivity :
    Hilt_CreationDetailActivity<ActivityCreationDetailBinding>(ActivityCreationDetailBinding::inflate) {

    private val mViewModel by viewModels<AITxtViewModel>()
    private val mRecordViewModel by viewModels<TextCreatedViewModel>()
    private var record: TextCreatedEntity? = null
    /**
     * A missing "keyList" extra gives an empty list, so the prompt below falls back to blanks
     * rather than failing.
     */
    private val keys by lazy { intent.getStringArrayListExtra(Constant.KEY_LIST) ?: arrayListOf() }
    private val tabId by lazy { intent.getStringExtra(Constant.TAB_ID) ?: "" }
    private val type by lazy { intent.getIntExtra(Constant.MATERIAL_TYPE, Constant.CUSTOM_CREATE) }
    private val writer by lazy {
        with(binding) {
            ArticleWriter(this@CreationDetailActivity, mViewModel, tvCreatedContent, textCount,
                listOf(btStopCreate, mCircle), listOf(operateLayout, btCopy, btDelete, btRebuild, btSave, textCount), false,
                ::keep)
        }
    }

    override fun initView() {
        val name = intent.getStringExtra(Constant.MODEL_NAME) ?: ""
        binding.titleBar.title = name
        writer.name = name
    }

    override fun initData() {
        writer.request =
            if (type == Constant.CUSTOM_CREATE)
                // Free-writing keys are read by index: 0 question, 1 style, 2 word count. For
                // example, ["春天","散文","800"] gives 请以散文的风格，写一篇800字左右的文章：春天. A missing index
                // becomes "".
                questionStream(mContext, "请以${keys.getOrElse(1) { "" }}的风格，写一篇${keys.getOrElse(2) { "" }}字左右的文章：${keys.getOrElse(0) { "" }}")
            else modelStream(tabId, keys)
        // A new record gets its id once stored; it equals the stored row, as the id is no field.
        mRecordViewModel.textList.observe(this) { rows ->
            rows.data?.lastOrNull { it == record }?.let { record = it }
        }
        // A "sole_id" of 0 (or none) means no record was opened, so writing starts at once.
        val soleId = intent.getIntExtra(Constant.SOLE_ID, 0)
        if (soleId == 0) {
            writer.rebuild()
            return
        }
        // Only the first row loaded is shown. Once a record is set, by this load or by keep, later
        // emissions never replace the text.
        mRecordViewModel.text.observe(this) { row ->
            if (record == null) row.data?.let {
                record = it
                writer.show(it.mText)
            }
        }
        // Called after the observer is attached, so the loaded row is not missed.
        mRecordViewModel.getData(soleId)
    }

    /** Keeps [text] as this screen's record: the one it was opened from or made, else a new one. */
    private fun keep(text: String) {
        // Every kept text refreshes the record's time, for new and updated records alike.
        val time = TimeUtil.format(LocalDateTime.now())
        // An existing record is updated in place. However many times the screen rewrites, it keeps
        // one row.
        record?.let {
            it.mText = text
            it.mTime = time
            mRecordViewModel.update(it)
        } ?: TextCreatedEntity(
            tabId,
            keyMap(keys),
            text,
            intent.getStringExtra(Constant.MODEL_NAME) ?: "",
            time,
            type
        ).let {
            // Set before the insert so the list observer can match the stored row by equality and
            // take it, id included.
            record = it
            mRecordViewModel.insert(it)
        }
    }

    override fun initListener() {
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View?) {
                finish()
            }
        })
        binding.btStopCreate.setOnClickListener { writer.stop() }
        binding.btRebuild.setOnClickListener { writer.rebuild() }
        // The toast appears only when save reports true.
        binding.btSave.setOnClickListener { if (writer.save()) toast("已保存到生成记录") }
        binding.btDelete.setOnClickListener {
            // With no record yet there is nothing stored to delete; the writer is still cleared
            // and the screen closed.
            record?.let { mRecordViewModel.delete(it) }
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
