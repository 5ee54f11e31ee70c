/*
 * Backs a RecyclerView list of face-fusion templates, where each row shows a cover image and
 * queues its preview video for preloading. Callers fill the list through setList, either replacing
 * it on refresh or appending a page. Binding reads the shared list by position. The optional click
 * callback only reaches rows bound after it is set.
 */
package com.garnotra.create.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.garnotra.create.app.R
import com.garnotra.create.app.bean.FaceFusionTemplateModel
import com.garnotra.create.app.ui.view.CustomerPlayerView
import com.kproduce.roundcorners.RoundRelativeLayout
import com.rallalio.baselib.cache.PreloadManager
import xyz.doikki.videoplayer.player.VideoView

class FaceFusionAdapter(private val mContext: Context) :
    RecyclerView.Adapter<FaceFusionAdapter.ViewHolder>() {
    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)
    private val list = ArrayList<FaceFusionTemplateModel.Template>()
    private var itemClick: ItemClick? = null
    fun setItemClick(itemClick: ItemClick?) {
        this.itemClick = itemClick
    }
    /**
     * Returns null only when the list is empty. On a non-empty list, an out-of-range position
     * still throws.
     */
    fun getModel(position: Int): FaceFusionTemplateModel.Template?{
        return if(list.isNotEmpty()){
            list[position]
        }else{
            null
        }
    }

    interface ItemClick {
        fun onClick(dataBean: FaceFusionTemplateModel.Template, po: Int)
    }


    fun setList(libraryBeans: List<FaceFusionTemplateModel.Template>, isRefresh: Boolean) {
        if (isRefresh) { //如果是刷新
            list.clear()
            list.addAll(libraryBeans)
            notifyDataSetChanged()
        } else { //加载更多
            // On an empty list lastIndex is -1, so the insert starts at 0. Example: with 3 items
            // and 5 new ones, the call is notifyItemRangeInserted(3, 5).
            val lastIndex = list.lastIndex
            list.addAll(libraryBeans)
            notifyItemRangeInserted(lastIndex + 1, libraryBeans.size)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // A partial update carrying payloads rebinds nothing.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_face_fusion, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
        // 记录当前的 position
        holder.mPosition = pos

        val template = list[pos]
        // 预加载预览视频
        if (template.videoPreview != "") {
            PreloadManager.getInstance(holder.itemView.context)
                .addPreloadTask(template.videoPreview, pos)
        }

        if (template.cover != "") {
            Glide.with(mContext).load(template.cover)
                .placeholder(R.mipmap.icon_normal_loading)
                .error(R.mipmap.icon_normal_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.thumb)
        }

        if (itemClick != null) {
            // The listener captures pos at bind time. Rows bound before setItemClick keep no
            // listener.
            holder.clickLayout.setOnClickListener { itemClick!!.onClick(list[pos], pos) }
        }
    }


    override fun getItemCount(): Int = list.size

    /**
     * Using the position as the view type gives every row its own type, so holders are only reused
     * for the same position.
     */
    override fun getItemViewType(position: Int): Int = position


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // 当前 item 的位置
        var mPosition = 0
        val rootView: LinearLayoutCompat
        val mVideoView: VideoView
        val cPlayerView: CustomerPlayerView
        // 视频圆角布局
        val videoLayout: RoundRelativeLayout
        val clickLayout: FrameLayout

        // 在 xml 里面获取的封面图
        var thumb: ImageView

        init {
            // Storing the holder as the tag lets code that has only the item view get back to its
            // holder.
            itemView.tag = this
            rootView = itemView.findViewById(R.id.rootView)
            mVideoView = itemView.findViewById(R.id.videoView)
            cPlayerView = itemView.findViewById(R.id.cPlayerView)
            videoLayout = itemView.findViewById(R.id.videoLayout)
            clickLayout = itemView.findViewById(R.id.clickLayout)
            // The cover image is looked up inside the player view, not directly in the row layout.
            thumb = cPlayerView.findViewById(R.id.thumb)!!
        }
    }
}
