/*
 * Declares the Room database holding the Bookmark and History entities at schema version 1.
 * AppDatabase_Impl extends it and supplies the two abstract DAO getters.
 */
package com.example.tinyzoneapp.data.database

import androidx.room.Database
import androidx.room.RoomDatabase

import com.example.tinyzoneapp.data.dao.BookmarkDao
import com.example.tinyzoneapp.data.dao.HistoryDao
import com.example.tinyzoneapp.data.model.Bookmark
import com.example.tinyzoneapp.data.model.History

@Database(entities = [Bookmark::class, History::class], version = 1)
abstract class AppDatabase : RoomDatabase() {
    abstract fun bookmarkDao(): BookmarkDao

    abstract fun historyDao(): HistoryDao
}
