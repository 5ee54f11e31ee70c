/*
 * Holds a template string and its result; both fields can be reassigned.
 */
package com.garnotra.create.app.bean

data class TextCreateBean(
    var template: String,
    var result: String
)
