/*
 * Room access to the collect table. Single lookups go through soleId, and every read is a Flow
 * that re-emits on any change to the table.
 */
package com.garnotra.create.app.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garnotra.create.app.db.bean.CollectEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CollectDao {
    /**
     * REPLACE lets collecting the same entry twice overwrite it rather than throw.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: CollectEntity)

    @Delete
    suspend fun delete(entity: CollectEntity)

    /**
     * Emits null while nothing with this id is collected.
     */
    @Query("SELECT * FROM collect WHERE soleId = :id")
    fun findById(id: Int): Flow<CollectEntity>

    /**
     * There is no ORDER BY, so rows come in whatever order SQLite returns.
     */
    @Query("SELECT * FROM collect")
    fun getAllData(): Flow<List<CollectEntity>>
}
