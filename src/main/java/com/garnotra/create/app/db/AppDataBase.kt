package com.garnotra.create.app.db

import androidx.room.RoomDatabase
import com.garnotra.create.app.db.dao.AIMediaDao
import com.garnotra.create.app.db.dao.AITxtDao

/**
 * Room supplies the implementations of these abstract DAO getters.
 */
abstract class AppDataBase : RoomDatabase() {
    abstract fun aiMediaDao(): AIMediaDao

    abstract fun aiTxtDao(): AITxtDao
}
