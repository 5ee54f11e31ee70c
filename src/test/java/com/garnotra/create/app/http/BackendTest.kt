/*
 * Exercises the app's HTTP client, paging source, stream helpers and video repository end to end
 * after TestEnv.start() has run. The tests cover template paging, streamed chat replies, parsing
 * of cut stream chunks, image-to-video polling with a download, and word censoring. Each test runs
 * its suspend calls inside runBlocking under Robolectric, and gets a jwt from TestEnv.login where
 * the request needs one.
 */
package com.garnotra.create.app.http

import android.app.Application
import androidx.paging.PagingSource
import com.garnotra.create.app.Constant
import com.garnotra.create.app.TestEnv
import com.garnotra.create.app.bean.CustomChatBean
import com.garnotra.create.app.bean.TextCreateStreamBean
import com.garnotra.create.app.extend.streamEvents
import com.garnotra.create.app.extend.streamOutput
import com.garnotra.create.app.repository.VideoCheckRepository
import com.garnotra.create.app.ui.paging.FaceListPagingSource
import com.google.gson.Gson
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Base64
import javax.imageio.ImageIO
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendTest {
    /**
     * JUnit builds a new instance for each test, so this runs before every test.
     */
    init { TestEnv.start() }

    @Test
    fun decryptedTemplatePageCarriesNextKey() = runBlocking {
        // A refresh with key null and load size 2 asks for the first page of two templates.
        val page = FaceListPagingSource("热门").load(PagingSource.LoadParams.Refresh(null, 2, false))
            as PagingSource.LoadResult.Page
        assertEquals(listOf("ff1", "ff2"), page.data.map { it.id })
        // With two items per page, the next key is expected to be 2.
        assertEquals(2, page.nextKey)
    }

    @Test
    fun chatReplyIsStreamedFromTheQuestion() = runBlocking {
        // Messages go as a JSON array of role and content pairs.
        val messages = Gson().toJson(listOf(CustomChatBean("user", "怎么写周报")))
        // streamOutput reads the body as text and streamEvents splits it into event payloads. Time
        // "0" and an empty sign are sent as they stand.
        val chunks = RetrofitClient.api.getCustomMessage(mapOf("soft" to Constant.SOFT, "jwt" to TestEnv.login("13800000001"),
            "messages" to messages, "user_id" to "", "time" to "0", "sign" to "")).streamOutput().streamEvents().toList()
        val events = chunks.map { Gson().fromJson(it, TextCreateStreamBean::class.java) }
        // More than one event shows the reply arrived in pieces, and every piece must carry code
        // 200.
        assertTrue(events.size > 1 && events.all { it.code == 200 })
        // The joined pieces must contain the question, so the reply echoes what was asked.
        assertTrue(events.joinToString("") { it.result!! }.contains("怎么写周报"))
        // a read that ends inside an event: its rest opens the next chunk
        val cut = flowOf("data: {\"code\":200,\"result\":\"周", "报\"}\n\ndata: {\"result\":\"好\"}\n\n").streamEvents().toList()
        // The "data: " prefix is stripped and a blank line ends each event. So "周" and "报…" join
        // into one payload, and the second event is kept even without a code.
        assertEquals(listOf("{\"code\":200,\"result\":\"周报\"}", "{\"result\":\"好\"}"), cut)
    }

    @Test
    fun videoTaskIsPolledToItsEnd() = runBlocking {
        val jwt = TestEnv.login("13800000001")
        // A black 200×120 PNG is built in memory and sent as base64.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(200, 120, BufferedImage.TYPE_INT_RGB), "png", it) }
        val task = RetrofitClient.api.pic2Video(mutableMapOf("soft" to Constant.SOFT, "jwt" to jwt, "prompt" to "挥手",
            "image" to Base64.getEncoder().encodeToString(png.toByteArray()))).data!!
        val repository = VideoCheckRepository(RetrofitClient.api)
        val seen = mutableListOf<String>()
        // onEach records every status before first() tests it. first() stops collecting at the
        // first "succeed" and returns that reply.
        val done = repository.pollProgress(task.task_id, jwt).onEach { seen += it.data!!.task_status }
            .first { it.data!!.task_status == "succeed" }.data!!
        repository.close()
        // Exactly one "processing" poll is expected before success.
        assertEquals(listOf("processing", "succeed"), seen)
        // The downloaded file must begin with the four ASCII bytes "RIFF", which shows that real
        // media bytes were written.
        val path = DownloaderUtil.downloadVideo(RuntimeEnvironment.getApplication(), done.task_result!!.videos[0].url)
        assertEquals("RIFF", String(File(path!!).readBytes().copyOf(4)))
    }

    @Test
    fun censorRejectsAWordOnTheList() = runBlocking {
        // A phrase on the censor list must be judged "不合规". The user id is sent empty.
        assertEquals("不合规", RetrofitClient.api.checkWord("网络赌博技巧", Constant.SOFT, "").data!!.conclusion)
    }
}
