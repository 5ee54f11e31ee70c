/*
 * Stores a generated text record as an ai_txt row.
 */
package com.garnotra.create.app.db.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ai_txt")
class AITxtEntity(
    var name: String,
    @ColumnInfo(name = "time") var timesTamp: String,
    var txtFilePath: String,
    var content: String,
) {
    /**
     * A value of zero means unassigned, so Room picks a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var sortId = 0

}
