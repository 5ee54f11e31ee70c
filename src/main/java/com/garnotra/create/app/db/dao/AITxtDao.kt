/*
 * Room access to the ai_txt table, ordered and looked up by its time column. The queries are
 * observable Flows and the writes are suspend calls.
 */
package com.garnotra.create.app.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.garnotra.create.app.db.bean.AITxtEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface AITxtDao{
    @Query("SELECT * FROM ai_txt ORDER BY time DESC")
    fun getAllData():Flow<List<AITxtEntity>>

    /**
     * Emits null while no row has this time; if several rows share it, only the first is emitted.
     */
    @Query("SELECT * FROM ai_txt WHERE time = :time")
    fun getByTime(time:String):Flow<AITxtEntity?>

    /**
     * REPLACE overwrites a row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(collectEntity: AITxtEntity)

    @Update
    suspend fun update(bean:AITxtEntity)

    @Delete
    suspend fun delete(collectEntity: AITxtEntity)
}
