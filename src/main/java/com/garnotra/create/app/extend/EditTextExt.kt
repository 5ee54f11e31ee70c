/*
 * Turns edits to an EditText into a cold Flow. Each collector registers its own TextWatcher, which
 * sends the Editable after every change. The watcher is removed when collection ends.
 */
package com.garnotra.create.app.extend

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun EditText.textChangeFlow(): Flow<Editable> = callbackFlow {
    val listener :TextWatcher= object :TextWatcher{
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun afterTextChanged(p0: Editable?) {
            // The Editable is sent only after a change. trySend never suspends inside the
            // callback; if the channel buffer is full, the value is dropped.
            p0?.let { trySend(it) }
        }
    }
    addTextChangedListener(listener)
    awaitClose { removeTextChangedListener(listener) } // 当Flow取消时移除监听器，避免内存泄漏
}
