package com.example.tinyzoneapp.presentation.ui;

import android.view.View;

// Shared click listener for HistoryActivity; the action index selects the handler.
public final class HistoryActivityClickListener implements View.OnClickListener {
    public final int action;
    public final HistoryActivity activity;

    public HistoryActivityClickListener(HistoryActivity historyActivity, int action) {
        this.action = action;
        this.activity = historyActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        HistoryActivity historyActivity = this.activity;
        // Index 0 clears the history and every other value goes back.
        switch (action) {
            case 0:
                HistoryActivity.handleClearClick(historyActivity, view);
                return;
            default:
                HistoryActivity.handleBackClick(historyActivity, view);
                return;
        }
    }
}
