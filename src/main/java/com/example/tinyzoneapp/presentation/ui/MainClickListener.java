/*
 * Routes taps on MainActivity's controls to its static handlers: action 0 back, 1 forward, 2 home,
 * 3 reload, 4 add bookmark, and any other value the menu handler. Each handler receives the stored
 * activity and the clicked view.
 */
package com.example.tinyzoneapp.presentation.ui;

import android.view.View;

// Shared click listener for MainActivity; the action index selects the handler.
public final class MainClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MainActivity mainActivity = this.activity;
        // Every value above 4 opens the menu.
        switch (action) {
            case 0:
                MainActivity.handleBackClick(mainActivity, view);
                return;
            case 1:
                MainActivity.handleForwardClick(mainActivity, view);
                return;
            case 2:
                MainActivity.handleHomeClick(mainActivity, view);
                return;
            case 3:
                MainActivity.handleReloadClick(mainActivity, view);
                return;
            case 4:
                MainActivity.handleAddBookmarkClick(mainActivity, view);
                return;
            // Negative values land here as well, not only values above 4.
            default:
                MainActivity.handleMenuClick(mainActivity, view);
                return;
        }
    }
}
