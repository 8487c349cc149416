/*
 * Keeps the bookmark list for the UI in LiveData and runs every repository call in a coroutine on
 * viewModelScope, so that work is cancelled when the view model is cleared. Saving does not
 * refresh the list, so getBookmarks must be called afterwards; deleteBookmark refreshes the list
 * itself.
 */
package com.example.tinyzoneapp.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.tinyzoneapp.data.model.Bookmark
import com.example.tinyzoneapp.data.repository.WebViewRepository

import kotlinx.coroutines.launch

class WebViewViewModel(private val repository: WebViewRepository) : ViewModel() {

    private val _bookmarks = MutableLiveData<List<Bookmark>>()
    val bookmarks: LiveData<List<Bookmark>> = _bookmarks

    fun saveBookmark(name: String, url: String) {
        viewModelScope.launch {
            // Skip saving if this URL is already bookmarked
            if (repository.getBookmarkByUrl(url) == null) {
                repository.saveBookmark(Bookmark(name = name, url = url))
            }
        }
    }

    fun getBookmarks() {
        viewModelScope.launch {
            _bookmarks.postValue(repository.getBookmarks())
        }
    }

    fun deleteBookmark(id: Int) {
        viewModelScope.launch {
            repository.deleteBookmark(id)
            // getBookmarks starts a new coroutine from here, so the reload begins only after the
            // delete has finished.
            getBookmarks() // Refresh list after deletion
        }
    }
}
