/*
 * Carries one streamed reply chunk: its text, which may be null, end and truncation flags, and
 * token usage.
 */
package com.garnotra.create.app.bean

// 流式回复返回参数
data class TextCreateStreamBean(
    var id: String,
    var created: Int,
    var sentence_id: String,
    var is_end: Boolean,
    var is_truncated: Boolean,
    var result: String?,
    var need_clear_history: Boolean,
    var usage: TokenBean,
    var code: Int
) {
    /**
     * Token counts reported with the chunk.
     */
    data class TokenBean(
        var prompt_tokens: Int,
        var completion_tokens: Int,
        var total_tokens: Int
    )
}
