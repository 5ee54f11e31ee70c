/*
 * Holds one page of a user's tasks, with the total count, the last page number and the task
 * entries for that page.
 */
package com.garnotra.create.app.bean

data class UserTasksModel(var total: Int, var last_page: Int,
                          var data: List<Task>
) {
    /**
     * task_result is nullable, so a task can carry no video result, and type falls back to an
     * empty string when it is not supplied.
     */
    data class Task(
        var task_id: String,
        var task_status: String,
        var task_status_msg: String,
        var created_at: Long,
        var updated_at: Long,
        var task_result: Pic2VideoTaskModel.Videos?,
        var input: InputData,
        var type: String = "" // 任务类型
    )

    data class InputData(var model_name: String, var prompt: String)
}
