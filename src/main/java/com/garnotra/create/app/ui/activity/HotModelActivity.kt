/*
 * Shows a two-pane catalogue: a side list of type headers and group names, and a two-column grid
 * of group headers, each followed by its item cards. One network request fills both lists. The two
 * lists share the same HotModelHoverBean instances, so a group can be matched by title in either
 * list. mTypeIndex holds the selected position in the side list. Tapping a group scrolls the grid,
 * scrolling the grid moves the selection, and both paths redraw the old and new rows.
 */
package com.garnotra.create.app.ui.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.drake.brv.layoutmanager.HoverLinearLayoutManager
import com.drake.brv.utils.models
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.dylanc.longan.TAG
import com.hjq.bar.OnTitleBarListener
import com.garnotra.create.app.R
import com.garnotra.create.app.bean.HotModelHoverBean
import com.garnotra.create.app.bean.HotModelItemBean
import com.garnotra.create.app.bean.HotModelTypeHoverBean
import com.garnotra.create.app.databinding.ActivityHotModelBinding
import com.garnotra.create.app.glide.CustomGlideUrl
import com.garnotra.create.app.helper.MyLinearSmoothScroller
import com.garnotra.create.app.http.RetrofitClient
import com.garnotra.create.app.Constant
import com.garnotra.create.app.util.StatisticsUtil
import com.rallalio.baselib.base.BaseActivity
import com.rallalio.baselib.extend.setBottomDrawable
import com.qxq.utils.QxqLogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class HotModelActivity: BaseActivity<ActivityHotModelBinding>(ActivityHotModelBinding::inflate) {
    /**
     * Side-list position of the highlighted group. It starts at 1, the row right after the first
     * type header, which is that type's first kept group when it has one.
     */
    var mTypeIndex: Int = 1

    override fun initView() {
        initRv()
        setListener()
    }

    override fun initData() {
        getHotModelData()
    }

    private fun initRv() {
        // Two spans. Rows the adapter reports as hover take both columns, and the other rows take
        // one, so cards sit in pairs under a full-width header.
        val gridLayoutManager = HoverGridLayoutManager(mContext, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (binding.rvData.bindingAdapter.isHover(position)) 2 else 1
                }
            }
        }

        val linearLayoutManager = HoverLinearLayoutManager(mContext)

        binding.rvData.layoutManager = gridLayoutManager

        binding.rvType.layoutManager = linearLayoutManager

        binding.rvData.setup {
            addType<HotModelHoverBean>(R.layout.item_hotmodel_group)

            addType<HotModelItemBean>(R.layout.item_hotmodel_group_basic)

            onBind {
                when (itemViewType) {
                    R.layout.item_hotmodel_group_basic -> {
                        // The cache keeps the decoded resource, not the source data, and the image
                        // fades in once loaded.
                        Glide.with(mContext).load(CustomGlideUrl(getModel<HotModelItemBean>().cover) ).diskCacheStrategy(DiskCacheStrategy.RESOURCE).transition(DrawableTransitionOptions.withCrossFade()).into(findView<ImageView>(R.id.ivCover))

                        findView<TextView>(R.id.tvName).text = getModel<HotModelItemBean>().application

                        findView<TextView>(R.id.tvDes).text = getModel<HotModelItemBean>().description

                    }
                    else -> {
                        // Any view type other than the card layout is the group header.
                        findView<TextView>(R.id.tvTitle).text = getModel<HotModelHoverBean>().title
                    }
                }

            }

            // Logs click event "10031", then opens TextScriptActivity with the card's id, name and
            // description as extras.
            onClick(R.id.item) {
                StatisticsUtil.onClickStatistics(mContext, "10031")
                startActivity(Intent(mContext, TextScriptActivity::class.java).apply {
                    putExtra("tab_id", getModel<HotModelItemBean>().id)
                    putExtra("model_name", getModel<HotModelItemBean>().application)
                    putExtra("description", getModel<HotModelItemBean>().description)
                })
            }
        }

        binding.rvType.setup {
            addType<HotModelTypeHoverBean>(R.layout.item_hotmodel_type_group)

            addType<HotModelHoverBean>(R.layout.item_hotmodel_type_group_basic)

            onBind {
                when (itemViewType) {
                    R.layout.item_hotmodel_type_group -> {
                        findView<TextView>(R.id.tvTitle).text = getModel<HotModelTypeHoverBean>().title
                    }

                    else -> {
                        with(findView<TextView>(R.id.tvName)) {
                            text = getModel<HotModelHoverBean>().title

                            // Every group row keeps the same bottom drawable. The selected row
                            // shows it untinted with blue text. Other rows tint it transparent, so
                            // the drawable still takes up its space and row height does not change
                            // with the selection.
                            if (modelPosition == mTypeIndex) {
                                setTextColor(ContextCompat.getColor(mContext, R.color.color_338EFF))

                                setBottomDrawable(this, ContextCompat.getDrawable(mContext, R.mipmap.ic_select_type)?.apply {
                                    this.setTintList(null)
                                })
                            } else {
                                setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))

                                setBottomDrawable(this, ContextCompat.getDrawable(mContext, R.mipmap.ic_select_type)?.apply {
                                    this.setTint(Color.TRANSPARENT)
                                })
                            }
                        }
                    }
                }
            }

            onClick(R.id.item) {
                // Tapping the row that is already selected does nothing.
                if (modelPosition == mTypeIndex) return@onClick

                val name = getModel<HotModelHoverBean>().title

                // Finds the grid header with the tapped title. With duplicate titles, the first
                // match wins. The result is null when the grid has no models and -1 when there is
                // no match.
                val index = binding.rvData.models?.indexOfFirst {
                    it is HotModelHoverBean && it.title == name
                }

                if (index != null && index != -1) {
                    // An offset of 0 puts the header at the top of the grid. The scroll listener
                    // then finds this same title, so it leaves the selection alone.
                    gridLayoutManager.scrollToPositionWithOffset(index, 0)
                }

                // The also block runs before the assignment. Here mTypeIndex is still the old row
                // and it is the new one. Example: selected 1, tap row 4 → rows 1 and 4 redraw,
                // then mTypeIndex becomes 4. The selection moves even when no header was found.
                mTypeIndex = modelPosition.also {
                    notifyItemChanged(mTypeIndex)
                    notifyItemChanged(it)
                }
            }
        }

        // Keep the selected type in step with the first visible group of the data list
        binding.rvData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Only the first visible grid row matters. The selection changes only when that
                // row is a group header, so it holds while cards are at the top.
                val dataModel = binding.rvData.models?.get(gridLayoutManager.findFirstVisibleItemPosition()) ?: return

                if (dataModel is HotModelHoverBean) {
                    val index = binding.rvType.models?.indexOfFirst {
                        it is HotModelHoverBean && it.title == dataModel.title
                    }

                    // Skipping when the index equals mTypeIndex avoids redrawing on every scroll
                    // frame inside the same group.
                    if (index != null && index != -1 && index != mTypeIndex) {
                        // Keeps the old position so its row can be redrawn after mTypeIndex moves.
                        val dataIndex = mTypeIndex

                        mTypeIndex = index

                        with(binding.rvType.bindingAdapter) {
                            notifyItemChanged(dataIndex)

                            notifyItemChanged(mTypeIndex)
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Once the grid stops, the side list smooth-scrolls to the selected row so the
                // highlight comes into view.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    MyLinearSmoothScroller(binding.rvType.context).apply {
                        targetPosition = mTypeIndex
                    }.also {
                        binding.rvType.layoutManager?.startSmoothScroll(it)
                    }
                }
            }
        })
    }

    private fun setListener() {
        // The left button closes the screen. The right button logs event "10030" and opens the
        // search screen.
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View) {
                finish()
            }

            override fun onTitleClick(view: View) {

            }

            override fun onRightClick(view: View) {
                StatisticsUtil.onClickStatistics(mContext, "10030")
                startActivity(Intent(mContext,HotModelSearchActivity::class.java))
            }

        })
    }

    private fun getHotModelData() {
        // The request runs on the IO dispatcher through flowOn, while collect and the adapter
        // updates run on the launch context of lifecycleScope. The request is cancelled with the
        // activity's lifecycle.
        lifecycleScope.launch {
            flow {
                emit(RetrofitClient.api.getHotModelList(Constant.SOFT))
            }.flowOn(Dispatchers.IO)
                .catch {
                    // A failed request is only logged. Nothing is emitted, so neither list gets
                    // models.
                    QxqLogUtil.e(TAG,"${it.toString()}")
                }
                .collect {
                    // Flattens the tree into two lists. Example: type A with group G1 (items i1,
                    // i2) and group G2 (item i3) gives type_list [A, G1, G2] and child_list [G1,
                    // i1, i2, G2, i3].
                    var child_list = arrayListOf<Any>()
                    var type_list = arrayListOf<Any>()
                    // A null data list leaves both lists empty.
                    it.data?.forEach { type_data ->
                        type_list.add(HotModelTypeHoverBean(type_data.name))
                        type_data.childs.forEach { hoverdata ->
                            if (hoverdata.name != "诗词歌赋") {
                                var hotModelHoverBean =
                                    HotModelHoverBean(hoverdata.name)
                                // The same instance goes into both lists, and title matching
                                // between the two panes relies on that.
                                type_list.add(hotModelHoverBean)
                                child_list.add(hotModelHoverBean)
                                hoverdata.childs.forEach { itemdata ->
                                    child_list.add(
                                        HotModelItemBean(
                                            itemdata.id,
                                            itemdata.application,
                                            itemdata.description,
                                            itemdata.case,
                                            itemdata.cover,
                                            itemdata.cover_large
                                        )
                                    )
                                }
                            }
                        }
                    }
                    // Assigning models replaces each adapter's whole content.
                    binding.rvData.models = child_list
                    binding.rvType.models = type_list
                }

        }
    }
}
