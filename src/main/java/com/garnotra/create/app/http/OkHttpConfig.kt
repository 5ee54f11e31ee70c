/*
 * Holds the base URLs, the log tag and the success code as mutable values. A system property named
 * app.api.url can override the release URL.
 */
package com.garnotra.create.app.http

object OkHttpConfig {
    var HTTP_DEBUG_HOSTURL: String = "https://api.app.example/"
    var HTTP_RESEASE_HOSTURL: String = System.getProperty("app.api.url", "https://api.app.example/")
    var HTTP_IMAGE_SHADOW_HOSTURL: String = "https://image.service.example:9853/"
    var HTTP_TAG: String = "httpConfig"
    var CODE_SUCC: Int = 200
}
