/*
 * Shows a top-anchored, undimmed dialog whose title and description text the caller fills through
 * setDes.
 */
package com.garnotra.create.app.ui.view

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.garnotra.create.app.R
import com.rallalio.baselib.action.AnimAction
import com.rallalio.baselib.base.BaseDialog

class PermissionDesDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private val title by lazy { findViewById<TextView>(R.id.title) }
        private val desContent by lazy { findViewById<TextView>(R.id.content) }

        init {
            setContentView(R.layout.dialog_permission_description)
            setAnimStyle(AnimAction.ANIM_TOP)
            setGravity(Gravity.TOP)
            setBackgroundDimEnabled(false)
        }

        fun setDes(title: String, content: String): Builder {
            // The this qualifier is needed because the parameter named title shadows the lazy view
            // property.
            this.title?.text = title
            desContent?.text = content
            return this
        }
    }
}
