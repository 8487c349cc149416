/*
 * RecyclerView list adapter that shows bookmarks as rows with a name, a formatted URL and a delete
 * button. The owner passes two callbacks at construction. bind attaches BookmarkClickListener
 * instances to the delete button and to the whole row. Those listeners call the holder's static
 * handlers, which invoke the callbacks with the bookmark's id or URL. Row identity and change
 * detection come from BookmarkDiffCallback, and rows are read through ListAdapter's current list.
 */
package com.example.tinyzoneapp.presentation.adapter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tinyzoneapp.R;
import com.example.tinyzoneapp.data.model.Bookmark;
import com.example.tinyzoneapp.extra.Extra;

import org.jetbrains.annotations.NotNull;

import com.example.tinyzoneapp.databinding.BookmarkItemBinding;

public final class BookmarkAdapter extends ListAdapter {
    /**
     * Receives the bookmark's raw URL when a row is tapped.
     */
    @NotNull
    private final Function1 onBookmarkClick;
    /**
     * Receives the bookmark's id when its delete button is tapped.
     */
    @NotNull
    private final Function1 onDeleteClick;

    public final class BookmarkViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private final BookmarkItemBinding binding;

        public BookmarkViewHolder(@NotNull BookmarkItemBinding bookmarkItemBinding) {
            super(bookmarkItemBinding.root);
            Intrinsics.checkNotNullParameter(bookmarkItemBinding, "binding");
            this.binding = bookmarkItemBinding;
        }

        /**
         * Runs again each time the holder is reused, so new listeners replace those of the
         * previously shown bookmark. Each listener captures this bookmark object, so a click
         * reports the item bound when the listener was made.
         */
        public final void bind(@NotNull Bookmark bookmark) {
            Intrinsics.checkNotNullParameter(bookmark, "bookmark");
            this.binding.bookmarkName.setText(bookmark.getName());
            // The row shows the URL as passed through Extra.formatUrl, while a tap reports the
            // unformatted getUrl value.
            this.binding.bookmarkUrl.setText(Extra.INSTANCE.formatUrl(bookmark.getUrl(), null, false));
            // Action 0 routes to handleDelete and action 1 to handleBookmarkClick, both through
            // BookmarkClickListener.
            this.binding.deleteButton.setOnClickListener(new BookmarkClickListener(0, BookmarkAdapter.this, bookmark));
            this.binding.root.setOnClickListener(new BookmarkClickListener(1, BookmarkAdapter.this, bookmark));
        }

        // Entry points used by BookmarkClickListener.
        public static void handleDelete(BookmarkAdapter bookmarkAdapter, Bookmark bookmark, View view) {
            Intrinsics.checkNotNullParameter(bookmarkAdapter, "this$0");
            Intrinsics.checkNotNullParameter(bookmark, "$bookmark");
            // The delete callback gets only the id, not the Bookmark.
            bookmarkAdapter.onDeleteClick.invoke(bookmark.getId());
        }

        public static void handleBookmarkClick(BookmarkAdapter bookmarkAdapter, Bookmark bookmark, View view) {
            Intrinsics.checkNotNullParameter(bookmarkAdapter, "this$0");
            Intrinsics.checkNotNullParameter(bookmark, "$bookmark");
            bookmarkAdapter.onBookmarkClick.invoke(bookmark.getUrl());
        }
    }

    public BookmarkAdapter(@NotNull Function1 onDeleteClick, @NotNull Function1 onBookmarkClick) {
        super(new BookmarkDiffCallback());
        Intrinsics.checkNotNullParameter(onDeleteClick, "onDeleteClick");
        Intrinsics.checkNotNullParameter(onBookmarkClick, "onBookmarkClick");
        this.onDeleteClick = onDeleteClick;
        this.onBookmarkClick = onBookmarkClick;
    }

    /**
     * RecyclerView calls this raw-typed override. The cast holds because onCreateViewHolder
     * creates nothing but BookmarkViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((BookmarkViewHolder) holder, position);
    }

    public void onBindViewHolder(@NotNull BookmarkViewHolder bookmarkViewHolder, int position) {
        Intrinsics.checkNotNullParameter(bookmarkViewHolder, "holder");
        Bookmark bookmark = (Bookmark) getItem(position);
        // Throws if the submitted list held null at this position, before bind can touch it.
        Intrinsics.checkNotNull(bookmark);
        bookmarkViewHolder.bind(bookmark);
    }

    @Override
    @NotNull
    public BookmarkViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches rows itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bookmark_item, viewGroup, false);
        // missingId tracks the id checked most recently, so a failed lookup names the exact view
        // absent from bookmark_item. For example, if bookmarkUrl is absent, missingId was set to
        // R.id.bookmarkUrl just before that lookup, and the exception reports its resource name.
        int missingId = R.id.bookmarkName;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.bookmarkName);
        if (textView != null) {
            missingId = R.id.bookmarkUrl;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.bookmarkUrl);
            if (textView2 != null) {
                missingId = R.id.delete_button;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.delete_button);
                if (imageView != null) {
                    // The cast requires the top-level view of bookmark_item to be a
                    // ConstraintLayout.
                    return new BookmarkViewHolder(new BookmarkItemBinding((ConstraintLayout) inflate, textView, textView2, imageView));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
