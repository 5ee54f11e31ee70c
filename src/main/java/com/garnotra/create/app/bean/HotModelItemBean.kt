/*
 * Mutable record for one model: id, application, description, case text and two cover strings.
 */
package com.garnotra.create.app.bean

data class HotModelItemBean (
    var id: String,
    var application: String,
    var description: String,
    var case: String,
    var cover: String,
    var cover_large: String
)
