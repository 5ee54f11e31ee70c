/*
 * Builds a top-anchored dialog that can show a thumbnail image and offers confirm and cancel
 * buttons. The builder registers both buttons as its own click targets, then routes confirm taps
 * to a caller-supplied OnSureClickListener, while cancel simply dismisses the dialog.
 */
package com.garnotra.create.app.ui.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.garnotra.create.app.R
import com.rallalio.baselib.action.AnimAction
import com.rallalio.baselib.base.BaseDialog

class TaskFinishDialog {

    class Builder(context: Context) :
        BaseDialog.Builder<Builder>(context) {

        private val btnSure: TextView by lazy { findViewById(R.id.btnSure) }
        private val btnCancel: TextView by lazy { findViewById(R.id.btnCancel) }
        /**
         * Nullable, so setImage skips loading when the layout has no thumbnail view.
         */
        private val thumbnail: ShapeableImageView? by lazy { findViewById(R.id.thumbnail) }

        /**
         * Kept so setImage can pass a Context to Glide after construction.
         */
        private var mContext= context
        private var mClick: OnSureClickListener? = null

        init {
            setContentView(R.layout.dialog_task_finish)
            setAnimStyle(AnimAction.ANIM_TOP)
            setGravity(Gravity.TOP)
            // Both buttons must be registered here, or onClick never sees them.
            setOnClickListener(btnSure, btnCancel)
        }

        fun setListener(click: OnSureClickListener): Builder {
            this.mClick = click
            return this
        }

        /**
         * Glide loads the path asynchronously into the thumbnail.
         */
        fun setImage(imagePath: String): Builder {
            if(thumbnail != null){
                Glide.with(mContext).load(imagePath).into(thumbnail!!)
            }
            return this
        }

        // 实现 OnClickListener 接口中的 onClick 方法
        override fun onClick(view: View) {
            // Confirm does not dismiss the dialog; it stays open unless the listener closes it,
            // and with no listener set the tap does nothing.
            if (view === btnSure) {
                if (mClick != null) {
                    mClick!!.sure()
                }
            } else if (view === btnCancel) {
                dismiss()
            }
        }

        interface OnSureClickListener {
            fun sure()
        }
    }

}
