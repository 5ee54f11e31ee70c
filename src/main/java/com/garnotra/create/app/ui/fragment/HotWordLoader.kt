package com.garnotra.create.app.ui.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Kotlin 顶层扩展函数：加载热词数据
 * 封装热词请求、异常处理和数据收集的完整流程
 *
 * @param tab 模块ID
 */
 internal suspend fun HomeFragment.loadHotWords(tab: String) {
    // 创建 Flow，并链式调用操作符
    flow(hotWordFlowBlock(tab))       // 创建请求 flow
        .flowOn(Dispatchers.IO)              // 指定在 IO 线程执行请求
        .catch(hotWordErrorHandler(this@loadHotWords))       // 捕获异常并处理
        .collect(HotWordCollector(this@loadHotWords))  // 收集数据并更新 UI
}
