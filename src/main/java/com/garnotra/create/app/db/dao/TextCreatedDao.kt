/*
 * Room access to the text_creation table, with insert, delete and update as suspend calls and
 * reads as Flows that re-emit when the table changes.
 */
package com.garnotra.create.app.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.garnotra.create.app.db.bean.TextCreatedEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface TextCreatedDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bean: TextCreatedEntity)

    @Delete
    suspend fun delete(bean: TextCreatedEntity)

    @Update
    suspend fun update(bean: TextCreatedEntity)

    /**
     * The id argument is matched against sortId; SQLite treats == the same as =.
     */
    @Query("SELECT*FROM text_creation WHERE sortId == :id")
    fun getById(id: Int): Flow<TextCreatedEntity>

    @Query("SELECT * FROM text_creation")
    fun getAllData(): Flow<List<TextCreatedEntity>>
}
