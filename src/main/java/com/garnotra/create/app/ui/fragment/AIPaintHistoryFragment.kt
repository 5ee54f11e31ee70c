/*
 * Shows a history list of AI-generated images. It observes the view model's media list, keeps only
 * the "text2image" entries in reverse order, and binds each one to a row showing its time, prompt
 * and cached thumbnail. Tapping a row opens PhotoShowActivity for that image's path, and the
 * delete button hands the entity to the view model.
 */
package com.garnotra.create.app.ui.fragment

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.material.imageview.ShapeableImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.garnotra.create.app.R
import com.garnotra.create.app.db.bean.AIMediaEntity
import com.garnotra.create.app.ui.activity.PhotoShowActivity
import com.garnotra.create.app.ui.viewmodel.AIMediaViewModel
import com.garnotra.create.app.util.DataStatus
import com.rallalio.baselib.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import com.garnotra.create.app.databinding.FragmentAiMediaHistoryBinding

@AndroidEntryPoint(BaseFragment::class)
class AIPaintHistoryFragment : Hilt_AIPaintHistoryFragment<FragmentAiMediaHistoryBinding>(FragmentAiMediaHistoryBinding::inflate) {

    private val TAG = "AIMediaHistoryFragment"
    private val mViewModel: AIMediaViewModel by viewModels()

    override fun initView() {
        initRv()
    }

    override fun initData() {
        // Tied to viewLifecycleOwner, so the observer stops once the fragment's view is destroyed
        // and never touches a stale binding.
        mViewModel.mediasList.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                DataStatus.Status.SUCCESS -> {
                    // Only text-to-image entries, newest first
                    binding.rvHistory.models = result.data?.filter {
                        it.mType == "text2image"
                    }?.reversed()
                }

                else -> {
                }
            }
        }
    }

    private fun initRv() {
        binding.run {
            rvHistory.linear().setup {
                addType<AIMediaEntity> {
                    R.layout.item_midea_history
                }
                onBind {
                    findView<TextView>(R.id.createTime).text = getModel<AIMediaEntity>().mTime
                    // INVISIBLE hides the mask but keeps its layout space, so every row keeps the
                    // same size.
                    findView<ShapeableImageView>(R.id.masks).visibility = View.INVISIBLE
                    findView<TextView>(R.id.typeName).text = "Ai绘画"

                    findView<TextView>(R.id.prompt).text = getModel<AIMediaEntity>().prompt

                    Glide.with(requireContext())
                        .load(getModel<AIMediaEntity>().cachePath)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(findView<ImageView>(R.id.thumbnail))
                }
                onClick(R.id.rootView){
                    startActivity(Intent(requireActivity(),PhotoShowActivity::class.java).apply {
                        // The viewer receives the image under the "file_path" extra key.
                        putExtra("file_path",getModel<AIMediaEntity>().cachePath)
                    })
                }
                onClick(R.id.btnDelete) {
                    // The row is not removed here; the list only changes when mediasList emits
                    // again.
                    mViewModel.delete(getModel<AIMediaEntity>())
                }
            }
        }
    }
}
