/*
 * Immutable data holders for one item's details, its examples made of key-value pairs, and its
 * parameter definitions, all Java-serializable.
 */
package com.garnotra.create.app.bean

import java.io.Serializable

/**
 * Serializing an instance walks every nested Example, ExampleValue and Params, so each of them
 * must also implement Serializable or writing fails with NotSerializableException.
 */
data class WriteDetailBean(
    val id: Int,
    val display: Boolean,
    val exampleList: List<Example>,
    val name: String,
    val type: String,
    val intro: String,
    val squarePic: String,
    val paramsList: List<Params>
) : Serializable {
    data class Example(
        val id: Int,
        val kindId: Int,
        val title: String,
        val content: List<ExampleValue>
    ) : Serializable {
        data class ExampleValue(
            val key: String,
            val value: String
        ) : Serializable
    }

    /**
     * Every field must be passed to the constructor, since none has a default value.
     */
    data class Params(
        val key: String,
        val name: String,
        val intro: String,
        val type: String,
        val display: Boolean,
        val options: List<String>,
        val isReadOnly: Boolean,
        val required: Boolean
    ) : Serializable
}
