/*
 * Binds the feedback image list, showing a picked file with its delete mark or, for an item
 * without a path, the add picture. Taps go to the one listener set through
 * setOnRecyclerViewListener, along with the current position and whether the item is the add cell.
 * All items share a single view type.
 */
package com.jk.fufeicommon.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jk.fufeicommon.R
import com.jk.imageSlected.ImagineBean
import com.qxq.base.QxqBaseRecyclerView2Adapter
import java.io.File

/** The feedback images; an item without a file is the "add" cell (isEnd), a picked image is removed on tap. */
class FufeiComonFeedbackAdapter(context: Activity) : QxqBaseRecyclerView2Adapter<ImagineBean>(context) {
    private var listener: ((view: View, position: Int, isEnd: Boolean) -> Unit)? = null

    fun setOnRecyclerViewListener(listener: (view: View, position: Int, isEnd: Boolean) -> Unit) {
        this.listener = listener
    }

    override fun getItemType(position: Int): Int = 1

    override fun getHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.fufeicommon_item_feedback_image, parent, false)) {}

    override fun onMyBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payload: MutableList<Any?>) {
        val path = getItem(position).filePath
        val image = holder.itemView.findViewById<ImageView>(R.id.feedbackImage)
        // A null or empty path marks the add cell: the delete mark is hidden and the add icon is
        // shown.
        holder.itemView.findViewById<View>(R.id.feedbackDelete).visibility = if (path.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (path.isNullOrEmpty()) image.setImageResource(R.mipmap.ic_add_pic) else Glide.with(image).load(File(path)).into(image)
        // bindingAdapterPosition is read at click time, so the position stays correct after items
        // are removed or moved.
        holder.itemView.setOnClickListener { listener?.invoke(it, holder.bindingAdapterPosition, path.isNullOrEmpty()) }
    }
}
