// Stands in for the maker's image picker library com.jk.imageSlected (not published): a plain
// picker over the device's MediaStore images. Extras maxSelectedCount and forceSelectedCount (the
// least that must be picked); the picked files come back as "resultList" of ImagineBean.
package com.jk.imageSlected

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jk.fufeicommon.databinding.SelpicActivitySelectedImgBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class SelectedPictureActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = SelpicActivitySelectedImgBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val max = intent.getIntExtra("maxSelectedCount", 9)
        val least = intent.getIntExtra("forceSelectedCount", 0)
        binding.backBtn.setOnClickListener { finish() }
        binding.bottomView.setCount(0, max)
        binding.addImageBtn.setOnClickListener {
            val picked = binding.iirvList.selected
            if (picked.isEmpty() || picked.size < least) {
                Toast.makeText(this, "请至少选择${maxOf(least, 1)}张图片", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val result = ArrayList(picked.map { ImagineBean(it) })
            setResult(RESULT_OK, Intent().putParcelableArrayListExtra("resultList", result))
            finish()
        }
        lifecycleScope.launch {
            val paths = withContext(Dispatchers.IO) { queryImages() }
            binding.iirvList.show(paths, max) { binding.bottomView.setCount(it, max) }
        }
    }

    private fun queryImages(): List<String> {
        val paths = mutableListOf<String>()
        contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media.DATA),
            null, null, MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { while (it.moveToNext()) it.getString(0)?.let { p -> if (File(p).exists()) paths.add(p) } }
        return paths
    }
}

/** The image grid: a tap picks or drops an image, up to the maximum. */
class ImportImageRycView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private var paths: List<String> = emptyList()
    val selected = mutableListOf<String>()

    fun show(paths: List<String>, max: Int, onChange: (Int) -> Unit) {
        this.paths = paths
        layoutManager = GridLayoutManager(context, 4)
        adapter = object : Adapter<ViewHolder>() {
            override fun getItemCount() = this@ImportImageRycView.paths.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val iv = ImageView(parent.context).apply {
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, parent.width / 4)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }
                return object : ViewHolder(iv) {}
            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val path = this@ImportImageRycView.paths[position]
                val iv = holder.itemView as ImageView
                Glide.with(iv).load(File(path)).into(iv)
                iv.alpha = if (path in selected) 0.5f else 1f
                iv.setOnClickListener {
                    if (!selected.remove(path)) {
                        if (selected.size >= max) return@setOnClickListener
                        selected.add(path)
                    }
                    notifyItemChanged(holder.bindingAdapterPosition)
                    onChange(selected.size)
                }
            }
        }
    }
}

/** The bar under the grid: how many are picked out of how many allowed. */
class ImportBottomView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    fun setCount(count: Int, max: Int) {
        text = "已选 $count/$max"
    }
}

/** The album strip of the original; this plain picker lists every image in one grid. */
class TopTileRycView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs)
