// Stands in for BRV's BindingAdapter (com.drake.brv, no registry serves it): a RecyclerView adapter
// whose item layout is chosen by the model's class (a layout id, or a function of the model), with
// onBind/onCreate hooks and click handlers on view ids (debounced as BRV settings say).
package com.drake.brv

import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.item.ItemHover
import com.drake.brv.utils.BRV

class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {
    val typePool = LinkedHashMap<Class<*>, Any.(Int) -> Int>()
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private var onCreate: (BindingViewHolder.(Int) -> Unit)? = null
    private val clickPool = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()
    private var data: ArrayList<Any?>? = null

    /** Assigning keeps an ArrayList as it is (like BRV), copies any other list, and redraws. */
    var models: List<Any?>?
        get() = data
        @JvmName("assignModels") set(value) = setModels(value)

    fun setModels(models: List<Any?>?) {
        @Suppress("UNCHECKED_CAST")
        data = models as? ArrayList<Any?> ?: models?.let { ArrayList(it) }
        notifyDataSetChanged()
    }

    fun addModels(models: List<Any?>?) {
        if (models.isNullOrEmpty()) return
        val list = data ?: ArrayList<Any?>().also { data = it }
        val start = list.size
        list.addAll(models)
        notifyItemRangeInserted(start, models.size)
    }

    inline fun <reified M : Any> addType(@LayoutRes layout: Int) {
        typePool[M::class.javaObjectType] = { layout }
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified M : Any> addType(noinline block: M.(Int) -> Int) {
        typePool[M::class.javaObjectType] = block as Any.(Int) -> Int
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        onCreate = block
    }

    fun onClick(vararg ids: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        ids.forEach { clickPool[it] = block }
    }

    fun Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickPool[this] = block
    }

    fun isHover(position: Int) = (data?.getOrNull(position) as? ItemHover)?.itemHover == true

    override fun getItemCount() = data?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model = data!![position] ?: throw IllegalStateException("null model at $position")
        val type = typePool[model.javaClass] ?: typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw IllegalStateException("Add a type for ${model.javaClass.name}: addType<${model.javaClass.simpleName}>(layout)")
        return model.type(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        for ((id, block) in clickPool) {
            var last = 0L
            holder.itemView.findViewById<View>(id)?.setOnClickListener {
                val now = SystemClock.elapsedRealtime()
                if (BRV.debounceGlobalEnabled && last != 0L && now - last < BRV.debounceClickInterval) return@setOnClickListener
                last = now
                holder.block(id)
            }
        }
        onCreate?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // Only the onBind hook runs here. BRV itself also sets the model into the item's data
        // binding, so a layout that shows the model through data binding gets no values from this
        // stub.
        onBind?.invoke(holder)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val adapter: BindingAdapter get() = this@BindingAdapter
        val modelPosition: Int get() = layoutPosition

        fun notifyItemChanged(position: Int) = adapter.notifyItemChanged(position)

        fun <V : View> findView(id: Int): V = itemView.findViewById(id)

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = data!![modelPosition] as M
    }
}
