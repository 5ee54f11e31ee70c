/*
 * A centered, dimmed dialog offering to take a photo or pick one from the gallery, with a close
 * button. Taps are matched against the view instances themselves rather than their ids. Each
 * choice is forwarded to the AddPictureListener set through the setOnClickListener overload that
 * takes one.
 */
package com.garnotra.create.app.ui.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garnotra.create.app.R
import com.rallalio.baselib.base.BaseDialog

class FaceTipDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        private val btnClose: ImageView by lazy {
            findViewById(R.id.btnClose)
        }

        private val btnTakePic: TextView by lazy {
            findViewById(R.id.btnTakePic)
        }

        private val btnUpload: TextView by lazy {
            findViewById(R.id.btnUpload)
        }

        /**
         * 点击事件
         */
        private var clickListener: AddPictureListener? = null

        init {
            setContentView(R.layout.dialog_face_tip)
            setAnimStyle(-1)
            setGravity(Gravity.CENTER)
            setBackgroundDimEnabled(true)
            setOnClickListener(btnClose, btnTakePic, btnUpload)
        }

        fun setOnClickListener(click: AddPictureListener): Builder {
            this.clickListener = click
            return this
        }

        override fun onClick(view: View) {
            when (view) {
                btnClose -> {
                    dismiss()
                }
                btnTakePic -> {
                    // The dialog closes only when a listener is set: takePicture returns Unit,
                    // which is non-null, so also runs. With no listener the chain stops at null
                    // and the dialog stays open.
                    clickListener?.takePicture()?.also { dismiss() }
                }
                btnUpload -> {
                    clickListener?.selectPicture()?.also { dismiss() }
                }
            }
        }

        interface AddPictureListener {
            /**
             * 拍照
             */
            fun takePicture()

            /**
             * 从相册中选择
             */
            fun selectPicture()
        }
    }
}
