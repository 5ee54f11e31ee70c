/*
 * Three request states; their ordinals follow the order Loading, Generating, Finish.
 */
package com.garnotra.create.app.bean

enum class RequestState {
    Loading,
    Generating,
    Finish,
}
