/*
 * A centered dialog that presents one downloaded document and lets the user share it or open it in
 * another app. setDocData must run first: it fills in the icon and name and stores the file path
 * and MIME type that the two buttons then read. Sharing is handed to ShareUtil, while opening
 * builds a content URI through FileProvider and starts an ACTION_VIEW activity.
 */
package com.garnotra.create.app.ui.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import com.garnotra.create.app.R
import com.garnotra.create.app.db.bean.DownloadEntity
import com.garnotra.create.app.util.ShareUtil
import com.rallalio.baselib.action.AnimAction
import com.rallalio.baselib.base.BaseDialog
import java.io.File
import java.net.URLConnection

class DocShareDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        private val fileImage: ImageView? by lazy {
            findViewById<ImageView>(R.id.ivFileImage)
        }

        private val fileName: TextView? by lazy {
            findViewById<TextView>(R.id.tvFileName)
        }

        private val btShare: TextView by lazy {
            findViewById<TextView>(R.id.btShare)
        }

        private val btOpen: TextView by lazy {
            findViewById<TextView>(R.id.btOpen)
        }

        /**
         * Path and MIME type of the document, both empty until setDocData is called.
         */
        private var fileDest = ""

        private var fileType = ""

        init {
            setContentView(R.layout.dialog_doc_share)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            setOnClickListener(btShare, btOpen)
        }

        fun setDocData(data: DownloadEntity): Builder {
            // Types 1, 2 and 3 pick the ppt, word and excel icons; any other value leaves the
            // layout's own image in place.
            when(data.mType) {
                1 -> fileImage?.setImageResource(R.mipmap.ic_big_ppt)
                2 -> fileImage?.setImageResource(R.mipmap.ic_big_word)
                3 -> fileImage?.setImageResource(R.mipmap.ic_big_excel)
            }
            fileName?.text = data.mName
            val file = File(data.mDownloadPath)
            // The MIME type is guessed from the file name's extension alone, not from the file's
            // content.
            fileType = URLConnection.guessContentTypeFromName(file.name).toString()
            fileDest = file.path
            return this
        }

        override fun onClick(view: View) {
            when(view.id) {
                R.id.btShare -> {
                    ShareUtil.shareFile(context, fileDest)
                    dismiss()
                }
                R.id.btOpen -> {
                    val file = File(fileDest)
                    // The authority must match a FileProvider declared in the manifest, and the
                    // file must lie under one of its configured paths, or getUriForFile throws.
                    val uri = FileProvider.getUriForFile(
                        context,
                        context.packageName + ".fileProvider",
                        file
                    )
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(uri, fileType)
                    // Lets the receiving app read the content URI, which it could not open
                    // otherwise.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // If no installed app handles this type, the user is told and the dialog is not
                    // dismissed.
                    try {
                        context.startActivity(intent)
                        dismiss()
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(context, "未找到可打开此文档的应用", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
