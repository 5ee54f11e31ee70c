/*
 * Binds DiscoverItemModel.SampleModel entries into the same card layout used for categories.
 * setList swaps in the full set of entries and redraws every row, and an optional ItemClick
 * receives taps. Each bind sets the card to half the usable screen width at the entry's aspect
 * ratio. It labels the row from the entry's type, queues a preload of the short clip, loads the
 * cover into the player's thumbnail and shows the prompt when present.
 */
package com.garnotra.create.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.garnotra.create.app.R
import com.garnotra.create.app.bean.DiscoverItemModel
import com.garnotra.create.app.ui.view.CustomerPlayerView
import com.kproduce.roundcorners.RoundRelativeLayout
import com.rallalio.baselib.cache.PreloadManager
import com.rallalio.baselib.extend.dip2px
import com.rallalio.baselib.util.ScreenUtils

import xyz.doikki.videoplayer.player.VideoView

class DiscoverAdapter(private val mContext: Context) : RecyclerView.Adapter<DiscoverAdapter.ViewHolder>() {
    private var itemClick: ItemClick? = null
    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)
    /**
     * Backing store for getItemCount, binding and click lookups; setList clears and refills it in
     * place rather than appending.
     */
    private val list: ArrayList<DiscoverItemModel.SampleModel> = ArrayList()
    fun setItemClick(itemClick: ItemClick?) {
        this.itemClick = itemClick
    }

    /**
     * Returns null only when the list is empty; otherwise the position indexes straight into the
     * list.
     */
    fun getModel(position: Int): DiscoverItemModel.SampleModel? {
        return if (list.isNotEmpty()) {
            list[position]
        } else {
            null
        }
    }

    fun setList(libraryBeans: List<DiscoverItemModel.SampleModel>, isRefresh: Boolean) {
        list.clear()
        list.addAll(libraryBeans)
        // Every entry is replaced, so all rows are rebound, on a refresh as on a load-more.
        notifyDataSetChanged()
    }

    interface ItemClick {
        fun onClick(dataBean: DiscoverItemModel.SampleModel, po: Int)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rootView: LinearLayoutCompat = itemView.findViewById(R.id.rootView)
        val modelName: TextView = itemView.findViewById(R.id.modelName)
        val mVideoView: VideoView = itemView.findViewById(R.id.videoView)
        val cPlayerView: CustomerPlayerView = itemView.findViewById(R.id.cPlayerView)
        val videoLayout: RoundRelativeLayout = itemView.findViewById(R.id.videoLayout)
        val clickLayout: FrameLayout = itemView.findViewById(R.id.clickLayout)
        val txtStyle: TextView = itemView.findViewById(R.id.txtStyle)
        var thumb: ImageView = cPlayerView.findViewById(R.id.thumb)

        /**
         * Overwritten on every bind with the row's current position.
         */
        var mPosition = 0

        init {
            // Storing the holder as the row's tag lets code that holds only the View reach these
            // fields.
            itemView.tag = this
        }
    }

    /**
     * viewType is not used, so every row inflates the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = mInflater.inflate(R.layout.item_ai_model, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.mPosition = position
        val model = list[position]
        val params = holder.videoLayout.layoutParams
        val width = (ScreenUtils.getScreenWidth(mContext) - mContext.dip2px(40f)) / 2f
        params.width = width.toInt()
        // For example, a 720 px screen with 40 dp = 80 px gives width (720 - 80) / 2 = 320. A 1080
        // x 1920 entry then gives 320 / 1080 ≈ 0.296 and a height of 568 px.
        val gradient: Float = (0 + width) / (model.width).toFloat()
        params.height = ((model.height) * gradient).toInt()
        holder.videoLayout.setLayoutParams(params)

        // Unlike the category list, the label depends on the entry's type; see getTitleType.
        holder.txtStyle.text = getTitleType(model.type)
        // Only a non-empty short clip URL is handed to the preloader, keyed by this position.
        if (model.video_2s != "") {
            PreloadManager.getInstance(holder.itemView.context)
                .addPreloadTask(model.video_2s, position)
        }
        // Cover loads at the card's pixel size. Because skipMemoryCache is not called, Glide's
        // default memory cache applies, and DiskCacheStrategy.ALL stores both source and resized
        // data.
        Glide.with(mContext)
            .load(model.cover)
            .apply(
                RequestOptions().override(params.width, params.height)
                    .placeholder(R.mipmap.icon_normal_loading)
                    .error(R.mipmap.icon_normal_loading).diskCacheStrategy(
                        DiskCacheStrategy.ALL
                    )
            )
            .into(holder.thumb)
        // An empty prompt sets the name view to GONE, so it takes no space in the card.
        if (model.prompt != "") {
            holder.modelName.text = model.prompt
            holder.modelName.visibility = View.VISIBLE
        } else {
            holder.modelName.visibility = View.GONE
        }
        if (itemClick != null) {
            // The callback receives the entry and position captured when this row was bound.
            holder.clickLayout.setOnClickListener {
                itemClick!!.onClick(
                    list[position],
                    position
                )
            }
        }
    }

    /**
     * Rebinds fully only for plain updates; payload-carrying notifications leave the row's views
     * as they are.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The two text-to-video type values map to video_by_word_title. Every other value, including
     * null, falls back to tusheng_video.
     */
    private fun getTitleType(txt: String?): String {
        return if (txt == "m2v_txt2video_hq" || txt == "m2v_txt2video") {
            mContext.getString(R.string.video_by_word_title)
        } else {
            mContext.getString(R.string.tusheng_video)
        }
    }

    /**
     * Each position is its own view type, so holders are never shared between different positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
