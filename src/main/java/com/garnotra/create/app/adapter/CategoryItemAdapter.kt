/*
 * Binds CategoryItemModel.SampleModel entries into card rows of R.layout.item_ai_model in a
 * RecyclerView. A caller hands the whole set of entries to setList and may register an ItemClick
 * to hear taps. Each bind sizes the card to half the usable screen width while keeping the entry's
 * aspect ratio. It then queues a preload of the short clip, loads the cover into the player view's
 * thumbnail, and shows or hides the prompt.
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
import com.garnotra.create.app.bean.CategoryItemModel
import com.garnotra.create.app.ui.view.CustomerPlayerView
import com.kproduce.roundcorners.RoundRelativeLayout
import com.rallalio.baselib.cache.PreloadManager
import com.rallalio.baselib.extend.dip2px
import com.rallalio.baselib.util.ScreenUtils

import xyz.doikki.videoplayer.player.VideoView

class CategoryItemAdapter(private val mContext: Context) : RecyclerView.Adapter<CategoryItemAdapter.ViewHolder>() {
    private var itemClick: ItemClick? = null
    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)
    private val list: ArrayList<CategoryItemModel.SampleModel> = ArrayList()
    fun setItemClick(itemClick: ItemClick?) {
        this.itemClick = itemClick
    }

    fun getModel(position: Int): CategoryItemModel.SampleModel? {
        return if (list.isNotEmpty()) {
            list[position]
        } else {
            null
        }
    }

    fun setList(libraryBeans: List<CategoryItemModel.SampleModel>, isRefresh: Boolean) {
        list.clear()
        list.addAll(libraryBeans)
        // Every entry is replaced, so all rows are rebound, on a refresh as on a load-more.
        notifyDataSetChanged()
    }

    interface ItemClick {
        fun onClick(dataBean: CategoryItemModel.SampleModel, po: Int)

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rootView: LinearLayoutCompat = itemView.findViewById(R.id.rootView)
        val modelName: TextView = itemView.findViewById(R.id.modelName)
        val mVideoView: VideoView = itemView.findViewById(R.id.videoView)
        val cPlayerView: CustomerPlayerView = itemView.findViewById(R.id.cPlayerView)
        val videoLayout: RoundRelativeLayout = itemView.findViewById(R.id.videoLayout)
        val clickLayout: FrameLayout = itemView.findViewById(R.id.clickLayout)
        val txtStyle: TextView = itemView.findViewById(R.id.txtStyle)
        /**
         * Looked up inside cPlayerView rather than the row root, so that view's layout must
         * contain the thumb id; Glide draws the cover here.
         */
        var thumb: ImageView = cPlayerView.findViewById(R.id.thumb)

        var mPosition = 0

        init {
            itemView.tag = this
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = mInflater.inflate(R.layout.item_ai_model, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.mPosition = position
        val model = list[position]
        val params = holder.videoLayout.layoutParams
        //动态设置宽高
        val width = (ScreenUtils.getScreenWidth(mContext) - mContext.dip2px(40f)) / 2f
        params.width = width.toInt()
        // Scales the entry's own size onto the card width. For example, a 1080 px screen with 40
        // dp = 120 px gives width (1080 - 120) / 2 = 480. A 720 x 1280 entry then gives 480 / 720
        // ≈ 0.667 and a height of 853 px.
        val gradient: Float = (0 + width) / (model.width).toFloat()
        params.height = ((model.height) * gradient).toInt()

        holder.videoLayout.setLayoutParams(params)
        holder.txtStyle.text="拥抱视频"
        // A preload is queued, tagged with the row position, only when the short clip URL is
        // non-empty.
        if (model.video_2s != "") {
            PreloadManager.getInstance(holder.itemView.context)
                .addPreloadTask(model.video_2s, position)
        }
        // Decodes the cover at the card's computed pixel size and shows the loading icon both
        // while waiting and on failure. The memory cache stays on, and the disk cache keeps both
        // source and resized data.
        Glide.with(mContext)
            .load(model.cover)
            .apply(
                RequestOptions().override(params.width, params.height)
                    .placeholder(R.mipmap.icon_normal_loading)
                    .error(R.mipmap.icon_normal_loading)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            )
            .into(holder.thumb)
        if (model.prompt != "") {
            holder.modelName.text = model.prompt
            holder.modelName.visibility = View.VISIBLE
        } else {
            holder.modelName.visibility = View.GONE
        }
        // The listener is attached only if a callback was set before this bind. It reports the
        // entry and the position captured at bind time.
        if (itemClick != null) {
            holder.clickLayout.setOnClickListener { v: View? ->
                itemClick!!.onClick(
                    list[position],
                    position
                )
            }
        }
    }

    /**
     * With no payloads, the default delegation runs the two-argument bind above; any update that
     * carries payloads leaves the row untouched.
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
     * Returning the position gives each row its own view type, so RecyclerView reuses a holder
     * only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
