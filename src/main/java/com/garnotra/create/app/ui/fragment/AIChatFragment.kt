/*
 * Stands in for the chat tab with a tappable label and opens AIChatActivity whenever the tab
 * becomes active. The opened flag stops onResume from reopening the chat when the user returns
 * from it. onPause clears the flag only when this tab is no longer the shown page, so the next
 * selection opens the chat again.
 */
package com.garnotra.create.app.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garnotra.create.app.R
import com.garnotra.create.app.ui.activity.AIChatActivity

/**
 * 对话页签：对话本身是 AIChatActivity。页签每次被选中时打开它；从对话返回时留在页签上，可再次进入。
 */
class AIChatFragment : Fragment() {
    private var opened = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            setText(R.string.chat_enter)
            setOnClickListener { openChat() }
        }

    override fun onResume() {
        super.onResume()
        if (!opened) openChat()
    }

    override fun onPause() {
        super.onPause()
        // ViewPager2 hides the menu of a page that is no longer selected: leaving the tab re-arms it
        if (!isMenuVisible) opened = false
    }

    private fun openChat() {
        opened = true
        startActivity(Intent(requireContext(), AIChatActivity::class.java))
    }
}
