/*
 * Shows the saved text creations in a recycler list, newest first, and lets the user open, rename
 * or delete each one. The view model's textList live data drives the list: each successful update
 * is reversed into the adapter and toggles the empty placeholder. Tapping a row packs the entry's
 * fields into an intent for the detail screen. The more button opens a dialog whose rename and
 * delete callbacks go through reNameDialog and deleteDialog, which write back through the view
 * model.
 */
package com.garnotra.create.app.ui.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.garnotra.create.app.R
import com.garnotra.create.app.databinding.FragmentAuthorRecordBinding
import com.garnotra.create.app.db.bean.TextCreatedEntity
import com.garnotra.create.app.ui.activity.CreationDetailActivity
import com.garnotra.create.app.ui.view.DeleteDialog
import com.garnotra.create.app.ui.view.MoreDialog
import com.garnotra.create.app.ui.view.RenameDialog
import com.garnotra.create.app.ui.viewmodel.TextCreatedViewModel
import com.garnotra.create.app.util.DataStatus
import com.rallalio.baselib.base.BaseDialog
import com.rallalio.baselib.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * describe:创作记录
 */
@AndroidEntryPoint(BaseFragment::class)
class AuthorRecordFragment :
    Hilt_AuthorRecordFragment<FragmentAuthorRecordBinding>(FragmentAuthorRecordBinding::inflate) {
    private val mViewModel: TextCreatedViewModel by viewModels()
    /**
     * Each builder is created lazily on first use, since requireContext needs an attached
     * fragment, and is then reused with its listener replaced on every show.
     */
    private val mRenameDialog by lazy { RenameDialog.Builder(requireContext()) }
    private val mMoreDialog by lazy { MoreDialog.Builder(requireContext()) }
    private val mDeleteDialog by lazy { DeleteDialog.Builder(requireContext()) }

    override fun initData() {

    }

    override fun initView() {
        // The adapter must be set up before the observer below assigns models to it.
        initRecyclerView()
        mViewModel.textList.observe(viewLifecycleOwner) {
            // Only SUCCESS updates are handled; any other status leaves the current list and
            // placeholder as they are.
            if (it.status == DataStatus.Status.SUCCESS) {
                // Reversing puts the last stored entry first: stored a, b, c displays as c, b, a.
                binding.rvRecord.models = it.data?.reversed()
                // When isEmpty returns null, the placeholder keeps its previous visibility;
                // INVISIBLE still reserves its layout space.
                it.isEmpty()?.let { isEmpty ->
                    binding.missLayout.visibility =
                        if (isEmpty) View.VISIBLE else View.INVISIBLE
                }
            }
        }

    }

    private fun initRecyclerView() {
        binding.rvRecord.linear().setup {
            addType<TextCreatedEntity>(R.layout.item_record)
            onBind {
                findView<TextView>(R.id.tvName).text = getModel<TextCreatedEntity>().mName
                findView<TextView>(R.id.tvTime).text = getModel<TextCreatedEntity>().mTime

            }
            onClick(R.id.item) {
                val list = arrayListOf<String>()
                // Only the map's values are passed, in the map's iteration order, and the keys are
                // dropped.
                val keyList = getModel<TextCreatedEntity>().mKeyMap.entries
                for (entry in keyList) {
                    list.add(entry.value)
                }
                val intent = Intent(
                    requireContext(),
                    CreationDetailActivity::class.java
                ).putExtra("tab_id", getModel<TextCreatedEntity>().mId)
                    .putStringArrayListExtra("keyList", list)
                    .putExtra("model_name", getModel<TextCreatedEntity>().mName)
                    .putExtra("sole_id", getModel<TextCreatedEntity>().sortId)
                    .putExtra("material_type", getModel<TextCreatedEntity>().mType)
                startActivity(intent)
            }
            onClick(R.id.btMore) {
                mMoreDialog.isShowShare(false)
                    .setTitle(getModel<TextCreatedEntity>().mName)
                    .setListener(object : MoreDialog.OnSelectDocListener {
                        override fun rename(dialog: BaseDialog?) {
                            reNameDialog(getModel<TextCreatedEntity>())
                        }

                        override fun delete(dialog: BaseDialog?) {
                            deleteDialog(getModel<TextCreatedEntity>())
                        }
                    }).show()
            }
        }
    }

    private fun reNameDialog(data: TextCreatedEntity) {
        mRenameDialog.setName(data.mName).setListener(object : RenameDialog.OnEditListener {
            override fun onEdit(newName: String) {
                // The name is changed on the bound entity itself before it is handed to update.
                data.mName = newName
                mViewModel.update(data)
            }
        }).show()
    }

    private fun deleteDialog(data: TextCreatedEntity) {
        mDeleteDialog.setListener(object : DeleteDialog.OnDeleteListener {
            override fun onDelete() {
                mViewModel.delete(data)
            }
        }).show()
    }

}
