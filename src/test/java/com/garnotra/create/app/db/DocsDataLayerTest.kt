/*
 * Checks the collect, download and created-text repositories against the database the app's module
 * builds. Each test opens it in setUp and closes it afterwards. Rows go in through each repository
 * and come back as the first value of its flows. Map fields must come back with the same entries
 * they were stored with.
 */
package com.garnotra.create.app.db

import android.app.Application
import com.garnotra.create.app.db.bean.CollectEntity
import com.garnotra.create.app.db.bean.DownloadEntity
import com.garnotra.create.app.db.bean.TextCreatedEntity
import com.garnotra.create.app.db.di.AppDataBaseModule
import com.garnotra.create.app.repository.CollectRepository
import com.garnotra.create.app.repository.DownloadRepository
import com.garnotra.create.app.repository.TextCreatedRepository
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
class DocsDataLayerTest {
    private lateinit var db: AppDataBase
    private lateinit var collect: CollectRepository
    private lateinit var download: DownloadRepository
    private lateinit var text: TextCreatedRepository

    @Before
    fun open() {
        val module = AppDataBaseModule()
        db = module.provideDatabase(RuntimeEnvironment.getApplication())
        collect = CollectRepository(module.provideCollectDao(db))
        download = DownloadRepository(module.provideDownloadDao(db))
        text = TextCreatedRepository(module.provideTextCreatedDao(db))
    }

    @After
    fun close() = db.close()

    @Test
    fun collectAndUncollectByMaterialId() = runBlocking {
        collect.insert(CollectEntity(9, mapOf(), "年终总结", "t1", 1))
        collect.insert(CollectEntity(7, mapOf("tab_name" to "合同范本"), "租房合同", "t2", 2))
        // Listed as 9 then 7, the order the rows were inserted.
        assertEquals(listOf(9, 7), collect.getAllData().first().map { it.mId })
        val row = collect.getById(7).first()
        // The map field comes back with its entry, so a stored map survives the round trip.
        assertEquals("合同范本", row.mWordMap["tab_name"])
        collect.delete(row)
        assertNull(collect.getById(7).first())
        assertEquals(listOf(9), collect.getAllData().first().map { it.mId })
    }

    @Test
    fun downloadsAndRecordsKeepInsertionOrder() = runBlocking {
        download.insert(DownloadEntity(3, "计划", "t1", "/f/计划.docx", "http://h/3", 2))
        download.insert(DownloadEntity(1, "报表", "t2", "/f/报表.xlsx", "", 3))
        // Listed in insertion order, although mId 3 is larger than mId 1.
        assertEquals(listOf("计划", "报表"), download.getAllData().first().map { it.mName })
        download.delete(download.getById(3).first())
        assertEquals(listOf(1), download.getAllData().first().map { it.mId })

        text.insert(TextCreatedEntity("s1", mapOf("主题" to "春天"), "正文", "作文", "t1", 1))
        // A second entity with the same first value s1 is kept as its own row, as the size of 2
        // below shows.
        text.insert(TextCreatedEntity("s1", mapOf(), "正文二", "作文", "t2", 1))
        val rows = text.getAllData().first()
        assertEquals(2, rows.size)
        rows[0].mName = "改名"
        text.update(rows[0])
        text.delete(rows[1])
        // sortId comes from the row as returned, so this finds the renamed row, whose map the
        // update left unchanged.
        assertEquals(mapOf("主题" to "春天"), text.getById(rows[0].sortId).first().mKeyMap)
        assertEquals(listOf("改名"), text.getAllData().first().map { it.mName })
    }
}
