// Stands in for BRV's hover layout managers (com.drake.brv, no registry serves it): plain grid and
// linear managers; header rows (BindingAdapter.isHover) scroll with the list instead of pinning.
package com.drake.brv.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

class HoverGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount)

class HoverLinearLayoutManager(context: Context) : LinearLayoutManager(context)
