package com.garnotra.create.app.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.hjq.bar.OnTitleBarListener
import com.garnotra.create.app.R
import com.garnotra.create.app.databinding.ActivityTextHistoryBinding
import com.garnotra.create.app.db.bean.AITxtEntity
import com.garnotra.create.app.ui.view.MoreDialog
import com.garnotra.create.app.ui.view.RenameDialog
import com.garnotra.create.app.ui.viewmodel.AITxtViewModel
import com.garnotra.create.app.util.DataStatus
import com.garnotra.create.app.util.TimeUtil
import com.rallalio.baselib.base.BaseDialog
import com.rallalio.baselib.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class TextHistoryActivity : Hilt_TextHistoryActivity<ActivityTextHistoryBinding>(ActivityTextHistoryBinding::inflate) {

    private val mViewModel by viewModels<AITxtViewModel>()
    /**
     * Both dialogs are built once on first use and reused, so each open replaces the title, name
     * and listener set by the last open.
     */
    private val moreDialog by lazy { MoreDialog.Builder(this) }

    private val mRenameDialog by lazy { RenameDialog.Builder(mContext) }
    override fun initView() {
        initRv()
    }

    override fun initData() {
        mViewModel.txtList.observe(this) {
            if (it.status == DataStatus.Status.SUCCESS) {
                // The list is shown in reverse of the order it arrives in, and nothing is drawn
                // while the status is not SUCCESS.
                binding.rvHistory.setModels(it.data?.reversed())
            }
        }
    }

    override fun initListener() {
       binding.titleBar.setOnTitleBarListener(object :OnTitleBarListener{
           override fun onLeftClick(titleBar: View?) {
               finish()
           }

           override fun onTitleClick(titleBar: View?) {

           }

           override fun onRightClick(titleBar: View?) {

           }

       })
    }
    private fun initRv() {
        binding.rvHistory.linear().setup {
            addType<AITxtEntity>(R.layout.item_txt_history)
            onBind {
                findView<TextView>(R.id.name).text = getModel<AITxtEntity>().name
                findView<TextView>(R.id.time).text =
                    TimeUtil.format(getModel<AITxtEntity>().timesTamp)
            }
            onClick(R.id.item) {
                val intent = Intent(this@TextHistoryActivity, WriteResultActivity::class.java)
                // The "show" flag is sent along with the saved name, file path and text.
                intent.putExtra("show", true)
                intent.putExtra("title_name", getModel<AITxtEntity>().name)
                intent.putExtra("file_path", getModel<AITxtEntity>().txtFilePath)
                intent.putExtra("text_content", getModel<AITxtEntity>().content)
                this@TextHistoryActivity.startActivity(intent)
            }

            onClick(R.id.btnMore) {
                val holder = this
                moreDialog.setTitle(getModel<AITxtEntity>().name)
                    .isShowShare(false)
                    .setListener(object : MoreDialog.OnSelectDocListener {
                        override fun rename(dialog: BaseDialog?) {
                            // The model is read through the row holder captured when the dialog
                            // opened, so rename and delete act on the row whose More button was
                            // tapped.
                            reNameDialog(holder.getModel<AITxtEntity>())
                        }

                        override fun delete(dialog: BaseDialog?) {
                            // The row is not removed here; it drops out only when txtList emits
                            // again.
                            mViewModel.delete(holder.getModel<AITxtEntity>())
                        }

                    })
                    .show()
            }
        }
    }

    private fun reNameDialog(data: AITxtEntity) {
        mRenameDialog.setName(data.name)
            .setListener(object : RenameDialog.OnEditListener {
                override fun onEdit(newName: String) {
                    // The entity is changed in place before update, so the bound model already
                    // carries the new name when the update is sent.
                    data.name = newName
                    mViewModel.update(data)
                }
            })
            .show()
    }
}
