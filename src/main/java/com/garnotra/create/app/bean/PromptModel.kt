/*
 * Pairs a short name with its prompt text; neither can change.
 */
package com.garnotra.create.app.bean

data class PromptModel(val simpleName:String, val prompt:String)
