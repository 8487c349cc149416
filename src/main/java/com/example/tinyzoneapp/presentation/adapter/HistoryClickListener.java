/*
 * Click listener for URL rows in the history list. It holds the view holder and the item it was
 * created for. Action 0 calls UrlViewHolder.handlePrimaryClick and every other value calls
 * handleSecondaryClick. Both handlers receive the same holder, item and clicked view.
 */
package com.example.tinyzoneapp.presentation.adapter;

import android.view.View;

import com.example.tinyzoneapp.presentation.viewmodel.HistoryItem;

// Shared click listener for history URL rows; the action index selects the handler.
public final class HistoryClickListener implements View.OnClickListener {
    public final int action;
    public final HistoryAdapter.UrlViewHolder holder;
    public final HistoryItem.UrlItem item;

    /**
     * The argument order differs from the fields: holder and item come first, action last.
     */
    public HistoryClickListener(HistoryAdapter.UrlViewHolder urlViewHolder, HistoryItem.UrlItem urlItem, int action) {
        this.action = action;
        this.holder = urlViewHolder;
        this.item = urlItem;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        HistoryItem.UrlItem urlItem = this.item;
        HistoryAdapter.UrlViewHolder urlViewHolder = this.holder;
        // The item is fixed at construction, so a click reports that item, not whatever the holder
        // shows later.
        switch (action) {
            case 0:
                HistoryAdapter.UrlViewHolder.handlePrimaryClick(urlViewHolder, urlItem, view);
                return;
            default:
                HistoryAdapter.UrlViewHolder.handleSecondaryClick(urlViewHolder, urlItem, view);
                return;
        }
    }
}
