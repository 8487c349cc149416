package com.example.tinyzoneapp.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leave id as 0 so Room assigns it; visitTime is compared against sinceTime.
 */
@Entity(tableName = "history")
data class History(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val url: String,
    val visitTime: Long
)
