/*
 * Shows, hides or toggles the soft keyboard through the InputMethodManager taken from a view's
 * context. Each method does nothing for a null view or when the service lookup yields null.
 */
package com.rallalio.baselib.action

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

interface KeyboardAction {
    fun showKeyboard(view: View?) {
        if (view == null) {
            return
        }
        // Flags of 0 make this an explicit show request rather than an implicit or forced one.
        val service = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        service?.showSoftInput(view, 0)
    }

    fun hideKeyboard(view: View?) {
        if (view == null) {
            return
        }
        // showKeyboard asks without SHOW_FORCED, so HIDE_NOT_ALWAYS hides what it showed.
        val service = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        service?.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    fun toggleSoftInput(view: View?) {
        if (view == null) {
            return
        }
        // The view only serves to reach the service; toggleSoftInput(0, 0) passes no show or hide
        // flags.
        val service = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        service?.toggleSoftInput(0, 0)
    }
}
