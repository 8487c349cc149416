/*
 * One listener class serves several click sites. target and argument hold the chosen handler's
 * inputs as untyped objects. Actions 0 and 1 expect a BookmarkAdapter and a Bookmark and forward
 * to the holder's delete and open handlers. Any other action expects a Snackbar as target and a
 * click listener as argument.
 */
package com.example.tinyzoneapp.presentation.adapter;

import android.view.View;

import com.example.tinyzoneapp.data.model.Bookmark;
import com.google.android.material.snackbar.Snackbar;

// Shared click listener; the action index selects which handler runs.
public final class BookmarkClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object argument;

    public BookmarkClickListener(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object argument = this.argument;
        Object target = this.target;
        switch (action) {
            case 0:
                BookmarkAdapter.BookmarkViewHolder.handleDelete((BookmarkAdapter) target, (Bookmark) argument, view);
                return;
            case 1:
                BookmarkAdapter.BookmarkViewHolder.handleBookmarkClick((BookmarkAdapter) target, (Bookmark) argument, view);
                return;
            // Runs the wrapped listener first, then dismisses the Snackbar. The casts are
            // unchecked, so if target and argument do not match the action given at construction,
            // onClick throws ClassCastException.
            default:
                ((View.OnClickListener) argument).onClick(view);
                ((Snackbar) target).dismiss();
                return;
        }
    }
}
