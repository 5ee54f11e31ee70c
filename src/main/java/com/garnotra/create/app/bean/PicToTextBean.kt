/*
 * Holds a response with a count, log id, error code and message, and a list of words, each paired
 * with a location box.
 */
package com.garnotra.create.app.bean

data class PicToTextBean(
    val words_result_num: Int,
    val log_id: Long,
    val errcode:Int,
    val errmsg:String,
    var words_result: List<WordsResultBean>
){
    data class WordsResultBean(
        var words: String ,
        var location: LocationBean,
    )

    /**
     * All four box values default to 0 when not given.
     */
    data class LocationBean(
        var top: Int = 0,
        var left: Int = 0,
        var width: Int = 0,
        var height: Int = 0
    )
}
