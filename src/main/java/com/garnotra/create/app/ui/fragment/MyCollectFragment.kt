/*
 * Shows the user's collected documents as a list and refreshes it from the view model's
 * collectList LiveData. Taps on a row open a detail screen. The more button opens a dialog whose
 * delete action leads to a confirmation dialog, which calls the view model. initView sets up the
 * adapter before it starts observing, so incoming data always has a configured list to land in.
 */
package com.garnotra.create.app.ui.fragment

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.garnotra.create.app.R
import com.garnotra.create.app.databinding.FragmentCollectBinding
import com.garnotra.create.app.db.bean.CollectEntity
import com.garnotra.create.app.ui.activity.PPTExcelDetailActivity
import com.garnotra.create.app.ui.activity.WordDetailActivity
import com.garnotra.create.app.ui.view.DeleteDialog
import com.garnotra.create.app.ui.view.MoreDialog
import com.garnotra.create.app.ui.viewmodel.CollectViewModel
import com.garnotra.create.app.util.DataStatus
import com.rallalio.baselib.base.BaseDialog
import com.rallalio.baselib.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class MyCollectFragment : Hilt_MyCollectFragment<FragmentCollectBinding>(FragmentCollectBinding::inflate) {

    /**
     * Scoped to this fragment through viewModels(), so it keeps its state across configuration
     * changes of this fragment.
     */
    private val mViewModel: CollectViewModel by viewModels()

    /**
     * Lazy because requireContext() throws before the fragment is attached. The same builder is
     * reused for every tap, so each show re-sets the title and listener.
     */
    private val mMoreDialog: MoreDialog.Builder by lazy { MoreDialog.Builder(requireContext()) }
    private val mDeleteDialog: DeleteDialog.Builder by lazy { DeleteDialog.Builder(requireContext()) }

    override fun initView() {
        initRecyclerView()
        val collectList = mViewModel.collectList
        // Tied to viewLifecycleOwner so the observer stops when the view is destroyed. Any status
        // other than SUCCESS is ignored, and the previous list stays on screen.
        collectList.observe(viewLifecycleOwner) {
            if (DataStatus.Status.SUCCESS == it.status) {
                // newest entries first
                binding.rvCollect.setModels(it.data?.reversed())
                // isEmpty() is nullable. When it returns null, the empty view keeps its current
                // visibility. INVISIBLE hides it but keeps its layout space.
                it.isEmpty()?.let { empty ->
                    binding.missLayout.visibility = if (empty) View.VISIBLE else View.INVISIBLE
                }
            }
        }
    }

    override fun initData() {
    }

    private fun initRecyclerView() {
        binding.rvCollect.linear().setup {

            addType<CollectEntity>(R.layout.item_record)

            onBind {
                findView<TextView>(R.id.tvName).text = getModel<CollectEntity>().mTitle
                findView<TextView>(R.id.tvTime).text = getModel<CollectEntity>().mTime
                // Only types 1, 2 and 3 set an icon. Any other value leaves the icon that the
                // recycled view last showed.
                when (getModel<CollectEntity>().mType) {
                    1 -> findView<ImageView>(R.id.ivType).setImageResource(R.mipmap.ic_type_ppt)
                    2 -> findView<ImageView>(R.id.ivType).setImageResource(R.mipmap.ic_type_word)
                    3 -> findView<ImageView>(R.id.ivType).setImageResource(R.mipmap.ic_type_excel)

                }
            }

            onClick(R.id.item) {
                // Only type 2 opens the Word screen, with its HTML URL, tab name and document link
                // taken from mWordMap; every other type, including unknown ones, goes to the PPT/Excel
                // screen.
                if (2 == getModel<CollectEntity>().mType) {
                    val intent = Intent(requireContext(), WordDetailActivity::class.java)
                    // The same mId is sent as both sole_id and material_id on the PPT/Excel path
                    // below. Here it is sent only as sole_id.
                    intent.putExtra("sole_id",getModel<CollectEntity>().mId)
                    intent.putExtra("title",getModel<CollectEntity>().mTitle)
                    intent.putExtra("html_url", getModel<CollectEntity>().mWordMap[WordDetailActivity.HTML_URL] as String?)
                    intent.putExtra("tab_name", getModel<CollectEntity>().mWordMap[WordDetailActivity.TAB_NAME] as String?)
                    intent.putExtra("word_url", getModel<CollectEntity>().mWordMap[WordDetailActivity.DOC_URL] as String?)
                    startActivity(intent)
                } else {
                    val intent = Intent(requireContext(), PPTExcelDetailActivity::class.java)
                    intent.putExtra("material_type",getModel<CollectEntity>().mType)
                    intent.putExtra("sole_id",getModel<CollectEntity>().mId)
                    intent.putExtra("material_id",getModel<CollectEntity>().mId)
                    startActivity(intent)
                }
            }

            onClick(R.id.btMore) {
                mMoreDialog.isShowShare(false)
                    .isShowRename(false)
                    .setTitle(getModel<CollectEntity>().mTitle)
                    .setListener(object : MoreDialog.OnSelectDocListener {
                        override fun rename(dialog: BaseDialog?) {}
                        override fun delete(dialog: BaseDialog?) {
                            // getModel() infers CollectEntity from deleteDialog's parameter type.
                            // It reads the row's model when delete is chosen, not when the dialog
                            // opened.
                            deleteDialog(getModel())
                        }
                    }).show()
            }
        }
    }

    /**
     * Only asks the view model to delete the entry. The list on screen is not changed here, so any
     * update must arrive through collectList.
     */
    private fun deleteDialog(data : CollectEntity){
        mDeleteDialog.setListener(object : DeleteDialog.OnDeleteListener{
                override fun onDelete() {
                    mViewModel.delete(data)
                }
            }).show()
    }
}
