/*
 * Declares the Room database with five entity tables at version 1, and Room generates each
 * abstract DAO accessor. Because exportSchema is false, no schema file is written. Any change to
 * an entity's columns needs a higher version and a migration, or Room rejects the existing
 * database when it opens.
 */
package com.garnotra.create.app.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.garnotra.create.app.db.bean.AIMediaEntity
import com.garnotra.create.app.db.bean.AITxtEntity
import com.garnotra.create.app.db.bean.CollectEntity
import com.garnotra.create.app.db.bean.DownloadEntity
import com.garnotra.create.app.db.bean.TextCreatedEntity
import com.garnotra.create.app.db.dao.AIMediaDao
import com.garnotra.create.app.db.dao.AITxtDao
import com.garnotra.create.app.db.dao.CollectDao
import com.garnotra.create.app.db.dao.DownloadDao
import com.garnotra.create.app.db.dao.TextCreatedDao

@Database(entities = [AIMediaEntity::class, AITxtEntity::class, CollectEntity::class, DownloadEntity::class, TextCreatedEntity::class], version = 1, exportSchema = false)
abstract class AppDataBase : RoomDatabase() {
    abstract fun aiMediaDao(): AIMediaDao

    abstract fun aiTxtDao(): AITxtDao

    abstract fun collectDao(): CollectDao

    abstract fun downloadDao(): DownloadDao

    abstract fun textCreatedDao(): TextCreatedDao
}
