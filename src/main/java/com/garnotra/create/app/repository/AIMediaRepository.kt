/*
 * Passes AIMediaEntity writes and queries straight through to AIMediaDao, which is supplied by
 * injection. Writes are suspend calls that must run in a coroutine, while reads hand back the
 * DAO's Flow for the caller to collect.
 */
package com.garnotra.create.app.repository

import com.garnotra.create.app.db.bean.AIMediaEntity
import com.garnotra.create.app.db.dao.AIMediaDao

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class AIMediaRepository @Inject constructor(private val dao: AIMediaDao){

    suspend fun insert(entity: AIMediaEntity) {
        dao.insert(entity)
    }

    suspend fun delete(entity: AIMediaEntity) {
        dao.delete(entity)
    }

    suspend fun update(entity: AIMediaEntity) {
        dao.update(entity)
    }

    fun getById(id: String): Flow<AIMediaEntity?> {
        return dao.getById(id)
    }

    fun getAllData(): Flow<List<AIMediaEntity>>{
        return dao.getAllData()
    }
}
