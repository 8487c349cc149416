/*
 * Room access interface for the bookmarks table. Saving, deleting by id and looking up by URL take
 * a Continuation, and saving replaces a conflicting row. Listing every bookmark is a plain
 * blocking call.
 */
package com.example.tinyzoneapp.data.dao;

import kotlin.coroutines.Continuation;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.example.tinyzoneapp.data.model.Bookmark;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface BookmarkDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object saveBookmark(@NotNull Bookmark bookmark, @NotNull Continuation continuation);

    @Query("DELETE FROM bookmarks WHERE id = :bookmarkId")
    @Nullable
    Object deleteBookmark(int bookmarkId, @NotNull Continuation continuation);

    @Query("SELECT * FROM bookmarks")
    @NotNull
    List<Bookmark> getAllBookmarks();

    @Query("SELECT * FROM bookmarks WHERE url = :url")
    @Nullable
    Object getBookmarkByUrl(@NotNull String url, @NotNull Continuation<? super Bookmark> continuation);
}
