/*
 * Forwards each call straight to CollectDao: insert and delete suspend, while the id lookup and
 * the full list return the DAO's Flow as is for callers to collect.
 */
package com.garnotra.create.app.repository

import com.garnotra.create.app.db.bean.CollectEntity
import com.garnotra.create.app.db.dao.CollectDao
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class CollectRepository @Inject constructor(private val dao: CollectDao) {

    suspend fun insert(entity: CollectEntity) {
        dao.insert(entity)
    }

    suspend fun delete(entity: CollectEntity) {
        dao.delete(entity)
    }

    fun getById(id: Int): Flow<CollectEntity> {
        return dao.findById(id)
    }

    fun getAllData(): Flow<List<CollectEntity>> {
        return dao.getAllData()
    }


}
