/*
 * Checks the text and media repositories against the database the app's module builds. setUp opens
 * a database through provideDatabase and each test closes it afterwards. Rows are written through
 * the repositories and read back as the first value of their flows. Inserts, ordering, replacement
 * by key, updates and deletes are all checked this way.
 */
package com.garnotra.create.app.db

import android.app.Application
import com.garnotra.create.app.db.bean.AIMediaEntity
import com.garnotra.create.app.db.bean.AITxtEntity
import com.garnotra.create.app.db.di.AppDataBaseModule
import com.garnotra.create.app.repository.AIMediaRepository
import com.garnotra.create.app.repository.AITxtRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerTest {
    private lateinit var db: AppDataBase
    private lateinit var txt: AITxtRepository
    private lateinit var media: AIMediaRepository

    @Before
    fun open() {
        val module = AppDataBaseModule()
        db = module.provideDatabase(RuntimeEnvironment.getApplication())
        txt = AITxtRepository(module.provideAITxtDao(db))
        media = AIMediaRepository(module.provideAIMediaDao(db))
    }

    @After
    fun close() = db.close()

    @Test
    fun writesAndReadsTextAndMediaRows() = runBlocking {
        // The time string is the key getByTime reads this row back by.
        txt.insert(AITxtEntity("周报", "2026-12-01 10:00:00", "/files/a.txt", "本周完成"))
        media.insert(AIMediaEntity("task1", "submitted", "2026-12-01 10:00", "image2video", "海边", "/thumb.png"))

        // first() takes the flow's current list and stops collecting.
        val texts = txt.getAllData().first()
        assertEquals(listOf("周报"), texts.map { it.name })
        assertEquals("本周完成", txt.getByTime("2026-12-01 10:00:00").first()!!.content)
        assertEquals("image2video", media.getById("task1").first()!!.mType)
    }

    @Test
    fun textsComeNewestFirstAndAreUpdatedAndDeleted() = runBlocking {
        txt.insert(AITxtEntity("旧", "2026-12-01 09:00:00", "/a.txt", "a"))
        txt.insert(AITxtEntity("新", "2026-12-02 09:00:00", "/b.txt", "b"))
        val rows = txt.getAllData().first()
        // The row dated 2026-12-02 comes before the one dated 2026-12-01, although it was inserted
        // second.
        assertEquals(listOf("新", "旧"), rows.map { it.name })

        // update and delete are given the rows as they were read back, with the name changed in
        // place on the first.
        rows[0].name = "改名"
        txt.update(rows[0])
        txt.delete(rows[1])
        assertEquals(listOf("改名"), txt.getAllData().first().map { it.name })
    }

    @Test
    fun mediaRowsAreKeyedByTaskId() = runBlocking {
        media.insert(AIMediaEntity("a1", "submitted", "t1", "image2video", "p", "/t.png"))
        media.insert(AIMediaEntity("b2", "submitted", "t2", "text2image", "p", "/t.png"))
        // the same task id again replaces the row
        media.insert(AIMediaEntity("a1", "processing", "t1", "image2video", "p", "/t.png"))
        // b2 (time t2) is listed before a1 (time t1), and a1 appears once despite two inserts.
        assertEquals(listOf("b2", "a1"), media.getAllData().first().map { it.taskId })

        val row = media.getById("a1").first()!!
        row.taskStatus = "succeed"
        row.videoURL = "http://127.0.0.1/v.mp4"
        media.update(row)
        assertEquals("succeed", media.getById("a1").first()!!.taskStatus)

        media.delete(row)
        // After delete, the id lookup yields null instead of failing.
        assertNull(media.getById("a1").first())
    }
}
