/*
 * Describes one document file; of its fields, only fileFullName, fileName and url can be
 * reassigned.
 */
package com.garnotra.create.app.bean

data class DocBean(
    var fileFullName: String,
    var fileName: String,
    val date: String,
    val fileExt: String,
    val type: String,
    var url: String
)
