/*
 * Click listener whose target type depends on the action. Action 0 expects a BookmarkActivity and
 * calls its back handler. Any other value expects a MaterialDatePicker and dismisses it.
 */
package com.example.tinyzoneapp.presentation.ui;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;

// Shared click listener; the action index selects which handler runs.
public final class BookmarkOrDatePickerClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public BookmarkOrDatePickerClickListener(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object obj = this.target;
        switch (action) {
            case 0:
                BookmarkActivity.handleBackClick((BookmarkActivity) obj, view);
                return;
            // The cast is unchecked, so a target that does not match the action throws
            // ClassCastException when clicked.
            default:
                ((MaterialDatePicker) obj).dismiss();
                return;
        }
    }
}
