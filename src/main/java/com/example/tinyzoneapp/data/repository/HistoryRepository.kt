/*
 * Wraps HistoryDao in suspend functions so coroutine callers can save, list, delete and clear
 * browsing history entries.
 */
package com.example.tinyzoneapp.data.repository

import com.example.tinyzoneapp.data.dao.HistoryDao
import com.example.tinyzoneapp.data.model.History

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HistoryRepository(private val historyDao: HistoryDao) {

    suspend fun saveHistory(history: History) {
        withContext(Dispatchers.IO) {
            historyDao.saveHistory(history)
        }
    }

    /**
     * The result type is inferred from the DAO call.
     */
    suspend fun getHistory() = withContext(Dispatchers.IO) {
        historyDao.getHistory()
    }

    suspend fun deleteHistory(id: Int) {
        historyDao.deleteHistory(id)
    }

    suspend fun clearHistory() {
        historyDao.clearHistory()
    }

    /**
     * Runs the DAO lookup on Dispatchers.IO, so the return type follows
     * HistoryDao.getRecentHistory unchanged.
     */
    suspend fun getRecentHistory(url: String, sinceTime: Long) = withContext(Dispatchers.IO) {
        historyDao.getRecentHistory(url, sinceTime)
    }

}
