package com.jk.fufeicommon.bean

class FufeiCommonSignBean : FufeiCommonBaseBean() {
    /**
     * data starts as an empty list, so an absent array still iterates.
     */
    var data: List<MessageBean> = emptyList()

    class MessageBean {
        var title: String = ""
        var content: String = ""
    }
}
