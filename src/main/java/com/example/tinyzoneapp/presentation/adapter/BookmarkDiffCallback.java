/*
 * Tells ListAdapter how to compare old and new bookmark lists. Two rows are the same item when
 * their ids match, and unchanged when the bookmarks are equal. DiffUtil calls the Object
 * overrides, which cast to Bookmark and delegate to the typed methods.
 */
package com.example.tinyzoneapp.presentation.adapter;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DiffUtil;

import com.example.tinyzoneapp.data.model.Bookmark;

import org.jetbrains.annotations.NotNull;

public final class BookmarkDiffCallback extends DiffUtil.ItemCallback {
    public boolean areContentsTheSame(@NotNull Bookmark bookmark, @NotNull Bookmark bookmark2) {
        Intrinsics.checkNotNullParameter(bookmark, "oldItem");
        Intrinsics.checkNotNullParameter(bookmark2, "newItem");
        // Relies on Bookmark's equals, so what counts as changed depends on how Bookmark defines
        // equality.
        return Intrinsics.areEqual(bookmark, bookmark2);
    }

    public boolean areItemsTheSame(@NotNull Bookmark bookmark, @NotNull Bookmark bookmark2) {
        Intrinsics.checkNotNullParameter(bookmark, "oldItem");
        Intrinsics.checkNotNullParameter(bookmark2, "newItem");
        // Example: a bookmark renamed but keeping id 7 is the same item whose contents changed, so
        // its row is rebound in place rather than removed and inserted.
        return bookmark.getId() == bookmark2.getId();
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return areContentsTheSame((Bookmark) oldItem, (Bookmark) newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return areItemsTheSame((Bookmark) oldItem, (Bookmark) newItem);
    }
}
