package com.garnotra.create.app.bean

/**
example = {
    "id": "14897f5e-dcf2-42cd-887c-19dfd8f38f081707548667",
    "text": "math,1girl,solo,phzd_style,2d,facepaint,blue neckerchief,mecha musume,hair between eyes,light brown hair,electricity,mischief smile,glowing,",
    "llm_result": "-",
    "pe_result": "-",
    "algorithm_base_resp": {
        "status_code": 0,
        "status_message": "SUCCESS"
    },
    "image_urls": [
        "..."
    ],
    "binary_data_base64": [
        "iVBORw0KGgoAAAANSUhEUgAACAAAA"
    ],
    "seed": 1699606917,
    "predict_tags_result": "1girl,blue neckerchief,brown hair,facepaint,mecha musume,solo",
    "request_id": ""
}
 */
data class Text2ImageModel(
    val algorithm_base_resp: BaseResp,
    val binary_data_base64: List<String>,
    val image_urls: List<String>,
    val llm_result: String,
    val pe_result: String,
    val predict_tags_result: String,
    val request_id: String,
    val vlm_result: String
) {
    /**
     * The example shows status_code 0 with status_message SUCCESS. That example lacks vlm_result,
     * which is non-null here, and carries id, text and seed, which this class does not keep.
     */
    data class BaseResp(val status_code: Int, val status_message: String)
}
