/*
 * Holds one chat line's text and whether the user sent it.
 */
package com.garnotra.create.app.bean

data class ChatMessage(val content: String, val isUser: Boolean)
