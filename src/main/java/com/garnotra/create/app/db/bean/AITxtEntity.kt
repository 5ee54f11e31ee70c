package com.garnotra.create.app.db.bean

/**
 * Not a data class, so two instances are equal only if they are the same object.
 */
class AITxtEntity(
    var name: String,
    var timesTamp: String,
    var txtFilePath: String,
    var content: String,
) {
    var sortId = 0

}
