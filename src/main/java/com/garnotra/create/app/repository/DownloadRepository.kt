/*
 * Passes each call straight to DownloadDao with no caching or mapping: insert and delete are
 * suspend calls, and the lookup by id and the full list hand back the DAO's Flow.
 */
package com.garnotra.create.app.repository

import com.garnotra.create.app.db.bean.DownloadEntity
import com.garnotra.create.app.db.dao.DownloadDao
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class DownloadRepository @Inject constructor(private val dao: DownloadDao) {

    suspend fun insert(entity: DownloadEntity) {
        dao.insert(entity)
    }

    suspend fun delete(entity: DownloadEntity) {
        dao.delete(entity)
    }

    fun getById(id: Int): Flow<DownloadEntity> {
        return dao.findById(id)
    }

    fun getAllData(): Flow<List<DownloadEntity>> {
        return dao.getAllData()
    }


}
