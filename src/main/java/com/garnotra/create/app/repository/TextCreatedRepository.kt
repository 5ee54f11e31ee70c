/*
 * Wraps TextCreatedDao one call at a time: insert, delete and update suspend and forward the
 * entity, while getById and getAllData return the DAO's Flow directly, so callers collect changes
 * straight from the DAO.
 */
package com.garnotra.create.app.repository

import com.garnotra.create.app.db.bean.TextCreatedEntity
import com.garnotra.create.app.db.dao.TextCreatedDao
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class TextCreatedRepository @Inject constructor(private val dao: TextCreatedDao) {

    suspend fun insert(entity: TextCreatedEntity) {
        dao.insert(entity)
    }

    suspend fun delete(entity: TextCreatedEntity) {
        dao.delete(entity)
    }

    suspend fun update(entity: TextCreatedEntity) {
        dao.update(entity)
    }

    fun getById(id: Int): Flow<TextCreatedEntity> {
        return dao.getById(id)
    }

    fun getAllData(): Flow<List<TextCreatedEntity>> {
        return dao.getAllData()
    }


}
