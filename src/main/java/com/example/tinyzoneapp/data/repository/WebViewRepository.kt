/*
 * Gives coroutine callers suspend access to BookmarkDao for saving, listing, deleting and url
 * lookup of bookmarks.
 */
package com.example.tinyzoneapp.data.repository

import com.example.tinyzoneapp.data.dao.BookmarkDao
import com.example.tinyzoneapp.data.model.Bookmark

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WebViewRepository(private val bookmarkDao: BookmarkDao) {

    suspend fun saveBookmark(bookmark: Bookmark) {
        bookmarkDao.saveBookmark(bookmark)
    }

    suspend fun getBookmarks() = withContext(Dispatchers.IO) {
        bookmarkDao.getAllBookmarks()
    }

    suspend fun deleteBookmark(id: Int) {
        bookmarkDao.deleteBookmark(id)
    }

    /**
     * The result is nullable, so callers must handle a null from this DAO lookup, which runs on
     * Dispatchers.IO.
     */
    suspend fun getBookmarkByUrl(url: String): Bookmark? = withContext(Dispatchers.IO) { bookmarkDao.getBookmarkByUrl(url) }
}
