package com.example.tinyzoneapp.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leave id as 0 so Room generates the key on insert.
 */
@Entity(tableName = "bookmarks")
data class Bookmark(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val name: String,
    val url: String
)
