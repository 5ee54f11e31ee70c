package com.garnotra.create.app.db.dao

import androidx.room.Dao

@Dao
interface TextCreatedDao {
}
