/*
 * Exposes browsing history to the UI as a flat list of date headers, each followed by its URLs,
 * loaded from HistoryRepository in viewModelScope coroutines. Loading, searching, deleting and
 * clearing each end by posting a freshly grouped list to historyList, so observers get whole
 * replacements. Saving records a visit only when the repository returns null for a recent one.
 */
package com.example.tinyzoneapp.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.tinyzoneapp.data.model.History
import com.example.tinyzoneapp.data.repository.HistoryRepository

import java.text.DateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.launch

class HistoryViewModel(private val repository: HistoryRepository) : ViewModel() {

    private val _historyList = MutableLiveData<List<HistoryItem>>()
    val historyList: LiveData<List<HistoryItem>> = _historyList

    fun saveHistory(url: String) {
        viewModelScope.launch {
            // Skip saving if the same URL was visited within the last five minutes
            val recentVisit =
                repository.getRecentHistory(
                    url,
                    System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(5)
                )
            if (recentVisit == null) {
                repository.saveHistory(
                    History(
                        url = url,
                        visitTime = System.currentTimeMillis()
                    )
                )
            }
        }
    }

    fun getHistory() {
        viewModelScope.launch {
            val history = repository.getHistory()
            _historyList.postValue(groupByDay(history))
        }
    }

    fun deleteHistory(historyId: Int) {
        viewModelScope.launch {
            repository.deleteHistory(historyId)
            // getHistory launches its own coroutine, so the reload starts only after the delete
            // has returned.
            getHistory() // Refresh list after deletion
        }
    }

    fun clearHistory() {
        viewModelScope.launch {
            repository.clearHistory()
            getHistory() // Refresh list after clearing
        }
    }

    fun searchHistory(query: String) {
        viewModelScope.launch {
            // Filtering happens in memory over the full history, and an empty query matches every
            // entry, since every string contains the empty string.
            val history = repository.getHistory().filter {
                it.url.contains(query, ignoreCase = true)
            }
            _historyList.postValue(groupByDay(history))
        }
    }

    /**
     * Adds a header before each run of entries sharing a label. Days come out newest first because
     * the list is sorted newest first and groupBy keeps the order in which it first sees each key.
     */
    private fun groupByDay(list: List<History>): List<HistoryItem> {
        val grouped = mutableListOf<HistoryItem>()
        val now = System.currentTimeMillis()
        // Local midnight, so each header matches the date it shows in the device's time zone.
        val day = Calendar.getInstance().apply {
            timeInMillis = now
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val today = day.timeInMillis
        // Moving back one calendar day, not 24 hours, keeps yesterday at midnight across
        // daylight-saving changes.
        day.add(Calendar.DAY_OF_YEAR, -1)
        val yesterday = day.timeInMillis

        list.sortedByDescending { it.visitTime }
            .groupBy {
                // At Tue 15:00, a Tue 09:00 visit goes under Today, a Mon 23:00 visit falls to the
                // else branch (Yesterday), and a Sun 22:00 visit gets only its date. Future
                // timestamps also land under Today.
                when {
                    it.visitTime >= today -> "Today - ${
                        DateFormat.getDateInstance().format(it.visitTime)
                    }"

                    it.visitTime < yesterday -> DateFormat.getDateInstance()
                        .format(it.visitTime)

                    else -> "Yesterday - ${DateFormat.getDateInstance().format(it.visitTime)}"
                }
            }
            .forEach { (day, items) ->
                grouped.add(HistoryItem.Header(day)) // Header
                items.forEach { item ->
                    grouped.add(HistoryItem.UrlItem(item)) // History item
                }
            }

        return grouped
    }
}
