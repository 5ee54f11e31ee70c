/*
 * Hilt module in the singleton component that builds one Room database file, jet_database, and
 * hands out its DAOs. Each DAO provider takes that singleton database as a parameter, so Hilt
 * builds the database first. All DAOs then work on the same instance.
 */
package com.garnotra.create.app.db.di

import android.content.Context
import androidx.room.Room
import com.garnotra.create.app.db.AppDataBase
import com.garnotra.create.app.db.dao.AIMediaDao
import com.garnotra.create.app.db.dao.AITxtDao
import com.garnotra.create.app.db.dao.CollectDao
import com.garnotra.create.app.db.dao.DownloadDao
import com.garnotra.create.app.db.dao.TextCreatedDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AppDataBaseModule {
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): AppDataBase {
        // allowMainThreadQueries stops Room throwing on main-thread queries.
        // fallbackToDestructiveMigration drops and recreates the tables when a version change has
        // no migration, and all stored rows are lost.
        return Room.databaseBuilder(context, AppDataBase::class.java, "jet_database")
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()
    }
    @Provides
    @Singleton
    fun provideAITxtDao(db: AppDataBase): AITxtDao {
        return db.aiTxtDao()
    }
    @Provides
    @Singleton
    fun provideAIMediaDao(db: AppDataBase): AIMediaDao {
        return db.aiMediaDao()
    }
    @Provides
    @Singleton
    fun provideCollectDao(db: AppDataBase): CollectDao {
        return db.collectDao()
    }
    @Provides
    @Singleton
    fun provideDownloadDao(db: AppDataBase): DownloadDao {
        return db.downloadDao()
    }
    @Provides
    @Singleton
    fun provideTextCreatedDao(db: AppDataBase): TextCreatedDao {
        return db.textCreatedDao()
    }
}
