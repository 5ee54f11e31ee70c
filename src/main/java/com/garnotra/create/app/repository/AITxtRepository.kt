/*
 * Passes AITxtEntity writes and queries straight through to AITxtDao, which is supplied by
 * injection. Writes are suspend calls that must run in a coroutine, while reads, including the
 * lookup by time string, hand back the DAO's Flow.
 */
package com.garnotra.create.app.repository

import com.garnotra.create.app.db.bean.AITxtEntity
import com.garnotra.create.app.db.dao.AITxtDao

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class AITxtRepository @Inject constructor(private val dao: AITxtDao){

    suspend fun insert(entity: AITxtEntity) {
        dao.insert(entity)
    }

    suspend fun delete(entity: AITxtEntity) {
        dao.delete(entity)
    }

    suspend fun update(entity: AITxtEntity) {
        dao.update(entity)
    }

    fun getByTime(time: String): Flow<AITxtEntity?> {
        return dao.getByTime(time)
    }

    fun getAllData(): Flow<List<AITxtEntity>>{
        return dao.getAllData()
    }
}
