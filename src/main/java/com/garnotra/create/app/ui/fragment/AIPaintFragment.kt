/*
 * Collects a prompt, a style and a size, asks the server to draw a picture, saves it as a file and
 * records it in the media table, then opens it full screen. The two lists keep their selection in
 * stylePosition and sizePosition, and paint reads them after the make button passes the
 * empty-prompt check and the login check. The network call and the file write run on the IO
 * dispatcher inside lifecycleScope. The dialog is dismissed before the result is checked, so it
 * also closes on failure.
 */
package com.garnotra.create.app.ui.fragment

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.dylanc.longan.toast
import com.garnotra.create.app.Constant
import com.garnotra.create.app.R
import com.garnotra.create.app.bean.PaintSizeBean
import com.garnotra.create.app.bean.PaintStyleBean
import com.garnotra.create.app.databinding.FragmentPaintBinding
import com.garnotra.create.app.db.bean.AIMediaEntity
import com.garnotra.create.app.http.RetrofitClient
import com.garnotra.create.app.repository.AIPaintRepository
import com.garnotra.create.app.ui.activity.PhotoShowActivity
import com.garnotra.create.app.ui.view.LoadingSimpleDialog
import com.garnotra.create.app.ui.viewmodel.AIMediaViewModel
import com.garnotra.create.app.util.FileUtil
import com.garnotra.create.app.util.TimeUtil
import com.garnotra.create.app.util.Utils
import com.rallalio.baselib.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.time.LocalDateTime

/**
 * 绘画页：提示词 + 风格 + 尺寸，文生图后把图片存成文件和一条 text2image 记录（绘画历史读取），再打开图片页。
 */
@AndroidEntryPoint(BaseFragment::class)
class AIPaintFragment : Hilt_AIPaintFragment<FragmentPaintBinding>(FragmentPaintBinding::inflate) {
    private val mViewModel: AIMediaViewModel by viewModels()
    /**
     * Index 0 of this list is sent as an empty style, so the first entry acts as no style.
     */
    private val styles = AIPaintRepository.getStyleData()
    private val sizes = AIPaintRepository.getSizeData()
    private var stylePosition = 0
    private var sizePosition = 0
    private val loadingDialog by lazy { LoadingSimpleDialog.Builder(requireContext()) }

    override fun initView() {
        // The counter shows the current length against 500, e.g. 12 characters give "12/500".
        binding.etKeyword.doAfterTextChanged { binding.currentWords.text = "${it?.length ?: 0}/500" }
        binding.btnPaintRand.setOnClickListener {
            binding.etKeyword.setText(resources.getStringArray(R.array.paint_random_prompts).random())
        }
        binding.btnClearPrompt.setOnClickListener { binding.etKeyword.setText("") }
        binding.rvStyle.grid(4).setup {
            addType<PaintStyleBean>(R.layout.item_paint_style)
            onBind {
                findView<ImageView>(R.id.ivStyle).setImageResource(getModel<PaintStyleBean>().icon)
                findView<TextView>(R.id.tvStyleName).text = getModel<PaintStyleBean>().name
                itemView.isSelected = modelPosition == stylePosition
            }
            onClick(R.id.item_root) {
                // Tapping a cell moves the selection and rebinds every row, so both the old and
                // the new cell update isSelected.
                stylePosition = modelPosition
                notifyDataSetChanged()
            }
        }.models = styles
        // Sizes scroll sideways in a single row.
        binding.rvSize.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvSize.setup {
            addType<PaintSizeBean>(R.layout.item_paint_size)
            onBind {
                findView<ImageView>(R.id.ivItem).setImageResource(getModel<PaintSizeBean>().icon)
                findView<TextView>(R.id.name).text = getModel<PaintSizeBean>().size
                itemView.isSelected = modelPosition == sizePosition
            }
            onClick(R.id.itemSize) {
                // Same selection scheme as the styles: the index is stored, then all rows are
                // rebound.
                sizePosition = modelPosition
                notifyDataSetChanged()
            }
        }.models = sizes
        binding.btnMake.setOnClickListener {
            val prompt = binding.etKeyword.text.toString().trim()
            // The prompt is trimmed first, so a prompt of only spaces also stops here with a
            // toast.
            if (prompt.isEmpty()) {
                toast(getString(R.string.paint_prompt_empty))
                return@setOnClickListener
            }
            Utils.loginJudgement(requireContext(), "paint") { paint(prompt) }
        }
    }

    override fun initData() {
    }

    private fun paint(prompt: String) {
        loadingDialog.show()
        // Position 0 sends "", and any other position sends that style's display name.
        val style = if (stylePosition == 0) "" else styles[stylePosition].name
        val params = mapOf<String, Any>(
            "soft" to Constant.SOFT, "jwt" to Utils.getJWT(requireContext()),
            "prompt" to prompt, "style" to style, "ratio" to sizes[sizePosition].size
        )
        lifecycleScope.launch {
            // runCatching turns a network exception into null, and so does a response without an
            // image, so every failure ends in the same toast.
            val path = withContext(Dispatchers.IO) {
                val image = runCatching { RetrofitClient.api.text2Images(params) }.getOrNull()
                    ?.data?.binary_data_base64?.firstOrNull() ?: return@withContext null
                val dir = requireContext().getExternalFilesDir("paint")!!.path
                // The millisecond time in the name gives each call its own file in the app's
                // external "paint" folder.
                val name = "paint_${System.currentTimeMillis()}.jpg"
                FileUtil.savePrivatePng(image, name, dir)
                // The path is returned only if the file exists after saving, so a failed write
                // also counts as failure.
                File(dir, name).takeIf { it.exists() }?.path
            }
            loadingDialog.dismiss()
            if (path == null) {
                toast(getString(R.string.paint_failed))
                return@launch
            }
            // The same path fills both file fields of the record; the id comes from a second
            // currentTimeMillis call, so it can differ from the file name.
            mViewModel.insert(
                AIMediaEntity(
                    "paint_" + System.currentTimeMillis(), "succeed",
                    TimeUtil.format(LocalDateTime.now()), "text2image", prompt, path, path
                )
            )
            startActivity(Intent(requireContext(), PhotoShowActivity::class.java).putExtra("file_path", path))
        }
    }
}
