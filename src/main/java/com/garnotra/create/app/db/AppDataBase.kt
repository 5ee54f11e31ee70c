package com.garnotra.create.app.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.garnotra.create.app.db.bean.AIMediaEntity
import com.garnotra.create.app.db.bean.AITxtEntity
import com.garnotra.create.app.db.dao.AIMediaDao
import com.garnotra.create.app.db.dao.AITxtDao

/**
 * Room supplies the implementations of these abstract DAO getters.
 */
@Database(entities = [AIMediaEntity::class, AITxtEntity::class], version = 1, exportSchema = false)
abstract class AppDataBase : RoomDatabase() {
    abstract fun aiMediaDao(): AIMediaDao

    abstract fun aiTxtDao(): AITxtDao
}
