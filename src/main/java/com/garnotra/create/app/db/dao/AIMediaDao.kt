/*
 * Room access to the ai_media table. The queries return Flows that emit again whenever the table
 * changes, while the writes are suspend calls.
 */
package com.garnotra.create.app.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.garnotra.create.app.db.bean.AIMediaEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface AIMediaDao{
    /**
     * Highest id first.
     */
    @Query("SELECT * FROM ai_media ORDER BY id DESC")
    fun getAllData():Flow<List<AIMediaEntity>>

    /**
     * Emits null while no row has this id.
     */
    @Query("SELECT * FROM ai_media WHERE id = :id")
    fun getById(id:String):Flow<AIMediaEntity?>

    /**
     * REPLACE overwrites a row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(collectEntity: AIMediaEntity)

    @Update
    suspend fun update(bean: AIMediaEntity)

    @Delete
    suspend fun delete(collectEntity: AIMediaEntity)
}
