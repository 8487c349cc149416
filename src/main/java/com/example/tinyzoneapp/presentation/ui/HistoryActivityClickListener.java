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
        // Index 0 runs the handler with suffix $1 and every other value runs $0. The indices run
        // opposite to the suffixes, so check both when adding a case.
        switch (action) {
            case 0:
                HistoryActivity.lambda$setupClickListeners$1(historyActivity, view);
                return;
            default:
                HistoryActivity.lambda$setupClickListeners$0(historyActivity, view);
                return;
        }
    }
}
