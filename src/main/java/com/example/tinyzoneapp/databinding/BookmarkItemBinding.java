/*
 * Holds the root and three views of one bookmark row. It only stores what its constructor gets,
 * with no lookup of its own.
 */
package com.example.tinyzoneapp.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.jetbrains.annotations.NotNull;

/** Views of bookmark_item, looked up by BookmarkAdapter.onCreateViewHolder. */
public final class BookmarkItemBinding {
    @NotNull
    public final ConstraintLayout root;
    @NotNull
    public final TextView bookmarkName;
    @NotNull
    public final TextView bookmarkUrl;
    @NotNull
    public final ImageView deleteButton;

    public BookmarkItemBinding(@NotNull ConstraintLayout root, @NotNull TextView bookmarkName, @NotNull TextView bookmarkUrl, @NotNull ImageView deleteButton) {
        this.root = root;
        this.bookmarkName = bookmarkName;
        this.bookmarkUrl = bookmarkUrl;
        this.deleteButton = deleteButton;
    }
}
