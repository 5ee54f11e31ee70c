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
import com.garnotra.create.app.databinding.FragmentDocumentationBinding
import com.garnotra.create.app.db.bean.DownloadEntity
import com.garnotra.create.app.ui.activity.WordDetailActivity
import com.garnotra.create.app.ui.view.DeleteDialog
import com.garnotra.create.app.ui.view.DocShareDialog
import com.garnotra.create.app.ui.view.MoreDialog
import com.garnotra.create.app.ui.viewmodel.CollectViewModel
import com.garnotra.create.app.util.DataStatus
import com.rallalio.baselib.base.BaseDialog
import com.rallalio.baselib.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint(BaseFragment::class)
class DocumentationFragment : Hilt_DocumentationFragment<FragmentDocumentationBinding>(FragmentDocumentationBinding::inflate) {

    private val mViewModel: CollectViewModel by viewModels()

    override fun initData() {}

    override fun initView() {
        initRV()
        mViewModel.getDownloadList().observe(viewLifecycleOwner) {
            if (DataStatus.Status.SUCCESS == it.status) {
                // Shows the list newest-first by reversing the observed order; a null list clears
                // the adapter via setModels(null).
                binding.rvDownload.setModels(it.data?.reversed())
                // isEmpty() may return null, in which case the empty-state layout keeps its
                // current visibility.
                val isEmptyList = it.isEmpty()
                isEmptyList?.let { emtity -> binding.missLayout.visibility = if (emtity) View.VISIBLE else View.INVISIBLE }
            }
        }
    }

    private fun initRV() {
        binding.rvDownload.linear().setup {
            addType<DownloadEntity>(R.layout.item_record)

            onBind {
                findView<TextView>(R.id.tvName).text = getModel<DownloadEntity>().mName
                findView<TextView>(R.id.tvTime).text = getModel<DownloadEntity>().mTime

                // Types other than 1, 2 or 3 set no icon, so a recycled row keeps the previous
                // item's image.
                when (getModel<DownloadEntity>().mType) {
                    1 -> findView<ImageView>(R.id.ivType).setImageResource(R.mipmap.ic_type_ppt)
                    2 -> findView<ImageView>(R.id.ivType).setImageResource(R.mipmap.ic_type_word)
                    3 -> findView<ImageView>(R.id.ivType).setImageResource(R.mipmap.ic_type_excel)
                }
            }

            //Word文档打开详情，其他类型弹出分享dialog
            onClick(R.id.item) {
                val entity = getModel<DownloadEntity>()
                // Only type 2 (Word) opens the detail screen with id, title and HTML path; types 1
                // and 3 go to the share dialog.
                if (2 == entity.mType) {
                    val intent = Intent(requireContext(), WordDetailActivity::class.java)
                    intent.putExtra("sole_id", entity.mId)
                    intent.putExtra("title", entity.mName)
                    intent.putExtra("html_url", entity.mHtmlPath)
                    startActivity(intent)
                } else {
                    mShareDialog.setDocData(getModel<DownloadEntity>()).show()
                }
            }
            //更多弹窗
            onClick(R.id.btMore) {
                // Share and rename are hidden, so only delete is reachable; rename is left empty.
                mMoreDialog
                        .isShowShare(false)
                        .isShowRename(false)
                        .setTitle(getModel<DownloadEntity>().mName)
                        .setListener(object : MoreDialog.OnSelectDocListener {
                            override fun delete(dialog: BaseDialog?) {
                                deleteDialog(getModel<DownloadEntity>())
                            }

                            override fun rename(dialog: BaseDialog?) {}
                        })
                        .show()
            }
        }
    }

    /**
     * Dialog builders are created once per fragment on first use, after the fragment is attached,
     * since requireContext() throws before that.
     */
    private val mMoreDialog: MoreDialog.Builder by lazy { MoreDialog.Builder(requireContext()) }

    private val mDeleteDialog: DeleteDialog.Builder by lazy { DeleteDialog.Builder(requireContext()) }

    private val mShareDialog: DocShareDialog.Builder by lazy { DocShareDialog.Builder(requireContext()) } //分享弹窗

    private fun deleteDialog(entity: DownloadEntity) {
        // Reuses one lazily built builder, so each show replaces the previous listener. The
        // captured entity is the one whose More button was tapped.
        mDeleteDialog.setListener(object : DeleteDialog.OnDeleteListener {
            override fun onDelete() {
                // The database row is removed first; the file delete result is not checked, so a
                // missing or locked file leaves no row and no error.
                mViewModel.delete(entity)
                File(entity.mDownloadPath).delete()
            }
        }).show()
    }
}
