/*
 * Holds the keys, flags, codes and paths shared across the app. SOFT is the only mutable member:
 * MyApp.onCreate overwrites it with the manifest placeholder of the same name, so any read made
 * before that sees the default value.
 */
package com.garnotra.create.app

object Constant {

    var SOFT = "jxwk"

    //key
    const val KEY_LIST = "keyList"
    const val DECRYPTION_KEY = "YOUR_DECRYPTION_KEY"
    const val SIGN_KEY = "YOUR_SIGN_KEY"

    const val AI_WRITE_FREE_FREQUENCY = "ai_write_free_requency"//ai写作免费一次

    //字段
    const val TAB_ID = "tab_id"
    const val FIRST_FREE = "first_free"
    const val SHOW_RECOMMEND = "show_recommend"
    const val TAB_NAME = "tab_name"
    const val PAGE_SIZE = 20
    const val USER = "user"
    const val ASSISTANT = "assistant"
    const val QUESTION = "question"
    const val DESCRIPTION = "description"
    const val IS_SHOW_VIP = "isShowVip"
    const val IS_SHOW_STATEMENT = "isShowStatement"
    const val SOLE_ID = "sole_id"//任务id

    /**
     * PPT, WORD and EXCEL take codes 1 to 3, and MODEL_CREATE and CUSTOM_CREATE carry on with 4
     * and 5, so no code in the two groups has the same value.
     */
    const val PPT = 1
    const val WORD = 2
    const val EXCEL = 3

    const val MODEL_CREATE = 4//智能创作
    const val CUSTOM_CREATE = 5//自定义

    const val Tip = "tip"

    const val MATERIAL_TYPE = "material_type"
    const val MATERIAL_ID = "material_id"
    const val FILENAME_FORMAT = "yyyyMMdd_hh_mm_ss"

    const val WORD_TITLE="title"
    const val WORD_URL="word_url"
    const val HTML_URL="html_url"

    const val MODEL_NAME="model_name"
    const val FILE_PATH="file_path"

    const val FREE_FREQUENCY="FREE_FREQUENCY"

    /**
     * Both folder paths are fixed text, so they stay the same even after SOFT is replaced at
     * startup.
     */
    const val AI_WRITE_FILE="/jxwk/aiwrite"

    const val AI_CHAT_FILE="/jxwk/aichat"
}
