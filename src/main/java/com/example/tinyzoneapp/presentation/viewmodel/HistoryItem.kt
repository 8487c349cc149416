/*
 * Row types for the grouped history list: a date header or one visited URL.
 */
package com.example.tinyzoneapp.presentation.viewmodel

import com.example.tinyzoneapp.data.model.History

sealed class HistoryItem {
    data class Header(val title: String) : HistoryItem()

    data class UrlItem(val history: History) : HistoryItem()
}
