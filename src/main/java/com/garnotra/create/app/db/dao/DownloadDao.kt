/*
 * Room access to the download table. Single lookups go through soleId, and every read is a Flow
 * that re-emits on any change to the table.
 */
package com.garnotra.create.app.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garnotra.create.app.db.bean.DownloadEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface DownloadDao {
    /**
     * REPLACE lets saving the same download twice overwrite it rather than throw.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: DownloadEntity)

    @Delete
    suspend fun delete(entity: DownloadEntity)

    /**
     * Emits null while nothing with this id is downloaded.
     */
    @Query("SELECT * FROM download WHERE soleId = :id")
    fun findById(id: Int): Flow<DownloadEntity>

    /**
     * There is no ORDER BY, so rows come in whatever order SQLite returns.
     */
    @Query("SELECT * FROM download")
    fun getAllData(): Flow<List<DownloadEntity>>
}
