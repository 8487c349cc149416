/*
 * Runnable that holds one view and an action deciding what happens to it when run. Action 0 passes
 * the view to MainActivity.enableButton, 1 requests a new layout pass, and any other value focuses
 * the view and opens the soft keyboard for it.
 */
package com.example.tinyzoneapp.presentation.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

// Shared runnable; the action index selects which deferred view action runs.
public final class DeferredActionRunnable implements Runnable {
    public final int action;
    public final View view;

    public DeferredActionRunnable(int action, View view) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void run() {
        int action = this.action;
        View view = this.view;
        switch (action) {
            case 0:
                MainActivity.enableButton(view);
                return;
            case 1:
                view.requestLayout();
                return;
            default:
                view.requestFocus();
                // Focus is requested first because showSoftInput acts on the view that has input
                // focus. The flags value 0 asks for no special behavior.
                ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 0);
                return;
        }
    }
}
